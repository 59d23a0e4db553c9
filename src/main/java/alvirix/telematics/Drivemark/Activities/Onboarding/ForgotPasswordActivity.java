/*
 * Lets the user request a password-reset email from Firebase Auth for the address typed into the
 * email field. onCreate sets the layout, binds the views, styles the toolbar, wires the email
 * field listeners and logs a show event. Submitting an empty field only sets an inline error.
 * Otherwise the loading overlay is shown and the asynchronous reset request ends in either a
 * confirmation dialog (onSuccess) or a red snackbar (onError), each of which hides the overlay.
 * Typing in the field clears the inline error again.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsResetPasswordClickedEvent;
import alvirix.telematics.utils.Analytics.AnalyticsShowResetPasswordEvent;

public class ForgotPasswordActivity extends BaseActivity {

    public static final String TAG = ForgotPasswordActivity.class.getSimpleName();

    @BindView(R.id.main_toolbar)
    Toolbar toolbar;
    @BindView(R.id.lParent)
    FrameLayout lParent;

    @BindView(R.id.eEmail)
    EditText eEmail;

    @BindView(R.id.tEmail)
    TextInputLayout tEmail;

    @BindView(R.id.loadingOverlay)
    FrameLayout lLoadingOverlay;

    @BindView(R.id.pOverlayLoadingBar)
    ProgressBar pOverlayLoadingBar;

    @BindView(R.id.loadingOverlayDesc)
    TextView loadingOverlayDesc;

    @BindView(R.id.lEmail)
    LinearLayout lEmail;

    @BindView(R.id.bSubmit)
    Button bSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must follow setContentView so the generated binding can find the views; every
        // @BindView field is null until this call.
        ButterKnife.bind(this);
        setWhiteStatusBar();
        enableTitle(R.string.title_activity_empty, this, toolbar);
        enableBackBlack(toolbar);
        setEditText();
        Analytics.addEvent(new AnalyticsShowResetPasswordEvent());
    }

    private void setEditText() {
        ForgotPasswordActivity activity = this;
        // Swaps the lEmail container background between the selected and unselected drawables as
        // the field gains or loses focus.
        eEmail.setOnFocusChangeListener((editText, gainFocus) -> {
            if (gainFocus) {
                activity.lEmail.setBackground(activity.getDrawable(R.drawable.edit_text_select));
            } else {
                activity.lEmail.setBackground(activity.getDrawable(R.drawable.edit_text_unselect));
            }
        });

        eEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error set by onSubmit, so the message goes away as soon as
                // the user starts correcting the address.
                tEmail.setErrorEnabled(false);
            }
        });
    }

    @Override
    public void showError(String message) {
        super.showError(lParent, message);
    }

    @OnClick(R.id.bSubmit)
    void onSubmit() {
        FirebaseAuth auth = FirebaseAuth.getInstance();

        String email = eEmail.getEditableText().toString();

        // Only an empty string is rejected here; whitespace-only or malformed addresses are sent
        // to Firebase, and a failure there comes back through onError.
        if (email.length() == 0) {
            tEmail.setError(getString(R.string.error_field_required));
            return;
        }

        // The overlay stays visible until the completion callback reaches onSuccess or onError.
        toggleLoading(true);

        ForgotPasswordActivity activity = this;
        auth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
            // The callback can arrive after the user has left the screen; returning early avoids
            // touching views or showing a dialog on a finishing or destroyed activity.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (task.isSuccessful()) {
                activity.onSuccess();
            } else {
                // Every failure, whatever its cause, is shown with the same invalid-email message.
                activity.onError(getString(R.string.error_invalid_email));
            }
        });
    }

    private void onSuccess() {
        Analytics.addEvent(new AnalyticsResetPasswordClickedEvent());
        lLoadingOverlay.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message is the description string followed directly by the typed address, with no
        // separator added here.
        builder.setTitle(R.string.reset_password_title)
                .setMessage(getString(R.string.reset_password_description) + eEmail.getText().toString())
                .setCancelable(false)
                .setPositiveButton(
                        R.string.common_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alert = builder.create();
        ForgotPasswordActivity activity = this;
        // The positive button is created only when the dialog is shown, so its text colour is set
        // from the show listener rather than right after create.
        alert.setOnShowListener(dialog -> alert.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(activity.getResources().getColor(R.color.blue_light)));

        alert.show();
    }

    public void toggleLoading(boolean isLoading) {
        lLoadingOverlay.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    void onError(String message) {
        toggleLoading(false);

        // The snackbar is anchored to lParent and shown for the long duration with a red
        // background.
        Snackbar snackbar = Snackbar.make(lParent, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_drive_start));
        snackbar.show();
    }
}
