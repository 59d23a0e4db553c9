/*
 * Plays the first onboarding page's animations when the static animate() is called. A notification
 * icon fades and scales in after a delay, and three clouds drift back and forth without end. The
 * view references and the owning OnboardingActivity sit in static fields that onCreateView fills,
 * so animate() works only after a view has been created. It then acts on whichever view was
 * created most recently. A notification sound may follow, but only while the pager still shows
 * item 0 and a ringtone is set.
 */
package alvirix.telematics.Drivemark.Fragments.Onboarding;

import android.media.Ringtone;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import alvirix.telematics.Drivemark.Activities.Onboarding.OnboardingActivity;
import alvirix.telematics.R;

public class Onboarding1Fragment extends Fragment{
    private static ImageView iNotification, iCloud1, iCloud2, iCloud3;
    private static OnboardingActivity activity;
    private static Ringtone ringtone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_1, container, false);
        activity = (OnboardingActivity) getActivity();
        iNotification = (ImageView) view.findViewById(R.id.iNotification);
        iCloud1 = (ImageView) view.findViewById(R.id.iCloud1);
        iCloud2 = (ImageView) view.findViewById(R.id.iCloud2);
        iCloud3 = (ImageView) view.findViewById(R.id.iCloud3);

        return view;
    }

    /**
     * Runs fade_in and scale together in one set, with each forced to 350 ms and the whole set
     * held back by 2000 ms.
     */
    private static void animateNotification(){
        Animation    fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        fadeIn.setDuration(350);
        Animation scale = AnimationUtils.loadAnimation(activity, R.anim.scale);
        scale.setDuration(350);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(scale);
        animationSet.setStartOffset(2000);
        iNotification.startAnimation(animationSet);
        // The listener is attached after startAnimation and still receives every callback, because
        // the animation only begins on a later drawn frame.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The sound is due 2200 ms after the start callback. The page is checked only when
                // the delay runs out, so swiping away from item 0 before then keeps it silent.
                new Handler().postDelayed(
                    () -> {
                        if(activity.viewPager.getCurrentItem() == 0 && ringtone != null) {
                            ringtone.play();
                        }
                    },
                2200);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Shows the icon once the set ends, so it stays on screen after the animation.
                iNotification.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Loops one cloud forever by chaining two animations, where the end of each one starts the
     * other. iCloud2 starts with slide_in and the other two start with move_right, so the middle
     * cloud is out of step with its neighbours.
     */
    private static void animateClouds(View view){
        Animation animRight = AnimationUtils.loadAnimation(activity, R.anim.move_right);
        Animation animLeft = AnimationUtils.loadAnimation(activity, R.anim.slide_in);

        // The offset stays on animRight, so it is waited out on every pass. iCloud1 pauses 200 ms
        // and iCloud3 pauses 400 ms before each move_right, while iCloud2 never pauses.
        if(view == iCloud1) animRight.setStartOffset(200);
        if(view == iCloud3) animRight.setStartOffset(400);

        if(view == iCloud2){
            view.startAnimation(animLeft);
        }
        else {
            view.startAnimation(animRight);
        }

        animRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(animLeft);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(animRight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Each call loads fresh animation objects and starts new loops on all four views.
     */
    public static void animate(){
        animateNotification();
        animateClouds(iCloud1);
        animateClouds(iCloud2);
        animateClouds(iCloud3);
    }
}
