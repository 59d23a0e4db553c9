/*
 * Wires InsuranceInfoWindowActivity's views and click handlers by id lookup, and releases them
 * again. The constructor finds each required view in the source, assigns the activity's fields and
 * attaches debouncing listeners: container and bClose both call onBackgroundClick, and bNext calls
 * onNextClick. unbind must run once after binding; it nulls the fields, detaches the listeners and
 * then hands over to the base binding.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class InsuranceInfoWindowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsuranceInfoWindowActivity target;

  private View view2131296443;

  private View view2131296307;

  private View view2131296337;

  @UiThread
  public InsuranceInfoWindowActivity_ViewBinding(InsuranceInfoWindowActivity target) {
    // Without an explicit source, the lookup starts at the window's decor view, so any view in the
    // activity's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceInfoWindowActivity_ViewBinding(final InsuranceInfoWindowActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout. The
    // same container view serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onBackgroundClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", LinearLayout.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);
    target.tTotalPayable = Utils.findRequiredViewAsType(source, R.id.tTotalPayable, "field 'tTotalPayable'", TextView.class);
    // bClose is kept only for its listener, stored in view2131296307 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.bClose, "method 'onBackgroundClick'");
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bNext, "method 'onNextClick'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceInfoWindowActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tTitle = null;
    target.tDescription = null;
    target.tTotalPayable = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;

    super.unbind();
  }
}
