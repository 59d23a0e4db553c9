/*
 * Connects the bComplete view's clicks to InsuranceRenewalSuccess.onComplete, and unbind later
 * removes that listener.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class InsuranceRenewalSuccess_ViewBinding implements Unbinder {
  private InsuranceRenewalSuccess target;

  private View bCompleteView;

  @UiThread
  public InsuranceRenewalSuccess_ViewBinding(final InsuranceRenewalSuccess target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no bComplete view; the description text names onComplete in that
    // error.
    view = Utils.findRequiredView(source, R.id.bComplete, "method 'onComplete'");
    bCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bCompleteView.setOnClickListener(null);
    bCompleteView = null;
  }
}
