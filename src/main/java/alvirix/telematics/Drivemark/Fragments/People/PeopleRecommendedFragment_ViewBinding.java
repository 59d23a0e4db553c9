/*
 * Connects PeopleRecommendedFragment's annotated fields to views in its inflated layout and routes
 * clicks on both find-friends views to OnFindFriends. The constructor performs all lookups at
 * once, and unbind reverses them.
 */
package alvirix.telematics.Drivemark.Fragments.People;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class PeopleRecommendedFragment_ViewBinding implements Unbinder {
  private PeopleRecommendedFragment target;

  /**
   * Kept so unbind can detach their listeners.
   */
  private View bFindFriendsView;
  private View tFindFriendsView;

  @UiThread
  public PeopleRecommendedFragment_ViewBinding(final PeopleRecommendedFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // missing any of these views fails at bind time rather than later.
    target.rRecommended = Utils.findRequiredViewAsType(source, R.id.rRecommended, "field 'rRecommended'", RecyclerView.class);
    target.lEmpty = Utils.findRequiredViewAsType(source, R.id.lEmpty, "field 'lEmpty'", LinearLayout.class);
    target.lFilled = Utils.findRequiredViewAsType(source, R.id.lFilled, "field 'lFilled'", FrameLayout.class);
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bFindFriends, "method 'OnFindFriends'");
    bFindFriendsView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // launches the add-friends screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFindFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.tFindFriends, "method 'OnFindFriends'");
    tFindFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFindFriends();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleRecommendedFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rRecommended = null;
    target.lEmpty = null;
    target.lFilled = null;
    target.lParent = null;
    target.pLoading = null;

    // Listeners are removed so the views no longer reach the fragment.
    bFindFriendsView.setOnClickListener(null);
    bFindFriendsView = null;
    tFindFriendsView.setOnClickListener(null);
    tFindFriendsView = null;
  }
}
