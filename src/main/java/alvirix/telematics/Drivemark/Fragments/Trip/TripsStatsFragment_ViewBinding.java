/*
 * Connects TripsStatsFragment's bound fields to views in an inflated layout and wires the
 * streak-history tap, then undoes both. The constructor looks up each id under source and stores
 * the view on the target; a missing view, or one of the wrong type, makes the lookup throw with
 * the field's description in the message. unbind clears the stored target, nulls every field it
 * set and removes the click listener. The constructor must run first, and unbind may run only
 * once.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

/**
 * Holds the fragment until unbind; once cleared, a second unbind is rejected.
 */
public class TripsStatsFragment_ViewBinding implements Unbinder {
  private TripsStatsFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View lStreakHistory;

  /**
   * Must run on the UI thread, because it reads views and sets a listener. source is the root of
   * the fragment's inflated layout. ivAvatar is not set here, because the fragment looks that view
   * up itself.
   */
  @UiThread public TripsStatsFragment_ViewBinding(final TripsStatsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and casts it to the given class. Its string only
    // labels the error, so a layout without rStats fails here rather than when the fragment first
    // uses the field.
    target.rStats = Utils.findRequiredViewAsType(source, R.id.rStats, "field 'rStats'", RecyclerView.class);
    target.rTripsHighlight = Utils.findRequiredViewAsType(source, R.id.rTripsHighlight, "field 'rTripsHighlight'", RecyclerView.class);
    target.rSafeTrips = Utils.findRequiredViewAsType(source, R.id.rSafeTrips, "field 'rSafeTrips'", RecyclerView.class);
    target.rBestRoutes = Utils.findRequiredViewAsType(source, R.id.rBestRoutes, "field 'rBestRoutes'", RecyclerView.class);
    target.tTotalSafeTrips = Utils.findRequiredViewAsType(source, R.id.tTotalSafeTrips, "field 'tTotalSafeTrips'", TextView.class);
    target.tTotalTrips = Utils.findRequiredViewAsType(source, R.id.tTotalTrips, "field 'tTotalTrips'", TextView.class);
    target.tDistance = Utils.findRequiredViewAsType(source, R.id.tDistance, "field 'tDistance'", TextView.class);
    target.tDuration = Utils.findRequiredViewAsType(source, R.id.tDuration, "field 'tDuration'", TextView.class);
    target.tSafeTrips = Utils.findRequiredViewAsType(source, R.id.tSafeTrips, "field 'tSafeTrips'", TextView.class);
    target.tSafeTripsDescription = Utils.findRequiredViewAsType(source, R.id.tSafeTripsDescription, "field 'tSafeTripsDescription'", TextView.class);
    target.tStartAddress = Utils.findRequiredViewAsType(source, R.id.tStartAddress, "field 'tStartAddress'", TextView.class);
    target.tEndAddress = Utils.findRequiredViewAsType(source, R.id.tEndAddress, "field 'tEndAddress'", TextView.class);
    target.tScore = Utils.findRequiredViewAsType(source, R.id.tScore, "field 'tScore'", TextView.class);
    target.tBestDistance = Utils.findRequiredViewAsType(source, R.id.tBestDistance, "field 'tBestDistance'", TextView.class);
    target.tBestDuration = Utils.findRequiredViewAsType(source, R.id.tBestDuration, "field 'tBestDuration'", TextView.class);
    // The two bottom bars are plain View fields, so no cast is needed and findRequiredView is
    // enough.
    target.vBottomBar = Utils.findRequiredView(source, R.id.vBottomBar, "field 'vBottomBar'");
    target.vBottomBarBestRoutes = Utils.findRequiredView(source, R.id.vBottomBarBestRoutes, "field 'vBottomBarBestRoutes'");
    target.lEmpty = Utils.findRequiredViewAsType(source, R.id.lEmpty, "field 'lEmpty'", LinearLayout.class);
    target.lBestRoutes = Utils.findRequiredViewAsType(source, R.id.lBestRoutes, "field 'lBestRoutes'", LinearLayout.class);
    target.lEmptyStreak = Utils.findRequiredViewAsType(source, R.id.lEmptyStreak, "field 'lEmptyStreak'", LinearLayout.class);
    target.lFilledStreak = Utils.findRequiredViewAsType(source, R.id.lFilledStreak, "field 'lFilledStreak'", LinearLayout.class);
    target.rStreak = Utils.findRequiredViewAsType(source, R.id.rStreak, "field 'rStreak'", RecyclerView.class);
    target.rStreakPerformance = Utils.findRequiredViewAsType(source, R.id.rStreakPerformance, "field 'rStreakPerformance'", RecyclerView.class);
    target.tStreakTitle = Utils.findRequiredViewAsType(source, R.id.tStreakTitle, "field 'tStreakTitle'", TextView.class);
    target.tDate = Utils.findRequiredViewAsType(source, R.id.tDate, "field 'tDate'", TextView.class);
    // This view is stored only for its listener, and the description names the method so that a
    // missing id points to the tap handler.
    view = Utils.findRequiredView(source, R.id.lStreakHistory, "method 'OnStreakHistoryClick'");
    lStreakHistory = view;
    // The debouncing listener collapses rapid repeated taps into one call to OnStreakHistoryClick
    // on the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnStreakHistoryClick();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    TripsStatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding views from a layout it no longer shows.
    target.rStats = null;
    target.rTripsHighlight = null;
    target.rSafeTrips = null;
    target.rBestRoutes = null;
    target.tTotalSafeTrips = null;
    target.tTotalTrips = null;
    target.tDistance = null;
    target.tDuration = null;
    target.tSafeTrips = null;
    target.tSafeTripsDescription = null;
    target.tStartAddress = null;
    target.tEndAddress = null;
    target.tScore = null;
    target.tBestDistance = null;
    target.tBestDuration = null;
    target.vBottomBar = null;
    target.vBottomBarBestRoutes = null;
    target.lEmpty = null;
    target.lBestRoutes = null;
    target.lEmptyStreak = null;
    target.lFilledStreak = null;
    target.rStreak = null;
    target.rStreakPerformance = null;
    target.tStreakTitle = null;
    target.tDate = null;

    // Removing the listener drops the anonymous class's hold on the fragment through the view.
    lStreakHistory.setOnClickListener(null);
    lStreakHistory = null;
  }
}
