/*
 * Runs a multi-page sign-up wizard. Each Next handler reads one page's fields into private fields,
 * slides that page out to the left and the next one in from the right, and onBackPressed walks the
 * same chain backwards by checking which page is visible. Picker fields (phone code, country,
 * state, car maker, model, insurer, expiry date) open chooser screens on focus or click, and
 * onActivityResult writes the chosen text and ids back. Register checks the password page and the
 * terms box, saves any vehicle data as JSON, then sends the collected user through AuthRepository.
 * On success the success page replaces the form and the onboarding flag is cleared; on failure the
 * error is shown, and an existing account gets a dialog and a reset-password link.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Locale;

import alvirix.telematics.Drivemark.Activities.FormActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurer;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.Drivemark.retroRest.Repositories.AuthRepository;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsRegisterEmailClickedEvent;
import alvirix.telematics.utils.Analytics.AnalyticsShowRegisterEmailEvent;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

import org.joda.time.DateTime;

/**
 * Field values are read from the views only when the user leaves a page, so createUser and
 * createVehicleProfile see each page as it was at that moment, not as it is now.
 */
public class RegistrationActivity extends FormActivity {

    /**
     * Used as the log tag for registration failures.
     */
    final String TAG = RegistrationActivity.class.getSimpleName();

    /**
     * Request code for the PDPA terms screen; a RESULT_OK coming back with it ticks cTerms in
     * onActivityResult.
     */
    public static final int PDPA_CODE = 1;

    @BindView(R.id.tCountry)
    TextInputLayout tCountry;

    @BindView(R.id.tState)
    TextInputLayout tState;

    @BindView(R.id.tCity)
    TextInputLayout tCity;

    @BindView(R.id.tPostcode)
    TextInputLayout tPostcode;

    @BindView(R.id.tVehicleMake)
    TextInputLayout tVehicleMake;

    @BindView(R.id.tVehicleModel)
    TextInputLayout tVehicleModel;

    @BindView(R.id.tYear)
    TextInputLayout tYear;

    @BindView(R.id.tPlateNumber)
    TextInputLayout tPlateNumber;

    @BindView(R.id.tInsurance)
    TextInputLayout tInsurance;

    @BindView(R.id.tExpiry)
    TextInputLayout tExpiry;

    @BindView(R.id.tPassword)
    TextInputLayout tPassword;

    @BindView(R.id.tPasswordConfirm)
    TextInputLayout tPasswordConfirm;

    /**
     * Made visible by validateFields when the password is empty or the two passwords differ;
     * setTextListener pairs it with tPassword.
     */
    @BindView(R.id.tPasswordError)
    TextView tPasswordError;

    @BindView(R.id.tConfirmPasswordError)
    TextView tConfirmPasswordError;

    @BindView(R.id.tPdpaError)
    TextView tPdpaError;

    @BindView(R.id.tCountryCode)
    TextInputLayout tCountryCode;

    @BindView(R.id.tPhoneNumber)
    TextInputLayout tPhoneNumber;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.tPDPA)
    TextView tPDPA;

    @BindView(R.id.cTerms)
    AppCompatCheckBox cTerms;

    @BindView(R.id.loadingOverlay)
    FrameLayout loadingOverlay;

    /**
     * Hidden until registration fails with the exists flag set; tapping it runs
     * onClickForgotPassword.
     */
    @BindView(R.id.forgotPassword)
    TextView tResetPassword;

    @BindView(R.id.tFirstName)
    TextInputLayout tFirstName;

    @BindView(R.id.tLastName)
    TextInputLayout tLastName;

    @BindView(R.id.tEmail)
    TextInputLayout tEmail;

    /**
     * The six ScrollView pages run lName, lEmailPhone, lAddress, lVehicle, lVehicleInsurance,
     * lPasswords; onBackPressed checks them in that order and acts on the first one that is
     * visible.
     */
    @BindView(R.id.lEmailPhone)
    ScrollView lEmailPhone;

    @BindView(R.id.lName)
    ScrollView lName;

    @BindView(R.id.lPasswords)
    ScrollView lPasswords;

    @BindView(R.id.lSuccess)
    LinearLayout lSuccess;

    @BindView(R.id.tFirstNameError)
    TextView tFirstNameError;

    @BindView(R.id.tLastNameError)
    TextView tLastNameError;

    @BindView(R.id.tEmailError)
    TextView tEmailError;

    @BindView(R.id.eCountryCode)
    EditText eCountryCode;

    @BindView(R.id.eCountry)
    EditText eCountry;

    @BindView(R.id.eState)
    EditText eState;

    @BindView(R.id.edit_password)
    EditText ePassword;

    @BindView(R.id.ePasswordConfirm)
    EditText ePasswordConfirm;

    @BindView(R.id.ePhoneNumber)
    EditText ePhoneNumber;

    @BindView(R.id.eVehicleMake)
    EditText eVehicleMake;

    @BindView(R.id.eVehicleModel)
    EditText eVehicleModel;

    @BindView(R.id.eExpiry)
    EditText eExpiry;

    @BindView(R.id.eInsurance)
    EditText eInsurance;

    @BindView(R.id.main_toolbar)
    Toolbar toolbar;

    @BindView(R.id.lAddress)
    ScrollView lAddress;

    @BindView(R.id.lVehicle)
    ScrollView lVehicle;

    @BindView(R.id.tUserFirstName)
    TextView tUserFirstName;

    @BindView(R.id.lVehicleInsurance)
    ScrollView lVehicleInsurance;

    /**
     * Row containers whose background onFocusListener swaps between the selected and unselected
     * drawables.
     */
    @BindView(R.id.lFirstName)
    LinearLayout lFirstName;

    @BindView(R.id.lLastName)
    LinearLayout lLastName;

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

    @BindView(R.id.lCarBrand)
    LinearLayout lCarBrand;

    @BindView(R.id.lCarModel)
    LinearLayout lCarModel;

    @BindView(R.id.lYear)
    LinearLayout lYear;

    @BindView(R.id.lPlateNumber)
    LinearLayout lPlateNumber;

    @BindView(R.id.lInsurance)
    LinearLayout lInsurance;

    @BindView(R.id.lExpiry)
    LinearLayout lExpiry;

    @BindView(R.id.lPassword)
    LinearLayout lPassword;

    @BindView(R.id.lPasswordConfirm)
    LinearLayout lPasswordConfirm;

    /**
     * Set in onClickNext1 and checked non-empty there before the wizard moves on.
     */
    private String firstName;

    private String lastName;

    private String email;

    /**
     * Country code followed by the typed digits, e.g. code "60" and "123456" give "60123456"; left
     * unset when the phone field is empty.
     */
    private String phoneNumber;

    private String countryCode;

    /**
     * Comes from the "selected_id" extra of request 6 and is 0 when that extra is absent.
     */
    private long modelId;

    private String carBrand;

    private String carModel;

    private String country;

    private String state;

    private String city;

    private String postcode;

    /**
     * Kept as text; it is turned into a number only in createVehicleProfile.
     */
    private String year;

    private String plateNumber;

    private String insurance;

    /**
     * Comes from the "selected_id" extra of request 7; the insurer's name is kept separately in
     * insurance.
     */
    private long insurerId;

    /**
     * Null until a date is picked; while null, no expiry is saved and the picker opens on today.
     */
    private DateTime expiryDate;

    /**
     * DatePickerDialog gives a 0-based month while Joda's is 1-based, hence the +1: picking March
     * arrives as 2 and becomes month 3, at midnight.
     */
    final DatePickerDialog.OnDateSetListener datePicker = (view, year1, monthOfYear, dayOfMonth) -> {
        expiryDate = new DateTime(year1, monthOfYear + 1, dayOfMonth, 0, 0);
        // Display text only; the server format is built from expiryDate in createVehicleProfile.
        tExpiry.getEditText().setText(DateFormatter.format(expiryDate, "d MMMM YYYY"));
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // Must run before setupForm and setEditText, which both use the bound views.
        ButterKnife.bind(this);
        setWhiteStatusBar();

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        setupForm();

        // Logged once per creation of the activity, so a rotation that recreates it logs it again.
        Analytics.addEvent(new AnalyticsShowRegisterEmailEvent());

        setEditText();
    }

    @Override
    public void showError(String error) {
        // Passes container as the view the error is shown against.
        showError(container, error);
    }

    /**
     * Pre-fills the country from the SIM or network
     * and opens the PDPA terms when tPDPA is tapped.
     */
    private void setupForm() {
        // getUserCountry returns a lowercase two-letter code or null, e.g. "my" becomes Locale("",
        // "MY"), whose display name in an English locale is "Malaysia".
        if (getUserCountry() != null) {
            Locale loc = new Locale("", getUserCountry().toUpperCase());
            tCountry.getEditText().setText(loc.getDisplayCountry());
        }
        tPDPA.setOnClickListener(v -> {
            Intent intent = new Intent(RegistrationActivity.this, PDPATermsActivity.class);
            // The result comes back in onActivityResult under PDPA_CODE.
            startActivityForResult(intent, PDPA_CODE);
        });
    }

    @OnClick(R.id.bRegister)
    void onClickRegister() {
        // Only the password page and the terms box are checked here; the name and email pages were
        // checked by their own Next handlers.
        if (!validateFields()) return;

        Analytics.addEvent(new AnalyticsRegisterEmailClickedEvent());

        toggleProgress(true);
        hideKeyboard();
        // Runs before the network call, so the vehicle profile is written whether or not
        // registration later succeeds.
        createVehicleProfile();

        AuthRepository authRepository = new AuthRepository(this, pref);
        // The password is read straight from the field and trimmed; the other user data comes from
        // the captured fields through createUser.
        authRepository.createUser(createUser(), tPassword.getEditText().getText().toString().trim(),
                new AuthRepository.AuthResponse() {
                    @Override
                    public void onSuccess(boolean success) {
                        Answers.getInstance().logSignUp(new SignUpEvent()
                                .putMethod("Email")
                                .putSuccess(true));

                        // The overlay is hidden directly rather than through toggleProgress,
                        // together with the form and toolbar, leaving only the success page whose
                        // button runs onStartClick.
                        lPasswords.setVisibility(View.GONE);
                        loadingOverlay.setVisibility(View.GONE);
                        toolbar.setVisibility(View.GONE);
                        lSuccess.setVisibility(View.VISIBLE);

                        // Marks onboarding as done in its own "onboarding" preference file,
                        // written asynchronously by apply.
                        SharedPreferences.Editor editor = getSharedPreferences("onboarding", MODE_MULTI_PROCESS).edit();
                        editor.putBoolean("onboarding", false);
                        editor.apply();
                    }

                    @Override
                    public void onFailure(alvirix.telematics.Drivemark.Model.Error error, boolean exists) {
                        Answers.getInstance().logSignUp(new SignUpEvent()
                                .putMethod("Email")
                                .putSuccess(false));

                        // Drops the overlay so the user can edit and press Register again.
                        toggleProgress(false);
                        showError(error.getMessage());

                        Logger.e(TAG, "Failed to register: " + error.getMessageForLog());

                        // When the repository reports the account already exists, a dialog that
                        // can't be cancelled appears and only its OK button closes it.
                        if (exists) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);
                            alertDialogBuilder.setTitle(R.string.register_account_exist_title);
                            alertDialogBuilder.setMessage(R.string.register_account_exist_description)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.common_ok,
                                            (dialog, id) -> dialog.dismiss());

                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();

                            // Offers the reset-password route as the way forward for an existing
                            // account.
                            tResetPassword.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Checks every rule without stopping early, so all failing errors show at once, and returns
     * false if any rule failed. With both fields empty, both "empty" errors show but the texts
     * match, so no mismatch text is set; "abc" against "abd" shows the mismatch text on both.
     */
    private boolean validateFields() {
        boolean valid = true;

        final String password = tPassword.getEditText().getText().toString();
        final String passwordConfirm = tPasswordConfirm.getEditText().getText().toString();

        if (TextUtils.isEmpty(password)) {
            valid = false;
            tPasswordError.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(passwordConfirm)) {
            valid = false;
            tConfirmPasswordError.setVisibility(View.VISIBLE);
        }

        if (!password.equals(passwordConfirm)) {
            valid = false;
            tPasswordError.setVisibility(View.VISIBLE);
            tPasswordError.setText(getString(R.string.error_password_not_match));

            tConfirmPasswordError.setVisibility(View.VISIBLE);
            tConfirmPasswordError.setText(getString(R.string.error_password_not_match));
        }

        // Default tint: black for the box whether it is ticked or not.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked} // checked
        };

        int[] colors = new int[]{
                Color.BLACK,
                Color.BLACK
        };

        // Hidden first so an error shown by an earlier attempt goes away once the box is ticked.
        tPdpaError.setVisibility(View.GONE);
        // An unticked box fails validation and its unchecked-state tint turns red.
        if (!cTerms.isChecked()) {
            valid = false;
            tPdpaError.setVisibility(View.VISIBLE);

            states = new int[][]{
                    new int[]{-android.R.attr.state_checked},      // unchecked
                    new int[]{android.R.attr.state_checked}        // checked
            };

            colors = new int[]{
                    Color.RED,
                    Color.BLACK
            };
        }

        // Applied on every call, so a later pass with the box ticked puts the black tint back.
        CompoundButtonCompat.setButtonTintList(cTerms, new ColorStateList(states, colors));
        return valid;
    }

    /**
     * Builds the request from the captured fields. Email and names are always set; phone, with its
     * country code, and each address part are set only when non-empty, so blank fields stay at the
     * User defaults.
     */
    private User createUser() {
        User user = new User();
        UserUserData userData = user.getUserData();
        userData.setEmail(email);
        userData.setFirstname(firstName);
        userData.setLastname(lastName);

        if (!TextUtils.isEmpty(phoneNumber)) {
            userData.setPhoneNumber(phoneNumber);
            userData.setPhoneCountryCode(countryCode);
        }

        if (!TextUtils.isEmpty(country)) userData.setCountry(country);
        if (!TextUtils.isEmpty(state)) userData.setState(state);
        if (!TextUtils.isEmpty(city)) userData.setCity(city);
        if (!TextUtils.isEmpty(postcode)) userData.setPostcode(postcode);

        return user;
    }

    /**
     * Sends ids rather than display text for maker, model and insurer, taken from makerId, modelId
     * and insurerId, each set in onActivityResult. Nothing is written unless at least one value
     * was filled, so an empty vehicle page leaves any stored profile as it is.
     */
    private void createVehicleProfile() {
        final VehicleProfile vehicleProfile = new VehicleProfile();
        boolean nonEmpty = false;

        if (!TextUtils.isEmpty(carBrand)) {
            vehicleProfile.setMaker(makerId);
            nonEmpty = true;
        }

        if (!TextUtils.isEmpty(carModel)) {
            vehicleProfile.setModel(modelId);
            nonEmpty = true;
        }

        if (!TextUtils.isEmpty(year)) {
            vehicleProfile.setYear(Integer.valueOf(year));
            nonEmpty = true;
        }

        if (!TextUtils.isEmpty(plateNumber)) {
            vehicleProfile.setPlateNumber(plateNumber);
            nonEmpty = true;
        }

        // One Insurer is shared by the next two branches; either one attaches it, so an expiry
        // date alone yields an insurer with an expiry but no insurer id.
        Insurer insurer = new Insurer();

        if (!TextUtils.isEmpty(insurance)) {
            insurer.setInsurance(insurerId);
            vehicleProfile.setInsurance(insurer);
            nonEmpty = true;
        }

        if (null != expiryDate) {
            insurer.setExpiredBy(DateFormatter.toServerDate(expiryDate));
            vehicleProfile.setInsurance(insurer);
            nonEmpty = true;
        }

        if (nonEmpty) {
            // Stored as JSON under "vehicleProfile" in the default preferences, written
            // asynchronously by apply.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("vehicleProfile", new Gson().toJson(vehicleProfile));
            editor.apply();
        }
    }

    /**
     * Shows or hides the full-screen overlay used while the registration request is running.
     */
    public void toggleProgress(boolean visible) {
        loadingOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * This method shows the date picker
     * and sets the user selected date to tExpiry
     * textInputLayout.
     */
    private void showDatePicker() {
        // Opens on the chosen expiry date or today. Calendar months are 0-based, so a stored 15
        // August (month 8) is set as month 7.
        DateTime dateTime = expiryDate;
        if (null == expiryDate) dateTime = new DateTime();
        Calendar calendar = Calendar.getInstance();
        calendar.set(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        // Uses the Holo light theme; the chosen date goes to the datePicker listener.
        new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                datePicker,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * First page: both names are required, and both errors can show at once.
     */
    @OnClick(R.id.bNext1)
    void onClickNext1() {
        boolean error = false;
        firstName = tFirstName.getEditText().getText().toString();
        lastName = tLastName.getEditText().getText().toString();

        if (TextUtils.isEmpty(firstName)) {
            error = true;
            tFirstNameError.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(lastName)) {
            error = true;
            tLastNameError.setVisibility(View.VISIBLE);
        }

        if (!error) {
            // Greets the user by first name on the next page.
            tUserFirstName.setText(getString(R.string.registration_email, firstName));
            // The old page slides out left; the next page is made visible before its slide-in, and
            // the later Next handlers follow the same order.
            hideViewLeft(lName);
            lEmailPhone.setVisibility(View.VISIBLE);
            showViewRight(lEmailPhone);
        }
    }

    /**
     * Email is required and must match the platform email pattern; the phone number is optional.
     */
    @OnClick(R.id.bNext2)
    void onClickNext2() {
        boolean error = false;

        email = tEmail.getEditText().getText().toString().trim();

        // phoneCountryCode is the value last returned for request 2.
        if (!TextUtils.isEmpty(tPhoneNumber.getEditText().getText().toString())) {
            countryCode = phoneCountryCode;
            phoneNumber = phoneCountryCode + tPhoneNumber.getEditText().getText().toString();
        }

        // An empty email shows the error view with the text it already has.
        if (TextUtils.isEmpty(email)) {
            error = true;
            tEmailError.setVisibility(View.VISIBLE);
        }

        // A non-empty but malformed email, e.g. "a@b", replaces the error text with the
        // invalid-email message.
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            error = true;
            tEmailError.setVisibility(View.VISIBLE);
            tEmailError.setText(R.string.error_invalid_email);
        }

        if (!error) {
            hideViewLeft(lEmailPhone);
            lAddress.setVisibility(View.VISIBLE);
            showViewRight(lAddress);
        }
    }

    /**
     * The address page has no required fields; it records whatever was entered and moves on.
     */
    @OnClick(R.id.bNext3)
    void onClickNext3() {
        country = tCountry.getEditText().getText().toString();
        state = tState.getEditText().getText().toString();
        city = tCity.getEditText().getText().toString();
        postcode = tPostcode.getEditText().getText().toString();

        hideViewLeft(lAddress);
        lVehicle.setVisibility(View.VISIBLE);
        showViewRight(lVehicle);
    }

    /**
     * Skip and Next share this handler, so skipping still captures whatever text is in the vehicle
     * fields.
     */
    @OnClick({R.id.bSkip1, R.id.bNext4})
    void onClickNext4() {
        carBrand = tVehicleMake.getEditText().getText().toString();
        carModel = tVehicleModel.getEditText().getText().toString();
        year = tYear.getEditText().getText().toString();
        plateNumber = tPlateNumber.getEditText().getText().toString();

        hideViewLeft(lVehicle);
        lVehicleInsurance.setVisibility(View.VISIBLE);
        showViewRight(lVehicleInsurance);
    }

    /**
     * Only the insurer's name is read here; its id comes from request 7 and the expiry date from
     * the date picker.
     */
    @OnClick({R.id.bSkip2, R.id.bNext5})
    void onClickNext5() {
        insurance = tInsurance.getEditText().getText().toString();

        hideViewLeft(lVehicleInsurance);
        lPasswords.setVisibility(View.VISIBLE);
        showViewRight(lPasswords);
    }

    /**
     * Opens MainActivity with NEW_TASK and CLEAR_TOP and finishes, so Back does not return to the
     * wizard.
     */
    @OnClick(R.id.standBy)
    void onStartClick() {
        Intent intent = new Intent(RegistrationActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.eCountryCode)
    void openPhoneCountryList() {
        openPhoneCountryList(this);
    }

    @OnClick(R.id.eCountry)
    void openCountryList() {
        openCountryList(this);
    }

    @OnClick(R.id.eState)
    void openStateList() {
        // The state list opens only when the country text, lowercased, equals MALAYSIA; for other
        // countries the state is typed.
        if (tCountry.getEditText().getText().toString().toLowerCase().equals(MALAYSIA)) {
            openStateList(this);
        }
    }

    @OnClick({R.id.eVehicleMake, R.id.tVehicleMake})
    void openCarMakerList() {
        openCarMakerList(this, tVehicleMake.getEditText().getText().toString());
    }

    @OnClick({R.id.eVehicleModel, R.id.tVehicleModel})
    void openCarModelList() {
        // Passes the current model text, the maker text and the country captured on the address
        // page (the field, not the live text box).
        openCarModelList(this, tVehicleModel.getEditText().getText().toString(),
                tVehicleMake.getEditText().getText().toString(), country);
    }

    @OnClick({R.id.eInsurance, R.id.tInsurance})
    void openInsuranceList() {
        // Filters by the country captured on the address page, as the model list does.
        openInsuranceList(this, tInsurance.getEditText().getText().toString(), country);
    }

    @Override
    public void onBackPressed() {
        // On the first page Back leaves the activity; on later pages it reverses one step to the
        // page before.
        if (lName.getVisibility() == View.VISIBLE) {
            finish();
        } else if (lEmailPhone.getVisibility() == View.VISIBLE) {
            reversePage(lEmailPhone, lName);
        } else if (lAddress.getVisibility() == View.VISIBLE) {
            reversePage(lAddress, lEmailPhone);
        } else if (lVehicle.getVisibility() == View.VISIBLE) {
            reversePage(lVehicle, lAddress);
        } else if (lVehicleInsurance.getVisibility() == View.VISIBLE) {
            reversePage(lVehicleInsurance, lVehicle);
        } else if (lPasswords.getVisibility() == View.VISIBLE) {
            reversePage(lPasswords, lVehicleInsurance);
        }
    }

    /**
     * Prefers the SIM's country, then the network's country on phones that are not CDMA. Returns
     * null when neither gives a two-letter code, or when any call throws.
     */
    private String getUserCountry() {
        try {
            final TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        }
        catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    /**
     * On focus, highlights the row and, for picker fields, also opens their chooser, so moving
     * focus into one opens it just as a tap does. Fields are matched by reference with ==.
     */
    private void onFocusListener(EditText editText, LinearLayout layout) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Drawable drawable = getDrawable(R.drawable.edit_text_select);
                layout.setBackground(drawable);

                if (editText == eCountryCode) {
                    openPhoneCountryList();
                }

                if (editText == eCountry) {
                    openCountryList();
                }

                if (editText == eState) {
                    openStateList();
                }

                if (editText == eVehicleMake) {
                    openCarMakerList();
                }

                if (editText == eVehicleModel) {
                    openCarModelList();
                }

                if (editText == eInsurance) {
                    openInsuranceList();
                }

                if (editText == eExpiry) {
                    showDatePicker();
                }
            } else {
                Drawable drawable = getDrawable(R.drawable.edit_text_unselect);
                layout.setBackground(drawable);
            }
        });
    }

    /**
     * Wires error clearing, the expiry picker, password masking and focus highlighting for every
     * input row.
     */
    private void setEditText() {
        setTextListener();

        // A click listener as well as the focus one, because tapping a field that already has
        // focus fires no focus change.
        tExpiry.getEditText().setOnClickListener(v -> showDatePicker());

        // Both password fields are masked.
        ePassword.setTransformationMethod(new PasswordTransformationMethod());

        ePasswordConfirm.setTransformationMethod(new PasswordTransformationMethod());

        onFocusListener(tFirstName.getEditText(), lFirstName);
        onFocusListener(tLastName.getEditText(), lLastName);
        onFocusListener(tEmail.getEditText(), lEmail);
        onFocusListener(tCountryCode.getEditText(), lCode);
        onFocusListener(tPhoneNumber.getEditText(), lPhone);
        onFocusListener(tCountry.getEditText(), lCountry);
        onFocusListener(tState.getEditText(), lState);
        onFocusListener(tCity.getEditText(), lCity);
        onFocusListener(tPostcode.getEditText(), lPostcode);
        onFocusListener(tPassword.getEditText(), lPassword);
        onFocusListener(tPasswordConfirm.getEditText(), lPasswordConfirm);
        onFocusListener(tVehicleMake.getEditText(), lCarBrand);
        onFocusListener(tVehicleModel.getEditText(), lCarModel);
        onFocusListener(tYear.getEditText(), lYear);
        onFocusListener(tPlateNumber.getEditText(), lPlateNumber);
        onFocusListener(tInsurance.getEditText(), lInsurance);
        onFocusListener(tExpiry.getEditText(), lExpiry);
    }

    /**
     * Pairs each required field's layout with its error view.
     */
    protected void setTextListener() {
        setTextChangeListener(tFirstName, tFirstNameError);
        setTextChangeListener(tLastName, tLastNameError);
        setTextChangeListener(tEmail, tEmailError);
        setTextChangeListener(tPassword, tPasswordError);
        setTextChangeListener(tPasswordConfirm, tConfirmPasswordError);
    }

    /**
     * Finishes as well, so leaving for password reset drops the partly filled wizard.
     */
    @OnClick(R.id.forgotPassword)
    void onClickForgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is checked on its own, and only RESULT_OK results are used; any other
        // result leaves the fields unchanged.
        if (requestCode == PDPA_CODE && resultCode == Activity.RESULT_OK) {
            cTerms.setChecked(true);
        }

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            phoneCountryCode = data.getStringExtra(PHONE_CODE);
            tCountryCode.getEditText().setText(phoneCountryCode);
        }

        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            String selected = data.getStringExtra(COUNTRY);
            tCountry.getEditText().setText(selected);

            // For Malaysia the state field is made non-focusable, so it is filled only through the
            // list that a click opens; other countries make it typeable again.
            if (selected.toLowerCase().equals(MALAYSIA)) {
                tState.getEditText().setFocusable(false);
                tState.getEditText().setFocusableInTouchMode(false);
            } else {
                tState.getEditText().setFocusable(true);
                tState.getEditText().setFocusableInTouchMode(true);
            }
            // A new country clears the old state so it can't carry over.
            tState.getEditText().setText("");
        }

        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            tState.getEditText().setText(data.getStringExtra(STATE));
            // Drops focus so the next tap counts as a click rather than a focus change.
            tState.getEditText().clearFocus();
        }

        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            tInsurance.getEditText().setText(data.getStringExtra("selected"));
            // The id defaults to 0 when the extra is absent.
            insurerId = data.getLongExtra("selected_id", 0L);
        }

        // A new maker clears the model and opens the model list at once, after fetchCarModel has
        // been called.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            tVehicleMake.getEditText().setText(data.getStringExtra("selected"));
            makerId = data.getLongExtra("selected_id", 0L);

            fetchCarModel();

            tVehicleModel.getEditText().setText("");
            openCarModelList();
        }

        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            tVehicleModel.getEditText().setText(data.getStringExtra("selected"));
            modelId = data.getLongExtra("selected_id", 0L);
        }
    }
}
