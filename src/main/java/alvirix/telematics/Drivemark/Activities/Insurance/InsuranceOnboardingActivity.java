/*
 * Runs the insurance onboarding pager and sends the user on to the insurance form. onCreate binds
 * the views and builds a ViewPager whose adapter serves one page, and the dot row is rebuilt on
 * each page change. Reaching the last page slides the button bar up, and leaving it slides the bar
 * down and hides it. Update opens InsuranceFormActivity with request code 4: a RESULT_OK from the
 * form is forwarded to this activity's caller, and any other result just closes.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceOnboarding3Fragment;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

public class InsuranceOnboardingActivity extends BaseActivity
{
    //region UI REFERENCES
    @BindView(R.id.layoutDots) LinearLayout dotsLayout;
    @BindView(R.id.lButtons) LinearLayout lButtons;
    @BindView(R.id.lParent) RelativeLayout lParent;
    //endregion

    //VARIABLES
    private static final String TAG = InsuranceOnboardingActivity.class.getSimpleName();
    //region ONBOARDING VARIABLES
    private TextView[] dots;
    private int[] layouts;
    private SectionsPagerAdapter adapter;
    public ViewPager viewPager;
    /**
     * Page count returned by getCount. It must match the length of layouts and the cases in
     * getItem, or the dots and pages disagree.
     */
    private int size = 1;
    /**
     * Computed once, when the field is initialised. With size 1 it is 0, so the only page is also
     * the last one, and changing size later does not update it.
     */
    private int LAST_SCREEN = size - 1;
    //endregion

    //RUNNABLE
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_onboarding);
        ButterKnife.bind(this);
        setWhiteStatusBar();
        setupSlider();
    }

    //region FOR SLIDING PAGE
    private void setupSlider()
    {
        // Only its length is read, to set the number of dots; the page fragment itself comes from
        // the adapter.
        layouts = new int[]{
                R.layout.fragment_onboarding_3,
        };

        // adding bottom dots
        toggleBottomDots(0);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        // ViewPager does not report the initial page through onPageSelected, so the dots for page
        // 0 are drawn directly just before.
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    /**
     * checkDirection is raised when a drag begins and lowered by the next scroll callback. Any
     * state change other than the first DRAGGING resets scrollStarted.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener()
    {
        boolean scrollStarted;
        boolean checkDirection;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            if(checkDirection)
            {
                checkDirection = false;
            }
        }

        @Override
        public void onPageSelected(int position)
        {
            toggleBottomDots(position);

            // Positions run from 0 to size - 1. With one page, position 0 equals LAST_SCREEN, so
            // selecting it shows the buttons.
            if(position == LAST_SCREEN)
            {
                animateButtonsUp();
            }

            else
            {
                // The slide-down runs only when the bar is visible, so an already hidden bar is
                // not animated.
                if(lButtons.getVisibility() == View.VISIBLE)
                {
                    animateButtonsDown();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
            if(!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING)
            {
                scrollStarted = true;
                checkDirection = true;
            }

            else
            {
                scrollStarted = false;
            }
        }
    };

    /**
     * Rebuilds the dot row from scratch. Old views are removed, one bullet TextView is added per
     * layout, all are tinted with the inactive color at currentPage, and then the current dot gets
     * the active color. Both color arrays are indexed by currentPage, so each needs at least as
     * many entries as there are pages.
     */
    private void toggleBottomDots(int currentPage)
    {
        dots = new TextView[layouts.length];

        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();

        for(int i = 0; i < dots.length; i++)
        {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveColors[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Guards the index when layouts is empty. With one layout on page 0, dots[0] takes
        // activeColors[0].
        if (dots.length > 0)
            dots[currentPage].setTextColor(activeColors[currentPage]);
    }

    private class SectionsPagerAdapter extends FragmentPagerAdapter
    {
        private SectionsPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Positions other than 0 return null, so getCount must not exceed the handled cases.
            switch(position)
            {
                case 0:
                    return new InsuranceOnboarding3Fragment();
            }

            return null;
        }

        @Override
        public int getCount()
        {
        /* Show total pages.*/
            return size;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return null;
        }
    }
    //endregion

    @Override
    public void showError(String message)
    {
        showError(lParent,message);
    }

    private void animateButtonsUp()
    {
        // The bar is made visible before the animation starts so the slide-up can be drawn; the
        // end callback sets it visible again.
        lButtons.setVisibility(View.VISIBLE);
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        lButtons.startAnimation(slideUp);
        slideUp.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation)
            {
                lButtons.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationStart(Animation animation)
            {

            }
        });
    }

    private void animateButtonsDown()
    {
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        lButtons.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The bar is hidden only after the slide-down finishes, so it stays on screen
                // during the animation.
                lButtons.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationStart(Animation animation)
            {

            }
        });
    }

    //region ALL FUNCTIONS HANDLER
    @OnClick(R.id.bUpdate) void OnClickUpdate()
    {
        // Request code 4 is matched in onActivityResult.
        startActivityForResult(new Intent(this, InsuranceFormActivity.class), 4);
    }

    @OnClick({R.id.bLater, R.id.iBack}) void OnClickLater()
    {
        finish();
    }

    @OnClick(R.id.tSkip) void OnClickSkip()
    {
        // Moves to the last page, where onPageSelected shows the buttons if the page actually
        // changes.
        viewPager.setCurrentItem(LAST_SCREEN);
    }
    //endregion

    private void pageSwitcher(final int seconds)
    {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() ->
        {
            if(seconds < LAST_SCREEN)
                viewPager.setCurrentItem(seconds+1);
        }, 7000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 4) //User has chosen to update insurance
        {
            // A RESULT_OK from the form is forwarded so the caller also sees success. Any other
            // result closes onboarding without setting one, so the caller receives
            // RESULT_CANCELED.
            if(resultCode == RESULT_OK)
            {
                setResult(RESULT_OK, new Intent());
                finish();
            }

            else
            {
                finish();
            }
        }
    }
}
