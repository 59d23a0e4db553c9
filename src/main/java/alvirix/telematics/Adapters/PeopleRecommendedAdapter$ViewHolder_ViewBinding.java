/*
 * Fills a recommended-user row holder's photo, name, mutual-count and add-button fields from the
 * row view, and sets them to null on unbind. Each lookup throws if the id is missing or the widget
 * type differs, so the row layout must keep all four.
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

public class PeopleRecommendedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeopleRecommendedAdapter.ViewHolder target;

  @UiThread
  public PeopleRecommendedAdapter$ViewHolder_ViewBinding(PeopleRecommendedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iPhoto = Utils.findRequiredViewAsType(source, R.id.iPhoto, "field 'iPhoto'", ImageView.class);
    target.tName = Utils.findRequiredViewAsType(source, R.id.tName, "field 'tName'", TextView.class);
    target.tMutual = Utils.findRequiredViewAsType(source, R.id.tMutual, "field 'tMutual'", TextView.class);
    target.bAdd = Utils.findRequiredViewAsType(source, R.id.bAdd, "field 'bAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleRecommendedAdapter.ViewHolder target = this.target;
    // Dropping the target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iPhoto = null;
    target.tName = null;
    target.tMutual = null;
    target.bAdd = null;
  }
}
