/*
 * Holds a two-tab pager, recommended people and friends, and builds it the first time this
 * fragment becomes visible. Both setUserVisibleHint and onResume can call loadScreen.
 * hasLoadedOnce makes sure the adapter and tabs are set up only once for each created view,
 * because onCreateView resets the flag. The friends tab fragment sits in a field shared with the
 * inner adapter, so onResume can pass the resume on to it once loading has happened.
 */
package alvirix.telematics.Drivemark.Fragments.People;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class PeopleFragment extends StackFragment {

  private MainActivity activity;

  @BindView(R.id.tabs)
  TabLayout tabLayout;

  @BindView(R.id.vPeople)
  ViewPager viewPager;

  /**
   * The activity's main pager. onResume loads the tabs only while that pager shows page index 2.
   */
  private ViewPager vMain;

  /**
   * Created up front, then replaced in instantiateItem by the instance the FragmentManager
   * actually attaches. That way the forwarded onResume reaches the live fragment.
   */
  private PeopleFriendsFragment peopleFriendsFragment = new PeopleFriendsFragment();

  private boolean hasLoadedOnce = false;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_people, container, false);
    ButterKnife.bind(this, view);
    // Reset because a new view needs a new adapter, even if this fragment instance loaded its tabs
    // before.
    hasLoadedOnce = false;

    activity = (MainActivity) getActivity();
    vMain = activity.findViewById(R.id.vMain);
    return view;
  }

  private void setTabFont() {
    // Takes the first child of TabLayout as the strip that holds one ViewGroup per tab. Only the
    // TextView children of each tab get the font.
    ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
    int tabsCount = vg.getChildCount();
    for (int j = 0; j < tabsCount; j++) {
      ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
      int tabChildsCount = vgTab.getChildCount();
      for (int i = 0; i < tabChildsCount; i++) {
        View tabViewChild = vgTab.getChildAt(i);
        if (tabViewChild instanceof TextView) {
          Typeface tf =
              Typeface.createFromAsset(activity.getAssets(), "fonts/Avenir-Next-DemiBold.ttf");
          ((TextView) tabViewChild).setTypeface(tf);
        }
      }
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // isVisible() is false until the view exists, so a visibility hint that arrives before
    // onCreateView does not reach viewPager while it is still unbound.
    if (isVisible() && isVisibleToUser) {
      if (!hasLoadedOnce) {
        loadScreen();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (hasLoadedOnce) {
      // Calls onResume directly, which makes PeopleFriendsFragment fetch its list again.
      peopleFriendsFragment.onResume();
    }
    if (vMain != null) {
      if (vMain.getCurrentItem() == 2) {
        if (!hasLoadedOnce) {
          loadScreen();
        }
      }
    }
  }

  private void loadScreen() {
    SectionsPagerAdapter sectionsPagerAdapter =
        new SectionsPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(sectionsPagerAdapter);
    // With only two pages, an offscreen limit of 1 keeps both pages alive.
    viewPager.setOffscreenPageLimit(1);
    tabLayout.setupWithViewPager(viewPager);
    setTabFont();
    hasLoadedOnce = true;
  }

  private class SectionsPagerAdapter extends FragmentPagerAdapter {

    private SectionsPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      switch (position) {
        case 0:
          return new PeopleRecommendedFragment();
        case 1:
          return peopleFriendsFragment;
      }
      return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      // Only position 1 is tracked, because the friends tab is the only one this class talks to
      // after creation.
      if (position == 1)
        peopleFriendsFragment = (PeopleFriendsFragment) fragment;
      return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      switch (position) {
        case 0:
          return getString(R.string.title_recommended);
        case 1:
          return getString(R.string.title_my_friends);
      }
      return null;
    }

    @Override
    public int getCount() {
      // Must match the cases in getItem and getPageTitle. Positions 0 and 1 are the only pages.
      return 2;
    }
  }
}
