/*
 * Connects ScoreboardFriendsFragment to its inflated layout with ButterKnife: the constructor
 * looks up each annotated view by id, casts it and stores it in the fragment's field. It also
 * attaches click listeners that call OnFriendsClick, OnLoadMore and OnFindFriends. It keeps the
 * clicked views so that unbind can remove those listeners and null every field it set. Bindings
 * can be cleared only once.
 */
package alvirix.telematics.Drivemark.Fragments.Scoreboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class ScoreboardFriendsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is also how a second unbind call is detected.
   */
  private ScoreboardFriendsFragment target;

  /**
   * Kept only so unbind can detach the listener; the three view fields follow the same pattern.
   */
  private View view2131296710;

  private View view2131296329;

  private View view2131296323;

  @UiThread
  public ScoreboardFriendsFragment_ViewBinding(final ScoreboardFriendsFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws when the id is missing from the layout or the view has the
    // wrong type, so the layout must contain every bound id.
    target.tName = Utils.findRequiredViewAsType(source, R.id.tName, "field 'tName'", TextView.class);
    target.tLocation = Utils.findRequiredViewAsType(source, R.id.tLocation, "field 'tLocation'", TextView.class);
    target.tScore = Utils.findRequiredViewAsType(source, R.id.tScore, "field 'tScore'", TextView.class);
    target.tSafeTrips = Utils.findRequiredViewAsType(source, R.id.tSafeTrips, "field 'tSafeTrips'", TextView.class);
    target.tTotalTrips = Utils.findRequiredViewAsType(source, R.id.tTotalTrips, "field 'tTotalTrips'", TextView.class);
    target.tDistance = Utils.findRequiredViewAsType(source, R.id.tDistance, "field 'tDistance'", TextView.class);
    target.iPhoto = Utils.findRequiredViewAsType(source, R.id.iPhoto, "field 'iPhoto'", ImageView.class);
    // This view serves both as a field and as a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.lBestInScoreboard, "field 'lBestInScoreboard' and method 'OnFriendsClick'");
    target.lBestInScoreboard = Utils.castView(view, R.id.lBestInScoreboard, "field 'lBestInScoreboard'", LinearLayout.class);
    view2131296710 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFriendsClick();
      }
    });
    target.lEmpty = Utils.findRequiredViewAsType(source, R.id.lEmptyFriends, "field 'lEmpty'", LinearLayout.class);
    target.lFilled = Utils.findRequiredViewAsType(source, R.id.lFilled, "field 'lFilled'", LinearLayout.class);
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
    target.rRanking = Utils.findRequiredViewAsType(source, R.id.rRanking, "field 'rRanking'", RecyclerView.class);
    target.rScoreboard = Utils.findRequiredViewAsType(source, R.id.rScoreboard, "field 'rScoreboard'", RecyclerView.class);
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.iBadge = Utils.findRequiredViewAsType(source, R.id.iBadge, "field 'iBadge'", ImageView.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bLoadMore, "field 'bLoadMore' and method 'OnLoadMore'");
    target.bLoadMore = Utils.castView(view, R.id.bLoadMore, "field 'bLoadMore'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLoadMore();
      }
    });
    // bFindFriends has only a click handler and no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.bFindFriends, "method 'OnFindFriends'");
    view2131296323 = view;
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
    ScoreboardFriendsFragment target = this.target;
    // A second unbind fails here instead of nulling fields of a fragment it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tName = null;
    target.tLocation = null;
    target.tScore = null;
    target.tSafeTrips = null;
    target.tTotalTrips = null;
    target.tDistance = null;
    target.iPhoto = null;
    target.lBestInScoreboard = null;
    target.lEmpty = null;
    target.lFilled = null;
    target.lParent = null;
    target.rRanking = null;
    target.rScoreboard = null;
    target.tTitle = null;
    target.iBadge = null;
    target.pLoading = null;
    target.bLoadMore = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
