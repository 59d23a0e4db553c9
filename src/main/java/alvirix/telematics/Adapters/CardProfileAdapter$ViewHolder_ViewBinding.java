/*
 * Attaches a CardProfileAdapter.ViewHolder to the name text, number text and divider view of one
 * card row, and clears those three fields again in unbind.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class CardProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardProfileAdapter.ViewHolder target;

  @UiThread
  public CardProfileAdapter$ViewHolder_ViewBinding(CardProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tName = Utils.findRequiredViewAsType(source, R.id.tName, "field 'tName'", TextView.class);
    target.tNumber = Utils.findRequiredViewAsType(source, R.id.tNumber, "field 'tNumber'", TextView.class);
    // The divider is looked up as a plain View because the adapter only changes its visibility.
    target.vBottomBorder = Utils.findRequiredView(source, R.id.vBottomBorder, "field 'vBottomBorder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardProfileAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tName = null;
    target.tNumber = null;
    target.vBottomBorder = null;
  }
}
