/*
 * Wires the second summary fragment to its layout. The constructor looks up six required TextViews
 * and the Next button and stores them in the fragment's fields, which therefore must not be
 * private. unbind reverses this, so the fragment holds no views once its layout is gone. Each
 * lookup throws if the id is missing or the view has another type.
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

public class InsuranceRenewalSummary2Fragment_ViewBinding implements Unbinder {
  private InsuranceRenewalSummary2Fragment target;

  private View bNextView;

  @UiThread
  public InsuranceRenewalSummary2Fragment_ViewBinding(final InsuranceRenewalSummary2Fragment target, View source) {
    this.target = target;

    View view;
    target.tInsurerComplete = Utils.findRequiredViewAsType(source, R.id.tInsurerComplete, "field 'tInsurerComplete'", TextView.class);
    target.tExpiryComplete = Utils.findRequiredViewAsType(source, R.id.tExpiryComplete, "field 'tExpiryComplete'", TextView.class);
    target.tSumCoveredComplete = Utils.findRequiredViewAsType(source, R.id.tSumCoveredComplete, "field 'tSumCoveredComplete'", TextView.class);
    target.tAddOnsComplete = Utils.findRequiredViewAsType(source, R.id.tAddOnsComplete, "field 'tAddOnsComplete'", TextView.class);
    target.tTotalPayable = Utils.findRequiredViewAsType(source, R.id.tTotalPayable, "field 'tTotalPayable'", TextView.class);
    target.tCashback = Utils.findRequiredViewAsType(source, R.id.tCashback, "field 'tCashback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bNext, "method 'onNextClick'");
    bNextView = view;
    // The debouncing listener lets a rapid double tap run onNextClick once, so the next page is
    // not requested twice.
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
    InsuranceRenewalSummary2Fragment target = this.target;
    // A second unbind throws; target is cleared first so that a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tInsurerComplete = null;
    target.tExpiryComplete = null;
    target.tSumCoveredComplete = null;
    target.tAddOnsComplete = null;
    target.tTotalPayable = null;
    target.tCashback = null;

    // Removing the listener drops the button's path back to the fragment, which the anonymous
    // listener captures.
    bNextView.setOnClickListener(null);
    bNextView = null;
  }
}
