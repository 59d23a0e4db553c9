/*
 * Binds the TextView with id tText into SynchronizeUserFragment's tText field, throwing if that
 * view is missing or of another type, and clears the field on unbind.
 */
package alvirix.telematics.Drivemark.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class SynchronizeUserFragment_ViewBinding implements Unbinder {
  private SynchronizeUserFragment target;

  @UiThread
  public SynchronizeUserFragment_ViewBinding(SynchronizeUserFragment target, View source) {
    this.target = target;

    target.tText = Utils.findRequiredViewAsType(source, R.id.tText, "field 'tText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynchronizeUserFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tText = null;
  }
}
