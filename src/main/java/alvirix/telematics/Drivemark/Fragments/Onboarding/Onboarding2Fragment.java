/*
 * Pops three bubble images in one after another when the static animate() runs, then leaves each
 * one visible. The views and the activity are held in static fields set by onCreateView, so that
 * must run first.
 */
package alvirix.telematics.Drivemark.Fragments.Onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import alvirix.telematics.Drivemark.Activities.Onboarding.OnboardingActivity;
import alvirix.telematics.R;

public class Onboarding2Fragment extends Fragment{
    private static ImageView iBubble1, iBubble2, iBubble3;
    private static OnboardingActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_2, container, false);
        activity = (OnboardingActivity) getActivity();
        iBubble1 = (ImageView) view.findViewById(R.id.iBubble1);
        iBubble2 = (ImageView) view.findViewById(R.id.iBubble2);
        iBubble3 = (ImageView) view.findViewById(R.id.iBubble3);

        return view;
    }

    /**
     * The offsets are 1000, 1350 and 1700 ms for iBubble2, iBubble1 and iBubble3 in that order.
     * The 350 ms gap equals the duration, so each bubble starts just as the one before it
     * finishes, and the last ends at 2050 ms. A view matching none of the three starts at once.
     */
    private static void animateBubble(View view){
        Animation scale = AnimationUtils.loadAnimation(activity, R.anim.scale);
        scale.setDuration(350);

        if(view == iBubble2) scale.setStartOffset(1000);
        else if(view == iBubble1) scale.setStartOffset(1350);
        else if(view == iBubble3) scale.setStartOffset(1700);

        view.startAnimation(scale);
        // The listener is attached after startAnimation and still works, because the scale only
        // begins on a later frame.
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Makes the bubble visible when its scale ends, so it stays shown afterwards.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void animate(){
        animateBubble(iBubble1);
        animateBubble(iBubble2);
        animateBubble(iBubble3);
    }
}
