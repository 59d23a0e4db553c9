/*
 * Drives the third onboarding page when the static animate() is called. A notification icon fades
 * and scales in, three bubbles pop in one by one, and a balloon keeps moving up and down. The
 * notification timing matches the first onboarding page and the bubble timing matches the second.
 * The views and OnboardingActivity are kept in static fields that onCreateView sets, so animate()
 * needs that to have run and acts on the latest view. The sound check here looks for pager item 2.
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

public class Onboarding3Fragment extends Fragment{
    private static ImageView iNotification, iBubble1, iBubble2, iBubble3,iBalloon;
    private static OnboardingActivity activity;
    private static Ringtone ringtone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_3, container, false);
        activity = (OnboardingActivity) getActivity();
        iNotification = (ImageView) view.findViewById(R.id.iNotification);
        iBubble1 = (ImageView) view.findViewById(R.id.iBubble1);
        iBubble2 = (ImageView) view.findViewById(R.id.iBubble2);
        iBubble3 = (ImageView) view.findViewById(R.id.iBubble3);
        iBalloon = (ImageView) view.findViewById(R.id.iBalloon);

        return view;
    }

    /**
     * fade_in and scale run together in one set, each lasting 350 ms, and the set waits 2000 ms
     * before starting.
     */
    private static void animateNotification(){
        Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        fadeIn.setDuration(350);
        Animation scale = AnimationUtils.loadAnimation(activity, R.anim.scale);
        scale.setDuration(350);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(scale);
        animationSet.setStartOffset(2000);
        iNotification.startAnimation(animationSet);
        // The listener is added after startAnimation and still receives the start callback,
        // because drawing begins on a later frame.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The 2200 ms delay counts from the start callback. The page is checked only when
                // the delay ends, so leaving item 2 before then keeps the sound off.
                new Handler().postDelayed(
                    () -> {
                        // As on the first page, the sound plays only if a ringtone exists.
                        if(activity.viewPager.getCurrentItem() == 2 && ringtone != null) {
                            //play sound notification
                            ringtone.play();
                        }
                    },
                2200);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Keeps the icon visible after the set finishes.
                iNotification.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Bubbles appear in the order iBubble2, iBubble1, iBubble3, at 1000, 1350 and 1700 ms. Each
     * scale lasts 350 ms, so one begins as the previous one ends, and the sequence finishes at
     * 2050 ms, just after the notification set's 2000 ms offset.
     */
    private static void animateBubble(View view){
        Animation scale = AnimationUtils.loadAnimation(activity, R.anim.scale);
        scale.setDuration(350);

        if(view == iBubble2) scale.setStartOffset(1000);
        else if(view == iBubble1) scale.setStartOffset(1350);
        else if(view == iBubble3) scale.setStartOffset(1700);

        view.startAnimation(scale);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Leaves the bubble visible once its scale ends.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Bobs the balloon by letting moveUp and movwDown start each other when they end. Neither has
     * an offset, so the loop starts immediately and never stops by itself.
     */
    private static void animateBalloon(){
        Animation moveUp = AnimationUtils.loadAnimation(activity, R.anim.move_up);
        Animation movwDown = AnimationUtils.loadAnimation(activity, R.anim.move_down);

        // The listeners are attached after this call and still catch the first end, because the
        // animation only runs on later frames.
        iBalloon.startAnimation(moveUp);

        moveUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iBalloon.startAnimation(movwDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        movwDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iBalloon.startAnimation(moveUp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Starts all three groups in the same call; the gaps between them come only from the offsets
     * set in each helper.
     */
    public static void animate(){
        animateNotification();
        animateBubble(iBubble1);
        animateBubble(iBubble2);
        animateBubble(iBubble3);
        animateBalloon();
    }
}
