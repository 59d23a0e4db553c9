/*
 * Runs a multi-page form that collects a user's personal, address, vehicle and insurance details
 * and saves them to the user record and the current vehicle. The fields are first filled from the
 * cached or server user and from the vehicle profile. Each Next handler reads its page's inputs
 * into the String fields and validates them, and only a fully valid page slides on to the next
 * one: lName, then lProfile, then lVehicle, then the lComplete summary, and after a successful
 * save, lSuccess. List pickers and the date dialog return their choices through onActivityResult
 * and the datePicker listener, which set the display text and the id fields. Confirming runs
 * submitUser, which copies the field values into the fetched User and the current vehicle and
 * sends both together.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Calendar;

import alvirix.telematics.Drivemark.Activities.FormActivity;
import alvirix.telematics.Drivemark.DataSources.CarMakerDataSource;
import alvirix.telematics.Drivemark.DataSources.CarModelDataSource;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.InsuranceDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.Model.Insurer;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsInsuranceProfileUpdate;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

import org.joda.time.DateTime;

public class InsuranceFormActivity extends FormActivity {

    /**
     * Log tag used when loading the user fails.
     */
    private final String TAG = InsuranceFormActivity.class.getSimpleName();

    /**
     * Values read from the inputs by the Next handlers. Each stays null until its page's Next has
     * been pressed, and submitUser relies on that null state to tell which pages were visited.
     */
    private String fullName;
    private String ic;
    private String icType;
    private String email;
    private String phoneNumber;
    private String countryCode;
    private String country;
    private String state;
    private String city;
    private String postcode;
    private String unitNumber;
    private String street;
    private String carBrand;
    private String carModel;
    private String year;
    private String plateNumber;
    private String insurance;
    /**
     * Insurer id taken from the vehicle profile or from the insurance picker result; 0 means none
     * was chosen.
     */
    private long insurerId;
    /**
     * Model id taken from the vehicle profile or the model picker; submitUser writes 0 instead
     * when the model text is empty.
     */
    private long modelId;
    private String engineNo;
    private String chassisNo;
    /**
     * Chosen expiry date, set by the date dialog or parsed from the vehicle profile. Null means no
     * date, and onClickNext3 then blocks the page.
     */
    private DateTime expiryDate;

    /**
     * Set asynchronously by fetchUser's callbacks; submitUser edits its user data in place before
     * sending it.
     */
    private User user;
    /**
     * Current vehicle whose profile prefills the vehicle page and receives the vehicle and
     * insurance values on submit.
     */
    private DrivemarkVehicle vehicle;

    /**
     * Root view passed to the inherited showError so messages appear inside this screen.
     */
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.main_toolbar)
    Toolbar toolbar;

    /**
     * Step indicators tinted by showProgress as the user moves between pages.
     */
    @BindView(R.id.iProgress2)
    ImageView iProgress2;
    @BindView(R.id.iProgress3)
    ImageView iProgress3;

    @BindView(R.id.lFullName)
    LinearLayout lFullName;
    @BindView(R.id.lIdType)
    LinearLayout lIdType;
    @BindView(R.id.lIc)
    LinearLayout lIc;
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
    @BindView(R.id.lCarBrand)
    LinearLayout lVehicleMake;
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
    @BindView(R.id.lEngineNumber)
    LinearLayout lEngineNumber;
    @BindView(R.id.lChassisNumber)
    LinearLayout lChassisNumber;

    @BindView(R.id.tFullName)
    TextInputLayout tFullName;
    @BindView(R.id.tIc)
    TextInputLayout tIc;
    @BindView(R.id.tIdType)
    TextInputLayout tIdType;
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
    @BindView(R.id.tPostcode)
    TextInputLayout tPostcode;
    @BindView(R.id.tCity)
    TextInputLayout tCity;
    @BindView(R.id.tStreet)
    TextInputLayout tStreet;
    @BindView(R.id.tUnit)
    TextInputLayout tUnit;
    @BindView(R.id.tVehicleMake)
    TextInputLayout tVehicleMake;
    @BindView(R.id.tVehicleModel)
    TextInputLayout tVehicleModel;
    @BindView(R.id.tYear)
    TextInputLayout tYear;
    @BindView(R.id.tPlateNumber)
    TextInputLayout tPlateNumber;
    @BindView(R.id.tChassisNumber)
    TextInputLayout tChassisNumber;
    @BindView(R.id.tEngineNumber)
    TextInputLayout tEngineNumber;
    @BindView(R.id.tInsurance)
    TextInputLayout tInsurance;
    @BindView(R.id.tExpiry)
    TextInputLayout tExpiry;

    @BindView(R.id.tFullNameError)
    TextView tFullNameError;
    @BindView(R.id.tIcError)
    TextView tIcError;
    @BindView(R.id.tPhoneNumberError)
    TextView tPhoneNumberError;
    @BindView(R.id.tEmailError)
    TextView tEmailError;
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
    @BindView(R.id.tVehicleMakeError)
    TextView tVehicleMakeError;
    @BindView(R.id.tVehicleModelError)
    TextView tVehicleModelError;
    @BindView(R.id.tYearError)
    TextView tYearError;
    @BindView(R.id.tPlateNumberError)
    TextView tPlateNumberError;
    @BindView(R.id.tInsuranceError)
    TextView tInsuranceError;
    @BindView(R.id.tExpiryError)
    TextView tExpiryError;

    @BindView(R.id.tNameComplete)
    TextView tFullNameComplete;
    @BindView(R.id.tPhoneNumberComplete)
    TextView tPhoneNumberComplete;
    @BindView(R.id.tIcComplete)
    TextView tIcComplete;
    @BindView(R.id.tEmailComplete)
    TextView tEmailComplete;
    @BindView(R.id.tAddressComplete)
    TextView tAddressComplete;
    @BindView(R.id.tPostcodeComplete)
    TextView tPostcodeComplete;
    @BindView(R.id.tModelPlateComplete)
    TextView tModelPlateComplete;
    @BindView(R.id.tYearComplete)
    TextView tYearComplete;
    @BindView(R.id.tChassisComplete)
    TextView tChassisComplete;
    @BindView(R.id.tEngineComplete)
    TextView tEngineComplete;
    @BindView(R.id.tInsuranceComplete)
    TextView tInsuranceComplete;
    @BindView(R.id.tExpiryComplete)
    TextView tExpiryComplete;
    @BindView(R.id.tStateCountryComplete)
    TextView tStateCountryComplete;

    @BindView(R.id.eIc)
    EditText eIc;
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
    @BindView(R.id.eExpiry)
    EditText eExpiry;
    @BindView(R.id.eInsurance)
    EditText eInsurance;

    @BindView(R.id.ePhoneNumber)
    EditText ePhoneNumber;

    /**
     * Step indicator row, hidden on the summary page and shown again on the vehicle page.
     */
    @BindView(R.id.lProgress)
    LinearLayout lProgress;

    /**
     * Spinner shown on confirm and hidden again only if the save fails.
     */
    @BindView(R.id.pLoading)
    ProgressBar pLoading;

    /**
     * Each page is a separate scroll view; onBackPressed picks the step to go back to from which
     * page is visible.
     */
    @BindView(R.id.lName)
    ScrollView lName;
    @BindView(R.id.lProfile)
    ScrollView lProfile;
    @BindView(R.id.lVehicle)
    ScrollView lVehicle;
    @BindView(R.id.lComplete)
    ScrollView lComplete;
    @BindView(R.id.lSuccess)
    LinearLayout lSuccess;


    /**
     * DatePickerDialog reports months from 0, while Joda counts them from 1. For example, picking
     * 15 March gives month 2, which becomes DateTime month 3. The time is set to midnight.
     */
    final DatePickerDialog.OnDateSetListener datePicker = (view, year, month, dayOfMonth) -> {

        expiryDate = new DateTime(year, month + 1, dayOfMonth, 0, 0);
        tExpiry.getEditText().setText(DateFormatter.format(expiryDate, "d MMMM YYYY"));
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything touches them, because setEditText and the populate
        // methods all use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_form);

        ButterKnife.bind(this);

        setWhiteStatusBar();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        setEditText();
        // The user loads asynchronously, but the vehicle is read at once, so the vehicle page is
        // filled before the personal pages.
        fetchUser();

        vehicle = DrivemarkVehicleDataSource.getCurrent();
        populateVehicle(vehicle);

        // Any non-null "page" extra jumps straight to the vehicle page. The name and profile Next
        // handlers never run then, so their fields stay null and submitUser leaves the saved
        // personal data unchanged.
        if (getIntent().getStringExtra("page") != null)
            showVehicle();
    }

    /**
     * Loads the signed-in Firebase user by uid. The cache and server callbacks both replace user
     * and refill the inputs, so the server data, arriving later, overwrites what the cached data
     * put in the fields.
     */
    private void fetchUser() {

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        new UserRepository().get(firebaseUser.getUid(), new RepositoryResponse<User>() {
            @Override
            public void onCacheData(User data) {
                user = data;
                populateUser(user);
            }

            @Override
            public void onServerData(User data) {
                user = data;
                populateUser(user);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                // The form stays open on failure, with only an error message; user remains unset.
                showError(error.getMessage());
                Logger.e(TAG, "Failed to load user: " + error.getMessageForLog());
            }
        });
    }

    /**
     * Copies saved personal and address data into the inputs, and does nothing when there is no
     * user or user data.
     */
    private void populateUser(User user) {

        if (user == null || user.getUserData() == null)
            return;

        UserUserData userData = user.getUserData();
        tFullName.getEditText().setText(userData.getFullname());

        if (userData.getIcType() != null)
            tIdType.getEditText().setText(userData.getIcType().toUpperCase());

        tIc.getEditText().setText(userData.getIcNo());
        tEmail.getEditText().setText(userData.getEmail());

        tCountryCode.getEditText().setText(userData.getPhoneCountryCode());
        // The inherited phoneCountryCode is replaced only by a non-null saved code, so its
        // existing value stays otherwise.
        if (userData.getPhoneCountryCode() != null)
            phoneCountryCode = userData.getPhoneCountryCode();

        String phoneNumber = userData.getPhoneNumber();

        // The stored number includes the country code, which has its own field. The leading code
        // is stripped here so it is not shown twice. For example, with a code of "+60",
        // "+60123456789" becomes "123456789".
        if (phoneNumber != null && !phoneNumber.equals("") && userData.getPhoneCountryCode() != null
                && phoneNumber.startsWith(userData.getPhoneCountryCode()))
            phoneNumber = phoneNumber.substring(userData.getPhoneCountryCode().length());

        tPhoneNumber.getEditText().setText(phoneNumber);

        tCountry.getEditText().setText(userData.getCountry());
        tState.getEditText().setText(userData.getState());
        tCity.getEditText().setText(userData.getCity());
        tPostcode.getEditText().setText(userData.getPostcode());
        tUnit.getEditText().setText(userData.getLine1());
        tStreet.getEditText().setText(userData.getLine2());
    }

    /**
     * Fills the vehicle page from the vehicle profile, and does nothing when there is no vehicle
     * or profile. An id of 0 means unset, so the matching field is left empty.
     */
    private void populateVehicle(DrivemarkVehicle vehicle) {

        if (vehicle == null)
            return;

        VehicleProfile vehicleProfile = vehicle.getProfile();

        if (vehicleProfile == null)
            return;

        if (vehicleProfile.getMaker() != 0) {

            Insurance maker = CarMakerDataSource.get(vehicleProfile.getMaker());
            // The maker id is stored before fetchCarModel runs, so the model data is loaded for
            // this maker.
            makerId = vehicleProfile.getMaker();

            String carMaker = maker.getName();
            fetchCarModel();

            tVehicleMake.getEditText().setText(carMaker);
        }

        if (vehicleProfile.getModel() != 0) {

            Insurance model = CarModelDataSource.get(vehicleProfile.getModel());
            modelId = vehicleProfile.getModel();

            String carModel = model.getName();
            tVehicleModel.getEditText().setText(carModel);
        }

        if (vehicleProfile.getYear() != 0)
            tYear.getEditText().setText(String.valueOf(vehicleProfile.getYear()));

        tPlateNumber.getEditText().setText(vehicleProfile.getPlateNumber());

        // The insurer id is looked up for its display name, and the id is kept for submitUser.
        if (vehicleProfile.getInsurance().getInsurance() != 0) {

            Insurance insurance = InsuranceDataSource.get(vehicleProfile.getInsurance().getInsurance());
            insurerId = vehicleProfile.getInsurance().getInsurance();

            String insuranceName = insurance.getName();
            tInsurance.getEditText().setText(insuranceName);
        }

        // The stored expiry is parsed into a DateTime. When that yields null, the field is cleared
        // and expiryDate stays null, so a date must be picked before the vehicle page passes.
        expiryDate = DateFormatter.getBirthdayInDateTime(vehicleProfile.getInsurance().getExpiredBy());
        tExpiry.getEditText().setText(expiryDate != null ? DateFormatter.format(expiryDate, "d MMMM yyyy"):null);

        tEngineNumber.getEditText().setText(vehicleProfile.getEngineNo());
        tChassisNumber.getEditText().setText(vehicleProfile.getChassisNo());
    }

    /**
     * Fills the summary page from the values the Next handlers read. The phone shown is the
     * combined code-plus-number string built in onClickNext2.
     */
    private void showDetails() {

        tFullNameComplete.setText(fullName);
        tPhoneNumberComplete.setText(phoneNumber);
        tIcComplete.setText(ic);
        tEmailComplete.setText(email);
        // For example, unit "12A", street "Jalan Dua" and city "Kuching" give "12A, Jalan Dua,
        // Kuching".
        tAddressComplete.setText(unitNumber + ", " + street + ", " + city);
        tPostcodeComplete.setText(postcode);

        // Null state or country becomes an empty string so the check below can run. The state and
        // country line is set only when both are present; otherwise it keeps its earlier text.
        state = state == null ? "":state;
        country = country == null ? "":country;

        if (!state.equals("") && !country.equals(""))
            tStateCountryComplete.setText(state + ", " + country);

        tModelPlateComplete.setText(carBrand + carModel + " (" + plateNumber + ")");
        tYearComplete.setText(year);
        tChassisComplete.setText(chassisNo);
        tEngineComplete.setText(engineNo);
        tInsuranceComplete.setText(insurance);
        tExpiryComplete.setText(DateFormatter.format(expiryDate, "d MMMM YYYY"));
    }

    /**
     * Copies the form values into the fetched user data and the current vehicle profile, then
     * sends both in one updateWithVehicle call. Both user and vehicle must already be loaded.
     */
    private void submitUser() {

        UserUserData userData = user.getUserData();
        // Personal fields are copied only once their page has been read, so opening on the
        // vehicle page keeps the saved values.
        if (icType != null) {
            userData.setFullname(fullName);
            userData.setIcNo(ic);
            userData.setIcType(icType.toLowerCase());
        }
        // The email and address values are all read by onClickNext2, so a non-null email shows
        // that the profile page was passed and its values are current.
        if (email != null)
            userData.setEmail(email);
        //phone
        if (!TextUtils.isEmpty(phoneNumber)) {
            userData.setPhoneNumber(phoneNumber);
            userData.setPhoneCountryCode(phoneCountryCode);
        }

        if (email != null) {
            userData.setCountry(country);
            userData.setState(state);
            userData.setCity(city);
            userData.setPostcode(postcode);
            userData.setLine1(unitNumber);
            userData.setLine2(street);
        }

        VehicleProfile vehicleProfile = vehicle.getProfile();
        // The maker id is always written, including 0 when no maker was ever chosen.
        vehicleProfile.setMaker(makerId);

        if (!TextUtils.isEmpty(carModel)) {
            vehicleProfile.setModel(modelId);
        }
        else vehicleProfile.setModel(0);

        if (!TextUtils.isEmpty(year))
            vehicleProfile.setYear(Integer.valueOf(year));

        vehicleProfile.setPlateNumber(plateNumber);

        // A new Insurer replaces the profile's insurance object entirely, so it holds only the
        // chosen insurer id and, when set, the expiry date in server format.
        Insurer insurer = new Insurer();
        insurer.setInsurance(insurerId);

        if (expiryDate != null)
            insurer.setExpiredBy(DateFormatter.toServerDate(expiryDate));

        vehicleProfile.setInsurance(insurer);

        vehicleProfile.setEngineNo(engineNo);
        vehicleProfile.setChassisNo(chassisNo);

        // Only the server reply moves the form on; cached data is ignored, so success is shown
        // only once the update is confirmed.
        new UserRepository().updateWithVehicle(user, vehicle, new RepositoryResponse<User>() {
            @Override
            public void onCacheData(User data) {

            }

            @Override
            public void onServerData(User data) {

                // Slides the summary out and the success page in; the back arrow is switched to
                // the white icon.
                hideViewLeft(lComplete);
                lSuccess.setVisibility(View.VISIBLE);
                showViewRight(lSuccess);

                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
                Analytics.addEvent(new AnalyticsInsuranceProfileUpdate());
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {

                // Stays on the summary page so Confirm can be pressed again.
                showError(error.getMessage());
                pLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Jumps from the name page straight to the vehicle page, skipping the profile page.
     */
    private void showVehicle() {
        hideViewLeft(lName);
        lVehicle.setVisibility(View.VISIBLE);
        showViewRight(lVehicle);
        showProgress(lVehicle);
    }

    @OnClick(R.id.bNext)
    void onClickNext1() {

        boolean error = false;
        fullName = tFullName.getEditText().getText().toString();
        ic = tIc.getEditText().getText().toString();
        icType = tIdType.getEditText().getText().toString();

        if (TextUtils.isEmpty(fullName)) {
            tFullNameError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(ic)) {
            tIcError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (!error) {
            hideViewLeft(lName);
            lProfile.setVisibility(View.VISIBLE);
            showViewRight(lProfile);
            showProgress(lProfile);
        }
    }

    @OnClick(R.id.bNext2)
    void onClickNext2() {

        boolean error = false;
        email = tEmail.getEditText().getText().toString().trim();

        // phoneNumber is reassigned only when the number field has text. It becomes the country
        // code followed by the digits, for example "+60" and "123456789" give "+60123456789".
        if (!TextUtils.isEmpty(tPhoneNumber.getEditText().getText().toString())) {
            countryCode = phoneCountryCode;
            phoneNumber = phoneCountryCode + tPhoneNumber.getEditText().getText().toString();
        }

        country = tCountry.getEditText().getText().toString();
        state = tState.getEditText().getText().toString();
        city = tCity.getEditText().getText().toString();
        postcode = tPostcode.getEditText().getText().toString();
        unitNumber = tUnit.getEditText().getText().toString();
        street = tStreet.getEditText().getText().toString();

        if (TextUtils.isEmpty(email)) {
            tEmailError.setVisibility(View.VISIBLE);
            error = true;
        }

        // The pattern is matched against the trimmed value, as the emptiness check is.
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            tEmailError.setVisibility(View.VISIBLE);
            // Swaps the error view's text to the invalid-email message, so the same view covers
            // both the empty and the malformed case.
            tEmailError.setText(R.string.error_invalid_email);
            error = true;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            tPhoneNumberError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(country)) {
            tCountryError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(state)) {
            tStateError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(city)) {
            tCityError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(postcode)) {
            tPostcodeError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(unitNumber)) {
            tUnitError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(street)) {
            tStreetError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (!error) {
            hideViewLeft(lProfile);
            lVehicle.setVisibility(View.VISIBLE);
            showViewRight(lVehicle);
            showProgress(lVehicle);
        }
    }

    @OnClick(R.id.bNext3)
    void onClickNext3() {

        boolean error = false;

        carBrand = tVehicleMake.getEditText().getText().toString();
        carModel = tVehicleModel.getEditText().getText().toString();
        year = tYear.getEditText().getText().toString();
        plateNumber = tPlateNumber.getEditText().getText().toString();
        insurance = tInsurance.getEditText().getText().toString();
        chassisNo = tChassisNumber.getEditText().getText().toString();
        engineNo = tEngineNumber.getEditText().getText().toString();

        if (TextUtils.isEmpty(carBrand)) {
            tVehicleMakeError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(carModel)) {
            tVehicleModelError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(year)) {
            tYearError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(plateNumber)) {
            tPlateNumberError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(insurance)) {
            tInsuranceError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (expiryDate == null) {
            tExpiryError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (!error) {
            hideViewLeft(lVehicle);
            lComplete.setVisibility(View.VISIBLE);
            showViewRight(lComplete);
            // The summary is filled only after the vehicle page passes, so every value it shows
            // has just been read.
            showDetails();
            showProgress(lComplete);
        }
    }

    @OnClick(R.id.bEditProfile)
    void onEditProfile() {

        reversePage(lComplete, lVehicle);
        reversePage(lVehicle, lProfile);
        showProgress(lProfile);
    }

    @OnClick({R.id.bEditVehicle, R.id.bEditVehicle2})
    void onEditVehicle() {
        reversePage(lComplete, lVehicle);
        showProgress(lVehicle);
    }

    @OnClick(R.id.bConfirm)
    void onConfirmClick() {
        pLoading.setVisibility(View.VISIBLE);
        submitUser();
    }

    @OnClick(R.id.bDone)
    void onDoneClick() {

        setResult(Activity.RESULT_OK, new Intent());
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
        // The state list opens only when the country, in lower case, equals MALAYSIA; other
        // countries type the state freely, which matches the focus settings in onActivityResult.
        if (tCountry.getEditText().getText().toString().toLowerCase().equals(MALAYSIA))
            openStateList(this);
    }

    @OnClick({R.id.eVehicleMake, R.id.lCarBrand})
    void openCarMakerList() {
        openCarMakerList(this, tVehicleMake.getEditText().getText().toString());
    }

    @OnClick({R.id.lCarModel, R.id.eVehicleModel})
    void openCarModelList() {
        // The current model text and the make text go to the list; the last argument is null.
        openCarModelList(this, tVehicleModel.getEditText().getText().toString(), tVehicleMake.getEditText().getText().toString(), null);
    }

    @OnClick({R.id.eInsurance, R.id.lInsurance})
    void openInsuranceList() {
        openInsuranceList(this, tInsurance.getEditText().getText().toString(), null);
    }

    /**
     * Opens the date dialog at the current expiry date, or at today when none is set. Joda months
     * start at 1 and Calendar months at 0, so 1 is subtracted; the Calendar then returns the same
     * year, month and day for the dialog.
     */
    private void showDatePicker() {

        DateTime dateTime = expiryDate == null ? new DateTime() : expiryDate;

        Calendar calendar = Calendar.getInstance();
        calendar.set(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, datePicker,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void onBackPressed() {

        if (lName.getVisibility() == View.VISIBLE) {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }
        else if (lProfile.getVisibility() == View.VISIBLE) {
            reversePage(lProfile, lName);
            showProgress(lName);
        }
        else if (lVehicle.getVisibility() == View.VISIBLE) {
            reversePage(lVehicle, lProfile);
            showProgress(lProfile);
        }
        else if (lComplete.getVisibility() == View.VISIBLE) {
            reversePage(lComplete, lVehicle);
            showProgress(lVehicle);
        }
    }

    private void setEditText() {

        setTextListener();

        // The expiry field opens the date dialog on click, so the date comes from the dialog
        // rather than from typing.
        tExpiry.getEditText().setOnClickListener(view -> showDatePicker());

        eIc.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable editable) {

                // Remove previous '-' character before add ic
                if (editable.length() == 7 || editable.length() == 10) {
                    char last = editable.charAt(editable.length() - 1);

                    if ('-' == last)
                        editable.delete(editable.length() - 1, editable.length());
                }

                // Add '-' character to IC Field
                if (editable.length() == 7 || editable.length() == 10)
                    editable.insert(editable.length() - 1, String.valueOf('-'));

                // Hide Keyboard if maximum length reached
                if (editable.length() == 14) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(eIc.getWindowToken(), 0);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Each input is paired with its outline layout so focus changes switch that layout's
        // background.
        onFocusListener(tFullName.getEditText(), lFullName);
        onFocusListener(tIdType.getEditText(), lIdType);
        onFocusListener(tIc.getEditText(), lIc);
        onFocusListener(tEmail.getEditText(), lEmail);
        onFocusListener(tCountryCode.getEditText(), lCode);
        onFocusListener(tPhoneNumber.getEditText(), lPhone);
        onFocusListener(tCountry.getEditText(), lCountry);
        onFocusListener(tState.getEditText(), lState);
        onFocusListener(tCity.getEditText(), lCity);
        onFocusListener(tPostcode.getEditText(), lPostcode);
        onFocusListener(tUnit.getEditText(), lUnit);
        onFocusListener(tStreet.getEditText(), lStreet);
        onFocusListener(tVehicleMake.getEditText(), lVehicleMake);
        onFocusListener(tVehicleModel.getEditText(), lCarModel);
        onFocusListener(tYear.getEditText(), lYear);
        onFocusListener(tPlateNumber.getEditText(), lPlateNumber);
        onFocusListener(tInsurance.getEditText(), lInsurance);
        onFocusListener(tExpiry.getEditText(), lExpiry);
        onFocusListener(tEngineNumber.getEditText(), lEngineNumber);
        onFocusListener(tChassisNumber.getEditText(), lChassisNumber);
    }

    /**
     * Pairs each checked input with its error view through the inherited setTextChangeListener.
     * The ID type, engine and chassis inputs are not paired.
     */
    protected void setTextListener() {

        setTextChangeListener(tFullName, tFullNameError);
        setTextChangeListener(tIc, tIcError);
        setTextChangeListener(tEmail, tEmailError);
        setTextChangeListener(tPhoneNumber, tPhoneNumberError);
        setTextChangeListener(tCountry, tCountryError);
        setTextChangeListener(tState, tStateError);
        setTextChangeListener(tCity, tCityError);
        setTextChangeListener(tPostcode, tPostcodeError);
        setTextChangeListener(tUnit, tUnitError);
        setTextChangeListener(tStreet, tStreetError);
        setTextChangeListener(tVehicleMake, tVehicleMakeError);
        setTextChangeListener(tVehicleModel, tVehicleModelError);
        setTextChangeListener(tYear, tYearError);
        setTextChangeListener(tPlateNumber, tPlateNumberError);
        setTextChangeListener(tInsurance, tInsuranceError);
        setTextChangeListener(tExpiry, tExpiryError);
    }

    /**
     * Gaining focus highlights the outline. For the picker fields it also opens their list or the
     * date dialog, so reaching them by keyboard or tap leads straight to the picker. Losing focus
     * restores the plain outline.
     */
    private void onFocusListener(EditText e, LinearLayout layout) {

        e.setOnFocusChangeListener((view, b) -> {

            if (b) {

                Drawable drawable = getDrawable(R.drawable.edit_text_select);
                layout.setBackground(drawable);

                if (e == eCountryCode)
                    openPhoneCountryList();

                if (e == eCountry)
                    openCountryList();

                if (e == eState)
                    openStateList();

                if (e == eVehicleMake)
                    openCarMakerList();

                if (e == eVehicleModel)
                    openCarModelList();

                if (e == eInsurance)
                    openInsuranceList();

                if (e == eExpiry)
                    showDatePicker();
            }
            else layout.setBackground(getDrawable(R.drawable.edit_text_unselect));
        });
    }

    /**
     * Tints the step indicators for the page being shown. For the vehicle page only the third
     * indicator is changed, and the second keeps its last tint. The summary page hides the whole
     * indicator row.
     */
    private void showProgress(View v) {

        if (v == lName) {
            iProgress2.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
            iProgress3.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
        }
        if (v == lProfile) {
            iProgress2.setImageTintList(getResources().getColorStateList(R.color.colorAccent));
            iProgress3.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
        }
        if (v == lVehicle) {
            lProgress.setVisibility(View.VISIBLE);
            iProgress3.setImageTintList(getResources().getColorStateList(R.color.colorAccent));
        }
        if (v == lComplete) {
            lProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            phoneCountryCode = data.getStringExtra(PHONE_CODE);
            tCountryCode.getEditText().setText(phoneCountryCode);
        }

        // A new country clears the state. For Malaysia the state input is made non-focusable, so
        // it can only be set through the state list; for other countries it can be typed.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {

            String country = data.getStringExtra(COUNTRY);
            tCountry.getEditText().setText(country);

            if (country.toLowerCase().equals(MALAYSIA)) {
                tState.getEditText().setFocusable(false);
                tState.getEditText().setFocusableInTouchMode(false);
            }
            else {
                tState.getEditText().setFocusable(true);
                tState.getEditText().setFocusableInTouchMode(true);
            }

            tState.getEditText().setText("");
        }

        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            tState.getEditText().setText(data.getStringExtra(STATE));
            tState.getEditText().clearFocus();
        }

        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {

            tInsurance.getEditText().setText(data.getStringExtra("selected"));
            insurerId = data.getLongExtra("selected_id", 0);
        }

        // A new maker clears the model text, reloads the model data for the new maker id and opens
        // the model list at once, so the model matches the maker. modelId keeps its old value
        // until a model is picked.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            tVehicleMake.getEditText().setText(data.getStringExtra("selected"));
            makerId = data.getLongExtra("selected_id", 0);
            fetchCarModel();

            tVehicleModel.getEditText().setText("");

            openCarModelList();
        }

        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            tVehicleModel.getEditText().setText(data.getStringExtra("selected"));
            modelId = data.getLongExtra("selected_id", 0);
        }
    }

    @Override
    public void showError(String error) {
        showError(container, error);
    }
}
