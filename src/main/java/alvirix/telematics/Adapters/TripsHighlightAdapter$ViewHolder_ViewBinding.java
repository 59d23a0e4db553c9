/*
 * Ties a TripsHighlightAdapter.ViewHolder to its highlight card layout, filling the holder's
 * title, score, address, date, distance, duration and container fields and clearing them on
 * unbind.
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

public class TripsHighlightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TripsHighlightAdapter.ViewHolder target;

  @UiThread
  public TripsHighlightAdapter$ViewHolder_ViewBinding(TripsHighlightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // expected class.
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.tScore = Utils.findRequiredViewAsType(source, R.id.tScore, "field 'tScore'", TextView.class);
    target.tStartAddress = Utils.findRequiredViewAsType(source, R.id.tStartAddress, "field 'tStartAddress'", TextView.class);
    target.tEndAddress = Utils.findRequiredViewAsType(source, R.id.tEndAddress, "field 'tEndAddress'", TextView.class);
    target.tDate = Utils.findRequiredViewAsType(source, R.id.tDate, "field 'tDate'", TextView.class);
    target.tDistance = Utils.findRequiredViewAsType(source, R.id.tDistance, "field 'tDistance'", TextView.class);
    target.tDuration = Utils.findRequiredViewAsType(source, R.id.tDuration, "field 'tDuration'", TextView.class);
    // lParent must be a LinearLayout in the layout, since the adapter sets the card background
    // through this field.
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripsHighlightAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all eight fields releases the holder's references to the card views.
    target.tTitle = null;
    target.tScore = null;
    target.tStartAddress = null;
    target.tEndAddress = null;
    target.tDate = null;
    target.tDistance = null;
    target.tDuration = null;
    target.lParent = null;
  }
}
