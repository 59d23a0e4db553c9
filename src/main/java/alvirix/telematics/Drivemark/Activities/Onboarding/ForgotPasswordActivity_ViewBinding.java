/*
 * ButterKnife view binding for ForgotPasswordActivity. The constructor resolves each bound view in
 * the source hierarchy, casts it and stores it in the activity's package-private fields. It also
 * attaches a debounced click listener to the submit button that calls onSubmit. unbind reverses
 * this by nulling the fields and detaching the listener, and it may run only once per binding.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordActivity target;

  private View bSubmitView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    // The base binding runs first and binds whatever the base activity declares.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType lookup throws if the id is missing from the layout or the view
    // has another type; the quoted text names the field in that error.
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
    target.eEmail = Utils.findRequiredViewAsType(source, R.id.eEmail, "field 'eEmail'", EditText.class);
    target.tEmail = Utils.findRequiredViewAsType(source, R.id.tEmail, "field 'tEmail'", TextInputLayout.class);
    target.lLoadingOverlay = Utils.findRequiredViewAsType(source, R.id.loadingOverlay, "field 'lLoadingOverlay'", FrameLayout.class);
    target.pOverlayLoadingBar = Utils.findRequiredViewAsType(source, R.id.pOverlayLoadingBar, "field 'pOverlayLoadingBar'", ProgressBar.class);
    target.loadingOverlayDesc = Utils.findRequiredViewAsType(source, R.id.loadingOverlayDesc, "field 'loadingOverlayDesc'", TextView.class);
    View view;
    // The submit view is looked up once, cast for the field, and also kept in bSubmitView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bSubmit, "field 'bSubmit' and method 'onSubmit'");
    target.bSubmit = Utils.castView(view, R.id.bSubmit, "field 'bSubmit'", Button.class);
    bSubmitView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.lEmail = Utils.findRequiredViewAsType(source, R.id.lEmail, "field 'lEmail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lParent = null;
    target.eEmail = null;
    target.tEmail = null;
    target.lLoadingOverlay = null;
    target.pOverlayLoadingBar = null;
    target.loadingOverlayDesc = null;
    target.bSubmit = null;
    target.toolbar = null;
    target.lEmail = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    bSubmitView.setOnClickListener(null);
    bSubmitView = null;

    super.unbind();
  }
}
