/*
 * Fills the four TextViews and the LinearLayout of a TripDetailsIncidentAdapter.ViewHolder from
 * the incident row, then clears them on unbind. Each lookup throws if its id is missing or the
 * view has another type. The layout must therefore contain tIndicator, tLocation, tTime, tHarsh
 * and debugValues.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class TripDetailsIncidentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TripDetailsIncidentAdapter.ViewHolder target;

  @UiThread
  public TripDetailsIncidentAdapter$ViewHolder_ViewBinding(TripDetailsIncidentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tIndicator = Utils.findRequiredViewAsType(source, R.id.tIndicator, "field 'tIndicator'", TextView.class);
    target.tLocation = Utils.findRequiredViewAsType(source, R.id.tLocation, "field 'tLocation'", TextView.class);
    target.tTime = Utils.findRequiredViewAsType(source, R.id.tTime, "field 'tTime'", TextView.class);
    target.tHarsh = Utils.findRequiredViewAsType(source, R.id.tHarsh, "field 'tHarsh'", TextView.class);
    // This is the one place where field and id names differ: lDebugValues is bound from
    // debugValues.
    target.lDebugValues = Utils.findRequiredViewAsType(source, R.id.debugValues, "field 'lDebugValues'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailsIncidentAdapter.ViewHolder target = this.target;
    // unbind nulls target before the fields, so a second call finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tIndicator = null;
    target.tLocation = null;
    target.tTime = null;
    target.tHarsh = null;
    target.lDebugValues = null;
  }
}
