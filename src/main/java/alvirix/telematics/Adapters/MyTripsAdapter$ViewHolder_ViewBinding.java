/*
 * Connects one trip row's score text, date text and CircularTripScore to the fields of a
 * MyTripsAdapter.ViewHolder; unbind nulls those three fields and drops the holder.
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

public class MyTripsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTripsAdapter.ViewHolder target;

  @UiThread
  public MyTripsAdapter$ViewHolder_ViewBinding(MyTripsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups by id, each cast to its field's type.
    target.tGoodScore = Utils.findRequiredViewAsType(source, R.id.tGoodScore, "field 'tGoodScore'", TextView.class);
    target.tDate = Utils.findRequiredViewAsType(source, R.id.tDate, "field 'tDate'", TextView.class);
    target.pScore = Utils.findRequiredViewAsType(source, R.id.pScore, "field 'pScore'", CircularTripScore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTripsAdapter.ViewHolder target = this.target;
    // A second unbind finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tGoodScore = null;
    target.tDate = null;
    target.pScore = null;
  }
}
