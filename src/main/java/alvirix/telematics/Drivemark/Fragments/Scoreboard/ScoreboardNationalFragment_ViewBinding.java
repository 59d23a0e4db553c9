/*
 * Connects the fragment's annotated fields and click handlers to views in the inflated layout, and
 * undoes that connection on unbind. The constructor looks each view up by id, failing if one is
 * missing or has the wrong type, and wires bLoadMore and bEditProfile to OnLoadMore and
 * OnEditProfile through debouncing listeners. unbind clears the fragment's view fields and both
 * listeners, and can succeed only once.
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

public class ScoreboardNationalFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind, which is how a second unbind is detected.
   */
  private ScoreboardNationalFragment target;

  /**
   * Holds the bLoadMore view so unbind can remove its click listener.
   */
  private View view2131296329;

  /**
   * Holds the bEditProfile view, which has no field on the fragment, so this is the only reference
   * used to clear its listener.
   */
  private View view2131296316;

  @UiThread
  public ScoreboardNationalFragment_ViewBinding(final ScoreboardNationalFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field description, if the id is absent or the
    // view has another type; vStatsBar uses findRequiredView because its field is a plain View.
    target.lStats = Utils.findRequiredViewAsType(source, R.id.lStats, "field 'lStats'", LinearLayout.class);
    target.lEmpty = Utils.findRequiredViewAsType(source, R.id.lEmptyNational, "field 'lEmpty'", LinearLayout.class);
    target.lFilled = Utils.findRequiredViewAsType(source, R.id.lFilled, "field 'lFilled'", LinearLayout.class);
    target.lBestInScoreboard = Utils.findRequiredViewAsType(source, R.id.lBestInScoreboard, "field 'lBestInScoreboard'", LinearLayout.class);
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
    target.vStatsBar = Utils.findRequiredView(source, R.id.vStatsBar, "field 'vStatsBar'");
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.tName = Utils.findRequiredViewAsType(source, R.id.tName, "field 'tName'", TextView.class);
    target.tLocation = Utils.findRequiredViewAsType(source, R.id.tLocation, "field 'tLocation'", TextView.class);
    target.tScore = Utils.findRequiredViewAsType(source, R.id.tScore, "field 'tScore'", TextView.class);
    target.tSafeTrips = Utils.findRequiredViewAsType(source, R.id.tSafeTrips, "field 'tSafeTrips'", TextView.class);
    target.iPhoto = Utils.findRequiredViewAsType(source, R.id.iPhoto, "field 'iPhoto'", ImageView.class);
    target.rRanking = Utils.findRequiredViewAsType(source, R.id.rRanking, "field 'rRanking'", RecyclerView.class);
    target.rScoreboard = Utils.findRequiredViewAsType(source, R.id.rScoreboard, "field 'rScoreboard'", RecyclerView.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    // bLoadMore is looked up once as a View for the listener, then cast to Button for the
    // fragment's field.
    view = Utils.findRequiredView(source, R.id.bLoadMore, "field 'bLoadMore' and method 'OnLoadMore'");
    target.bLoadMore = Utils.castView(view, R.id.bLoadMore, "field 'bLoadMore'", Button.class);
    view2131296329 = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // does not run OnLoadMore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLoadMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.bEditProfile, "method 'OnEditProfile'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnEditProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreboardNationalFragment target = this.target;
    // A second call throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the fragment's own null checks on rRanking and tTitle detect once
    // the views are gone.
    target.lStats = null;
    target.lEmpty = null;
    target.lFilled = null;
    target.lBestInScoreboard = null;
    target.lParent = null;
    target.vStatsBar = null;
    target.tTitle = null;
    target.tName = null;
    target.tLocation = null;
    target.tScore = null;
    target.tSafeTrips = null;
    target.iPhoto = null;
    target.rRanking = null;
    target.rScoreboard = null;
    target.pLoading = null;
    target.bLoadMore = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // click handlers.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
