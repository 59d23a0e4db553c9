/*
 * Connects RegistrationActivity to its layout through Butter Knife. The constructor looks up each
 * required view by resource id, stores it in the activity's matching field, and attaches debounced
 * click listeners that forward to the activity's handler methods. Views that carry listeners are
 * also kept in this object's own fields so that unbind can detach them later. Construction must
 * happen after the activity's content view is set, because every lookup is required and throws
 * when the id is absent or the view has the wrong type. unbind reverses this work once: it clears
 * the activity's fields, removes the listeners, then defers to the base binding.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

/**
 * The superclass constructor runs first with the same target and source, so whatever it binds is
 * in place before the registration-specific lookups below.
 */
public class RegistrationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private RegistrationActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove exactly those
   * listeners. Some point at views also assigned to activity fields; others point at buttons the
   * activity keeps no field for.
   */
  private View carBrandView;
  private View carModelView;
  private View insuranceView;
  private View countryCodeView;
  private View countryView;
  private View stateView;
  private View vehicleMakeView;
  private View vehicleModelView;
  private View insuranceEditView;
  private View resetPasswordView;
  private View registerView;
  private View nameNextView;
  private View emailNextView;
  private View addressNextView;
  private View vehicleNextView;
  private View vehicleSkipView;
  private View insuranceNextView;
  private View insuranceSkipView;
  private View startView;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups against source. Every lookup is required, so the first missing id or
   * mismatched type throws, and fields assigned before that point stay set on the activity.
   */
  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    // The superclass binding completes before any field here is assigned.
    super(target, source);

    this.target = target;

    // Scratch variable for views that need both a field and a click listener. Each such view is
    // copied into its own stored field before the variable is overwritten.
    View view;
    // Plain field bindings: findRequiredViewAsType looks up the id and casts to the given class.
    // The quoted description appears in the exception message if either step fails.
    target.lFirstName = Utils.findRequiredViewAsType(source, R.id.lFirstName, "field 'lFirstName'", LinearLayout.class);
    target.lLastName = Utils.findRequiredViewAsType(source, R.id.lLastName, "field 'lLastName'", LinearLayout.class);
    target.lEmail = Utils.findRequiredViewAsType(source, R.id.lEmail, "field 'lEmail'", LinearLayout.class);
    target.lCode = Utils.findRequiredViewAsType(source, R.id.lCode, "field 'lCode'", LinearLayout.class);
    target.lPhone = Utils.findRequiredViewAsType(source, R.id.lPhone, "field 'lPhone'", LinearLayout.class);
    target.lCountry = Utils.findRequiredViewAsType(source, R.id.lCountry, "field 'lCountry'", LinearLayout.class);
    target.lState = Utils.findRequiredViewAsType(source, R.id.lState, "field 'lState'", LinearLayout.class);
    target.lCity = Utils.findRequiredViewAsType(source, R.id.lCity, "field 'lCity'", LinearLayout.class);
    target.lPostcode = Utils.findRequiredViewAsType(source, R.id.lPostcode, "field 'lPostcode'", LinearLayout.class);
    target.lPassword = Utils.findRequiredViewAsType(source, R.id.lPassword, "field 'lPassword'", LinearLayout.class);
    target.lPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.lPasswordConfirm, "field 'lPasswordConfirm'", LinearLayout.class);
    // For views with both a field and a handler, the view is found once and cast separately for
    // the field, and the uncast reference is kept for unbind. The description names both the field
    // and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.lCarBrand, "field 'lCarBrand' and method 'openCarMakerList'");
    target.lCarBrand = Utils.castView(view, R.id.lCarBrand, "field 'lCarBrand'", LinearLayout.class);
    carBrandView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not open
    // the list twice. The anonymous class captures the final target parameter, and removing it in
    // unbind drops the view's reference to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCarMakerList();
      }
    });
    // Opens the model list. The same handler is also wired to eVehicleModel below, so tapping
    // either the row or its text field has the same effect.
    view = Utils.findRequiredView(source, R.id.lCarModel, "field 'lCarModel' and method 'openCarModelList'");
    target.lCarModel = Utils.castView(view, R.id.lCarModel, "field 'lCarModel'", LinearLayout.class);
    carModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCarModelList();
      }
    });
    target.lYear = Utils.findRequiredViewAsType(source, R.id.lYear, "field 'lYear'", LinearLayout.class);
    target.lPlateNumber = Utils.findRequiredViewAsType(source, R.id.lPlateNumber, "field 'lPlateNumber'", LinearLayout.class);
    // eInsurance below shares openInsuranceList, but each view keeps its own stored field
    // (insuranceView versus insuranceEditView), since both listeners must be detached.
    view = Utils.findRequiredView(source, R.id.lInsurance, "field 'lInsurance' and method 'openInsuranceList'");
    target.lInsurance = Utils.castView(view, R.id.lInsurance, "field 'lInsurance'", LinearLayout.class);
    insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openInsuranceList();
      }
    });
    // lExpiry and lSuccess are bound as fields only; unlike lInsurance, they get no listener.
    target.lExpiry = Utils.findRequiredViewAsType(source, R.id.lExpiry, "field 'lExpiry'", LinearLayout.class);
    target.lSuccess = Utils.findRequiredViewAsType(source, R.id.lSuccess, "field 'lSuccess'", LinearLayout.class);
    target.tFirstName = Utils.findRequiredViewAsType(source, R.id.tFirstName, "field 'tFirstName'", TextInputLayout.class);
    target.tLastName = Utils.findRequiredViewAsType(source, R.id.tLastName, "field 'tLastName'", TextInputLayout.class);
    target.tEmail = Utils.findRequiredViewAsType(source, R.id.tEmail, "field 'tEmail'", TextInputLayout.class);
    target.tCountryCode = Utils.findRequiredViewAsType(source, R.id.tCountryCode, "field 'tCountryCode'", TextInputLayout.class);
    target.tPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tPhoneNumber, "field 'tPhoneNumber'", TextInputLayout.class);
    target.tCountry = Utils.findRequiredViewAsType(source, R.id.tCountry, "field 'tCountry'", TextInputLayout.class);
    target.tState = Utils.findRequiredViewAsType(source, R.id.tState, "field 'tState'", TextInputLayout.class);
    target.tCity = Utils.findRequiredViewAsType(source, R.id.tCity, "field 'tCity'", TextInputLayout.class);
    target.tPostcode = Utils.findRequiredViewAsType(source, R.id.tPostcode, "field 'tPostcode'", TextInputLayout.class);
    target.tPassword = Utils.findRequiredViewAsType(source, R.id.tPassword, "field 'tPassword'", TextInputLayout.class);
    target.tPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.tPasswordConfirm, "field 'tPasswordConfirm'", TextInputLayout.class);
    target.tVehicleMake = Utils.findRequiredViewAsType(source, R.id.tVehicleMake, "field 'tVehicleMake'", TextInputLayout.class);
    target.tVehicleModel = Utils.findRequiredViewAsType(source, R.id.tVehicleModel, "field 'tVehicleModel'", TextInputLayout.class);
    target.tYear = Utils.findRequiredViewAsType(source, R.id.tYear, "field 'tYear'", TextInputLayout.class);
    target.tPlateNumber = Utils.findRequiredViewAsType(source, R.id.tPlateNumber, "field 'tPlateNumber'", TextInputLayout.class);
    target.tInsurance = Utils.findRequiredViewAsType(source, R.id.tInsurance, "field 'tInsurance'", TextInputLayout.class);
    target.tExpiry = Utils.findRequiredViewAsType(source, R.id.tExpiry, "field 'tExpiry'", TextInputLayout.class);
    // A click on this text field calls openPhoneCountryList. ePhoneNumber, bound next, has no
    // listener and is a field only.
    view = Utils.findRequiredView(source, R.id.eCountryCode, "field 'eCountryCode' and method 'openPhoneCountryList'");
    target.eCountryCode = Utils.castView(view, R.id.eCountryCode, "field 'eCountryCode'", EditText.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPhoneCountryList();
      }
    });
    target.ePhoneNumber = Utils.findRequiredViewAsType(source, R.id.ePhoneNumber, "field 'ePhoneNumber'", EditText.class);
    // The country and state text fields each call their own list handler on click, each with its
    // own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.eCountry, "field 'eCountry' and method 'openCountryList'");
    target.eCountry = Utils.castView(view, R.id.eCountry, "field 'eCountry'", EditText.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCountryList();
      }
    });
    view = Utils.findRequiredView(source, R.id.eState, "field 'eState' and method 'openStateList'");
    target.eState = Utils.castView(view, R.id.eState, "field 'eState'", EditText.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openStateList();
      }
    });
    // The field name and the resource id differ here: ePassword is looked up by
    // R.id.edit_password, so a change to that layout id must be mirrored on this line, not in the
    // field name.
    target.ePassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'ePassword'", EditText.class);
    target.ePasswordConfirm = Utils.findRequiredViewAsType(source, R.id.ePasswordConfirm, "field 'ePasswordConfirm'", EditText.class);
    // This is the second binding to openCarMakerList, alongside lCarBrand above. The two views get
    // separate listener instances and separate stored fields.
    view = Utils.findRequiredView(source, R.id.eVehicleMake, "field 'eVehicleMake' and method 'openCarMakerList'");
    target.eVehicleMake = Utils.castView(view, R.id.eVehicleMake, "field 'eVehicleMake'", EditText.class);
    vehicleMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCarMakerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.eVehicleModel, "field 'eVehicleModel' and method 'openCarModelList'");
    target.eVehicleModel = Utils.castView(view, R.id.eVehicleModel, "field 'eVehicleModel'", EditText.class);
    vehicleModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCarModelList();
      }
    });
    view = Utils.findRequiredView(source, R.id.eInsurance, "field 'eInsurance' and method 'openInsuranceList'");
    target.eInsurance = Utils.castView(view, R.id.eInsurance, "field 'eInsurance'", EditText.class);
    insuranceEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openInsuranceList();
      }
    });
    target.eExpiry = Utils.findRequiredViewAsType(source, R.id.eExpiry, "field 'eExpiry'", EditText.class);
    // Label and error text views with no listener, so unbind only nulls their fields.
    target.tUserFirstName = Utils.findRequiredViewAsType(source, R.id.tUserFirstName, "field 'tUserFirstName'", TextView.class);
    target.tFirstNameError = Utils.findRequiredViewAsType(source, R.id.tFirstNameError, "field 'tFirstNameError'", TextView.class);
    target.tLastNameError = Utils.findRequiredViewAsType(source, R.id.tLastNameError, "field 'tLastNameError'", TextView.class);
    target.tEmailError = Utils.findRequiredViewAsType(source, R.id.tEmailError, "field 'tEmailError'", TextView.class);
    target.tPasswordError = Utils.findRequiredViewAsType(source, R.id.tPasswordError, "field 'tPasswordError'", TextView.class);
    target.tConfirmPasswordError = Utils.findRequiredViewAsType(source, R.id.tConfirmPasswordError, "field 'tConfirmPasswordError'", TextView.class);
    target.tPDPA = Utils.findRequiredViewAsType(source, R.id.tPDPA, "field 'tPDPA'", TextView.class);
    target.tPdpaError = Utils.findRequiredViewAsType(source, R.id.tPdpaError, "field 'tPdpaError'", TextView.class);
    // The field tResetPassword is bound from R.id.forgotPassword. The description uses the field
    // name, so a lookup failure reports tResetPassword rather than the id.
    view = Utils.findRequiredView(source, R.id.forgotPassword, "field 'tResetPassword' and method 'onClickForgotPassword'");
    target.tResetPassword = Utils.castView(view, R.id.forgotPassword, "field 'tResetPassword'", TextView.class);
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPassword();
      }
    });
    // ScrollView containers for the sections of the form, bound as fields with no listeners.
    target.lName = Utils.findRequiredViewAsType(source, R.id.lName, "field 'lName'", ScrollView.class);
    target.lEmailPhone = Utils.findRequiredViewAsType(source, R.id.lEmailPhone, "field 'lEmailPhone'", ScrollView.class);
    target.lAddress = Utils.findRequiredViewAsType(source, R.id.lAddress, "field 'lAddress'", ScrollView.class);
    target.lVehicle = Utils.findRequiredViewAsType(source, R.id.lVehicle, "field 'lVehicle'", ScrollView.class);
    target.lVehicleInsurance = Utils.findRequiredViewAsType(source, R.id.lVehicleInsurance, "field 'lVehicleInsurance'", ScrollView.class);
    target.lPasswords = Utils.findRequiredViewAsType(source, R.id.lPasswords, "field 'lPasswords'", ScrollView.class);
    // The terms checkbox is bound as a field only; no listener is attached here, so any reaction
    // to its checked state lies in the activity.
    target.cTerms = Utils.findRequiredViewAsType(source, R.id.cTerms, "field 'cTerms'", AppCompatCheckBox.class);
    // loadingOverlay and container are bound as fields only; this binding changes nothing about
    // them beyond the assignment.
    target.loadingOverlay = Utils.findRequiredViewAsType(source, R.id.loadingOverlay, "field 'loadingOverlay'", FrameLayout.class);
    // toolbar is looked up by R.id.main_toolbar, another case where the id and the field name
    // differ.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // From here on, the views are buttons the activity has no field for. The description lists
    // only the method, and the view is kept solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.bRegister, "method 'onClickRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister();
      }
    });
    // Each Next button forwards to its own numbered handler, onClickNext1 through onClickNext5,
    // with one listener instance per button.
    view = Utils.findRequiredView(source, R.id.bNameNext, "method 'onClickNext1'");
    nameNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext1();
      }
    });
    view = Utils.findRequiredView(source, R.id.bEmailNext, "method 'onClickNext2'");
    emailNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bAddressNext, "method 'onClickNext3'");
    addressNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext3();
      }
    });
    // The vehicle Next button calls onClickNext4, the same handler as the vehicle skip view below.
    view = Utils.findRequiredView(source, R.id.bVehicleNext, "method 'onClickNext4'");
    vehicleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext4();
      }
    });
    // The vehicle skip view calls the same onClickNext4 as the vehicle Next button, so skipping
    // and continuing reach the same handler. Any difference between the two has to be decided
    // inside onClickNext4.
    view = Utils.findRequiredView(source, R.id.tVehicleSkip, "method 'onClickNext4'");
    vehicleSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext4();
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsuranceNext, "method 'onClickNext5'");
    insuranceNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext5();
      }
    });
    // Insurance skip likewise shares onClickNext5 with bInsuranceNext, each through its own
    // listener and stored view.
    view = Utils.findRequiredView(source, R.id.tInsuranceSkip, "method 'onClickNext5'");
    insuranceSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext5();
      }
    });
    // Last binding. If this id is absent, every earlier field and listener has already been set
    // when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.bStart, "method 'onStartClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClick();
      }
    });
  }

  /**
   * Releases everything the constructor set; valid only once per binding instance.
   */
  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of
    // repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding stops holding the activity even if a later
    // step throws; any retry then hits the check above.
    this.target = null;

    // Nulls every activity field assigned in the constructor, including those that also had
    // listeners. This list must match the constructor's assignments, or a removed view would stay
    // referenced from the activity.
    target.lFirstName = null;
    target.lLastName = null;
    target.lEmail = null;
    target.lCode = null;
    target.lPhone = null;
    target.lCountry = null;
    target.lState = null;
    target.lCity = null;
    target.lPostcode = null;
    target.lPassword = null;
    target.lPasswordConfirm = null;
    target.lCarBrand = null;
    target.lCarModel = null;
    target.lYear = null;
    target.lPlateNumber = null;
    target.lInsurance = null;
    target.lExpiry = null;
    target.lSuccess = null;
    target.tFirstName = null;
    target.tLastName = null;
    target.tEmail = null;
    target.tCountryCode = null;
    target.tPhoneNumber = null;
    target.tCountry = null;
    target.tState = null;
    target.tCity = null;
    target.tPostcode = null;
    target.tPassword = null;
    target.tPasswordConfirm = null;
    target.tVehicleMake = null;
    target.tVehicleModel = null;
    target.tYear = null;
    target.tPlateNumber = null;
    target.tInsurance = null;
    target.tExpiry = null;
    target.eCountryCode = null;
    target.ePhoneNumber = null;
    target.eCountry = null;
    target.eState = null;
    target.ePassword = null;
    target.ePasswordConfirm = null;
    target.eVehicleMake = null;
    target.eVehicleModel = null;
    target.eInsurance = null;
    target.eExpiry = null;
    target.tUserFirstName = null;
    target.tFirstNameError = null;
    target.tLastNameError = null;
    target.tEmailError = null;
    target.tPasswordError = null;
    target.tConfirmPasswordError = null;
    target.tPDPA = null;
    target.tPdpaError = null;
    target.tResetPassword = null;
    target.lName = null;
    target.lEmailPhone = null;
    target.lAddress = null;
    target.lVehicle = null;
    target.lVehicleInsurance = null;
    target.lPasswords = null;
    target.cTerms = null;
    target.loadingOverlay = null;
    target.toolbar = null;
    target.container = null;

    // Removes each stored listener before dropping the reference. These calls rely on every stored
    // view being non-null, which holds only when the constructor ran to completion.
    carBrandView.setOnClickListener(null);
    carBrandView = null;
    carModelView.setOnClickListener(null);
    carModelView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    vehicleMakeView.setOnClickListener(null);
    vehicleMakeView = null;
    vehicleModelView.setOnClickListener(null);
    vehicleModelView = null;
    insuranceEditView.setOnClickListener(null);
    insuranceEditView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    nameNextView.setOnClickListener(null);
    nameNextView = null;
    emailNextView.setOnClickListener(null);
    emailNextView = null;
    addressNextView.setOnClickListener(null);
    addressNextView = null;
    vehicleNextView.setOnClickListener(null);
    vehicleNextView = null;
    vehicleSkipView.setOnClickListener(null);
    vehicleSkipView = null;
    insuranceNextView.setOnClickListener(null);
    insuranceNextView = null;
    insuranceSkipView.setOnClickListener(null);
    insuranceSkipView = null;
    startView.setOnClickListener(null);
    startView = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
