/*
 * Connects MainActivity to its layout. The constructor fills the activity's pager, tab,
 * diagnostic, tab-overlay, lock, location-permission and onboarding-overlay fields. It also wires
 * click listeners on eight views to the activity's On... handlers. Each view given a listener is
 * also held in a field of this binding, so unbind can remove the listener. unbind nulls the
 * activity's fields, detaches those listeners and then unbinds the base class, and it throws if
 * called a second time.
 */
package alvirix.telematics.Drivemark.Activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

/**
 * Binds MainActivity's pager, tabs and onboarding overlays, and its overlay and permission
 * click handlers.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  /**
   * enable, lLocationPermissionOverlay and doDiagnostic are click targets only. The activity has
   * no field for them, so these references are the only way unbind reaches them.
   */
  private View enableView;

  private View lLocationPermissionOverlayView;

  private View doDiagnosticView;

  private View lOverlay1View;

  private View lOverlay2View;

  private View lOverlay3View;

  private View lOverlay4View;

  private View lOverlayInsuranceView;

  /**
   * Each of these View fields is set once in the constructor and nulled in unbind.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looked up from the window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The field names differ from the ids here: viewPager comes from vMain and tabLayout from
    // tabs, so a renamed id has to be changed in these lookups.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vMain, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.lForceDiagnostic = Utils.findRequiredViewAsType(source, R.id.lForceDiagnostic, "field 'lForceDiagnostic'", FrameLayout.class);
    target.lTabOverlay = Utils.findRequiredViewAsType(source, R.id.lTabOverlay, "field 'lTabOverlay'", FrameLayout.class);
    target.lLockUser = Utils.findRequiredViewAsType(source, R.id.lLockUser, "field 'lLockUser'", LinearLayout.class);
    target.lLocationPermission = Utils.findRequiredViewAsType(source, R.id.lLocationPermission, "field 'lLocationPermission'", FrameLayout.class);
    // The quoted method name appears only in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.enable, "method 'OnEnableTracking'");
    enableView = view;
    // Clicks reach the activity only through these debouncing listeners, so a quick double tap
    // calls OnEnableTracking once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnEnableTracking();
      }
    });
    view = Utils.findRequiredView(source, R.id.lLocationPermissionOverlay, "method 'OnLocationPermissionOverlay'");
    lLocationPermissionOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLocationPermissionOverlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.doDiagnostic, "method 'OnDiagnosticClick'");
    doDiagnosticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDiagnosticClick();
      }
    });
    // Each overlay view is found once and then used twice: castView checks its type for the
    // activity's field, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.lOverlay1, "field 'lOverlay1' and method 'OnOverlay1'");
    target.lOverlay1 = Utils.castView(view, R.id.lOverlay1, "field 'lOverlay1'", LinearLayout.class);
    lOverlay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOverlay1();
      }
    });
    view = Utils.findRequiredView(source, R.id.lOverlay2, "field 'lOverlay2' and method 'OnOverlay2'");
    target.lOverlay2 = Utils.castView(view, R.id.lOverlay2, "field 'lOverlay2'", LinearLayout.class);
    lOverlay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOverlay2();
      }
    });
    view = Utils.findRequiredView(source, R.id.lOverlay3, "field 'lOverlay3' and method 'OnOverlay3'");
    target.lOverlay3 = Utils.castView(view, R.id.lOverlay3, "field 'lOverlay3'", LinearLayout.class);
    lOverlay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOverlay3();
      }
    });
    view = Utils.findRequiredView(source, R.id.lOverlay4, "field 'lOverlay4' and method 'OnOverlay4'");
    target.lOverlay4 = Utils.castView(view, R.id.lOverlay4, "field 'lOverlay4'", LinearLayout.class);
    lOverlay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOverlay4();
      }
    });
    // The insurance overlay follows the same pattern as the numbered overlays: it gets both a
    // field and its own handler.
    view = Utils.findRequiredView(source, R.id.lOverlayInsurance, "field 'lOverlayInsurance' and method 'OnOverlayInsurance'");
    target.lOverlayInsurance = Utils.castView(view, R.id.lOverlayInsurance, "field 'lOverlayInsurance'", LinearLayout.class);
    lOverlayInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOverlayInsurance();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then listeners, then the base class, which is the reverse of the
    // order they were bound in.
    target.viewPager = null;
    target.tabLayout = null;
    target.lForceDiagnostic = null;
    target.lTabOverlay = null;
    target.lOverlay1 = null;
    target.lOverlay2 = null;
    target.lOverlay3 = null;
    target.lOverlay4 = null;
    target.lOverlayInsurance = null;
    target.lLockUser = null;
    target.lLocationPermission = null;

    // Detaching each listener stops the view from holding a callback into the destroyed activity.
    enableView.setOnClickListener(null);
    enableView = null;
    lLocationPermissionOverlayView.setOnClickListener(null);
    lLocationPermissionOverlayView = null;
    doDiagnosticView.setOnClickListener(null);
    doDiagnosticView = null;
    lOverlay1View.setOnClickListener(null);
    lOverlay1View = null;
    lOverlay2View.setOnClickListener(null);
    lOverlay2View = null;
    lOverlay3View.setOnClickListener(null);
    lOverlay3View = null;
    lOverlay4View.setOnClickListener(null);
    lOverlay4View = null;
    lOverlayInsuranceView.setOnClickListener(null);
    lOverlayInsuranceView = null;

    super.unbind();
  }
}
