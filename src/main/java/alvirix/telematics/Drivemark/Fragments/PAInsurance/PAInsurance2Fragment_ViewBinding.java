/*
 * Connects a PAInsurance2Fragment to the views of its inflated layout. The constructor stores
 * every view in the fragment's fields, including the eCountryCode, eCountry and eState fields that
 * the fragment's focus listener compares against. It attaches debounced click listeners: country
 * code, country and state open their pickers, and bNext submits. unbind nulls every field and
 * detaches the four listeners, and it throws if called a second time.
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

public class PAInsurance2Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null value is what marks the bindings as
   * already cleared.
   */
  private PAInsurance2Fragment target;

  /**
   * Kept apart from the fragment's own fields so unbind can detach listeners after those fields
   * are nulled; bNextView has no counterpart on the fragment.
   */
  private View eCountryCodeView;
  private View eCountryView;
  private View eStateView;
  private View bNextView;

  @UiThread
  public PAInsurance2Fragment_ViewBinding(final PAInsurance2Fragment target, View source) {
    this.target = target;

    View view;
    target.lEmail = Utils.findRequiredViewAsType(source, R.id.lEmail, "field 'lEmail'", LinearLayout.class);
    target.lCode = Utils.findRequiredViewAsType(source, R.id.lCode, "field 'lCode'", LinearLayout.class);
    target.lPhone = Utils.findRequiredViewAsType(source, R.id.lPhone, "field 'lPhone'", LinearLayout.class);
    target.lCountry = Utils.findRequiredViewAsType(source, R.id.lCountry, "field 'lCountry'", LinearLayout.class);
    target.lState = Utils.findRequiredViewAsType(source, R.id.lState, "field 'lState'", LinearLayout.class);
    target.lCity = Utils.findRequiredViewAsType(source, R.id.lCity, "field 'lCity'", LinearLayout.class);
    target.lPostcode = Utils.findRequiredViewAsType(source, R.id.lPostcode, "field 'lPostcode'", LinearLayout.class);
    target.lUnit = Utils.findRequiredViewAsType(source, R.id.lUnit, "field 'lUnit'", LinearLayout.class);
    target.lStreet = Utils.findRequiredViewAsType(source, R.id.lStreet, "field 'lStreet'", LinearLayout.class);
    target.tEmail = Utils.findRequiredViewAsType(source, R.id.tEmail, "field 'tEmail'", TextInputLayout.class);
    target.tCountryCode = Utils.findRequiredViewAsType(source, R.id.tCountryCode, "field 'tCountryCode'", TextInputLayout.class);
    target.tPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tPhoneNumber, "field 'tPhoneNumber'", TextInputLayout.class);
    target.tCountry = Utils.findRequiredViewAsType(source, R.id.tCountry, "field 'tCountry'", TextInputLayout.class);
    target.tState = Utils.findRequiredViewAsType(source, R.id.tState, "field 'tState'", TextInputLayout.class);
    target.tCity = Utils.findRequiredViewAsType(source, R.id.tCity, "field 'tCity'", TextInputLayout.class);
    target.tPostcode = Utils.findRequiredViewAsType(source, R.id.tPostcode, "field 'tPostcode'", TextInputLayout.class);
    target.tUnit = Utils.findRequiredViewAsType(source, R.id.tUnit, "field 'tUnit'", TextInputLayout.class);
    target.tStreet = Utils.findRequiredViewAsType(source, R.id.tStreet, "field 'tStreet'", TextInputLayout.class);
    // Fetched once as a plain View so that one object is cast into the field, remembered for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.eCountryCode, "field 'eCountryCode' and method 'openPhoneCountryList'");
    target.eCountryCode = Utils.castView(view, R.id.eCountryCode, "field 'eCountryCode'", EditText.class);
    eCountryCodeView = view;
    // A tap on the code input goes straight to openPhoneCountryList; the debouncing listener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPhoneCountryList();
      }
    });
    // The phone number input is stored as a field only and gets no click handler.
    target.ePhoneNumber = Utils.findRequiredViewAsType(source, R.id.ePhoneNumber, "field 'ePhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eCountry, "field 'eCountry' and method 'openCountryList'");
    target.eCountry = Utils.castView(view, R.id.eCountry, "field 'eCountry'", EditText.class);
    eCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCountryList();
      }
    });
    // The state click always calls openStateList, which itself opens a picker only when the
    // country matches.
    view = Utils.findRequiredView(source, R.id.eState, "field 'eState' and method 'openStateList'");
    target.eState = Utils.castView(view, R.id.eState, "field 'eState'", EditText.class);
    eStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStateList();
      }
    });
    target.tEmailError = Utils.findRequiredViewAsType(source, R.id.tEmailError, "field 'tEmailError'", TextView.class);
    target.tPhoneNumberError = Utils.findRequiredViewAsType(source, R.id.tPhoneNumberError, "field 'tPhoneNumberError'", TextView.class);
    target.tCountryError = Utils.findRequiredViewAsType(source, R.id.tCountryError, "field 'tCountryError'", TextView.class);
    target.tStateError = Utils.findRequiredViewAsType(source, R.id.tStateError, "field 'tStateError'", TextView.class);
    target.tCityError = Utils.findRequiredViewAsType(source, R.id.tCityError, "field 'tCityError'", TextView.class);
    target.tPostcodeError = Utils.findRequiredViewAsType(source, R.id.tPostcodeError, "field 'tPostcodeError'", TextView.class);
    target.tUnitError = Utils.findRequiredViewAsType(source, R.id.tUnitError, "field 'tUnitError'", TextView.class);
    target.tStreetError = Utils.findRequiredViewAsType(source, R.id.tStreetError, "field 'tStreetError'", TextView.class);
    // The next button is only wired to onNextClick and not stored on the fragment.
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
    PAInsurance2Fragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone, so any
    // later use of them fails with a null reference.
    target.lEmail = null;
    target.lCode = null;
    target.lPhone = null;
    target.lCountry = null;
    target.lState = null;
    target.lCity = null;
    target.lPostcode = null;
    target.lUnit = null;
    target.lStreet = null;
    target.tEmail = null;
    target.tCountryCode = null;
    target.tPhoneNumber = null;
    target.tCountry = null;
    target.tState = null;
    target.tCity = null;
    target.tPostcode = null;
    target.tUnit = null;
    target.tStreet = null;
    target.eCountryCode = null;
    target.ePhoneNumber = null;
    target.eCountry = null;
    target.eState = null;
    target.tEmailError = null;
    target.tPhoneNumberError = null;
    target.tCountryError = null;
    target.tStateError = null;
    target.tCityError = null;
    target.tPostcodeError = null;
    target.tUnitError = null;
    target.tStreetError = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the fragment.
    eCountryCodeView.setOnClickListener(null);
    eCountryCodeView = null;
    eCountryView.setOnClickListener(null);
    eCountryView = null;
    eStateView.setOnClickListener(null);
    eStateView = null;
    bNextView.setOnClickListener(null);
    bNextView = null;
  }
}
