/*
 * Wires `TripsHistoryFragment` to its layout. The constructor looks up the list, progress bar,
 * swipe container and banner, and attaches debouncing click handlers to the two range buttons and
 * the checkup row. `unbind` nulls the fields and detaches the three listeners, and may run only
 * once.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class TripsHistoryFragment_ViewBinding implements Unbinder {
  private TripsHistoryFragment target;

  /**
   * Kept for `unbind`: the 7-day button, the 30-day button and the checkup row, whose listeners
   * must be removed.
   */
  private View view2131296298;

  private View view2131296297;

  private View view2131296826;

  @UiThread
  public TripsHistoryFragment_ViewBinding(final TripsHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rTripHistoryDay = Utils.findRequiredViewAsType(source, R.id.rTripHistoryDay, "field 'rTripHistoryDay'", RecyclerView.class);
    // The range buttons serve as both field and click target, so one required lookup is followed
    // by a typed cast.
    view = Utils.findRequiredView(source, R.id.b7Days, "field 'b7Days' and method 'On7DaysClick'");
    target.b7Days = Utils.castView(view, R.id.b7Days, "field 'b7Days'", Button.class);
    view2131296298 = view;
    // Debouncing drops rapid repeat taps, so one tap starts one fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.On7DaysClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.b30Days, "field 'b30Days' and method 'On30DaysClick'");
    target.b30Days = Utils.castView(view, R.id.b30Days, "field 'b30Days'", Button.class);
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.On30DaysClick();
      }
    });
    // Each required lookup fails at binding time if the id is missing or the view has the wrong
    // type.
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.lMissingTrips = Utils.findRequiredViewAsType(source, R.id.lMissingTrips, "field 'lMissingTrips'", LinearLayout.class);
    // The checkup row is only a click target, so no field on the fragment is set for it.
    view = Utils.findRequiredView(source, R.id.lRunCheckup, "method 'OnRunCheckupClick'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRunCheckupClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripsHistoryFragment target = this.target;
    // A second call throws, because `target` was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rTripHistoryDay = null;
    target.b7Days = null;
    target.b30Days = null;
    target.pLoading = null;
    target.swipeRefresh = null;
    target.lMissingTrips = null;

    // Each listener captured `target`, so it is removed before the view reference is dropped.
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
  }
}
