/*
 * Binds the thirteen views of a ScoreboardRankingAdapter entry holder and releases them again. The
 * constructor looks up each id in the entry layout and assigns it to the matching holder field,
 * and unbind sets every field back to null. The views fall into three groups: the filled entry's
 * texts and photo, the filled and loading containers, and the placeholder frames that the adapter
 * animates while an entry has no name.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class ScoreboardRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreboardRankingAdapter.ViewHolder target;

  @UiThread
  public ScoreboardRankingAdapter$ViewHolder_ViewBinding(ScoreboardRankingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, so the entry layout
    // must contain all thirteen ids with matching types.
    target.tRanking = Utils.findRequiredViewAsType(source, R.id.tRanking, "field 'tRanking'", TextView.class);
    target.tName = Utils.findRequiredViewAsType(source, R.id.tName, "field 'tName'", TextView.class);
    target.tTrips = Utils.findRequiredViewAsType(source, R.id.tTrips, "field 'tTrips'", TextView.class);
    target.tScore = Utils.findRequiredViewAsType(source, R.id.tScore, "field 'tScore'", TextView.class);
    target.iPhoto = Utils.findRequiredViewAsType(source, R.id.iPhoto, "field 'iPhoto'", ImageView.class);
    // findRequiredView is used without a type because the holder field is a plain View.
    target.vBottomBorder = Utils.findRequiredView(source, R.id.vBottomBorder, "field 'vBottomBorder'");
    target.lFilled = Utils.findRequiredViewAsType(source, R.id.lFilled, "field 'lFilled'", FrameLayout.class);
    target.lLoading = Utils.findRequiredViewAsType(source, R.id.lLoading, "field 'lLoading'", FrameLayout.class);
    // These five frames are the loading placeholders. ScoreboardRankingAdapter casts their
    // backgrounds to TransitionDrawable, so the layout must give them that kind of background.
    target.lEmptyRanking = Utils.findRequiredViewAsType(source, R.id.lEmptyRanking, "field 'lEmptyRanking'", FrameLayout.class);
    target.lEmptyAvatar = Utils.findRequiredViewAsType(source, R.id.lEmptyAvatar, "field 'lEmptyAvatar'", FrameLayout.class);
    target.lEmptyName = Utils.findRequiredViewAsType(source, R.id.lEmptyName, "field 'lEmptyName'", FrameLayout.class);
    target.lEmptySafeTrips = Utils.findRequiredViewAsType(source, R.id.lEmptySafeTrips, "field 'lEmptySafeTrips'", FrameLayout.class);
    target.lEmptyPoints = Utils.findRequiredViewAsType(source, R.id.lEmptyPoints, "field 'lEmptyPoints'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreboardRankingAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a repeated call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tRanking = null;
    target.tName = null;
    target.tTrips = null;
    target.tScore = null;
    target.iPhoto = null;
    target.vBottomBorder = null;
    target.lFilled = null;
    target.lLoading = null;
    target.lEmptyRanking = null;
    target.lEmptyAvatar = null;
    target.lEmptyName = null;
    target.lEmptySafeTrips = null;
    target.lEmptyPoints = null;
  }
}
