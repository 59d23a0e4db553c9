/*
 * Signs a user in with e-mail and password. onLogin checks that both fields are filled, shows a
 * loading overlay and hands the credentials to EmailAuthRepository. On success it records the
 * signed-in user with Analytics and opens MainActivity at the root of a fresh task. On failure it
 * logs a failed login to Answers, hides the overlay and shows the error on lParent. A separate
 * link opens ForgotPasswordActivity.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Repositories.AuthRepository;
import alvirix.telematics.Drivemark.retroRest.Repositories.EmailAuthRepository;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsLoginEvent;
import alvirix.telematics.utils.Analytics.AnalyticsShowLoginEmailEvent;

/**
 * E-mail sign-in, opened from onboarding: signs in through EmailAuthRepository (which registers a beacon device
 * for a user without a vehicle) and opens the main screen.
 */
public class EmailLoginActivity extends BaseActivity {

    /**
     * Found by id in onCreate after setContentView; they are null before that.
     */
    private FrameLayout lParent;
    private TextInputLayout tEmail;
    private TextInputLayout tPassword;
    private FrameLayout loadingOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_login);
        lParent = findViewById(R.id.lParent);
        tEmail = findViewById(R.id.tEmail);
        tPassword = findViewById(R.id.tPassword);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setWhiteStatusBar();
        enableTitle(R.string.title_activity_empty, this, toolbar);
        enableBackBlack(toolbar);
        // Clicks are wired by hand here rather than through a binding class.
        findViewById(R.id.bLogin).setOnClickListener(v -> onLogin());
        findViewById(R.id.tResetPassword).setOnClickListener(
                v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
        Analytics.addEvent(new AnalyticsShowLoginEmailEvent());
    }

    @Override
    public void showError(String message) {
        super.showError(lParent, message);
    }

    private void onLogin() {
        String email = tEmail.getEditText().getText().toString();
        String password = tPassword.getEditText().getText().toString();
        // Both errors are set before the early return, so an empty e-mail and an empty password
        // are flagged together. A filled field gets null, which clears an earlier error.
        tEmail.setError(TextUtils.isEmpty(email) ? getString(R.string.error_field_required) : null);
        tPassword.setError(TextUtils.isEmpty(password) ? getString(R.string.error_field_required) : null);
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            return;
        }
        // The keyboard is hidden and the overlay shown only after validation passes, so an
        // incomplete form stays editable.
        hideKeyboard();
        loadingOverlay.setVisibility(View.VISIBLE);
        // Inside the anonymous callback, this means the callback, so the activity is captured here
        // for the Intent, finish and showError.
        EmailLoginActivity activity = this;
        new EmailAuthRepository(this, pref).login(email, password, new AuthRepository.AuthResponse() {
            @Override
            public void onSuccess(boolean isNew) {
                // The user is read from UserDataSource because the callback carries only the isNew
                // flag, which is not used here.
                User user = UserDataSource.getCurrent();
                Analytics.setUser(user);
                Analytics.setMixpanelProfile(user);
                // Also reports the successful login to Answers.
                Analytics.addEvent(new AnalyticsLoginEvent("Email", user));
                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes this activity and any activities below it, so
                // pressing back on the main screen does not return to sign-in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // The overlay is left visible on success because the activity is finishing anyway.
                finish();
            }

            @Override
            public void onFailure(Error error, boolean errorReachBottom) {
                // Only the failed attempt is reported to Answers here; the errorReachBottom flag
                // is not used.
                Answers.getInstance().logLogin(new LoginEvent().putMethod("Email").putSuccess(false));
                loadingOverlay.setVisibility(View.GONE);
                activity.showError(error.getMessage());
            }
        });
    }
}
