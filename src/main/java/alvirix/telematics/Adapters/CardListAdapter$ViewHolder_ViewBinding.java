/*
 * Attaches a CardListAdapter.ViewHolder to the title text and selection icon of one row, and
 * detaches them again in unbind.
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

public class CardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.ViewHolder target;

  @UiThread
  public CardListAdapter$ViewHolder_ViewBinding(CardListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout that lacks either id, or holds a view of another
    // type, throws here.
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.iSelect = Utils.findRequiredViewAsType(source, R.id.iSelect, "field 'iSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: clearing target on the first call makes any second call
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tTitle = null;
    target.iSelect = null;
  }
}
