/*
 * Brings ten vehicle images onto the page with move_edge in three waves when the static animate()
 * runs. Three vehicles start at 500 ms, four at 700 ms and three at 1000 ms, and each is made
 * visible when its own animation ends. The vehicle views and the activity used to load animations
 * are held in static fields. screenSize works out the display diagonal in inches from the window's
 * display metrics.
 */
package alvirix.telematics.Drivemark.Fragments.Onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import alvirix.telematics.Drivemark.Activities.Onboarding.OnboardingActivity;
import alvirix.telematics.R;

public class Onboarding4Fragment extends Fragment{
    private static ImageView iVehicleMotor, iVehicleBlue, iVehiclePurple, iVehicleBus, iVehicleRed, iVehicleGreen, iVehicleYellow, iVehicleVan, iVehicleWhite, iVehicleLorry;
    private View lEmpty;
    private static OnboardingActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        return view;
    }

    /**
     * Any exception while loading or starting the animation is caught and printed, so a failing
     * vehicle does not stop animate() from reaching the rest.
     */
    private static void animateVehicle(View vehicle, long offset){
        try {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.move_edge);
            animation.setStartOffset(offset);
            vehicle.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Makes the vehicle visible when move_edge ends, so it stays in place
                    // afterwards.
                    vehicle.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vehicles with the same offset move in together, giving waves at 500, 700 and 1000 ms.
     */
    public static void animate(){
        animateVehicle(iVehicleMotor, 500);
        animateVehicle(iVehicleBlue, 500);
        animateVehicle(iVehiclePurple, 500);
        animateVehicle(iVehicleBus, 700);
        animateVehicle(iVehicleRed, 700);
        animateVehicle(iVehicleGreen, 700);
        animateVehicle(iVehicleYellow, 700);
        animateVehicle(iVehicleVan,1000);
        animateVehicle(iVehicleWhite,1000);
        animateVehicle(iVehicleLorry,1000);
    }

    /**
     * Divides pixel width and height by their dpi to get inches, then returns the hypotenuse. For
     * 1080 by 1920 pixels at 480 dpi, that gives 2.25 and 4.0 inches, and sqrt(5.0625 + 16) ≈ 4.59
     * inches.
     */
    private double screenSize(){
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        double x = (double)w / dm.xdpi;
        double y = (double)h / dm.ydpi;
        return Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }
}
