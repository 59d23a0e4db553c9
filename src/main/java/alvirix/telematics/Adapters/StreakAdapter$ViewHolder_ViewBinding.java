/*
 * Fills the three view fields of a StreakAdapter.ViewHolder from its item view, then clears them
 * again on unbind. The constructor looks up each id in source and throws if the id is missing or
 * the view has the wrong type. unbind clears target before the fields, so it can run only once,
 * and a second call throws.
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

public class StreakAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StreakAdapter.ViewHolder target;

  @UiThread
  public StreakAdapter$ViewHolder_ViewBinding(StreakAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tGoodScore = Utils.findRequiredViewAsType(source, R.id.tGoodScore, "field 'tGoodScore'", TextView.class);
    target.tDate = Utils.findRequiredViewAsType(source, R.id.tDate, "field 'tDate'", TextView.class);
    target.pScore = Utils.findRequiredViewAsType(source, R.id.pScore, "field 'pScore'", CircularTripScore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreakAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tGoodScore = null;
    target.tDate = null;
    target.pScore = null;
  }
}
