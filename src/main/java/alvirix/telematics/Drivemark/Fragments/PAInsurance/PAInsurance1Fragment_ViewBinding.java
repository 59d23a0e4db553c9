/*
 * Connects a PAInsurance1Fragment to the views of its inflated layout. The constructor looks up
 * each view by id and stores it in the fragment's fields. It also attaches debounced click
 * listeners: tapping the insurance row or the insurance input calls openInsuranceList, and the
 * next button calls onNextClick. unbind reverses this by nulling the fragment's fields and
 * detaching the three listeners. It may run only once.
 */
package alvirix.telematics.Drivemark.Fragments.PAInsurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class PAInsurance1Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private PAInsurance1Fragment target;

  /**
   * Kept apart from the fragment's own fields so unbind can still detach the click listeners after
   * those fields are nulled; bNextView has no matching field on the fragment.
   */
  private View lInsuranceView;
  private View eInsuranceView;
  private View bNextView;

  @UiThread
  public PAInsurance1Fragment_ViewBinding(final PAInsurance1Fragment target, View source) {
    this.target = target;

    View view;
    target.lFullName = Utils.findRequiredViewAsType(source, R.id.lFullName, "field 'lFullName'", LinearLayout.class);
    target.lIc = Utils.findRequiredViewAsType(source, R.id.lIc, "field 'lIc'", LinearLayout.class);
    target.lBdate = Utils.findRequiredViewAsType(source, R.id.lBdate, "field 'lBdate'", LinearLayout.class);
    // The insurance row is fetched once as a plain View so that one object is cast into the field,
    // remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.lInsurance, "field 'lInsurance' and method 'openInsuranceList'");
    target.lInsurance = Utils.castView(view, R.id.lInsurance, "field 'lInsurance'", LinearLayout.class);
    lInsuranceView = view;
    // The row and its EditText both lead to openInsuranceList, so a tap on either part opens the
    // list; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInsuranceList();
      }
    });
    target.tFullName = Utils.findRequiredViewAsType(source, R.id.tFullName, "field 'tFullName'", TextInputLayout.class);
    target.tIc = Utils.findRequiredViewAsType(source, R.id.tIc, "field 'tIc'", TextInputLayout.class);
    target.tBdate = Utils.findRequiredViewAsType(source, R.id.tBdate, "field 'tBdate'", TextInputLayout.class);
    target.tInsurance = Utils.findRequiredViewAsType(source, R.id.tInsurance, "field 'tInsurance'", TextInputLayout.class);
    target.tFullNameError = Utils.findRequiredViewAsType(source, R.id.tFullNameError, "field 'tFullNameError'", TextView.class);
    target.tIcError = Utils.findRequiredViewAsType(source, R.id.tIcError, "field 'tIcError'", TextView.class);
    target.tBdateError = Utils.findRequiredViewAsType(source, R.id.tBdateError, "field 'tBdateError'", TextView.class);
    target.tInsuranceError = Utils.findRequiredViewAsType(source, R.id.tInsuranceError, "field 'tInsuranceError'", TextView.class);
    target.eBdate = Utils.findRequiredViewAsType(source, R.id.eBdate, "field 'eBdate'", EditText.class);
    target.eIc = Utils.findRequiredViewAsType(source, R.id.eIc, "field 'eIc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eInsurance, "field 'eInsurance' and method 'openInsuranceList'");
    target.eInsurance = Utils.castView(view, R.id.eInsurance, "field 'eInsurance'", EditText.class);
    eInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInsuranceList();
      }
    });
    // The next button is only wired to onNextClick and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.bNext, "method 'onNextClick'");
    bNextView = view;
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
    PAInsurance1Fragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lFullName = null;
    target.lIc = null;
    target.lBdate = null;
    target.lInsurance = null;
    target.tFullName = null;
    target.tIc = null;
    target.tBdate = null;
    target.tInsurance = null;
    target.tFullNameError = null;
    target.tIcError = null;
    target.tBdateError = null;
    target.tInsuranceError = null;
    target.eBdate = null;
    target.eIc = null;
    target.eInsurance = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the fragment.
    lInsuranceView.setOnClickListener(null);
    lInsuranceView = null;
    eInsuranceView.setOnClickListener(null);
    eInsuranceView = null;
    bNextView.setOnClickListener(null);
    bNextView = null;
  }
}
