/*
 * Shows a two-page tabbed pager with a scoreboard page at position 0 and a people page at position
 * 1, with the tab titles drawn in a custom font. The pager and tabs are built lazily by
 * loadScreen, which runs from setUserVisibleHint or onResume, whichever first finds the fragment
 * visible while hasLoadedOnce is still false. After that, resuming this fragment or selecting a
 * tab calls onResume on the matching page fragment directly to refresh it. The static pager
 * reference lets viewFriends switch to the people page from outside without a fragment instance.
 */
package alvirix.telematics.Drivemark.Fragments.Community;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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
import alvirix.telematics.Drivemark.Fragments.People.PeopleFragment;
import alvirix.telematics.Drivemark.Fragments.People.PeopleFriendsFragment;
import alvirix.telematics.Drivemark.Fragments.Scoreboard.ScoreboardFragment;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;

public class CommunityFragment extends StackFragment {

    private MainActivity activity;
    private SectionsPagerAdapter sectionsPagerAdapter;

    /**
     * Default page instances; instantiateItem overwrites both with the fragments the child manager
     * actually returns, so later refresh calls reach the pages on screen.
     */
    private ScoreboardFragment scoreboardFragment = new ScoreboardFragment();
    private PeopleFragment peopleFragment = new PeopleFragment();

    @BindView(R.id.tabCommunity)
    TabLayout tabCommunity;

    /**
     * Static so viewFriends can reach the pager without a fragment instance; it is null until a
     * view has been created and again once that view is destroyed.
     */
    private static ViewPager vCommunity;
    /**
     * Set true only at the end of loadScreen; because onCreateView clears it, a recreated view
     * gets its adapter and tab listener built again.
     */
    private boolean hasLoadedOnce = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_community, container, false);
        ButterKnife.bind(this, rootView);
        hasLoadedOnce = false;

        activity = (MainActivity) getActivity();

        // Published right away so viewFriends can reach the pager before the first load;
        // loadScreen looks the pager up again through the activity.
        vCommunity = (ViewPager) rootView.findViewById(R.id.vCommunity);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        vCommunity = null;
    }

    private void setTabFont() {
        // The TabLayout's first child holds one ViewGroup per tab, and each TextView directly
        // inside a tab gets the font; with two tabs the outer loop runs twice.
        ViewGroup vg = (ViewGroup) tabCommunity.getChildAt(0);
        int tabsCount = vg.getChildCount();

        for (int j = 0; j < tabsCount; j++)
        {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();

            for (int i = 0; i < tabChildCount; i++)
            {
                View tabViewChild = vgTab.getChildAt(i);

                if (tabViewChild instanceof TextView)
                {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Avenir-Next-Regular.ttf"));
                }
            }
        }
    }

    /**
     * Does nothing while no view exists. Otherwise it selects page 1 and, 1000 ms later, calls
     * PeopleFriendsFragment.viewFriends through a Handler bound to the calling thread's looper.
     */
    public static void viewFriends(){
        if(vCommunity != null) {
            vCommunity.setCurrentItem(1);

            new Handler().postDelayed(PeopleFriendsFragment::viewFriends, 1000);
        }
    }

    /**
     * Loads the pager only once, the first time the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached, so a hint that arrives earlier is
        // ignored and onResume does the load instead.
        if (isVisible() && isVisibleToUser && !hasLoadedOnce) {
            loadScreen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Once loaded, each resume refreshes both pages; before that, the load happens only if the
        // visibility hint is already set.
        if(hasLoadedOnce) {
            scoreboardFragment.onResume();
            peopleFragment.onResume();
        } else if (getUserVisibleHint()) {
            loadScreen();
        }
    }

    private void loadScreen(){
        // The child fragment manager makes the two pages children of this fragment rather than of
        // the activity.
        sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());

        vCommunity = (ViewPager) activity.findViewById(R.id.vCommunity);
        vCommunity.setAdapter(sectionsPagerAdapter);
        // A limit of 1 keeps the neighbouring page alive, which with only two pages keeps both
        // alive.
        vCommunity.setOffscreenPageLimit(1);

        // setupWithViewPager creates one tab per page, titled by getPageTitle.
        tabCommunity.setupWithViewPager(vCommunity);
        tabCommunity.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // refresh
                int position = tab.getPosition();
                // Position 0 refreshes the scoreboard and position 1 the people page; no other
                // position exists.
                if(position == 0)
                    scoreboardFragment.onResume();
                else if(position == 1)
                    peopleFragment.onResume();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Must follow setupWithViewPager, because the tab views it walks are created there.
        setTabFont();

        hasLoadedOnce = true;
    }

    /**
     * The fragments it returns are instances held by CommunityFragment, not created per call;
     * pages that the pager restores replace them. Positions 0 and 1 are the only valid ones.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private SectionsPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0: return scoreboardFragment;
                case 1: return peopleFragment;
            }

            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Keeps the held references pointing at restored pages; the casts assume position 0 is
            // a ScoreboardFragment and position 1 a PeopleFragment.
            if (position == 0)
                scoreboardFragment = (ScoreboardFragment) fragment;
            else if (position == 1)
                peopleFragment = (PeopleFragment) fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position){
                case 0: return getString(R.string.title_scoreboard);
                case 1: return getString(R.string.title_people);
            }

            return null;
        }
    }
}
