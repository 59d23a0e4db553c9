/*
 * Fills an edit form from the current vehicle's locally stored profile and lets the user change
 * it. Maker, model and insurer are picked on list screens whose results come back through
 * onActivityResult, and the expiry comes from a date picker. The text fields only show names,
 * while the chosen ids are kept in makerId, modelId and insurerId, and onSubmit pairs them back
 * up: a field whose text is empty sends 0 in place of its id. The vehicle is written to the local
 * source before the network update starts, and the screen closes only when the server answers; on
 * failure it stays open so the user can submit again.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.Drivemark.Activities.FormActivity;
import alvirix.telematics.Drivemark.DataSources.CarMakerDataSource;
import alvirix.telematics.Drivemark.DataSources.CarModelDataSource;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.InsuranceDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Insurer;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.DrivemarkVehicleRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsVehicleProfileUpdateEvent;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

import org.joda.time.DateTime;

/**
 * Edits the current vehicle's profile (maker, model, year, plate, insurer and its expiry) and
 * saves it locally and through PUT vehicles/{id}; RESULT_OK once the server has it.
 */
public class EditVehicleActivity extends FormActivity {
    /**
     * Log tag for the update failure in onSubmit.
     */
    private static final String TAG = EditVehicleActivity.class.getSimpleName();

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.lParent) FrameLayout lParent;
    @BindView(R.id.tVehicleMake) TextInputLayout tVehicleMake;
    @BindView(R.id.tVehicleModel) TextInputLayout tVehicleModel;
    @BindView(R.id.tYear) TextInputLayout tYear;
    @BindView(R.id.tPlateNumber) TextInputLayout tPlateNumber;
    @BindView(R.id.tInsurance) TextInputLayout tInsurance;
    @BindView(R.id.tExpiry) TextInputLayout tExpiry;
    @BindView(R.id.pLoading) ProgressBar pLoading;

    /**
     * Null when there is no current vehicle; then the form stays empty and onSubmit does nothing.
     */
    private DrivemarkVehicle vehicle;
    /**
     * Id behind the model text; onSubmit sends it only while the model field has text, so clearing
     * the text sends 0 even though this value remains.
     */
    private long modelId;
    /**
     * Id behind the insurer text, following the same rule as modelId.
     */
    private long insurerId;
    /**
     * Null until a stored expiry parses or the user picks one; while null, no expiry is set on
     * submit and the picker opens on today.
     */
    private DateTime expiryDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_vehicle);
        ButterKnife.bind(this);
        enableBack(toolbar);

        vehicle = DrivemarkVehicleDataSource.getCurrent();
        // Runs after ButterKnife.bind because it writes into the bound fields.
        populateVehicle();
    }

    @Override
    public void showError(String message) {
        showError(lParent, message);
    }

    /**
     * An id of 0 means unset, and its field stays empty.
     */
    private void populateVehicle() {
        if (vehicle == null || vehicle.getProfile() == null) return;
        VehicleProfile profile = vehicle.getProfile();

        if (profile.getMaker() != 0) {
            // makerId is assigned before fetchCarModel is called, the same order onActivityResult
            // uses for a newly picked maker.
            makerId = profile.getMaker();
            tVehicleMake.getEditText().setText(CarMakerDataSource.get(makerId).getName());
            fetchCarModel();
        }
        if (profile.getModel() != 0) {
            modelId = profile.getModel();
            tVehicleModel.getEditText().setText(CarModelDataSource.get(modelId).getName());
        }
        if (profile.getYear() != 0) tYear.getEditText().setText(String.valueOf(profile.getYear()));
        // Set even when the plate is null, unlike the id fields, which are skipped when 0.
        tPlateNumber.getEditText().setText(profile.getPlateNumber());

        Insurer insurer = profile.getInsurance();
        // Without an insurer, both the insurer and the expiry fields stay empty.
        if (insurer == null) return;
        if (insurer.getInsurance() != 0) {
            insurerId = insurer.getInsurance();
            tInsurance.getEditText().setText(InsuranceDataSource.get(insurerId).getName());
        }
        // The stored expiry is parsed into a DateTime and shown as day, full month name and
        // four-digit year; when it does not parse, the field stays empty.
        expiryDate = DateFormatter.getBirthdayInDateTime(insurer.getExpiredBy());
        if (expiryDate != null) tExpiry.getEditText().setText(DateFormatter.format(expiryDate, "d MMMM yyyy"));
    }

    @OnClick(R.id.eVehicleMake)
    void openCarMakerList() {
        // The name currently shown is handed to the inherited helper; the user's pick arrives in
        // onActivityResult.
        openCarMakerList(this, tVehicleMake.getEditText().getText().toString());
    }

    @OnClick(R.id.eVehicleModel)
    void openCarModelList() {
        // The model list also gets the maker name shown in the form.
        openCarModelList(this, tVehicleModel.getEditText().getText().toString(),
                tVehicleMake.getEditText().getText().toString(), null);
    }

    @OnClick(R.id.eInsurance)
    void openInsuranceList() {
        openInsuranceList(this, tInsurance.getEditText().getText().toString(), null);
    }

    @OnClick(R.id.eExpiry)
    void showDatePicker() {
        // Opens on the stored expiry, or on today's date when none is set.
        DateTime date = expiryDate == null ? new DateTime() : expiryDate;
        // On open, Joda's one-based month is shifted back to the picker's zero-based month; for
        // example, month 3 is passed as 2.
        new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year, month, day) -> {
            // The picker's month is zero-based, Joda's one-based.
            expiryDate = new DateTime(year, month + 1, day, 0, 0);
            tExpiry.getEditText().setText(DateFormatter.format(expiryDate, "d MMMM yyyy"));
        }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth()).show();
    }

    @OnClick(R.id.bUpdate)
    void onSubmit() {
        // Without a current vehicle there is nothing to save.
        if (vehicle == null) return;
        hideKeyboard();

        // Reuses the existing profile object, so profile data not on this form is kept; a new one
        // is created only when none exists.
        VehicleProfile profile = vehicle.getProfile() == null ? new VehicleProfile() : vehicle.getProfile();
        // An empty maker field sends 0 (unset), matching how populateVehicle treats 0.
        profile.setMaker(TextUtils.isEmpty(tVehicleMake.getEditText().getText()) ? 0 : makerId);
        profile.setModel(TextUtils.isEmpty(tVehicleModel.getEditText().getText()) ? 0 : modelId);
        String year = tYear.getEditText().getText().toString();
        // An empty year becomes 0, the same unset value populateVehicle skips.
        profile.setYear(TextUtils.isEmpty(year) ? 0 : Long.valueOf(year));
        // The plate is trimmed and upper-cased, so " abc 123 " is sent as "ABC 123"; a blank plate
        // is sent as null.
        String plate = tPlateNumber.getEditText().getText().toString().trim().toUpperCase();
        profile.setPlateNumber(plate.isEmpty() ? null : plate);

        // A fresh Insurer replaces the old one, so only the insurer id and, if chosen, the expiry
        // are carried over.
        Insurer insurer = new Insurer();
        insurer.setInsurance(TextUtils.isEmpty(tInsurance.getEditText().getText()) ? 0 : insurerId);
        if (expiryDate != null) insurer.setExpiredBy(DateFormatter.toServerDate(expiryDate));
        profile.setInsurance(insurer);
        vehicle.setProfile(profile);

        // Kept locally first, so the profile screen shows it as soon as this one closes.
        DrivemarkVehicleDataSource.update(vehicle);
        // The spinner is hidden again only on failure, because success closes the screen.
        pLoading.setVisibility(View.VISIBLE);
        new DrivemarkVehicleRepository().update(vehicle, new RepositoryResponse<DrivemarkVehicle>() {
            @Override
            public void onCacheData(DrivemarkVehicle data) {
            }

            @Override
            public void onServerData(DrivemarkVehicle data) {
                Analytics.addEvent(new AnalyticsVehicleProfileUpdateEvent());
                // Tells the caller the server accepted the change; the intent carries no extras.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                pLoading.setVisibility(View.GONE);
                showError(error.getMessage());
                Logger.e(TAG, "Failed to update vehicle profile: " + error.getMessageForLog());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the form as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return;

        // A new maker clears the model and opens the new maker's models.
        if (requestCode == 5) {
            tVehicleMake.getEditText().setText(data.getStringExtra("selected"));
            // A missing id falls back to 0, which onSubmit also uses for unset.
            makerId = data.getLongExtra("selected_id", 0);
            fetchCarModel();
            tVehicleModel.getEditText().setText("");
            // The model list opens right away, so a new maker is followed by a model pick.
            openCarModelList();
        }

        if (requestCode == 6) {
            tVehicleModel.getEditText().setText(data.getStringExtra("selected"));
            // The model name and its id are stored together so the shown text and the sent id stay
            // matched.
            modelId = data.getLongExtra("selected_id", 0);
        }

        if (requestCode == 7) {
            tInsurance.getEditText().setText(data.getStringExtra("selected"));
            // The insurer is stored the same way as the model.
            insurerId = data.getLongExtra("selected_id", 0);
        }
    }
}
