/*
 * Connects a RegistrationFBActivity to the views of its layout, and later breaks that link. The
 * constructor first lets the base binding do its share. It then looks up each required view by id
 * and stores it in a field of the activity. For clickable views it also installs a debouncing
 * listener that calls a method on the activity, and keeps that view in a field of this object.
 * unbind reverses these steps: it clears the activity's fields, removes every stored listener,
 * then hands over to the base binding. Both run on the UI thread, and unbind succeeds only once
 * per instance.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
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

public class RegistrationFBActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; non-null from construction until unbind, and unbind uses a null value here
   * to detect that it already ran.
   */
  private RegistrationFBActivity target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can detach it.
   * The b…, tVehicleSkip and tInsuranceSkip views are stored nowhere else, because the activity
   * has no field for them.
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
  private View bEmailNextView;
  private View bAddressNextView;
  private View bVehicleNextView;
  private View tVehicleSkipView;
  private View bInsuranceNextView;
  private View tInsuranceSkipView;
  private View bStartView;

  @UiThread
  public RegistrationFBActivity_ViewBinding(RegistrationFBActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched. The
    // activity's layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationFBActivity_ViewBinding(final RegistrationFBActivity target, View source) {
    // The base binding runs before any lookup here, so fields it owns are set before this class
    // touches the activity.
    super(target, source);

    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener, or a
    // listener alone.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error. A binding therefore never leaves a required field
    // silently null.
    target.lFirstName = Utils.findRequiredViewAsType(source, R.id.lFirstName, "field 'lFirstName'", LinearLayout.class);
    target.lLastName = Utils.findRequiredViewAsType(source, R.id.lLastName, "field 'lLastName'", LinearLayout.class);
    target.lEmail = Utils.findRequiredViewAsType(source, R.id.lEmail, "field 'lEmail'", LinearLayout.class);
    target.lCode = Utils.findRequiredViewAsType(source, R.id.lCode, "field 'lCode'", LinearLayout.class);
    target.lPhone = Utils.findRequiredViewAsType(source, R.id.lPhone, "field 'lPhone'", LinearLayout.class);
    target.lCountry = Utils.findRequiredViewAsType(source, R.id.lCountry, "field 'lCountry'", LinearLayout.class);
    target.lState = Utils.findRequiredViewAsType(source, R.id.lState, "field 'lState'", LinearLayout.class);
    target.lCity = Utils.findRequiredViewAsType(source, R.id.lCity, "field 'lCity'", LinearLayout.class);
    target.lPostcode = Utils.findRequiredViewAsType(source, R.id.lPostcode, "field 'lPostcode'", LinearLayout.class);
    // Split into find and cast because this one view gets a typed activity field and a click
    // listener. If the layout lacks R.id.lCarBrand, the error names both "field 'lCarBrand'" and
    // "method 'openCarMakerList'".
    view = Utils.findRequiredView(source, R.id.lCarBrand, "field 'lCarBrand' and method 'openCarMakerList'");
    target.lCarBrand = Utils.castView(view, R.id.lCarBrand, "field 'lCarBrand'", LinearLayout.class);
    lCarBrandView = view;
    // The anonymous listener captures the final target parameter. The debouncing listener ignores
    // rapid repeated taps, so a double tap does not run openCarMakerList twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCarMakerList();
      }
    });
    // Same pattern as lCarBrand: typed field, stored view, and a tap that calls openCarModelList.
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
    // Same pattern again; a tap on the lInsurance row runs openInsuranceList.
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
    target.tVehicleMake = Utils.findRequiredViewAsType(source, R.id.tVehicleMake, "field 'tVehicleMake'", TextInputLayout.class);
    target.tVehicleModel = Utils.findRequiredViewAsType(source, R.id.tVehicleModel, "field 'tVehicleModel'", TextInputLayout.class);
    target.tYear = Utils.findRequiredViewAsType(source, R.id.tYear, "field 'tYear'", TextInputLayout.class);
    target.tPlateNumber = Utils.findRequiredViewAsType(source, R.id.tPlateNumber, "field 'tPlateNumber'", TextInputLayout.class);
    target.tInsurance = Utils.findRequiredViewAsType(source, R.id.tInsurance, "field 'tInsurance'", TextInputLayout.class);
    target.tExpiry = Utils.findRequiredViewAsType(source, R.id.tExpiry, "field 'tExpiry'", TextInputLayout.class);
    // An EditText that also takes clicks: a tap on it runs openPhoneCountryList, while
    // ePhoneNumber below gets a field only.
    view = Utils.findRequiredView(source, R.id.eCountryCode, "field 'eCountryCode' and method 'openPhoneCountryList'");
    target.eCountryCode = Utils.castView(view, R.id.eCountryCode, "field 'eCountryCode'", EditText.class);
    eCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPhoneCountryList();
      }
    });
    target.ePhoneNumber = Utils.findRequiredViewAsType(source, R.id.ePhoneNumber, "field 'ePhoneNumber'", EditText.class);
    // Country and state fields follow the same pattern, calling openCountryList and openStateList
    // respectively.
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
    // Shares its handler with lCarBrand. A tap on either the lCarBrand row or this EditText ends
    // in openCarMakerList, and doClick discards the view argument, so the handler cannot tell
    // which one was tapped.
    view = Utils.findRequiredView(source, R.id.eVehicleMake, "field 'eVehicleMake' and method 'openCarMakerList'");
    target.eVehicleMake = Utils.castView(view, R.id.eVehicleMake, "field 'eVehicleMake'", EditText.class);
    eVehicleMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCarMakerList();
      }
    });
    // Second route to openCarModelList, alongside the lCarModel row.
    view = Utils.findRequiredView(source, R.id.eVehicleModel, "field 'eVehicleModel' and method 'openCarModelList'");
    target.eVehicleModel = Utils.castView(view, R.id.eVehicleModel, "field 'eVehicleModel'", EditText.class);
    eVehicleModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCarModelList();
      }
    });
    // Second route to openInsuranceList, alongside the lInsurance row.
    view = Utils.findRequiredView(source, R.id.eInsurance, "field 'eInsurance' and method 'openInsuranceList'");
    target.eInsurance = Utils.castView(view, R.id.eInsurance, "field 'eInsurance'", EditText.class);
    eInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInsuranceList();
      }
    });
    // eExpiry, like ePhoneNumber, is bound as a field only and gets no listener here.
    target.eExpiry = Utils.findRequiredViewAsType(source, R.id.eExpiry, "field 'eExpiry'", EditText.class);
    target.tUserFirstName = Utils.findRequiredViewAsType(source, R.id.tUserFirstName, "field 'tUserFirstName'", TextView.class);
    target.tFirstNameError = Utils.findRequiredViewAsType(source, R.id.tFirstNameError, "field 'tFirstNameError'", TextView.class);
    target.tLastNameError = Utils.findRequiredViewAsType(source, R.id.tLastNameError, "field 'tLastNameError'", TextView.class);
    target.tEmailError = Utils.findRequiredViewAsType(source, R.id.tEmailError, "field 'tEmailError'", TextView.class);
    // These five containers are ScrollViews, not LinearLayouts like the l… rows above; changing
    // their type in the layout breaks the cast.
    target.lName = Utils.findRequiredViewAsType(source, R.id.lName, "field 'lName'", ScrollView.class);
    target.lEmailPhone = Utils.findRequiredViewAsType(source, R.id.lEmailPhone, "field 'lEmailPhone'", ScrollView.class);
    target.lAddress = Utils.findRequiredViewAsType(source, R.id.lAddress, "field 'lAddress'", ScrollView.class);
    target.lVehicle = Utils.findRequiredViewAsType(source, R.id.lVehicle, "field 'lVehicle'", ScrollView.class);
    target.lVehicleInsurance = Utils.findRequiredViewAsType(source, R.id.lVehicleInsurance, "field 'lVehicleInsurance'", ScrollView.class);
    target.loadingOverlay = Utils.findRequiredViewAsType(source, R.id.loadingOverlay, "field 'loadingOverlay'", FrameLayout.class);
    // The field name and the id differ: toolbar is bound to R.id.main_toolbar, so renaming either
    // side alone breaks the lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // Buttons bound for their listener only. The activity has no field for them, so the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.bNameNext, "method 'onClickNext1'");
    bNameNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext1();
      }
    });
    view = Utils.findRequiredView(source, R.id.bEmailNext, "method 'onClickNext2'");
    bEmailNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bAddressNext, "method 'onClickNext3'");
    bAddressNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext3();
      }
    });
    // onClickNext4 is reached from two views: this button and tVehicleSkip below.
    view = Utils.findRequiredView(source, R.id.bVehicleNext, "method 'onClickNext4'");
    bVehicleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext4();
      }
    });
    // The skip view calls the same onClickNext4 as bVehicleNext. Tapping "skip" or "next" on that
    // step therefore takes one path, and any difference between them must come from state the
    // method reads itself.
    view = Utils.findRequiredView(source, R.id.tVehicleSkip, "method 'onClickNext4'");
    tVehicleSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext4();
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsuranceNext, "method 'onClickNext5'");
    bInsuranceNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext5();
      }
    });
    // Mirrors the vehicle pair: tInsuranceSkip and bInsuranceNext both call onClickNext5 with no
    // arguments.
    view = Utils.findRequiredView(source, R.id.tInsuranceSkip, "method 'onClickNext5'");
    tInsuranceSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext5();
      }
    });
    // Last binding; if any earlier lookup threw, this listener is never installed.
    view = Utils.findRequiredView(source, R.id.bStart, "method 'onStartClick'");
    bStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the activity's fields can still be cleared after this.target is set to null
    // below.
    RegistrationFBActivity target = this.target;
    // A second unbind call, or one after the first cleared the binding, stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a later failure in this method leaves the binding
    // marked as spent.
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer holds these views.
    // Activity code that reads them after unbind sees null.
    target.lFirstName = null;
    target.lLastName = null;
    target.lEmail = null;
    target.lCode = null;
    target.lPhone = null;
    target.lCountry = null;
    target.lState = null;
    target.lCity = null;
    target.lPostcode = null;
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
    target.eVehicleMake = null;
    target.eVehicleModel = null;
    target.eInsurance = null;
    target.eExpiry = null;
    target.tUserFirstName = null;
    target.tFirstNameError = null;
    target.tLastNameError = null;
    target.tEmailError = null;
    target.lName = null;
    target.lEmailPhone = null;
    target.lAddress = null;
    target.lVehicle = null;
    target.lVehicleInsurance = null;
    target.loadingOverlay = null;
    target.toolbar = null;
    target.container = null;

    // Each listener holds the activity through its captured target, so removing them stops the
    // views from keeping it reachable. None of these fields can be null here, because the
    // constructor either set all of them or threw.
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
    bEmailNextView.setOnClickListener(null);
    bEmailNextView = null;
    bAddressNextView.setOnClickListener(null);
    bAddressNextView = null;
    bVehicleNextView.setOnClickListener(null);
    bVehicleNextView = null;
    tVehicleSkipView.setOnClickListener(null);
    tVehicleSkipView = null;
    bInsuranceNextView.setOnClickListener(null);
    bInsuranceNextView = null;
    tInsuranceSkipView.setOnClickListener(null);
    tInsuranceSkipView = null;
    bStartView.setOnClickListener(null);
    bStartView = null;

    // The base binding is released last, which reverses the constructor's order.
    super.unbind();
  }
}
