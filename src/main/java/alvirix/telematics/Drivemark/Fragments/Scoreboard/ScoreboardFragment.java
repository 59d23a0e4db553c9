/*
 * Hosts a tabbed pager with national and friends scoreboard pages inside the main screen's pager,
 * building the tabs lazily the first time the scoreboard becomes visible. Visibility is detected
 * two ways: setUserVisibleHint when the outer pager shows this page, and onResume when the main
 * pager already sits on item 2. hasLoadedOnce guards loadScreen so the adapter is set once per
 * created view, and later resumes are passed on to both child pages.
 */
package alvirix.telematics.Drivemark.Fragments.Scoreboard;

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

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;

public class ScoreboardFragment extends StackFragment {
    private MainActivity activity;
    @BindView(R.id.tabScoreboard)
    TabLayout tabScoreboard;
    @BindView(R.id.vScoreboard)
    ViewPager vScoreboard;

    /**
     * The child fragments are created once and reused by the adapter, and pages that the pager
     * restores take their place. This lets onResume forward to them directly.
     */
    private ScoreboardNationalFragment scoreboardNationalFragment = new ScoreboardNationalFragment();
    private ScoreboardFriendsFragment scoreboardFriendsFragment = new ScoreboardFriendsFragment();

    /**
     * The activity's main pager, looked up so onResume can tell whether the scoreboard page is
     * current.
     */
    private ViewPager vMain;

    /**
     * Reset in onCreateView, so a recreated view gets a fresh adapter the next time it is shown.
     */
    private boolean hasLoadedOnce = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_scoreboard, container, false);
        ButterKnife.bind(this, v);
        hasLoadedOnce = false;

        activity = (MainActivity) getActivity();

        vMain = (ViewPager) activity.findViewById(R.id.vMain);

        return v;
    }

    /**
     * Walks the TabLayout's first child, which holds one view group per tab, and sets the bundled
     * font on each TextView inside. It must run after setupWithViewPager has created the tabs.
     */
    private void setTabFont() {
        ViewGroup vg = (ViewGroup) tabScoreboard.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Avenir-Next-DemiBold.ttf"));
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() stays false until the view is attached, so a hint that arrives before
        // onCreateView does not touch unbound views.
        if (isVisible() && isVisibleToUser && !hasLoadedOnce) {
            loadScreen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Children are resumed from here only once the adapter exists.
        if (hasLoadedOnce) {
            scoreboardNationalFragment.onResume();
            scoreboardFriendsFragment.onResume();
        }

        if (vMain != null) {
            // Loads on resume when the main pager is on item 2 and the tabs are not yet built.
            if (vMain.getCurrentItem() == 2 && !hasLoadedOnce) {
                loadScreen();
            }
        }
    }

    private void loadScreen() {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getChildFragmentManager());
        vScoreboard.setAdapter(adapter);
        // A limit of one with only two pages keeps both children alive, so onResume can reach
        // either.
        vScoreboard.setOffscreenPageLimit(1);
        tabScoreboard.setupWithViewPager(vScoreboard);
        setTabFont();

        hasLoadedOnce = true;
    }

    /**
     * Serves the two fields' fragments at positions 0 and 1; getCount returns 2, so the pager
     * never asks for the null defaults.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return scoreboardNationalFragment;
                case 1:
                    return scoreboardFriendsFragment;
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the superclass reuses a fragment already in the child manager
            // instead of calling getItem, so the fields are redirected to those live instances.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0)
                scoreboardNationalFragment = (ScoreboardNationalFragment) fragment;
            else if (position == 1)
                scoreboardFriendsFragment = (ScoreboardFriendsFragment) fragment;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.title_national);
                case 1:
                    return getString(R.string.title_friends);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
