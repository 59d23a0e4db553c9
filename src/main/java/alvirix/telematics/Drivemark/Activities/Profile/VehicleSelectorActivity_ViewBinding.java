/*
 * Fills the activity's four annotated view fields by finding each id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the source.
 * unbind can run only once: it sets target to null, so a second call throws.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class VehicleSelectorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VehicleSelectorActivity target;

  @UiThread
  public VehicleSelectorActivity_ViewBinding(VehicleSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleSelectorActivity_ViewBinding(VehicleSelectorActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tToolbarTitle, "field 'tToolbarTitle'", TextView.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VehicleSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.tToolbarTitle = null;
    target.pLoading = null;

    // The activity's own fields are cleared before the base class releases its bindings.
    super.unbind();
  }
}
