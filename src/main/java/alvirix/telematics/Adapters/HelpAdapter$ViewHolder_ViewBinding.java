/*
 * Finds a help row's title, description, check icon, arrow icon and bottom border inside the row
 * view, assigns them to the holder's fields, and sets those fields back to null on unbind.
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

public class HelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpAdapter.ViewHolder target;

  @UiThread
  public HelpAdapter$ViewHolder_ViewBinding(HelpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);
    target.iChecked = Utils.findRequiredViewAsType(source, R.id.iChecked, "field 'iChecked'", ImageView.class);
    target.iArrow = Utils.findRequiredViewAsType(source, R.id.iArrow, "field 'iArrow'", ImageView.class);
    // The border is kept as a plain View, so unlike the lookups above no type check is made for
    // it. It still throws if the id is missing.
    target.vBottomBorder = Utils.findRequiredView(source, R.id.vBottomBorder, "field 'vBottomBorder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tTitle = null;
    target.tDescription = null;
    target.iChecked = null;
    target.iArrow = null;
    target.vBottomBorder = null;
  }
}
