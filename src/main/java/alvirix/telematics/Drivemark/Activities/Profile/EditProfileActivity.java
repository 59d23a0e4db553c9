/*
 * Edits the signed-in user's cached profile record and sends it to the server. onCreate binds the
 * views, wires the inputs and fills the form from the user found by the Firebase uid. Dialogs and
 * the country, state and phone-code lists then feed the fields and the shared state in birthday,
 * gender and phoneCountryCode. onSubmit validates the form, copies it into the user's data and
 * saves it through UserRepository. If a password change was begun, it confirms and changes the
 * password through Firebase before done returns the result. A photo picked through the chooser is
 * uploaded straight away, apart from submit.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import alvirix.telematics.Drivemark.Activities.FormActivity;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsUserProfileUpdateEvent;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.PhotoUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the signed-in user's profile, photo and (for e-mail accounts) password. The profile goes
 * to PUT users/{id}; a picked photo is uploaded at once. The result is RESULT_OK with the boolean
 * extra "photo" once a photo has been uploaded or the profile saved.
 */
public class EditProfileActivity extends FormActivity {
    private static final String TAG = EditProfileActivity.class.getSimpleName();
    /**
     * Used both as the result extra key and as the multipart form field name for the upload.
     */
    public static final String PHOTO = "photo";
    /**
     * The chooser's request code; it must differ from codes 2, 3 and 4, which onActivityResult
     * handles as list results.
     */
    private static final int PHOTO_CODE = 8;

    // Views and click handlers are bound by EditProfileActivity_ViewBinding.
    Toolbar toolbar;
    LinearLayout lFirstName, lLastName, lEmail, lCode, lPhone, lBdate, lGender, lCountry, lState, lCity,
            lPostcode, lCurrentPassword, lNewPass, lPasswordConfirm, lParent;
    TextInputLayout tFirstName, tLastName, tEmail, tCountryCode, tPhoneNumber, tBdate, tGender, tCountry, tState,
            tCity, tPostcode, tCurrentPassword, tNewPassword, tNewPasswordConfirm;
    TextView tFirstNameError, tLastNameError, tPhoneNumberError, tBdateError, tCountryError, tStateError,
            tCityError, tPostcodeError, tCurrentPasswordError, tNewPasswordError, tNewPasswordConfirmError;
    EditText eGender, eCountryCode, eCountry, eState, eBdate, eCurrentPassword, eNewPassword, eNewPasswordConfirm;
    CardView lPassword;
    ImageView ivPhoto;
    View photoUploadingOverlay;
    ProgressBar pPhotoUploading, pLoading;

    /**
     * Loaded in onCreate and edited in place: onSubmit writes the form into its user data, and a
     * photo upload sets its photo.
     */
    private User user;
    /**
     * Null until the stored birthday is parsed or a date is picked; onSubmit converts it for the
     * server.
     */
    private DateTime birthday;
    /**
     * Holds the server value, "male" or "female", while the field shows the localized name.
     */
    private String gender;
    /**
     * Set after a successful upload, so the result from done still reports a photo uploaded
     * earlier in the session.
     */
    private boolean photoChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        enableBack(toolbar);

        // Each input is paired with the same error label that validateFields later writes into.
        setTextChangeListener(tFirstName, tFirstNameError);
        setTextChangeListener(tLastName, tLastNameError);
        setTextChangeListener(tPhoneNumber, tPhoneNumberError);
        setTextChangeListener(tBdate, tBdateError);
        setTextChangeListener(tCountry, tCountryError);
        setTextChangeListener(tState, tStateError);
        setTextChangeListener(tCity, tCityError);
        setTextChangeListener(tPostcode, tPostcodeError);
        setTextChangeListener(tCurrentPassword, tCurrentPasswordError);
        setTextChangeListener(tNewPassword, tNewPasswordError);
        setTextChangeListener(tNewPasswordConfirm, tNewPasswordConfirmError);

        // Each listener swaps the background of the row around its field between the selected and
        // unselected drawables as focus moves.
        onFocusListener(tFirstName.getEditText(), lFirstName);
        onFocusListener(tLastName.getEditText(), lLastName);
        onFocusListener(ePhoneNumber, lPhone);
        onFocusListener(eState, lState);
        onFocusListener(tCity.getEditText(), lCity);
        onFocusListener(tPostcode.getEditText(), lPostcode);
        onFocusListener(eCurrentPassword, lCurrentPassword);
        onFocusListener(eNewPassword, lNewPass);
        onFocusListener(eNewPasswordConfirm, lPasswordConfirm);

        // The e-mail is the sign-in name and is only shown.
        tEmail.getEditText().setEnabled(false);
        // Birthday and gender are set through dialogs rather than typed.
        eBdate.setOnClickListener(v -> showDatePicker());
        eGender.setOnClickListener(v -> showGenderPicker());

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // The password card appears only for accounts with a "password" provider; its visibility
        // also decides whether isChangingPassword can be true.
        lPassword.setVisibility(hasPassword(firebaseUser) ? View.VISIBLE : View.GONE);
        // If no user is stored for this uid, populateUser leaves the form empty and onSubmit does
        // nothing.
        user = UserDataSource.get(firebaseUser.getUid());
        populateUser();
    }

    @Override
    public void showError(String message) {
        showError(lParent, message);
    }

    /**
     * Scans every provider linked to the account; an account signed in only through another
     * provider returns false.
     */
    private static boolean hasPassword(FirebaseUser firebaseUser) {
        for (UserInfo info : firebaseUser.getProviderData()) {
            if ("password".equals(info.getProviderId())) return true;
        }
        return false;
    }

    private void populateUser() {
        if (user == null || user.getUserData() == null) return;
        UserUserData userData = user.getUserData();

        tFirstName.getEditText().setText(userData.getFirstname());
        tLastName.getEditText().setText(userData.getLastname());
        tEmail.getEditText().setText(userData.getEmail());

        // A missing code becomes "", so the prefix check below is skipped and the stored number is
        // shown whole.
        phoneCountryCode = userData.getPhoneCountryCode() == null ? "" : userData.getPhoneCountryCode();
        eCountryCode.setText(phoneCountryCode);
        // The stored number starts with the country code, which has its own field.
        String phoneNumber = userData.getPhoneNumber();
        // For example, with code "60" and stored number "60123456", the field shows "123456";
        // onSubmit puts the code back in front, giving "60123456" again.
        if (phoneNumber != null && !phoneCountryCode.isEmpty() && phoneNumber.startsWith(phoneCountryCode)) {
            phoneNumber = phoneNumber.substring(phoneCountryCode.length());
        }
        ePhoneNumber.setText(phoneNumber);

        if (!TextUtils.isEmpty(userData.getBirthday())) {
            birthday = DateFormatter.getBirthdayInDateTime(userData.getBirthday());
            eBdate.setText(DateFormatter.format(birthday, "d MMMM yyyy"));
        }

        gender = userData.getGender();
        // The value is passed to setText(int), so it is a string resource id; a value of 0 or less
        // leaves the field empty.
        if (userData.getGenderName() > 0) eGender.setText(userData.getGenderName());

        eCountry.setText(userData.getCountry());
        // The state field's mode is set from the country before the state text is filled in.
        setStateInput(userData.getCountry());
        eState.setText(userData.getState());
        tCity.getEditText().setText(userData.getCity());
        tPostcode.getEditText().setText(userData.getPostcode());

        if (user.getPhoto() != null && user.getPhoto().getFull() != null) {
            PhotoUtils.setRoundedPhotoToView(this, user.getPhoto().getFull(), ivPhoto);
        }
    }

    /**
     * Malaysian states are picked from the list; elsewhere the state is typed.
     */
    private void setStateInput(String country) {
        // The country is lower-cased before the comparison. A null country makes the field not
        // focusable, and openStateList opens only for Malaysia, so no state can be entered until a
        // country is chosen.
        boolean typed = country != null && !country.toLowerCase().equals(MALAYSIA);
        eState.setFocusable(typed);
        eState.setFocusableInTouchMode(typed);
    }

    private void onFocusListener(EditText editText, LinearLayout layout) {
        editText.setOnFocusChangeListener((v, hasFocus) ->
                layout.setBackground(getDrawable(hasFocus ? R.drawable.edit_text_select : R.drawable.edit_text_unselect)));
    }

    private void showDatePicker() {
        // With no birthday yet, the picker opens 30 years before today.
        DateTime date = birthday == null ? new DateTime().minusYears(30) : birthday;
        DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year, month, day) -> {
            // The picker's month is zero-based, Joda's one-based.
            birthday = new DateTime(year, month + 1, day, 0, 0);
            eBdate.setText(DateFormatter.format(birthday, "d MMMM yyyy"));
        }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        // Today is the latest date offered, so a future birthday cannot be picked.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    private void showGenderPicker() {
        String[] names = {getString(R.string.gender_male), getString(R.string.gender_female)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.edit_profile_gender)
                .setItems(names, (dialog, which) -> {
                    // Index 0 is the first name in names; the server value is stored apart from
                    // the shown label.
                    gender = which == 0 ? "male" : "female";
                    eGender.setText(names[which]);
                })
                .show();
    }

    void openPhoneCountryList() {
        openPhoneCountryList(this);
    }

    void openCountryList() {
        openCountryList(this);
    }

    /**
     * For other countries the list does not open, and the state is typed into the field instead.
     */
    void openStateList() {
        if (eCountry.getText().toString().toLowerCase().equals(MALAYSIA)) {
            openStateList(this);
        }
    }

    /**
     * The chooser result comes back to onActivityResult under PHOTO_CODE.
     */
    void onChangePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.edit_profile_change_photo)), PHOTO_CODE);
    }

    /**
     * Every empty required field shows its own error; returns true when none is empty and a
     * password change, if one is begun, is complete and confirmed.
     */
    private boolean validateFields() {
        boolean valid = true;
        // The &= operator evaluates every call instead of stopping at the first false, so each
        // empty field gets its error in one pass.
        valid &= required(tFirstName, tFirstNameError);
        valid &= required(tLastName, tLastNameError);
        valid &= required(tPhoneNumber, tPhoneNumberError);
        valid &= required(tBdate, tBdateError);
        valid &= required(tCountry, tCountryError);
        valid &= required(tState, tStateError);
        valid &= required(tCity, tCityError);
        valid &= required(tPostcode, tPostcodeError);

        String newPassword = eNewPassword.getText().toString();
        if (isChangingPassword()) {
            valid &= required(tCurrentPassword, tCurrentPasswordError);
            valid &= required(tNewPassword, tNewPasswordError);
            // Empty new and confirmation fields are equal, so no mismatch is raised; the required
            // check on the new password reports that case instead.
            if (!newPassword.equals(eNewPasswordConfirm.getText().toString())) {
                tNewPasswordConfirmError.setText(R.string.error_password_not_match);
                tNewPasswordConfirmError.setVisibility(View.VISIBLE);
                valid = false;
            }
        }
        return valid;
    }

    private boolean required(TextInputLayout input, TextView error) {
        // Text is trimmed before the check, so whitespace alone counts as empty. A filled field
        // returns true without touching its error label.
        if (!TextUtils.isEmpty(input.getEditText().getText().toString().trim())) return true;
        error.setText(R.string.error_field_required);
        error.setVisibility(View.VISIBLE);
        return false;
    }

    private boolean isChangingPassword() {
        // True when the card is shown and any of the three password fields has text. It is called
        // again after the server answers, so it reads the fields as they are at that moment.
        return lPassword.getVisibility() == View.VISIBLE && (eCurrentPassword.length() > 0
                || eNewPassword.length() > 0 || eNewPasswordConfirm.length() > 0);
    }

    void onSubmit() {
        hideKeyboard();
        // Nothing is sent without a loaded user or with any field invalid.
        if (user == null || !validateFields()) return;

        UserUserData userData = user.getUserData();
        String firstName = tFirstName.getEditText().getText().toString().trim();
        String lastName = tLastName.getEditText().getText().toString().trim();
        userData.setFirstname(firstName);
        userData.setLastname(lastName);
        // The full name is rebuilt from its parts, for example "Ann" and "Lee" become "Ann Lee".
        userData.setName(firstName + " " + lastName);
        userData.setPhoneCountryCode(phoneCountryCode);
        userData.setPhoneNumber(phoneCountryCode + ePhoneNumber.getText().toString().trim());
        userData.setBirthday(DateFormatter.toServerDate(birthday));
        userData.setGender(gender);
        userData.setCountry(eCountry.getText().toString());
        userData.setState(eState.getText().toString().trim());
        userData.setCity(tCity.getEditText().getText().toString().trim());
        userData.setPostcode(tPostcode.getEditText().getText().toString().trim());

        // The spinner stays visible on success until done finishes the activity, including while
        // the password change runs.
        pLoading.setVisibility(View.VISIBLE);
        new UserRepository().update(user, new RepositoryResponse<User>() {
            @Override
            public void onCacheData(User data) {
            }

            @Override
            public void onServerData(User data) {
                Analytics.addEvent(new AnalyticsUserProfileUpdateEvent(data.getCreatedAt()));
                // The profile is already saved before the password changes, so a failed password
                // change leaves the saved profile and keeps the activity open.
                if (isChangingPassword()) {
                    changePassword();
                } else {
                    done();
                }
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                pLoading.setVisibility(View.GONE);
                showError(error.getMessage());
                Logger.e(TAG, "Failed to update user: " + error.getMessageForLog());
            }
        });
    }

    /**
     * Signing in again with the current password confirms it before the new one is set.
     */
    private void changePassword() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Rethrowing a failed sign-in makes the chained task fail, so updatePassword runs only
        // after the current password is confirmed. The completion listener then sees either
        // failure.
        auth.signInWithEmailAndPassword(auth.getCurrentUser().getEmail(), eCurrentPassword.getText().toString())
                .continueWithTask(task -> {
                    if (!task.isSuccessful()) throw task.getException();
                    return task.getResult().getUser().updatePassword(eNewPassword.getText().toString());
                })
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        done();
                    } else {
                        pLoading.setVisibility(View.GONE);
                        showError(task.getException().getMessage());
                    }
                });
    }

    private void done() {
        // The boolean extra is true only if a photo upload succeeded during this visit.
        setResult(Activity.RESULT_OK, new Intent().putExtra(PHOTO, photoChanged));
        finish();
    }

    private void uploadPhoto(Uri uri) {
        byte[] bytes;
        // The whole image is read into memory in 8 KB chunks. A null stream or an IOException
        // leaves zero bytes, which shows the error and sends nothing.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            bytes = out.toByteArray();
        } catch (IOException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            showError(getString(R.string.edit_profile_photo_failed));
            return;
        }
        String type = getContentResolver().getType(uri);
        // The resolver's MIME type is used when it is known, with image/jpeg otherwise; the file
        // name sent is always "photo.jpg".
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "image/jpeg" : type), bytes);
        MultipartBody.Part part = MultipartBody.Part.createFormData(PHOTO, "photo.jpg", body);

        photoUploadingOverlay.setVisibility(View.VISIBLE);
        new UserRepository().uploadPhoto(user.getId(), part, new Callback<Photo>() {
            @Override
            public void onResponse(Call<Photo> call, Response<Photo> response) {
                photoUploadingOverlay.setVisibility(View.GONE);
                // A non-success status or an empty body counts as a failed upload.
                if (!response.isSuccessful() || response.body() == null) {
                    showError(getString(R.string.edit_profile_photo_failed));
                    return;
                }
                user.setPhoto(response.body());
                // The new photo is stored locally at once, without waiting for submit.
                UserDataSource.update(user);
                photoChanged = true;
                // The result is set now, so leaving with back still tells the caller that the
                // photo changed.
                setResult(Activity.RESULT_OK, new Intent().putExtra(PHOTO, true));
                PhotoUtils.setRoundedPhotoToView(EditProfileActivity.this, response.body().getFull(), ivPhoto);
            }

            @Override
            public void onFailure(Call<Photo> call, Throwable t) {
                photoUploadingOverlay.setVisibility(View.GONE);
                showError(getString(R.string.edit_profile_photo_failed));
                Logger.e(TAG, "Failed to upload photo: " + t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return;

        if (requestCode == 2) {
            // The code goes into the shared phoneCountryCode, which onSubmit puts in front of the
            // number.
            phoneCountryCode = data.getStringExtra(PHONE_CODE);
            eCountryCode.setText(phoneCountryCode);
        }

        // A new country clears the state, which belongs to the old one.
        if (requestCode == 3) {
            String country = data.getStringExtra(COUNTRY);
            eCountry.setText(country);
            setStateInput(country);
            eState.setText("");
        }

        if (requestCode == 4) {
            // Only a state picked from the list arrives here; typed states are read straight from
            // the field on submit.
            eState.setText(data.getStringExtra(STATE));
        }

        // A chooser result without a content URI is ignored.
        if (requestCode == PHOTO_CODE && data.getData() != null) {
            uploadPhoto(data.getData());
        }
    }
}
