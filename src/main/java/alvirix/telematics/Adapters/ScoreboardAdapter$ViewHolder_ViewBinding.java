/*
 * Binds the two views of a ScoreboardAdapter row holder and releases them again. The constructor
 * finds each view by id in the row layout and stores it on the holder, and unbind sets both fields
 * back to null.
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

public class ScoreboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreboardAdapter.ViewHolder target;

  @UiThread
  public ScoreboardAdapter$ViewHolder_ViewBinding(ScoreboardAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the source view or the view has
    // another type, so the row layout must hold both ids with these types.
    target.tTotalList = Utils.findRequiredViewAsType(source, R.id.tTotalList, "field 'tTotalList'", TextView.class);
    target.rScoreboardRanking = Utils.findRequiredViewAsType(source, R.id.rScoreboardRanking, "field 'rScoreboardRanking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreboardAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call throws rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tTotalList = null;
    target.rScoreboardRanking = null;
  }
}
