/*
 * Connects a WeatherAdapter row's views to its holder. The constructor finds seven views by id and
 * assigns them, throwing if any is absent or of the wrong type, and unbind clears them again. The
 * row layout therefore needs the title, price, selection frame, both check icons, the illustration
 * and the info icon.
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

public class WeatherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeatherAdapter.ViewHolder target;

  @UiThread
  public WeatherAdapter$ViewHolder_ViewBinding(WeatherAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.tPrice = Utils.findRequiredViewAsType(source, R.id.tPrice, "field 'tPrice'", TextView.class);
    target.lSelect = Utils.findRequiredViewAsType(source, R.id.lSelect, "field 'lSelect'", FrameLayout.class);
    target.iSelect = Utils.findRequiredViewAsType(source, R.id.iSelect, "field 'iSelect'", ImageView.class);
    target.iUnselect = Utils.findRequiredViewAsType(source, R.id.iUnselect, "field 'iUnselect'", ImageView.class);
    target.iImage = Utils.findRequiredViewAsType(source, R.id.iImage, "field 'iImage'", ImageView.class);
    target.iInfo = Utils.findRequiredViewAsType(source, R.id.iInfo, "field 'iInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field leaves the holder with no view references after unbind.
    target.tTitle = null;
    target.tPrice = null;
    target.lSelect = null;
    target.iSelect = null;
    target.iUnselect = null;
    target.iImage = null;
    target.iInfo = null;
  }
}
