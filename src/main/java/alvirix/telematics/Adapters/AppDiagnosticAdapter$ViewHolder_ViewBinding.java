/*
 * Connects an AppDiagnosticAdapter.ViewHolder to the views inside one inflated row and later
 * disconnects it. The constructor looks up six views by id in the row and writes them into the
 * holder's fields. unbind clears those fields so the holder stops referencing the row's views.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class AppDiagnosticAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppDiagnosticAdapter.ViewHolder target;

  @UiThread
  public AppDiagnosticAdapter$ViewHolder_ViewBinding(AppDiagnosticAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name appears in the error message.
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);
    target.iChecked = Utils.findRequiredViewAsType(source, R.id.iChecked, "field 'iChecked'", ImageView.class);
    target.iArrow = Utils.findRequiredViewAsType(source, R.id.iArrow, "field 'iArrow'", ImageView.class);
    target.sTracking = Utils.findRequiredViewAsType(source, R.id.sTracking, "field 'sTracking'", Switch.class);
    target.vBottomBorder = Utils.findRequiredView(source, R.id.vBottomBorder, "field 'vBottomBorder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDiagnosticAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tTitle = null;
    target.tDescription = null;
    target.iChecked = null;
    target.iArrow = null;
    target.sTracking = null;
    target.vBottomBorder = null;
  }
}
