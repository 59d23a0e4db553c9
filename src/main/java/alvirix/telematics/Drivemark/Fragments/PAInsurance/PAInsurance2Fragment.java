/*
 * Second step of an insurance form, covering contact and address details. It fills the fields from
 * the host PAInsuranceActivity's user and highlights the row of whichever input has focus. It
 * opens picker activities for phone code, country and state, and their results come back through
 * onActivityResult under request codes 1, 2 and 3. On Next it checks every field and, only if all
 * pass, writes the values into the activity's userData and calls viewBeneficiary. All view fields
 * are usable only after onCreateView has bound them.
 */
package alvirix.telematics.Drivemark.Fragments.PAInsurance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.Drivemark.Activities.PAInsurance.PAInsuranceActivity;
import alvirix.telematics.Drivemark.Activities.Profile.CountryCodeActivity;
import alvirix.telematics.Drivemark.Activities.Profile.EditProfileActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.R;

public class PAInsurance2Fragment extends Fragment {
  /**
   * Row containers whose background is swapped on focus; setEditText pairs each with its input,
   * lCode with the country code and lPhone with the phone number.
   */
  @BindView(R.id.lEmail)
  LinearLayout lEmail;
  @BindView(R.id.lCode)
  LinearLayout lCode;
  @BindView(R.id.lPhone)
  LinearLayout lPhone;
  @BindView(R.id.lCountry)
  LinearLayout lCountry;
  @BindView(R.id.lState)
  LinearLayout lState;
  @BindView(R.id.lCity)
  LinearLayout lCity;
  @BindView(R.id.lPostcode)
  LinearLayout lPostcode;
  @BindView(R.id.lUnit)
  LinearLayout lUnit;
  @BindView(R.id.lStreet)
  LinearLayout lStreet;
  @BindView(R.id.tEmail)
  TextInputLayout tEmail;
  @BindView(R.id.tCountryCode)
  TextInputLayout tCountryCode;
  @BindView(R.id.tPhoneNumber)
  TextInputLayout tPhoneNumber;
  @BindView(R.id.tCountry)
  TextInputLayout tCountry;
  @BindView(R.id.tState)
  TextInputLayout tState;
  @BindView(R.id.tCity)
  TextInputLayout tCity;
  @BindView(R.id.tPostcode)
  TextInputLayout tPostcode;
  @BindView(R.id.tUnit)
  TextInputLayout tUnit;
  @BindView(R.id.tStreet)
  TextInputLayout tStreet;
  /**
   * Three of these are matched by identity in onFocusListener so that focusing them opens a
   * picker; the same three also carry click handlers.
   */
  @BindView(R.id.eCountryCode)
  EditText eCountryCode;
  @BindView(R.id.ePhoneNumber)
  EditText ePhoneNumber;
  @BindView(R.id.eCountry)
  EditText eCountry;
  @BindView(R.id.eState)
  EditText eState;
  /**
   * Error labels shown by onNextClick; tPhoneNumberError serves both the country code and the
   * phone number.
   */
  @BindView(R.id.tEmailError)
  TextView tEmailError;
  @BindView(R.id.tPhoneNumberError)
  TextView tPhoneNumberError;
  @BindView(R.id.tCountryError)
  TextView tCountryError;
  @BindView(R.id.tStateError)
  TextView tStateError;
  @BindView(R.id.tCityError)
  TextView tCityError;
  @BindView(R.id.tPostcodeError)
  TextView tPostcodeError;
  @BindView(R.id.tUnitError)
  TextView tUnitError;
  @BindView(R.id.tStreetError)
  TextView tStreetError;

  /**
   * Host activity, cast once in onCreateView; it supplies the user to show, the shared userData to
   * fill, drawables and the text-change helper.
   */
  private PAInsuranceActivity activity;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    View view = inflater.inflate(R.layout.fragment_pa_insurance_2, container, false);
    // Binding has to come before populateUser and the listener setup, since both read the bound
    // fields.
    ButterKnife.bind(this, view);
    // Throws ClassCastException if the fragment is hosted by any other activity.
    activity = ((PAInsuranceActivity) getActivity());

    populateUser(activity.user);
    setEditText();
    setTextListener();

    return view;
  }

  /**
   * Leaves every field as the layout defines it when there is no user or no user data.
   */
  private void populateUser(User user) {
    if (user == null || user.getUserData() == null) {
      return;
    }
    UserUserData userData = user.getUserData();
    tEmail.getEditText().setText(userData.getEmail());
    tCountryCode.getEditText().setText(userData.getPhoneCountryCode());
    String phoneNumber = userData.getPhoneNumber();
    // The stored number holds the country code in front, so the code is removed for display; for
    // example code "+60" and number "+60123456789" show as "123456789".
    if (phoneNumber != null && !phoneNumber.equals("") && userData.getPhoneCountryCode() != null
        && phoneNumber.startsWith(userData.getPhoneCountryCode())) {
      phoneNumber = phoneNumber.substring(userData.getPhoneCountryCode().length());
    }

    tPhoneNumber.getEditText().setText(phoneNumber);
    tCountry.getEditText().setText(userData.getCountry());
    tState.getEditText().setText(userData.getState());
    tCity.getEditText().setText(userData.getCity());
    tPostcode.getEditText().setText(userData.getPostcode());
    tUnit.getEditText().setText(userData.getLine1());
    tStreet.getEditText().setText(userData.getLine2());
  }

  private void setEditText() {
    onFocusListener(tEmail.getEditText(), lEmail);
    onFocusListener(tCountryCode.getEditText(), lCode);
    onFocusListener(tPhoneNumber.getEditText(), lPhone);
    onFocusListener(tUnit.getEditText(), lUnit);
    onFocusListener(tStreet.getEditText(), lStreet);
    onFocusListener(tCity.getEditText(), lCity);
    onFocusListener(tPostcode.getEditText(), lPostcode);
    onFocusListener(tState.getEditText(), lState);
    onFocusListener(tCountry.getEditText(), lCountry);
  }

  private void onFocusListener(EditText editText, final LinearLayout layout) {
    // Gaining focus swaps in the selected background and, for the three picker fields, starts the
    // matching picker; losing focus restores the unselected background.
    editText.setOnFocusChangeListener((p0, focus) -> {
      if (focus) {
        Drawable edit = activity.getDrawable(R.drawable.edit_text_select);
        layout.setBackground(edit);
        // Reference comparison: it matches only when the focused EditText is the very object bound
        // to eCountryCode, and likewise for eCountry and eState below.
        if(editText == eCountryCode) {
          openPhoneCountryList();
        }

        if(editText == eCountry) {
          openCountryList();
        }

        if(editText == eState) {
          openStateList();
        }
      } else {
        Drawable edit = activity.getDrawable(R.drawable.edit_text_unselect);
        layout.setBackground(edit);
      }
    });
  }

  /**
   * Hands each input and its error label to the activity's helper; the country code input is
   * paired with tPhoneNumberError, the same label the phone number uses.
   */
  protected void setTextListener() {
    activity.setTextChangeListener(tEmail, tEmailError);
    activity.setTextChangeListener(tCountryCode, tPhoneNumberError);
    activity.setTextChangeListener(tPhoneNumber, tPhoneNumberError);
    activity.setTextChangeListener(tUnit, tUnitError);
    activity.setTextChangeListener(tStreet, tStreetError);
    activity.setTextChangeListener(tCity, tCityError);
    activity.setTextChangeListener(tPostcode, tPostcodeError);
    activity.setTextChangeListener(tCountry, tCountryError);
    activity.setTextChangeListener(tState, tStateError);

  }

  @OnClick(R.id.bNext)
  void onNextClick() {
    boolean error = false;
    // Email is optional: empty text passes, and only non-empty text that fails the platform email
    // pattern is an error, so "abc" fails while an empty field passes.
    if (!TextUtils.isEmpty(tEmail.getEditText().getText().toString())
        && !Patterns.EMAIL_ADDRESS.matcher(tEmail.getEditText().getText().toString()).matches()) {
      error = true;
      tEmailError.setVisibility(View.VISIBLE);
      tEmailError.setText(R.string.error_invalid_email);
    }

    // An empty code or an empty number shows the one shared phone error label.
    if (TextUtils.isEmpty(tCountryCode.getEditText().getText().toString())) {
      error = true;
      tPhoneNumberError.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(tPhoneNumber.getEditText().getText().toString())) {
      error = true;
      tPhoneNumberError.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(tUnit.getEditText().getText().toString())) {
      error = true;
      tUnitError.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(tStreet.getEditText().getText().toString())) {
      error = true;
      tStreetError.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(tCity.getEditText().getText().toString())) {
      error = true;
      tCityError.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(tPostcode.getEditText().getText().toString())) {
      error = true;
      tPostcodeError.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(tState.getEditText().getText().toString())) {
      error = true;
      tStateError.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(tCountry.getEditText().getText().toString())) {
      error = true;
      tCountryError.setVisibility(View.VISIBLE);
    }

    if(!error) {
      activity.userData.setEmail(tEmail.getEditText().getText().toString());
      activity.userData.setPhoneCountryCode(tCountryCode.getEditText().getText().toString());
      // Stores the code and the local number joined, so "+60" and "123456789" give "+60123456789";
      // populateUser strips the code off again when the screen is refilled.
      activity.userData.setPhoneNumber(tCountryCode.getEditText().getText().toString() + tPhoneNumber.getEditText().getText().toString());
      activity.userData.setLine1(tUnit.getEditText().getText().toString());
      activity.userData.setLine2(tStreet.getEditText().getText().toString());
      activity.userData.setCity(tCity.getEditText().getText().toString());
      activity.userData.setPostcode(tPostcode.getEditText().getText().toString());
      activity.userData.setState(tState.getEditText().getText().toString());
      activity.userData.setCountry(tCountry.getEditText().getText().toString());

      // Moves on only after every userData field has been updated.
      activity.viewBeneficiary();
    }
  }

  @OnClick(R.id.eCountryCode)
  void openPhoneCountryList() {
    Intent intent = new Intent(getContext(), CountryCodeActivity.class);
    intent.putExtra(EditProfileActivity.LIST, EditProfileActivity.COUNTRY);
    startActivityForResult(intent, 1);
  }

  @OnClick(R.id.eCountry)
  void openCountryList() {
    Intent intent = new Intent(getContext(), CountryCodeActivity.class);
    // Same picker as the phone code but with the COUNTRY flag set, returned under request code 2.
    intent.putExtra(EditProfileActivity.COUNTRY, true);
    intent.putExtra(EditProfileActivity.LIST, EditProfileActivity.COUNTRY);
    startActivityForResult(intent, 2);
  }

  @OnClick(R.id.eState)
  void openStateList() {
    // Lower-cased so the comparison with EditProfileActivity.MALAYSIA ignores case; for any other
    // country no picker opens and the state is typed in instead.
    String country = tCountry.getEditText().getText().toString().toLowerCase();
    if(country.equals(EditProfileActivity.MALAYSIA)) {
      Intent intent = new Intent(getContext(), CountryCodeActivity.class);
      intent.putExtra(EditProfileActivity.LIST, EditProfileActivity.STATE);
      startActivityForResult(intent, 3);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are told apart only by request code; a result other than RESULT_OK leaves the fields
    // as they were.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      tCountryCode.getEditText().setText(data.getStringExtra(EditProfileActivity.PHONE_CODE));
    }

    if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
      String country = data.getStringExtra(EditProfileActivity.COUNTRY);
      tCountry.getEditText().setText(country);
      // For Malaysia the state input stops taking focus, so it cannot be typed into and is filled
      // through its click handler; any other country makes it editable again.
      if (country.toLowerCase().equals(EditProfileActivity.MALAYSIA)) {
        tState.getEditText().setFocusable(false);
        tState.getEditText().setFocusableInTouchMode(false);
      } else {
        tState.getEditText().setFocusable(true);
        tState.getEditText().setFocusableInTouchMode(true);
      }
      // The state is cleared on every country pick, so a state chosen for the previous country is
      // not kept.
      tState.getEditText().setText("");
    }

    if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
      String state = data.getStringExtra(EditProfileActivity.STATE);
      tState.getEditText().setText(state);
      // Clearing focus restores the unselected row background through the focus listener and lets
      // a later focus gain call openStateList again.
      tState.getEditText().clearFocus();
    }
  }
}
