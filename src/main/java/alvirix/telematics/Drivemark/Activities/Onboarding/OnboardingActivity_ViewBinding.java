/*
 * ButterKnife view binding for OnboardingActivity. The constructor resolves seven views into the
 * activity's fields and attaches debounced click listeners to the login, register and skip views.
 * Those three views have no field and are kept only in this binding so unbind can detach them.
 * unbind nulls the fields, removes the three listeners and then lets the base binding clear its
 * part; a second call throws. The view pager is not bound here, since the activity finds it with
 * findViewById.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class OnboardingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnboardingActivity target;

  private View bLoginView;

  private View bRegisterView;

  private View tSkipView;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    // The base binding runs first for views declared by the base activity.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'dotsLayout'", LinearLayout.class);
    target.lButtons = Utils.findRequiredViewAsType(source, R.id.lButtons, "field 'lButtons'", LinearLayout.class);
    target.bFacebook = Utils.findRequiredViewAsType(source, R.id.bFacebook, "field 'bFacebook'", LoginButton.class);
    target.loadingOverlay = Utils.findRequiredViewAsType(source, R.id.loadingOverlay, "field 'loadingOverlay'", FrameLayout.class);
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", RelativeLayout.class);
    target.iPattern = Utils.findRequiredViewAsType(source, R.id.iPattern, "field 'iPattern'", ImageView.class);
    target.lRoad = Utils.findRequiredViewAsType(source, R.id.lRoad, "field 'lRoad'", ImageView.class);
    View view;
    // The login, register and skip views serve only as click targets; the quoted text names the
    // handler method in the lookup error.
    view = Utils.findRequiredView(source, R.id.bLogin, "method 'OnClickLogin'");
    bLoginView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens a single login screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.bRegister, "method 'OnClickRegister'");
    bRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tSkip, "method 'OnClickSkip'");
    tSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSkip();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotsLayout = null;
    target.lButtons = null;
    target.bFacebook = null;
    target.loadingOverlay = null;
    target.lParent = null;
    target.iPattern = null;
    target.lRoad = null;

    // Detaching each listener drops the anonymous class's reference to the activity.
    bLoginView.setOnClickListener(null);
    bLoginView = null;
    bRegisterView.setOnClickListener(null);
    bRegisterView = null;
    tSkipView.setOnClickListener(null);
    tSkipView = null;

    // The base binding is cleared last, after this binding's own fields and listeners.
    super.unbind();
  }
}
