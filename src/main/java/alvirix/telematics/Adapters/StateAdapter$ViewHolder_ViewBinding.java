/*
 * Binds the single label of a StateAdapter holder and releases it again. The holder field tState
 * is filled from the view with id tCountry and set back to null on unbind.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class StateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StateAdapter.ViewHolder target;

  @UiThread
  public StateAdapter$ViewHolder_ViewBinding(StateAdapter.ViewHolder target, View source) {
    this.target = target;

    // The state label uses the tCountry id because StateAdapter inflates the country-code row
    // layout, so that layout must contain a TextView with this id.
    target.tState = Utils.findRequiredViewAsType(source, R.id.tCountry, "field 'tState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tState = null;
  }
}
