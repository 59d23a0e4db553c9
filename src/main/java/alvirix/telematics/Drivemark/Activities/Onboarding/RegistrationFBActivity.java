/*
 * Runs a five-page registration wizard (name, email and phone, address, vehicle, insurance),
 * prefilled from the current user and the device's SIM or network country. Each Next handler
 * copies its page's inputs into private fields, validates only the name and email pages, and
 * slides to the next page; back presses walk the pages in reverse. Picker fields open list screens
 * whose picks come back through onActivityResult as text plus ids. The last step saves a vehicle
 * profile as JSON in default preferences, sends the updated user through UserRepository, and on
 * success shows the success panel and sets the "onboarding" flag to false.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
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

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Locale;

import alvirix.telematics.Drivemark.Activities.FormActivity;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurer;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsShowRegisterEmailEvent;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

import org.joda.time.DateTime;

public class RegistrationFBActivity extends FormActivity {
    final String TAG = RegistrationFBActivity.class.getSimpleName();
    @BindView(R.id.lName)
    ScrollView lName;
    @BindView(R.id.tUserFirstName)
    TextView tUserFirstName;

    @BindView(R.id.tEmail)
    TextInputLayout tEmail;
    @BindView(R.id.tFirstName)
    TextInputLayout tFirstName;
    @BindView(R.id.tLastName)
    TextInputLayout tLastName;

    @BindView(R.id.tCountryCode)
    TextInputLayout tCountryCode;
    @BindView(R.id.tPhoneNumber)
    TextInputLayout tPhoneNumber;
    @BindView(R.id.lEmailPhone)
    ScrollView lEmailPhone;

    @BindView(R.id.tCountry)
    TextInputLayout tCountry;
    @BindView(R.id.tState)
    TextInputLayout tState;
    @BindView(R.id.tCity)
    TextInputLayout tCity;
    @BindView(R.id.lAddress)
    ScrollView lAddress;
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
    @BindView(R.id.lVehicle)
    ScrollView lVehicle;

    @BindView(R.id.tInsurance)
    TextInputLayout tInsurance;
    @BindView(R.id.tExpiry)
    TextInputLayout tExpiry;
    @BindView(R.id.lVehicleInsurance)
    ScrollView lVehicleInsurance;

    @BindView(R.id.eCountryCode)
    EditText eCountryCode;

    @BindView(R.id.eCountry)
    EditText eCountry;
    @BindView(R.id.eState)
    EditText eState;
    @BindView(R.id.eVehicleMake)
    EditText eVehicleMake;
    @BindView(R.id.eVehicleModel)
    EditText eVehicleModel;
    @BindView(R.id.eInsurance)
    EditText eInsurance;
    @BindView(R.id.eExpiry)
    EditText eExpiry;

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

    @BindView(R.id.lSuccess)
    LinearLayout lSuccess;

    @BindView(R.id.main_toolbar)
    Toolbar toolbar;

    @BindView(R.id.loadingOverlay)
    FrameLayout loadingOverlay;
    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.tFirstNameError)
    TextView tFirstNameError;
    @BindView(R.id.tLastNameError)
    TextView tLastNameError;
    @BindView(R.id.tEmailError)
    TextView tEmailError;

    /**
     * Values read from the pages when their Next button is pressed; updateUser and
     * createVehicleProfile read them later, so a page never passed leaves its fields null.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String countryCode;
    private String phoneNumber;

    private String country;
    private String state;
    private String city;
    private String postcode;

    private String carBrand;
    private String carModel;
    private String plateNumber;
    private String year;
    private String insurance;
    /**
     * Null until the date picker sets it, which is how createVehicleProfile tells that no expiry
     * was chosen.
     */
    private DateTime expiryDate;
    /**
     * Filled from picker results in onActivityResult, and 0 when the result has no "selected_id"
     * extra.
     */
    private long modelId;
    private long insurerId;

    /**
     * Loaded in setupForm and changed in place by updateUser, so the object sent to the server is
     * this same instance.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Binding must come before setupForm and setEditText, since both dereference the bound
        // views.
        ButterKnife.bind(this);
        setWhiteStatusBar();

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar arrow goes through onBackPressed, so it steps back one page like the
        // hardware back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        setupForm();

        Analytics.addEvent(new AnalyticsShowRegisterEmailEvent());
        setEditText();
    }

    @Override
    public void showError(String error) {
        showError(container, error);
    }

    private void setupForm() {
        // getCurrent must return a user with user data here, or the calls that follow throw
        // NullPointerException.
        user = UserDataSource.getCurrent();
        UserUserData data = user.getUserData();

        tEmail.getEditText().setText(data.getEmail());

        tFirstName.getEditText().setText(data.getFirstname());
        tLastName.getEditText().setText(data.getLastname());

        // The code is copied only when non-empty; otherwise phoneCountryCode keeps whatever value
        // it already held.
        if (data.getPhoneCountryCode() != null && !data.getPhoneCountryCode().equals("")) {
            phoneCountryCode = data.getPhoneCountryCode();
            tCountryCode.getEditText().setText(phoneCountryCode);
        }

        String number = data.getPhoneNumber();

        // Stored numbers carry the country code as a prefix, as onClickNext2 builds them, so the
        // prefix is cut for display: code "+1" and number "+15551234" show "5551234".
        if (number != null && !number.equals("") && data.getPhoneCountryCode() != null
                && number.startsWith(data.getPhoneCountryCode())) {
            number = number.substring(data.getPhoneCountryCode().length());
        }

        tPhoneNumber.getEditText().setText(number);

        // The country field is filled from the device, not from the stored user data; e.g. "my"
        // becomes region "MY" and shows as that country's name in the device language.
        String countryCode = getUserCountry();

        if (countryCode != null) {
            Locale locale = new Locale("", countryCode.toUpperCase());
            tCountry.getEditText().setText(locale.getDisplayCountry());
        }

        tState.getEditText().setText(data.getState());
        tPostcode.getEditText().setText(data.getPostcode());
        tCity.getEditText().setText(data.getCity());
    }

    /**
     * Names and email are always overwritten, and the first two pages make them non-empty; the
     * optional fields overwrite stored values only when filled, so a skipped field keeps the
     * user's existing value.
     */
    private User updateUser() {
        UserUserData data = user.getUserData();
        data.setEmail(email);
        data.setFirstname(firstName);
        data.setLastname(lastName);

        // Number and code are set together; both are assigned in onClickNext2 only when a number
        // was typed.
        if (!TextUtils.isEmpty(phoneNumber)) {
            data.setPhoneNumber(phoneNumber);
            data.setPhoneCountryCode(countryCode);
        }

        if (!TextUtils.isEmpty(country)) {
            data.setCountry(country);
        }

        if (!TextUtils.isEmpty(state)) {
            data.setState(state);
        }

        if (!TextUtils.isEmpty(city)) {
            data.setCity(city);
        }

        if (!TextUtils.isEmpty(postcode)) {
            data.setPostcode(postcode);
        }

        return user;
    }

    /**
     * The update flag records whether any vehicle or insurance value was given; when none was,
     * nothing is written and any earlier "vehicleProfile" entry stays as it was.
     */
    private void createVehicleProfile() {
        boolean update = false;

        VehicleProfile vehicle = new VehicleProfile();

        if (!TextUtils.isEmpty(carBrand)) {
            vehicle.setMaker(makerId);
            update = true;
        }

        if (!TextUtils.isEmpty(carModel)) {
            vehicle.setModel(modelId);
            update = true;
        }

        if (!TextUtils.isEmpty(year)) {
            // The year text must parse as an integer; Integer.valueOf throws NumberFormatException
            // otherwise.
            vehicle.setYear(Integer.valueOf(year));
            update = true;
        }

        if (!TextUtils.isEmpty(plateNumber)) {
            vehicle.setPlateNumber(plateNumber);
            update = true;
        }

        // One Insurer serves both branches below, so the insurer id and the expiry end up on the
        // same object attached to the vehicle.
        Insurer insurer = new Insurer();

        if (!TextUtils.isEmpty(insurance)) {
            insurer.setInsurance(insurerId);
            vehicle.setInsurance(insurer);

            update = true;
        }

        if (expiryDate != null) {
            insurer.setExpiredBy(DateFormatter.toServerDate(expiryDate));
            vehicle.setInsurance(insurer);

            update = true;
        }

        if (update) {
            // The profile is only kept locally as JSON under "vehicleProfile"; it is not part of
            // the user update sent afterwards.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("vehicleProfile", new Gson().toJson(vehicle));
            editor.apply();
        }
    }

    public void toggleProgress(boolean b) {
        loadingOverlay.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /* Open Date Picker
     */
    private void showDatePicker() {
        // Opens on the chosen expiry or on today. Joda months run 1–12 and Calendar months 0–11,
        // so March (3) is passed as 2.
        DateTime date = this.expiryDate != null ? this.expiryDate : new DateTime();

        Calendar cal = Calendar.getInstance();
        cal.set(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());

        new DatePickerDialog(this,
                DatePickerDialog.THEME_HOLO_LIGHT,
                datePicker,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Converts back the other way: the picker's month 2 becomes Joda month 3, at midnight, and the
     * field shows the formatted date.
     */
    final DatePickerDialog.OnDateSetListener datePicker = (datePicker, year, month, dayOfMonth) -> {
        expiryDate = new DateTime(year, month + 1, dayOfMonth, 0, 0);
        this.tExpiry.getEditText().setText(DateFormatter.format(this.expiryDate, "d MMMM YYYY"));
    };

    /**
     * Both names are checked before deciding, so both error labels can show at once; names are
     * kept untrimmed, unlike the email.
     */
    @OnClick(R.id.btnNext1)
    void onClickNext1() {
        firstName = tFirstName.getEditText().getText().toString();
        lastName = tLastName.getEditText().getText().toString();

        boolean error = false;

        if (TextUtils.isEmpty(firstName)) {
            error = true;

            tFirstNameError.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(lastName)) {
            error = true;

            tLastNameError.setVisibility(View.VISIBLE);
        }

        if (!error) {
            // Greets the user by first name on the next page, then hides the current page and
            // makes the next visible before sliding it in.
            tUserFirstName.setText(getString(R.string.registration_email, firstName));
            hideViewLeft(lName);
            lEmailPhone.setVisibility(View.VISIBLE);
            showViewRight(lEmailPhone);
        }
    }

    @OnClick(R.id.btnNext2)
    void onClickNext2() {
        // The email is trimmed before it is checked and stored.
        email = tEmail.getEditText().getText().toString().trim();

        // The full number is the current phoneCountryCode followed by the typed digits, e.g. "+1"
        // + "5551234" = "+15551234". With a blank phone field the fields keep earlier values, null
        // at first, and updateUser leaves the stored phone alone.
        if (!TextUtils.isEmpty(tPhoneNumber.getEditText().getText().toString())) {
            countryCode = phoneCountryCode;
            phoneNumber = phoneCountryCode + tPhoneNumber.getEditText().getText().toString();
        }

        boolean error = false;

        if (TextUtils.isEmpty(email)) {
            error = true;

            tEmailError.setVisibility(View.VISIBLE);
        }

        // The format check runs on the trimmed value that email keeps.
        if (!TextUtils.isEmpty(email) &&
            !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

            error = true;

            tEmailError.setVisibility(View.VISIBLE);
            // Only the bad-format case swaps in the invalid-email text; an empty email just
            // reveals the label with its current text.
            tEmailError.setText(R.string.error_invalid_email);
        }

        if (!error) {
            hideViewLeft(lEmailPhone);
            lAddress.setVisibility(View.VISIBLE);
            showViewRight(lAddress);
        }
    }

    /**
     * The address page has no checks; blank fields are allowed, and updateUser skips them.
     */
    @OnClick(R.id.btnNext3)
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
     * Two buttons share this handler, and the vehicle page is not validated either.
     */
    @OnClick({R.id.btnNext4, R.id.btnVan4})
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
     * The vehicle profile is written before the server call, so it is saved whether or not the
     * update later succeeds.
     */
    @OnClick({R.id.btnNext5, R.id.btnVan5})
    void onClickNext5() {
        insurance = tInsurance.getEditText().getText().toString();

        toggleProgress(true);
        hideKeyboard();

        createVehicleProfile();

        // The callback replaces this page with the success panel; on failure the insurance page
        // stays up so the user can press Next again.
        new UserRepository().update(updateUser(), new RepositoryResponse<User>() {
            @Override
            public void onServerData(User user) {
                lVehicleInsurance.setVisibility(View.GONE);
                loadingOverlay.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);

                lSuccess.setVisibility(View.VISIBLE);

                // The flag goes into the "onboarding" preferences file under the key "onboarding".
                SharedPreferences.Editor editor = getSharedPreferences("onboarding", Context.MODE_MULTI_PROCESS).edit();
                editor.putBoolean("onboarding", false);
                editor.apply();
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                // Hides the overlay, shows the server message to the user and logs the fuller log
                // message.
                toggleProgress(false);
                showError(error.getMessage());

                Logger.e(TAG, "Failed to update user from Facebook onboarding: " + error.getMessageForLog());
            }

            @Override
            public void onCacheData(User user) {

            }
        });
    }

    /**
     * Also reached from back on the first page. NEW_TASK with CLEAR_TOP and finish() keep this
     * screen out of the back stack.
     */
    @OnClick(R.id.btnStart)
    void onStartClick() {
        Intent intent = new Intent(this, PDPAFBActivity.class);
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

    /**
     * The state list opens only when the country text, lower-cased, equals MALAYSIA; for other
     * countries the state is typed by hand (see onActivityResult).
     */
    @OnClick(R.id.eState)
    void openStateList() {
        if (tCountry.getEditText().getText().toString().toLowerCase().equals(MALAYSIA)) {
            openStateList(this);
        }
    }

    @OnClick({R.id.eVehicleMake, R.id.vMake})
    void openCarMakerList() {
        openCarMakerList(this, tVehicleMake.getEditText().getText().toString());
    }

    @OnClick({R.id.eVehicleModel, R.id.vModel})
    void openCarModelList() {
        // The model list is filtered by the make text and by country as captured when leaving the
        // address page.
        openCarModelList(this, tVehicleModel.getEditText().getText().toString(), tVehicleMake.getEditText().getText().toString(), country);
    }

    @OnClick({R.id.eInsurance, R.id.vInsurance})
    void openInsuranceList() {
        openInsuranceList(this, tInsurance.getEditText().getText().toString(), country);
    }

    /**
     * The first visible page found, checked from first to last, decides the step back; the first
     * page leaves for PDPAFBActivity instead of closing.
     */
    @Override
    public void onBackPressed() {
        if (lName.getVisibility() == View.VISIBLE) {
            onStartClick();
        } else if (lEmailPhone.getVisibility() == View.VISIBLE) {
            reversePage(lEmailPhone, lName);
        } else if (lAddress.getVisibility() == View.VISIBLE) {
            reversePage(lAddress, lEmailPhone);
        } else if (lVehicle.getVisibility() == View.VISIBLE) {
            reversePage(lVehicle, lAddress);
        } else if (lVehicleInsurance.getVisibility() == View.VISIBLE) {
            reversePage(lVehicleInsurance, lVehicle);
        }
    }

    /**
     * SIM country first, then network country unless the phone is CDMA; only two-letter codes
     * count. Lower-casing uses Locale.US so the device language cannot change the result. Any
     * exception yields null, and setupForm leaves the country blank.
     */
    private String getUserCountry() {
        try {
            final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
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
     * Focus swaps the wrapper background between selected and unselected, and for picker fields
     * gaining focus opens the same list a tap would.
     */
    private void onFocusListener(EditText eLayout, LinearLayout lLayout) {
        eLayout.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Drawable drawable = getDrawable(R.drawable.edit_text_select);
                lLayout.setBackground(drawable);

                // Reference comparisons pick the picker for this particular field; plain text
                // fields match none and only change background.
                if (eLayout == eCountryCode) openPhoneCountryList();
                if (eLayout == eCountry) openCountryList();
                if (eLayout == eState) openStateList();
                if (eLayout == eVehicleMake) openCarMakerList();
                if (eLayout == eVehicleModel) openCarModelList();
                if (eLayout == eInsurance) openInsuranceList();
                if (eLayout == eExpiry) showDatePicker();
            } else {
                Drawable drawable = getDrawable(R.drawable.edit_text_unselect);
                lLayout.setBackground(drawable);
            }
        });
    }

    private void setEditText() {
        setTextListener();
        // The expiry field opens the picker both on click and on focus gain.
        tExpiry.getEditText().setOnClickListener(view -> showDatePicker());

        onFocusListener(tFirstName.getEditText(), lFirstName);
        onFocusListener(tLastName.getEditText(), lLastName);

        onFocusListener(tEmail.getEditText(), lEmail);

        onFocusListener(tCountryCode.getEditText(), lCode);
        onFocusListener(tPhoneNumber.getEditText(), lPhone);

        onFocusListener(tCountry.getEditText(), lCountry);
        onFocusListener(tState.getEditText(), lState);
        onFocusListener(tCity.getEditText(), lCity);
        onFocusListener(tPostcode.getEditText(), lPostcode);

        onFocusListener(tVehicleMake.getEditText(), lCarBrand);
        onFocusListener(tVehicleModel.getEditText(), lCarModel);
        onFocusListener(tYear.getEditText(), lYear);
        onFocusListener(tPlateNumber.getEditText(), lPlateNumber);

        onFocusListener(tInsurance.getEditText(), lInsurance);
        onFocusListener(tExpiry.getEditText(), lExpiry);
    }

    /**
     * Pairs each required field with the error label that the Next handlers reveal.
     */
    protected void setTextListener() {
        setTextChangeListener(tFirstName, tFirstNameError);
        setTextChangeListener(tLastName, tLastNameError);
        setTextChangeListener(tEmail, tEmailError);
    }

    /**
     * Each request code is checked on its own, and only RESULT_OK results are applied, so a
     * cancelled picker leaves the fields unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // phone country code list
        if (requestCode == 2 && resultCode == RESULT_OK) {
            phoneCountryCode = data.getStringExtra(PHONE_CODE);
            tCountryCode.getEditText().setText(phoneCountryCode);
        }

        // country list
        if (requestCode == 3 && resultCode == RESULT_OK) {
            String selectedCountry = data.getStringExtra(COUNTRY);
            tCountry.getEditText().setText(selectedCountry);

            // For Malaysia the state field cannot take focus, so only the state list fills it;
            // other countries allow typing. The old state is cleared because it may belong to the
            // previous country.
            if (selectedCountry.toLowerCase().equals(MALAYSIA)) {
                tState.getEditText().setFocusable(false);
                tState.getEditText().setFocusableInTouchMode(false);
            } else {
                tState.getEditText().setFocusable(true);
                tState.getEditText().setFocusableInTouchMode(true);
            }

            tState.getEditText().setText("");
        }

        // state list
        if (requestCode == 4 && resultCode == RESULT_OK) {
            tState.getEditText().setText(data.getStringExtra(STATE));
            // Clearing focus lets the next focus gain fire the focus listener again.
            tState.getEditText().clearFocus();
        }

        // insurance list
        if (requestCode == 7 && resultCode == RESULT_OK) {
            String insurance = data.getStringExtra("selected");
            tInsurance.getEditText().setText(insurance);

            // Stays 0 when the result carries no id.
            insurerId = data.getLongExtra("selected_id", 0);
        }

        /** CAR MODEL **/
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // This result carries the chosen maker. The models are fetched for it, the old model
            // is cleared since it may not match, and the model list opens at once.
            String maker = data.getStringExtra("selected");
            tVehicleMake.getEditText().setText(maker);

            makerId = data.getLongExtra("selected_id", 0);

            fetchCarModel();

            tVehicleModel.getEditText().setText("");
            openCarModelList();
        }

        // The chosen model and its id; createVehicleProfile sends modelId only when the model text
        // is non-empty.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            String model = data.getStringExtra("selected");
            tVehicleModel.getEditText().setText(model);

            modelId = data.getLongExtra("selected_id", 0);
        }
    }
}
