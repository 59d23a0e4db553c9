/*
 * Binds EditProfileActivity's form to views found by id: its row layouts, input wrappers, error
 * labels, edit fields, photo views and progress bars. It also wires five clicks to activity
 * methods. The phone country code, country and state fields are stored as fields and are also
 * clickable, calling openPhoneCountryList, openCountryList and openStateList. The update and
 * change-photo buttons only call onSubmit and onChangePhoto, and are not stored in the activity.
 * Each clicked view is kept in this binding so unbind can remove its listener. unbind clears the
 * fields, detaches the listeners and then clears the base class, and throws if it is called twice.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class EditProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditProfileActivity target;

  /**
   * These five views carry click listeners and are kept only so unbind can detach them. The
   * activity itself holds no reference to bUpdate or bChangePhoto.
   */
  private View countryCodeView;
  private View countryView;
  private View stateView;
  private View updateView;
  private View changePhotoView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // The decor view is the top of the window's hierarchy, so every id in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    // The base class binds its own views before any field of the edit form is assigned.
    super(target, source);

    this.target = target;

    // A reusable holder for each view that needs both a typed field and a click listener, or a
    // click listener alone.
    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so the layout must contain all of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lFirstName = Utils.findRequiredViewAsType(source, R.id.lFirstName, "field 'lFirstName'", LinearLayout.class);
    target.lLastName = Utils.findRequiredViewAsType(source, R.id.lLastName, "field 'lLastName'", LinearLayout.class);
    target.lEmail = Utils.findRequiredViewAsType(source, R.id.lEmail, "field 'lEmail'", LinearLayout.class);
    target.lCode = Utils.findRequiredViewAsType(source, R.id.lCode, "field 'lCode'", LinearLayout.class);
    target.lPhone = Utils.findRequiredViewAsType(source, R.id.lPhone, "field 'lPhone'", LinearLayout.class);
    target.lBdate = Utils.findRequiredViewAsType(source, R.id.lBdate, "field 'lBdate'", LinearLayout.class);
    target.lGender = Utils.findRequiredViewAsType(source, R.id.lGender, "field 'lGender'", LinearLayout.class);
    target.lCountry = Utils.findRequiredViewAsType(source, R.id.lCountry, "field 'lCountry'", LinearLayout.class);
    target.lState = Utils.findRequiredViewAsType(source, R.id.lState, "field 'lState'", LinearLayout.class);
    target.lCity = Utils.findRequiredViewAsType(source, R.id.lCity, "field 'lCity'", LinearLayout.class);
    target.lPostcode = Utils.findRequiredViewAsType(source, R.id.lPostcode, "field 'lPostcode'", LinearLayout.class);
    target.lCurrentPassword = Utils.findRequiredViewAsType(source, R.id.lCurrentPassword, "field 'lCurrentPassword'", LinearLayout.class);
    target.lNewPass = Utils.findRequiredViewAsType(source, R.id.lNewPass, "field 'lNewPass'", LinearLayout.class);
    target.lPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.lPasswordConfirm, "field 'lPasswordConfirm'", LinearLayout.class);
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", LinearLayout.class);
    target.tFirstName = Utils.findRequiredViewAsType(source, R.id.tFirstName, "field 'tFirstName'", TextInputLayout.class);
    target.tLastName = Utils.findRequiredViewAsType(source, R.id.tLastName, "field 'tLastName'", TextInputLayout.class);
    target.tEmail = Utils.findRequiredViewAsType(source, R.id.tEmail, "field 'tEmail'", TextInputLayout.class);
    target.tCountryCode = Utils.findRequiredViewAsType(source, R.id.tCountryCode, "field 'tCountryCode'", TextInputLayout.class);
    target.tPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tPhoneNumber, "field 'tPhoneNumber'", TextInputLayout.class);
    target.tBdate = Utils.findRequiredViewAsType(source, R.id.tBdate, "field 'tBdate'", TextInputLayout.class);
    target.tGender = Utils.findRequiredViewAsType(source, R.id.tGender, "field 'tGender'", TextInputLayout.class);
    target.tCountry = Utils.findRequiredViewAsType(source, R.id.tCountry, "field 'tCountry'", TextInputLayout.class);
    target.tState = Utils.findRequiredViewAsType(source, R.id.tState, "field 'tState'", TextInputLayout.class);
    target.tCity = Utils.findRequiredViewAsType(source, R.id.tCity, "field 'tCity'", TextInputLayout.class);
    target.tPostcode = Utils.findRequiredViewAsType(source, R.id.tPostcode, "field 'tPostcode'", TextInputLayout.class);
    target.tCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tCurrentPassword, "field 'tCurrentPassword'", TextInputLayout.class);
    target.tNewPassword = Utils.findRequiredViewAsType(source, R.id.tNewPassword, "field 'tNewPassword'", TextInputLayout.class);
    target.tNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.tNewPasswordConfirm, "field 'tNewPasswordConfirm'", TextInputLayout.class);
    target.tFirstNameError = Utils.findRequiredViewAsType(source, R.id.tFirstNameError, "field 'tFirstNameError'", TextView.class);
    target.tLastNameError = Utils.findRequiredViewAsType(source, R.id.tLastNameError, "field 'tLastNameError'", TextView.class);
    target.tPhoneNumberError = Utils.findRequiredViewAsType(source, R.id.tPhoneNumberError, "field 'tPhoneNumberError'", TextView.class);
    target.tBdateError = Utils.findRequiredViewAsType(source, R.id.tBdateError, "field 'tBdateError'", TextView.class);
    target.tCountryError = Utils.findRequiredViewAsType(source, R.id.tCountryError, "field 'tCountryError'", TextView.class);
    target.tStateError = Utils.findRequiredViewAsType(source, R.id.tStateError, "field 'tStateError'", TextView.class);
    target.tCityError = Utils.findRequiredViewAsType(source, R.id.tCityError, "field 'tCityError'", TextView.class);
    target.tPostcodeError = Utils.findRequiredViewAsType(source, R.id.tPostcodeError, "field 'tPostcodeError'", TextView.class);
    target.tCurrentPasswordError = Utils.findRequiredViewAsType(source, R.id.tCurrentPasswordError, "field 'tCurrentPasswordError'", TextView.class);
    target.tNewPasswordError = Utils.findRequiredViewAsType(source, R.id.tNewPasswordError, "field 'tNewPasswordError'", TextView.class);
    target.tNewPasswordConfirmError = Utils.findRequiredViewAsType(source, R.id.tNewPasswordConfirmError, "field 'tNewPasswordConfirmError'", TextView.class);
    target.eGender = Utils.findRequiredViewAsType(source, R.id.eGender, "field 'eGender'", EditText.class);
    // The description names both the field and the click method, so the error for a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.eCountryCode, "field 'eCountryCode' and method 'openPhoneCountryList'");
    // castView checks the found view against EditText, so a different widget type fails at bind
    // time rather than later in the activity.
    target.eCountryCode = Utils.castView(view, R.id.eCountryCode, "field 'eCountryCode'", EditText.class);
    countryCodeView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap opens the code picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPhoneCountryList();
      }
    });
    target.ePhoneNumber = Utils.findRequiredViewAsType(source, R.id.ePhoneNumber, "field 'ePhoneNumber'", EditText.class);
    // Same pattern as the country code field: the view is stored as eCountry and opens the country
    // list when clicked.
    view = Utils.findRequiredView(source, R.id.eCountry, "field 'eCountry' and method 'openCountryList'");
    target.eCountry = Utils.castView(view, R.id.eCountry, "field 'eCountry'", EditText.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCountryList();
      }
    });
    // Same pattern again for the state field, whose click opens the state list.
    view = Utils.findRequiredView(source, R.id.eState, "field 'eState' and method 'openStateList'");
    target.eState = Utils.castView(view, R.id.eState, "field 'eState'", EditText.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStateList();
      }
    });
    target.eBdate = Utils.findRequiredViewAsType(source, R.id.eBdate, "field 'eBdate'", EditText.class);
    target.eCurrentPassword = Utils.findRequiredViewAsType(source, R.id.eCurrentPassword, "field 'eCurrentPassword'", EditText.class);
    target.eNewPassword = Utils.findRequiredViewAsType(source, R.id.eNewPassword, "field 'eNewPassword'", EditText.class);
    target.eNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.eNewPasswordConfirm, "field 'eNewPasswordConfirm'", EditText.class);
    // lPassword is a CardView, unlike the LinearLayout rows above.
    target.lPassword = Utils.findRequiredViewAsType(source, R.id.lPassword, "field 'lPassword'", CardView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    // The overlay is bound as a plain View with no type check, so any widget type in the layout is
    // accepted.
    target.photoUploadingOverlay = Utils.findRequiredView(source, R.id.photoUploadingOverlay, "field 'photoUploadingOverlay'");
    target.pPhotoUploading = Utils.findRequiredViewAsType(source, R.id.pPhotoUploading, "field 'pPhotoUploading'", ProgressBar.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    // bUpdate is looked up only to attach the submit click, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.bUpdate, "method 'onSubmit'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // Like bUpdate, bChangePhoto is kept only here in changePhotoView, for its click and for later
    // detaching.
    view = Utils.findRequiredView(source, R.id.bChangePhoto, "method 'onChangePhoto'");
    changePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A repeated call finds target null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null leaves the activity with no references to its views after
    // unbind.
    target.toolbar = null;
    target.lFirstName = null;
    target.lLastName = null;
    target.lEmail = null;
    target.lCode = null;
    target.lPhone = null;
    target.lBdate = null;
    target.lGender = null;
    target.lCountry = null;
    target.lState = null;
    target.lCity = null;
    target.lPostcode = null;
    target.lCurrentPassword = null;
    target.lNewPass = null;
    target.lPasswordConfirm = null;
    target.lParent = null;
    target.tFirstName = null;
    target.tLastName = null;
    target.tEmail = null;
    target.tCountryCode = null;
    target.tPhoneNumber = null;
    target.tBdate = null;
    target.tGender = null;
    target.tCountry = null;
    target.tState = null;
    target.tCity = null;
    target.tPostcode = null;
    target.tCurrentPassword = null;
    target.tNewPassword = null;
    target.tNewPasswordConfirm = null;
    target.tFirstNameError = null;
    target.tLastNameError = null;
    target.tPhoneNumberError = null;
    target.tBdateError = null;
    target.tCountryError = null;
    target.tStateError = null;
    target.tCityError = null;
    target.tPostcodeError = null;
    target.tCurrentPasswordError = null;
    target.tNewPasswordError = null;
    target.tNewPasswordConfirmError = null;
    target.eGender = null;
    target.eCountryCode = null;
    target.ePhoneNumber = null;
    target.eCountry = null;
    target.eState = null;
    target.eBdate = null;
    target.eCurrentPassword = null;
    target.eNewPassword = null;
    target.eNewPasswordConfirm = null;
    target.lPassword = null;
    target.ivPhoto = null;
    target.photoUploadingOverlay = null;
    target.pPhotoUploading = null;
    target.pLoading = null;

    // Each anonymous listener holds the activity as target. Removing the listeners stops a late
    // click from calling the activity after unbind.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    changePhotoView.setOnClickListener(null);
    changePhotoView = null;

    // The base class bindings are cleared only after this class's fields and listeners.
    super.unbind();
  }
}
