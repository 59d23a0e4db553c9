/*
 * Connects an InsuranceFormActivity to the views of its layout and routes their clicks to the
 * activity's handler methods. The view-taking constructor first lets the base binding do its part.
 * It then looks up each widget by resource id, casts it to the declared type and stores it on the
 * activity, so a missing or mistyped view makes construction fail at once rather than leaving a
 * null field. Views that carry a click handler are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind reverses the work: it may run once per binding, nulls
 * the activity fields set here, removes the listeners and finally hands over to the base binding.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

/**
 * Between construction and unbind, the activity's fields assigned in this class are non-null;
 * after unbind they are null again.
 */
public class InsuranceFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind treats null here as the sign that the bindings were already
   * cleared.
   */
  private InsuranceFormActivity target;

  /**
   * Each of these holds a view that received a click listener in the constructor. It is kept only
   * so unbind can call setOnClickListener(null) on it; views that just fill activity fields are
   * not stored, because nothing has to be detached from them.
   */
  private View lCarBrandView;
  private View lCarModelView;
  private View lInsuranceView;
  private View eCountryCodeView;
  private View eCountryView;
  private View eStateView;
  private View eVehicleMakeView;
  private View eVehicleModelView;
  private View eInsuranceView;
  private View bNameNextView;
  private View bProfileNextView;
  private View bVehicleNextView;
  private View btnEditProfileView;
  private View btnEditVehicleView;
  private View btnEditInsurerView;
  private View bConfirmView;
  private View bDoneView;

  /**
   * Convenience constructor that searches from the window's decor view, so every id below is
   * resolved against the whole window; the layout holding these ids must already be attached,
   * otherwise the first required lookup throws.
   */
  @UiThread
  public InsuranceFormActivity_ViewBinding(InsuranceFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceFormActivity_ViewBinding(final InsuranceFormActivity target, View source) {
    // The base class binds its own fields first, so inherited bindings are in place before the
    // activity's fields here are filled.
    super(target, source);

    // If any lookup below throws, the constructor never returns, so no binding object exists on
    // which unbind could be called for a partly filled activity.
    this.target = target;

    // Reused temporary for each view that needs both a field assignment and a click listener; it
    // is reassigned before every such use.
    View view;
    // findRequiredViewAsType finds the view by id and casts it in one step; if the id is absent or
    // the view has another class it throws an IllegalStateException whose message includes the
    // quoted description, e.g. "field 'lFullName'".
    target.lFullName = Utils.findRequiredViewAsType(source, R.id.lFullName, "field 'lFullName'", LinearLayout.class);
    target.lIdType = Utils.findRequiredViewAsType(source, R.id.lIdType, "field 'lIdType'", LinearLayout.class);
    target.lIc = Utils.findRequiredViewAsType(source, R.id.lIc, "field 'lIc'", LinearLayout.class);
    target.lEmail = Utils.findRequiredViewAsType(source, R.id.lEmail, "field 'lEmail'", LinearLayout.class);
    target.lCode = Utils.findRequiredViewAsType(source, R.id.lCode, "field 'lCode'", LinearLayout.class);
    target.lPhone = Utils.findRequiredViewAsType(source, R.id.lPhone, "field 'lPhone'", LinearLayout.class);
    target.lCountry = Utils.findRequiredViewAsType(source, R.id.lCountry, "field 'lCountry'", LinearLayout.class);
    target.lState = Utils.findRequiredViewAsType(source, R.id.lState, "field 'lState'", LinearLayout.class);
    target.lCity = Utils.findRequiredViewAsType(source, R.id.lCity, "field 'lCity'", LinearLayout.class);
    target.lPostcode = Utils.findRequiredViewAsType(source, R.id.lPostcode, "field 'lPostcode'", LinearLayout.class);
    target.lUnit = Utils.findRequiredViewAsType(source, R.id.lUnit, "field 'lUnit'", LinearLayout.class);
    target.lStreet = Utils.findRequiredViewAsType(source, R.id.lStreet, "field 'lStreet'", LinearLayout.class);
    // For views that are both a field and a click target, lookup and cast are split:
    // findRequiredView fetches the untyped view, castView checks its class, and the same instance
    // then gets the listener. Here the layout id is lCarBrand while the activity field is
    // lVehicleMake and the stored view is lCarBrandView, so a rename has to touch the matching
    // name only.
    view = Utils.findRequiredView(source, R.id.lCarBrand, "field 'lVehicleMake' and method 'openCarMakerList'");
    target.lVehicleMake = Utils.castView(view, R.id.lCarBrand, "field 'lVehicleMake'", LinearLayout.class);
    lCarBrandView = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click is pending; its
    // enabled flag is shared by all such listeners and is reset by a runnable posted to the view,
    // so two quick taps, even on different bound views, reach at most one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCarMakerList();
      }
    });
    // The lCarModel row and eVehicleModel further down both call openCarModelList, so a tap on
    // either opens the same list.
    view = Utils.findRequiredView(source, R.id.lCarModel, "field 'lCarModel' and method 'openCarModelList'");
    target.lCarModel = Utils.castView(view, R.id.lCarModel, "field 'lCarModel'", LinearLayout.class);
    lCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCarModelList();
      }
    });
    target.lYear = Utils.findRequiredViewAsType(source, R.id.lYear, "field 'lYear'", LinearLayout.class);
    target.lPlateNumber = Utils.findRequiredViewAsType(source, R.id.lPlateNumber, "field 'lPlateNumber'", LinearLayout.class);
    // The insurance row and eInsurance below share openInsuranceList.
    view = Utils.findRequiredView(source, R.id.lInsurance, "field 'lInsurance' and method 'openInsuranceList'");
    target.lInsurance = Utils.castView(view, R.id.lInsurance, "field 'lInsurance'", LinearLayout.class);
    lInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInsuranceList();
      }
    });
    target.lExpiry = Utils.findRequiredViewAsType(source, R.id.lExpiry, "field 'lExpiry'", LinearLayout.class);
    target.lEngineNumber = Utils.findRequiredViewAsType(source, R.id.lEngineNumber, "field 'lEngineNumber'", LinearLayout.class);
    target.lChassisNumber = Utils.findRequiredViewAsType(source, R.id.lChassisNumber, "field 'lChassisNumber'", LinearLayout.class);
    target.lSuccess = Utils.findRequiredViewAsType(source, R.id.lSuccess, "field 'lSuccess'", LinearLayout.class);
    target.lProgress = Utils.findRequiredViewAsType(source, R.id.lProgress, "field 'lProgress'", LinearLayout.class);
    // These are bound as design-library TextInputLayout wrappers; a plain layout under one of
    // these ids would fail the cast and throw.
    target.tFullName = Utils.findRequiredViewAsType(source, R.id.tFullName, "field 'tFullName'", TextInputLayout.class);
    target.tIdType = Utils.findRequiredViewAsType(source, R.id.tIdType, "field 'tIdType'", TextInputLayout.class);
    target.tIc = Utils.findRequiredViewAsType(source, R.id.tIc, "field 'tIc'", TextInputLayout.class);
    target.tEmail = Utils.findRequiredViewAsType(source, R.id.tEmail, "field 'tEmail'", TextInputLayout.class);
    target.tCountryCode = Utils.findRequiredViewAsType(source, R.id.tCountryCode, "field 'tCountryCode'", TextInputLayout.class);
    target.tPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tPhoneNumber, "field 'tPhoneNumber'", TextInputLayout.class);
    target.tCountry = Utils.findRequiredViewAsType(source, R.id.tCountry, "field 'tCountry'", TextInputLayout.class);
    target.tState = Utils.findRequiredViewAsType(source, R.id.tState, "field 'tState'", TextInputLayout.class);
    target.tCity = Utils.findRequiredViewAsType(source, R.id.tCity, "field 'tCity'", TextInputLayout.class);
    target.tPostcode = Utils.findRequiredViewAsType(source, R.id.tPostcode, "field 'tPostcode'", TextInputLayout.class);
    target.tUnit = Utils.findRequiredViewAsType(source, R.id.tUnit, "field 'tUnit'", TextInputLayout.class);
    target.tStreet = Utils.findRequiredViewAsType(source, R.id.tStreet, "field 'tStreet'", TextInputLayout.class);
    target.tVehicleMake = Utils.findRequiredViewAsType(source, R.id.tVehicleMake, "field 'tVehicleMake'", TextInputLayout.class);
    target.tVehicleModel = Utils.findRequiredViewAsType(source, R.id.tVehicleModel, "field 'tVehicleModel'", TextInputLayout.class);
    target.tYear = Utils.findRequiredViewAsType(source, R.id.tYear, "field 'tYear'", TextInputLayout.class);
    target.tPlateNumber = Utils.findRequiredViewAsType(source, R.id.tPlateNumber, "field 'tPlateNumber'", TextInputLayout.class);
    target.tInsurance = Utils.findRequiredViewAsType(source, R.id.tInsurance, "field 'tInsurance'", TextInputLayout.class);
    target.tExpiry = Utils.findRequiredViewAsType(source, R.id.tExpiry, "field 'tExpiry'", TextInputLayout.class);
    target.tEngineNumber = Utils.findRequiredViewAsType(source, R.id.tEngineNumber, "field 'tEngineNumber'", TextInputLayout.class);
    target.tChassisNumber = Utils.findRequiredViewAsType(source, R.id.tChassisNumber, "field 'tChassisNumber'", TextInputLayout.class);
    // The country-code edit text acts as a click target rather than free input: tapping it calls
    // openPhoneCountryList.
    view = Utils.findRequiredView(source, R.id.eCountryCode, "field 'eCountryCode' and method 'openPhoneCountryList'");
    target.eCountryCode = Utils.castView(view, R.id.eCountryCode, "field 'eCountryCode'", EditText.class);
    eCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPhoneCountryList();
      }
    });
    // eIc and ePhoneNumber get no listener here, so they behave as ordinary editable fields.
    target.eIc = Utils.findRequiredViewAsType(source, R.id.eIc, "field 'eIc'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.eState, "field 'eState' and method 'openStateList'");
    target.eState = Utils.castView(view, R.id.eState, "field 'eState'", EditText.class);
    eStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStateList();
      }
    });
    // Both the lCarBrand row and eVehicleMake call openCarMakerList; a click on the edit text is
    // handled by its own listener rather than passed to the row's.
    view = Utils.findRequiredView(source, R.id.eVehicleMake, "field 'eVehicleMake' and method 'openCarMakerList'");
    target.eVehicleMake = Utils.castView(view, R.id.eVehicleMake, "field 'eVehicleMake'", EditText.class);
    eVehicleMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCarMakerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.eVehicleModel, "field 'eVehicleModel' and method 'openCarModelList'");
    target.eVehicleModel = Utils.castView(view, R.id.eVehicleModel, "field 'eVehicleModel'", EditText.class);
    eVehicleModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCarModelList();
      }
    });
    view = Utils.findRequiredView(source, R.id.eInsurance, "field 'eInsurance' and method 'openInsuranceList'");
    target.eInsurance = Utils.castView(view, R.id.eInsurance, "field 'eInsurance'", EditText.class);
    eInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInsuranceList();
      }
    });
    // eExpiry is bound as a plain field; no listener is attached to it here.
    target.eExpiry = Utils.findRequiredViewAsType(source, R.id.eExpiry, "field 'eExpiry'", EditText.class);
    // Field tFullNameComplete is bound from id tNameComplete; the names differ, so searching for
    // either one alone will miss the other.
    target.tFullNameComplete = Utils.findRequiredViewAsType(source, R.id.tNameComplete, "field 'tFullNameComplete'", TextView.class);
    target.tIcComplete = Utils.findRequiredViewAsType(source, R.id.tIcComplete, "field 'tIcComplete'", TextView.class);
    target.tEmailComplete = Utils.findRequiredViewAsType(source, R.id.tEmailComplete, "field 'tEmailComplete'", TextView.class);
    target.tPhoneNumberComplete = Utils.findRequiredViewAsType(source, R.id.tPhoneNumberComplete, "field 'tPhoneNumberComplete'", TextView.class);
    target.tAddressComplete = Utils.findRequiredViewAsType(source, R.id.tAddressComplete, "field 'tAddressComplete'", TextView.class);
    target.tPostcodeComplete = Utils.findRequiredViewAsType(source, R.id.tPostcodeComplete, "field 'tPostcodeComplete'", TextView.class);
    target.tStateCountryComplete = Utils.findRequiredViewAsType(source, R.id.tStateCountryComplete, "field 'tStateCountryComplete'", TextView.class);
    target.tModelPlateComplete = Utils.findRequiredViewAsType(source, R.id.tModelPlateComplete, "field 'tModelPlateComplete'", TextView.class);
    target.tYearComplete = Utils.findRequiredViewAsType(source, R.id.tYearComplete, "field 'tYearComplete'", TextView.class);
    target.tChassisComplete = Utils.findRequiredViewAsType(source, R.id.tChassisComplete, "field 'tChassisComplete'", TextView.class);
    target.tEngineComplete = Utils.findRequiredViewAsType(source, R.id.tEngineComplete, "field 'tEngineComplete'", TextView.class);
    target.tInsuranceComplete = Utils.findRequiredViewAsType(source, R.id.tInsuranceComplete, "field 'tInsuranceComplete'", TextView.class);
    target.tExpiryComplete = Utils.findRequiredViewAsType(source, R.id.tExpiryComplete, "field 'tExpiryComplete'", TextView.class);
    // Error text views, one per validated input, are bound as plain fields with no listeners.
    target.tFullNameError = Utils.findRequiredViewAsType(source, R.id.tFullNameError, "field 'tFullNameError'", TextView.class);
    target.tIcError = Utils.findRequiredViewAsType(source, R.id.tIcError, "field 'tIcError'", TextView.class);
    target.tEmailError = Utils.findRequiredViewAsType(source, R.id.tEmailError, "field 'tEmailError'", TextView.class);
    target.tPhoneNumberError = Utils.findRequiredViewAsType(source, R.id.tPhoneNumberError, "field 'tPhoneNumberError'", TextView.class);
    target.tCountryError = Utils.findRequiredViewAsType(source, R.id.tCountryError, "field 'tCountryError'", TextView.class);
    target.tStateError = Utils.findRequiredViewAsType(source, R.id.tStateError, "field 'tStateError'", TextView.class);
    target.tCityError = Utils.findRequiredViewAsType(source, R.id.tCityError, "field 'tCityError'", TextView.class);
    target.tPostcodeError = Utils.findRequiredViewAsType(source, R.id.tPostcodeError, "field 'tPostcodeError'", TextView.class);
    target.tUnitError = Utils.findRequiredViewAsType(source, R.id.tUnitError, "field 'tUnitError'", TextView.class);
    target.tStreetError = Utils.findRequiredViewAsType(source, R.id.tStreetError, "field 'tStreetError'", TextView.class);
    target.tVehicleMakeError = Utils.findRequiredViewAsType(source, R.id.tVehicleMakeError, "field 'tVehicleMakeError'", TextView.class);
    target.tVehicleModelError = Utils.findRequiredViewAsType(source, R.id.tVehicleModelError, "field 'tVehicleModelError'", TextView.class);
    target.tYearError = Utils.findRequiredViewAsType(source, R.id.tYearError, "field 'tYearError'", TextView.class);
    target.tPlateNumberError = Utils.findRequiredViewAsType(source, R.id.tPlateNumberError, "field 'tPlateNumberError'", TextView.class);
    target.tInsuranceError = Utils.findRequiredViewAsType(source, R.id.tInsuranceError, "field 'tInsuranceError'", TextView.class);
    target.tExpiryError = Utils.findRequiredViewAsType(source, R.id.tExpiryError, "field 'tExpiryError'", TextView.class);
    // The ScrollViews lName, lProfile, lVehicle and lComplete are bound as separate containers;
    // which of them is visible is up to the activity, not this binding.
    target.lName = Utils.findRequiredViewAsType(source, R.id.lName, "field 'lName'", ScrollView.class);
    target.lProfile = Utils.findRequiredViewAsType(source, R.id.lProfile, "field 'lProfile'", ScrollView.class);
    target.lVehicle = Utils.findRequiredViewAsType(source, R.id.lVehicle, "field 'lVehicle'", ScrollView.class);
    target.lComplete = Utils.findRequiredViewAsType(source, R.id.lComplete, "field 'lComplete'", ScrollView.class);
    target.iProgress2 = Utils.findRequiredViewAsType(source, R.id.iProgress2, "field 'iProgress2'", ImageView.class);
    target.iProgress3 = Utils.findRequiredViewAsType(source, R.id.iProgress3, "field 'iProgress3'", ImageView.class);
    // The toolbar field comes from id main_toolbar; toolbar, container and pLoading are fields
    // only.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    // For buttons with only a method binding, the view is fetched untyped, not cast, and assigned
    // to no activity field; it is kept just in bNameNextView for unbind. The description names the
    // handler, so a missing button reports "method 'onClickNext1'" in the exception.
    view = Utils.findRequiredView(source, R.id.bNameNext, "method 'onClickNext1'");
    bNameNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext1();
      }
    });
    view = Utils.findRequiredView(source, R.id.bProfileNext, "method 'onClickNext2'");
    bProfileNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bVehicleNext, "method 'onClickNext3'");
    bVehicleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditProfile, "method 'onEditProfile'");
    btnEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditVehicle, "method 'onEditVehicle'");
    btnEditVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditVehicle();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditInsurer, "method 'onEditVehicle'");
    btnEditInsurerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditVehicle();
      }
    });
    // bConfirm and bDone follow the same method-only pattern; their stored views are detached in
    // unbind like the rest.
    view = Utils.findRequiredView(source, R.id.bConfirm, "method 'onConfirmClick'");
    bConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bDone, "method 'onDoneClick'");
    bDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  /**
   * Releases what the constructor set up; calling it a second time throws instead of silently
   * doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the long run of assignments, which
    // makes any repeated call fail at the check below.
    InsuranceFormActivity target = this.target;
    // A null target here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the bound views; any activity code
    // that reads these fields afterwards sees null.
    target.lFullName = null;
    target.lIdType = null;
    target.lIc = null;
    target.lEmail = null;
    target.lCode = null;
    target.lPhone = null;
    target.lCountry = null;
    target.lState = null;
    target.lCity = null;
    target.lPostcode = null;
    target.lUnit = null;
    target.lStreet = null;
    target.lVehicleMake = null;
    target.lCarModel = null;
    target.lYear = null;
    target.lPlateNumber = null;
    target.lInsurance = null;
    target.lExpiry = null;
    target.lEngineNumber = null;
    target.lChassisNumber = null;
    target.lSuccess = null;
    target.lProgress = null;
    target.tFullName = null;
    target.tIdType = null;
    target.tIc = null;
    target.tEmail = null;
    target.tCountryCode = null;
    target.tPhoneNumber = null;
    target.tCountry = null;
    target.tState = null;
    target.tCity = null;
    target.tPostcode = null;
    target.tUnit = null;
    target.tStreet = null;
    target.tVehicleMake = null;
    target.tVehicleModel = null;
    target.tYear = null;
    target.tPlateNumber = null;
    target.tInsurance = null;
    target.tExpiry = null;
    target.tEngineNumber = null;
    target.tChassisNumber = null;
    target.eCountryCode = null;
    target.eIc = null;
    target.ePhoneNumber = null;
    target.eCountry = null;
    target.eState = null;
    target.eVehicleMake = null;
    target.eVehicleModel = null;
    target.eInsurance = null;
    target.eExpiry = null;
    target.tFullNameComplete = null;
    target.tIcComplete = null;
    target.tEmailComplete = null;
    target.tPhoneNumberComplete = null;
    target.tAddressComplete = null;
    target.tPostcodeComplete = null;
    target.tStateCountryComplete = null;
    target.tModelPlateComplete = null;
    target.tYearComplete = null;
    target.tChassisComplete = null;
    target.tEngineComplete = null;
    target.tInsuranceComplete = null;
    target.tExpiryComplete = null;
    target.tFullNameError = null;
    target.tIcError = null;
    target.tEmailError = null;
    target.tPhoneNumberError = null;
    target.tCountryError = null;
    target.tStateError = null;
    target.tCityError = null;
    target.tPostcodeError = null;
    target.tUnitError = null;
    target.tStreetError = null;
    target.tVehicleMakeError = null;
    target.tVehicleModelError = null;
    target.tYearError = null;
    target.tPlateNumberError = null;
    target.tInsuranceError = null;
    target.tExpiryError = null;
    target.lName = null;
    target.lProfile = null;
    target.lVehicle = null;
    target.lComplete = null;
    target.iProgress2 = null;
    target.iProgress3 = null;
    target.toolbar = null;
    target.container = null;
    target.pLoading = null;

    // Listeners are removed through the stored views, not the activity fields just nulled. Each
    // anonymous listener captured the target parameter, so detaching it stops the view from
    // holding the activity and from calling handlers after unbind. The views are used without null
    // checks because a completed constructor set every one.
    lCarBrandView.setOnClickListener(null);
    lCarBrandView = null;
    lCarModelView.setOnClickListener(null);
    lCarModelView = null;
    lInsuranceView.setOnClickListener(null);
    lInsuranceView = null;
    eCountryCodeView.setOnClickListener(null);
    eCountryCodeView = null;
    eCountryView.setOnClickListener(null);
    eCountryView = null;
    eStateView.setOnClickListener(null);
    eStateView = null;
    eVehicleMakeView.setOnClickListener(null);
    eVehicleMakeView = null;
    eVehicleModelView.setOnClickListener(null);
    eVehicleModelView = null;
    eInsuranceView.setOnClickListener(null);
    eInsuranceView = null;
    bNameNextView.setOnClickListener(null);
    bNameNextView = null;
    bProfileNextView.setOnClickListener(null);
    bProfileNextView = null;
    bVehicleNextView.setOnClickListener(null);
    bVehicleNextView = null;
    btnEditProfileView.setOnClickListener(null);
    btnEditProfileView = null;
    btnEditVehicleView.setOnClickListener(null);
    btnEditVehicleView = null;
    btnEditInsurerView.setOnClickListener(null);
    btnEditInsurerView = null;
    bConfirmView.setOnClickListener(null);
    bConfirmView = null;
    bDoneView.setOnClickListener(null);
    bDoneView = null;

    // The base binding is released last, the reverse of the constructor, which bound the base
    // first.
    super.unbind();
  }
}
