/*
 * Connects the third summary fragment to its inflated layout. Eight required TextViews are
 * assigned into the fragment's package-visible fields, and the Next button gets a listener that
 * calls onNextClick. unbind must run at most once. After it, the fragment's view fields are all
 * null and any later access to them throws NullPointerException.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class InsuranceRenewalSummary3Fragment_ViewBinding implements Unbinder {
  private InsuranceRenewalSummary3Fragment target;

  private View bNextView;

  @UiThread
  public InsuranceRenewalSummary3Fragment_ViewBinding(final InsuranceRenewalSummary3Fragment target, View source) {
    this.target = target;

    View view;
    target.tBasicContribution = Utils.findRequiredViewAsType(source, R.id.tBasicContribution, "field 'tBasicContribution'", TextView.class);
    target.tNcd = Utils.findRequiredViewAsType(source, R.id.tNcd, "field 'tNcd'", TextView.class);
    target.tGrossContribution = Utils.findRequiredViewAsType(source, R.id.tGrossContribution, "field 'tGrossContribution'", TextView.class);
    target.tAfterRebate = Utils.findRequiredViewAsType(source, R.id.tAfterRebate, "field 'tAfterRebate'", TextView.class);
    target.tSst = Utils.findRequiredViewAsType(source, R.id.tSst, "field 'tSst'", TextView.class);
    target.tStampDuty = Utils.findRequiredViewAsType(source, R.id.tStampDuty, "field 'tStampDuty'", TextView.class);
    target.tTotalPayable = Utils.findRequiredViewAsType(source, R.id.tTotalPayable, "field 'tTotalPayable'", TextView.class);
    target.tCashback = Utils.findRequiredViewAsType(source, R.id.tCashback, "field 'tCashback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bNext, "method 'onNextClick'");
    bNextView = view;
    // The debouncing base class drops a repeat tap that arrives before the first is handled, so
    // the fourth summary is requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceRenewalSummary3Fragment target = this.target;
    // Throws on a second unbind; the target is cleared before the fields so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tBasicContribution = null;
    target.tNcd = null;
    target.tGrossContribution = null;
    target.tAfterRebate = null;
    target.tSst = null;
    target.tStampDuty = null;
    target.tTotalPayable = null;
    target.tCashback = null;

    // bNextView is kept only so that the listener, which captures the fragment, can be detached
    // here.
    bNextView.setOnClickListener(null);
    bNextView = null;
  }
}
