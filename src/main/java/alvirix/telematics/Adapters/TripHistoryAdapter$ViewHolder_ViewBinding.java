/*
 * Connects a TripHistoryAdapter.ViewHolder to the eleven views of a trip-history row and releases
 * them. The constructor resolves each id against source. Ten views are checked as TextView,
 * ImageView or CircularTripScore, and vBottomBorder is taken as a plain View. A missing id or
 * wrong type throws, with the field name in the message. unbind clears target before the fields,
 * so it can run only once.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.widget.CircularTripScore;

public class TripHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TripHistoryAdapter.ViewHolder target;

  @UiThread
  public TripHistoryAdapter$ViewHolder_ViewBinding(TripHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tStartAddress = Utils.findRequiredViewAsType(source, R.id.tStartAddress, "field 'tStartAddress'", TextView.class);
    target.tEndAddress = Utils.findRequiredViewAsType(source, R.id.tEndAddress, "field 'tEndAddress'", TextView.class);
    target.tTime = Utils.findRequiredViewAsType(source, R.id.tTime, "field 'tTime'", TextView.class);
    target.tDistance = Utils.findRequiredViewAsType(source, R.id.tDistance, "field 'tDistance'", TextView.class);
    target.tDuration = Utils.findRequiredViewAsType(source, R.id.tDuration, "field 'tDuration'", TextView.class);
    target.tScore = Utils.findRequiredViewAsType(source, R.id.tScore, "field 'tScore'", TextView.class);
    target.iPublic = Utils.findRequiredViewAsType(source, R.id.iPublic, "field 'iPublic'", ImageView.class);
    target.iLoading = Utils.findRequiredViewAsType(source, R.id.iLoading, "field 'iLoading'", ImageView.class);
    // vBottomBorder is declared as a View in the holder, so the untyped lookup is enough here.
    target.vBottomBorder = Utils.findRequiredView(source, R.id.vBottomBorder, "field 'vBottomBorder'");
    target.tGoodScore = Utils.findRequiredViewAsType(source, R.id.tGoodScore, "field 'tGoodScore'", TextView.class);
    // The pScore id must point to a CircularTripScore in the layout, or this type check throws.
    target.pScore = Utils.findRequiredViewAsType(source, R.id.pScore, "field 'pScore'", CircularTripScore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no holder, and any further unbind call throws
    // IllegalStateException.
    this.target = null;

    target.tStartAddress = null;
    target.tEndAddress = null;
    target.tTime = null;
    target.tDistance = null;
    target.tDuration = null;
    target.tScore = null;
    target.iPublic = null;
    target.iLoading = null;
    target.vBottomBorder = null;
    target.tGoodScore = null;
    target.pScore = null;
  }
}
