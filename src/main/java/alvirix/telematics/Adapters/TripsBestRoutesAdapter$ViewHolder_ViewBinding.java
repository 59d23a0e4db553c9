/*
 * Ties a TripsBestRoutesAdapter.ViewHolder to its trip row layout, filling the holder's ten view
 * fields from the inflated view and clearing them again on unbind.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.widget.CircularTripScore;

public class TripsBestRoutesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TripsBestRoutesAdapter.ViewHolder target;

  @UiThread
  public TripsBestRoutesAdapter$ViewHolder_ViewBinding(TripsBestRoutesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Typed lookups throw with the quoted field name when the id is missing or the view is not of
    // the given class.
    target.tStartAddress = Utils.findRequiredViewAsType(source, R.id.tStartAddress, "field 'tStartAddress'", TextView.class);
    target.tEndAddress = Utils.findRequiredViewAsType(source, R.id.tEndAddress, "field 'tEndAddress'", TextView.class);
    target.tTime = Utils.findRequiredViewAsType(source, R.id.tTime, "field 'tTime'", TextView.class);
    target.tDistance = Utils.findRequiredViewAsType(source, R.id.tDistance, "field 'tDistance'", TextView.class);
    target.tDuration = Utils.findRequiredViewAsType(source, R.id.tDuration, "field 'tDuration'", TextView.class);
    target.tScore = Utils.findRequiredViewAsType(source, R.id.tScore, "field 'tScore'", TextView.class);
    // The two plain lookups only need the id to exist; these fields are typed as View, so no cast
    // is checked.
    target.vBottomBorder = Utils.findRequiredView(source, R.id.vBottomBorder, "field 'vBottomBorder'");
    target.vDot1 = Utils.findRequiredView(source, R.id.vDot1, "field 'vDot1'");
    target.tGoodScore = Utils.findRequiredViewAsType(source, R.id.tGoodScore, "field 'tGoodScore'", TextView.class);
    // pScore must be a CircularTripScore in the layout, or binding fails.
    target.pScore = Utils.findRequiredViewAsType(source, R.id.pScore, "field 'pScore'", CircularTripScore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripsBestRoutesAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row views.
    target.tStartAddress = null;
    target.tEndAddress = null;
    target.tTime = null;
    target.tDistance = null;
    target.tDuration = null;
    target.tScore = null;
    target.vBottomBorder = null;
    target.vDot1 = null;
    target.tGoodScore = null;
    target.pScore = null;
  }
}
