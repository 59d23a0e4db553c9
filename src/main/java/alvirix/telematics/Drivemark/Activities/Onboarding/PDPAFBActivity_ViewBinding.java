/*
 * Connects PDPAFBActivity's fields and click handlers to views under a root view. It finds the
 * toolbar, checkbox, register button and terms link by ID and fails with a descriptive message if
 * a required view is missing or has the wrong type. Clicks go through debouncing listeners to
 * complete() and showPDPA(). It keeps the clickable views so unbind() can detach their listeners
 * and null the fields, which it allows only once.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class PDPAFBActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PDPAFBActivity target;

  private View bRegisterView;
  private View lPDPAView;

  @UiThread
  public PDPAFBActivity_ViewBinding(PDPAFBActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDPAFBActivity_ViewBinding(final PDPAFBActivity target, View source) {
    // The base binding handles the base class's own views before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.cTerms = Utils.findRequiredViewAsType(source, R.id.cTerms, "field 'cTerms'", AppCompatCheckBox.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // for the failure message.
    view = Utils.findRequiredView(source, R.id.bRegister, "field 'bRegister' and method 'complete'");
    target.bRegister = Utils.castView(view, R.id.bRegister, "field 'bRegister'", Button.class);
    bRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    // The terms link gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.lPDPA, "method 'showPDPA'");
    lPDPAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPDPA();
      }
    });
  }

  @Override
  public void unbind() {
    PDPAFBActivity target = this.target;
    // A second unbind() throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cTerms = null;
    target.bRegister = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    bRegisterView.setOnClickListener(null);
    bRegisterView = null;
    lPDPAView.setOnClickListener(null);
    lPDPAView = null;

    super.unbind();
  }
}
