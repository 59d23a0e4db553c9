/*
 * Fills a request row holder's photo, name, mutual-count text and accept and decline button fields
 * by finding each id in the row view, and sets them to null on unbind. Each lookup throws if the
 * id is absent or the view has another type, so the row layout must hold all five ids.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class PeopleFriendRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeopleFriendRequestAdapter.ViewHolder target;

  @UiThread
  public PeopleFriendRequestAdapter$ViewHolder_ViewBinding(PeopleFriendRequestAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iPhoto = Utils.findRequiredViewAsType(source, R.id.iPhoto, "field 'iPhoto'", ImageView.class);
    target.tName = Utils.findRequiredViewAsType(source, R.id.tName, "field 'tName'", TextView.class);
    target.tMutual = Utils.findRequiredViewAsType(source, R.id.tMutual, "field 'tMutual'", TextView.class);
    target.bAccept = Utils.findRequiredViewAsType(source, R.id.bAccept, "field 'bAccept'", Button.class);
    target.bDecline = Utils.findRequiredViewAsType(source, R.id.bDecline, "field 'bDecline'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleFriendRequestAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so calling unbind a second time throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iPhoto = null;
    target.tName = null;
    target.tMutual = null;
    target.bAccept = null;
    target.bDecline = null;
  }
}
