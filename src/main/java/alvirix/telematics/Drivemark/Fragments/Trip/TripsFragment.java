/*
 * Hosts a two-tab pager, with driving stats on page 0 and trip history on page 1. Pager, tabs and
 * tab font are set up lazily, the first time the fragment is both visible and reported visible to
 * the user, and only once. Selecting the history tab directly calls that page's `onResume`, which
 * reloads its list, and records an analytics event. `getStartDate` and `getEndDate` give the first
 * and last day of the current Monday-based week as formatted date strings. A help icon opens the
 * help screen.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Locale;

import alvirix.telematics.Drivemark.Activities.Help.HelpActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsShowTripListEvent;
import alvirix.telematics.utils.DateFormatter;

public class TripsFragment extends StackFragment {

    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.vTrips) ViewPager viewPager;

    /**
     * One instance of each page lives for the whole life of this fragment and is handed back by
     * the adapter on every getItem call; pages that the pager restores take their place.
     */
    private TripsStatsFragment tripsStatsFragment = new TripsStatsFragment();
    private TripsHistoryFragment tripsHistoryFragment = new TripsHistoryFragment();
    /**
     * Host activity, cast once when the view is created and later used for assets and intents.
     */
    private MainActivity activity;
    /**
     * Guards the pager setup so later visibility changes do not rebuild the adapter or re-style
     * the tabs.
     */
    private boolean hasLoadedOnce = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_trips, container, false);
        ButterKnife.bind(this, v);

        // Assumes the host is `MainActivity`; any other host makes this cast throw.
        activity = (MainActivity) getActivity();

        // Refresh TripHistoryFragment on tab selection
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    // `TripsHistoryFragment.onResume` hides the missing-trips banner and refetches
                    // the last 7 days, so switching tabs always reloads the list.
                    tripsHistoryFragment.onResume();

                    // Analytics event: trip list shown
                    Analytics.addEvent(new AnalyticsShowTripListEvent());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return v;
    }

    protected String getStartDate() {
        // `Locale.UK` fixes the first day of the week to Monday whatever the device locale; the
        // default time zone still applies.
        Calendar c = Calendar.getInstance(Locale.UK);
        c.set(Calendar.HOUR_OF_DAY, 0);
        // Together with the hour set above, this moves the calendar to midnight at the start of
        // today.
        c.clear(Calendar.MINUTE);
        c.clear(Calendar.SECOND);
        c.clear(Calendar.MILLISECOND);

        // Moves back to this week's Monday; for example, a Thursday becomes the Monday three days
        // earlier.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        long firstDayOfWeek = c.getTimeInMillis();

        return DateFormatter.toDate(firstDayOfWeek);
    }

    protected String getEndDate() {
        Calendar c = Calendar.getInstance(Locale.UK);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.clear(Calendar.MINUTE);
        c.clear(Calendar.SECOND);
        c.clear(Calendar.MILLISECOND);

        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        // Adding 6 days to Monday midnight gives Sunday at 00:00, not the end of Sunday.
        c.add(Calendar.DAY_OF_WEEK, 6);
        long endTime = c.getTimeInMillis();

        return DateFormatter.toDate(endTime);
    }

    private void setTabFont() {
        // Assumes the `TabLayout`'s first child is the strip holding one `ViewGroup` per tab.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();

        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();

            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                // Every `TextView` inside a tab gets the custom font, loaded from assets again for
                // each label.
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Avenir-Next-Regular.ttf"));
                }
            }
        }
    }

    @OnClick(R.id.iHelp)
    void OnHelpClick() {
        startActivity(new Intent(activity, HelpActivity.class));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // `isVisible()` is false until the view exists and is shown, so a hint that arrives before
        // `onCreateView` does nothing and setup waits for a later true hint.
        if (isVisible() && isVisibleToUser && !hasLoadedOnce) {
            // The pages are managed by this fragment's own fragment manager, not a child manager.
            SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());
            viewPager.setAdapter(mSectionsPagerAdapter);
            // With only two pages, a limit of 1 keeps both pages alive while either is shown.
            viewPager.setOffscreenPageLimit(1);

            // Tabs are created from the adapter's page titles, so the font can only be applied
            // after this call.
            tabLayout.setupWithViewPager(viewPager);
            setTabFont();

            hasLoadedOnce = true;
        }
    }

    /**
     * Serves the two prebuilt page fragments and their titles to the pager.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    return tripsStatsFragment;
                case 1:
                    return tripsHistoryFragment;
                default:
                    // Unreachable through the pager, because `getCount` limits positions to 0 and
                    // 1.
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment the manager already holds instead of calling
            // `getItem`; storing it keeps `onPageSelected` pointing at the instance that is
            // actually attached.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0)
                tripsStatsFragment = (TripsStatsFragment) fragment;
            else if (position == 1)
                tripsHistoryFragment = (TripsHistoryFragment) fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from string resources and become the tab labels.
            switch (position) {
                case 0:
                    return getString(R.string.title_my_stats);
                case 1:
                    return getString(R.string.title_trip_history);
            }
            return null;
        }
    }
}
