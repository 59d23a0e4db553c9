/*
 * Fills a friend row holder's photo, name, description and unfriend-button fields by finding each
 * id in the row view, and sets them back to null on unbind. Utils.findRequiredViewAsType throws if
 * an id is missing from the view or the view has another type, so the row layout must keep all
 * four ids with these widget types.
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

public class PeopleFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeopleFriendAdapter.ViewHolder target;

  @UiThread
  public PeopleFriendAdapter$ViewHolder_ViewBinding(PeopleFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iPhoto = Utils.findRequiredViewAsType(source, R.id.iPhoto, "field 'iPhoto'", ImageView.class);
    target.tName = Utils.findRequiredViewAsType(source, R.id.tName, "field 'tName'", TextView.class);
    target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);
    target.bUnfriend = Utils.findRequiredViewAsType(source, R.id.bUnfriend, "field 'bUnfriend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleFriendAdapter.ViewHolder target = this.target;
    // unbind works once per binding. The target is dropped before its fields are cleared, so a
    // second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iPhoto = null;
    target.tName = null;
    target.tDescription = null;
    target.bUnfriend = null;
  }
}
