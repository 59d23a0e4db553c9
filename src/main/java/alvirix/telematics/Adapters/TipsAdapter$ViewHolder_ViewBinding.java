/*
 * Fills a tip card holder's icon, title and description fields by finding their ids in the card
 * view, and sets the fields back to null on unbind. A lookup throws when its view is absent from
 * the card or has another type.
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

/**
 * Binding for the tip card holder; all three views are required.
 */
public class TipsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipsAdapter.ViewHolder target;

  @UiThread
  public TipsAdapter$ViewHolder_ViewBinding(TipsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iIcon = Utils.findRequiredViewAsType(source, R.id.iIcon, "field 'iIcon'", ImageView.class);
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iIcon = null;
    target.tTitle = null;
    target.tDescription = null;
  }
}
