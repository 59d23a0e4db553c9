/*
 * Connects one ranking row's views, including a StatsGraph, to the fields of a
 * MyRankingAdapter.ViewHolder. The constructor fills all nine fields from source by id. unbind
 * nulls them and drops the holder, so a second call throws.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.widget.StatsGraph;

public class MyRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRankingAdapter.ViewHolder target;

  @UiThread
  public MyRankingAdapter$ViewHolder_ViewBinding(MyRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and is cast to its field's type; the quoted name is what the library
    // reports if the id is missing from source.
    target.tRanking = Utils.findRequiredViewAsType(source, R.id.tRanking, "field 'tRanking'", TextView.class);
    target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);
    target.tPoints = Utils.findRequiredViewAsType(source, R.id.tPoints, "field 'tPoints'", TextView.class);
    target.iPhotoBig = Utils.findRequiredViewAsType(source, R.id.iPhotoBig, "field 'iPhotoBig'", ImageView.class);
    target.iPhotoSmall = Utils.findRequiredViewAsType(source, R.id.iPhotoSmall, "field 'iPhotoSmall'", ImageView.class);
    target.lMyRanking = Utils.findRequiredViewAsType(source, R.id.lMyRanking, "field 'lMyRanking'", LinearLayout.class);
    target.lStats = Utils.findRequiredViewAsType(source, R.id.lStats, "field 'lStats'", LinearLayout.class);
    target.lPoints = Utils.findRequiredViewAsType(source, R.id.lPoints, "field 'lPoints'", LinearLayout.class);
    // The graph is looked up the same way as the plain views, typed as the custom StatsGraph.
    target.nationalStats = Utils.findRequiredViewAsType(source, R.id.nationalStats, "field 'nationalStats'", StatsGraph.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRankingAdapter.ViewHolder target = this.target;
    // A cleared target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tRanking = null;
    target.tDescription = null;
    target.tPoints = null;
    target.iPhotoBig = null;
    target.iPhotoSmall = null;
    target.lMyRanking = null;
    target.lStats = null;
    target.lPoints = null;
    target.nationalStats = null;
  }
}
