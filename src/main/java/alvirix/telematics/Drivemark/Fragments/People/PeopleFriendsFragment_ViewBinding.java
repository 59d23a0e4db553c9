/*
 * Places ten views of a PeopleFriendsFragment into its fields: the two RecyclerViews, the layout
 * containers, the two counters and the progress bar. Clicks on both the find-friends button and
 * the find-friends text are routed to OnFindFriends. Both clickable views are kept so unbind can
 * detach their listeners. unbind sets every view field on the fragment to null, and the fragment's
 * setEmptyState and setFriendList cope with that through a null check and try blocks.
 */
package alvirix.telematics.Drivemark.Fragments.People;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class PeopleFriendsFragment_ViewBinding implements Unbinder {
  /**
   * A null target means the binding has already been cleared.
   */
  private PeopleFriendsFragment target;

  private View view2131296323;

  private View view2131297161;

  @UiThread
  public PeopleFriendsFragment_ViewBinding(final PeopleFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.rFriendRequest = Utils.findRequiredViewAsType(source, R.id.rFriendRequest, "field 'rFriendRequest'", RecyclerView.class);
    target.rFriends = Utils.findRequiredViewAsType(source, R.id.rFriends, "field 'rFriends'", RecyclerView.class);
    target.lEmpty = Utils.findRequiredViewAsType(source, R.id.lEmpty, "field 'lEmpty'", LinearLayout.class);
    target.lFilled = Utils.findRequiredViewAsType(source, R.id.lFilled, "field 'lFilled'", LinearLayout.class);
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
    target.lFriendRequests = Utils.findRequiredViewAsType(source, R.id.lFriendRequests, "field 'lFriendRequests'", FrameLayout.class);
    target.lFriends = Utils.findRequiredViewAsType(source, R.id.lFriends, "field 'lFriends'", FrameLayout.class);
    target.tTotalFriends = Utils.findRequiredViewAsType(source, R.id.tTotalFriends, "field 'tTotalFriends'", TextView.class);
    target.tTotalRequest = Utils.findRequiredViewAsType(source, R.id.tTotalRequest, "field 'tTotalRequest'", TextView.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bFindFriends, "method 'OnFindFriends'");
    view2131296323 = view;
    // Each clickable view gets its own debouncing listener, and both call the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFindFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.tFindFriends, "method 'OnFindFriends'");
    view2131297161 = view;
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
    PeopleFriendsFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, repository callbacks that arrive late find null views here.
    target.rFriendRequest = null;
    target.rFriends = null;
    target.lEmpty = null;
    target.lFilled = null;
    target.lParent = null;
    target.lFriendRequests = null;
    target.lFriends = null;
    target.tTotalFriends = null;
    target.tTotalRequest = null;
    target.pLoading = null;

    // The anonymous listeners capture the final target, so they are detached before the views are
    // released.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
  }
}
