/*
 * Looks up each view of a VehicleListAdapter row by its resource id and assigns it to the matching
 * holder field, then clears those fields again on unbind. The constructor throws at once if any
 * required view is missing or has another type, so the row layout must contain all six ids.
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

public class VehicleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleListAdapter.ViewHolder target;

  @UiThread
  public VehicleListAdapter$ViewHolder_ViewBinding(VehicleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tNumber = Utils.findRequiredViewAsType(source, R.id.tNumber, "field 'tNumber'", TextView.class);
    target.tVehicleModel = Utils.findRequiredViewAsType(source, R.id.tVehicleModel, "field 'tVehicleModel'", TextView.class);
    target.tPlateNumber = Utils.findRequiredViewAsType(source, R.id.tPlateNumber, "field 'tPlateNumber'", TextView.class);
    target.tInsurance = Utils.findRequiredViewAsType(source, R.id.tInsurance, "field 'tInsurance'", TextView.class);
    target.tExpiry = Utils.findRequiredViewAsType(source, R.id.tExpiry, "field 'tExpiry'", TextView.class);
    target.bEdit = Utils.findRequiredViewAsType(source, R.id.bEdit, "field 'bEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleListAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tNumber = null;
    target.tVehicleModel = null;
    target.tPlateNumber = null;
    target.tInsurance = null;
    target.tExpiry = null;
    target.bEdit = null;
  }
}
