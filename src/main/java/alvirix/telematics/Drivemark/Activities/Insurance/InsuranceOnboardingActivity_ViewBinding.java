/*
 * Connects InsuranceOnboardingActivity's fields and click methods to views found by id, and undoes
 * this in unbind. dotsLayout, lButtons and lParent are assigned from required lookups. bUpdate,
 * bLater, iBack and tSkip get debouncing listeners, with bLater and iBack both calling
 * OnClickLater. Each clickable view is kept in its own field only so that unbind can clear its
 * listener.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class InsuranceOnboardingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsuranceOnboardingActivity target;

  private View view2131296363;

  private View view2131296327;

  private View view2131296581;

  private View view2131297261;

  @UiThread
  public InsuranceOnboardingActivity_ViewBinding(InsuranceOnboardingActivity target) {
    // Searches from the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceOnboardingActivity_ViewBinding(final InsuranceOnboardingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id, or a view of a different class, makes binding fail with the quoted
    // description.
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'dotsLayout'", LinearLayout.class);
    target.lButtons = Utils.findRequiredViewAsType(source, R.id.lButtons, "field 'lButtons'", LinearLayout.class);
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bUpdate, "method 'OnClickUpdate'");
    view2131296363 = view;
    // The debouncing listener ignores further clicks until the main thread runs its queued reset,
    // so a quick double tap does not open the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.bLater, "method 'OnClickLater'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickLater();
      }
    });
    // iBack shares OnClickLater with bLater but needs its own listener and field.
    view = Utils.findRequiredView(source, R.id.iBack, "method 'OnClickLater'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.tSkip, "method 'OnClickSkip'");
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSkip();
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceOnboardingActivity target = this.target;
    // target acts as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotsLayout = null;
    target.lButtons = null;
    target.lParent = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the activity.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
