/*
 * Wires InsuranceSumCoveredActivity to its layout. The constructor fills the activity's container,
 * margin, wheel layout, sum field and NumberPicker fields. It attaches click listeners that
 * forward to the activity's showWheel, onWheelSelect, onCancel and onSave methods. Every view
 * given a listener is also kept in a field of this binding, so unbind can detach the listener
 * later. unbind clears the activity's fields and those listeners, then calls the base class, and
 * it may run only once.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

/**
 * Binds InsuranceSumCoveredActivity's field and wheel, and its show, select, cancel and save
 * handlers.
 */
public class InsuranceSumCoveredActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsuranceSumCoveredActivity target;

  /**
   * The sum field is both a bound field on the activity and a click target that calls showWheel.
   */
  private View eSumCoveredView;

  /**
   * dashboard and lMarginWheel both call onWheelSelect, so a tap on either view runs the same
   * handler.
   */
  private View dashboardView;

  private View lMarginWheelView;

  private View bCancelView;

  private View bSaveView;

  @UiThread
  public InsuranceSumCoveredActivity_ViewBinding(InsuranceSumCoveredActivity target) {
    // Looked up from the window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceSumCoveredActivity_ViewBinding(final InsuranceSumCoveredActivity target, View source) {
    // The base binding runs first with the same source view, before this class fills its own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.lMargin = Utils.findRequiredViewAsType(source, R.id.lMargin, "field 'lMargin'", LinearLayout.class);
    target.lWheel = Utils.findRequiredViewAsType(source, R.id.lWheel, "field 'lWheel'", LinearLayout.class);
    target.wheelSelection = Utils.findRequiredViewAsType(source, R.id.wheelSelection, "field 'wheelSelection'", NumberPicker.class);
    // One lookup serves both the field and the listener; castView checks the type, and the
    // description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.eSumCovered, "field 'eSumCovered' and method 'showWheel'");
    target.eSumCovered = Utils.castView(view, R.id.eSumCovered, "field 'eSumCovered'", EditText.class);
    eSumCoveredView = view;
    // ButterKnife's debouncing listener drops a click that follows another before the main thread
    // has moved on, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWheel();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard, "method 'onWheelSelect'");
    dashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWheelSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.lMarginWheel, "method 'onWheelSelect'");
    lMarginWheelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWheelSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.bCancel, "method 'onCancel'");
    bCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bSave, "method 'onSave'");
    bSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceSumCoveredActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.lMargin = null;
    target.lWheel = null;
    target.eSumCovered = null;
    target.wheelSelection = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    eSumCoveredView.setOnClickListener(null);
    eSumCoveredView = null;
    dashboardView.setOnClickListener(null);
    dashboardView = null;
    lMarginWheelView.setOnClickListener(null);
    lMarginWheelView = null;
    bCancelView.setOnClickListener(null);
    bCancelView = null;
    bSaveView.setOnClickListener(null);
    bSaveView = null;

    // The base class is unbound last, after this class has released everything it set.
    super.unbind();
  }
}
