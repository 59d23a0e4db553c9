/*
 * Connects a TrackingAdapter.ViewHolder to the seven views of its row and releases them. The
 * constructor looks up each id in source and assigns the result to the matching holder field. The
 * two dividers are taken as plain Views, and the rest are checked against their ImageView or
 * TextView type. unbind nulls every field and may run only once, since a second call finds no
 * target and throws.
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

public class TrackingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackingAdapter.ViewHolder target;

  @UiThread
  public TrackingAdapter$ViewHolder_ViewBinding(TrackingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Field and id names differ here: topDivider and botDivider come from vDivider1 and vDivider2,
    // and iCar comes from img_car.
    target.topDivider = Utils.findRequiredView(source, R.id.vDivider1, "field 'topDivider'");
    target.botDivider = Utils.findRequiredView(source, R.id.vDivider2, "field 'botDivider'");
    target.iCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'iCar'", ImageView.class);
    target.tIndicator = Utils.findRequiredViewAsType(source, R.id.tIndicator, "field 'tIndicator'", TextView.class);
    target.tLocation = Utils.findRequiredViewAsType(source, R.id.tLocation, "field 'tLocation'", TextView.class);
    target.tTime = Utils.findRequiredViewAsType(source, R.id.tTime, "field 'tTime'", TextView.class);
    target.tHarsh = Utils.findRequiredViewAsType(source, R.id.tHarsh, "field 'tHarsh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topDivider = null;
    target.botDivider = null;
    target.iCar = null;
    target.tIndicator = null;
    target.tLocation = null;
    target.tTime = null;
    target.tHarsh = null;
  }
}
