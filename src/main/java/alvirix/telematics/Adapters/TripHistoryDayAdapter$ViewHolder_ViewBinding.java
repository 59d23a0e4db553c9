/*
 * Ties a TripHistoryDayAdapter.ViewHolder to its row layout, filling the holder's date label and
 * nested trip list from the inflated view and clearing them on unbind.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class TripHistoryDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TripHistoryDayAdapter.ViewHolder target;

  @UiThread
  public TripHistoryDayAdapter$ViewHolder_ViewBinding(TripHistoryDayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // another type.
    target.tDate = Utils.findRequiredViewAsType(source, R.id.tDate, "field 'tDate'", TextView.class);
    target.rTripHistory = Utils.findRequiredViewAsType(source, R.id.rTripHistory, "field 'rTripHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripHistoryDayAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tDate = null;
    target.rTripHistory = null;
  }
}
