package alvirix.telematics.core;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.alvirix.beaconsdk.BeaconSDK;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import alvirix.telematics.Drivemark.Activities.Onboarding.OnboardingActivity;
import alvirix.telematics.Drivemark.DataSources.BaseDataSource;

/**
 * Activity that shows StackFragments over its content, the last one on top, and that ends the
 * session.
 */
public abstract class FragmentStackerActivity extends BaseActivity {

    public void addStack(StackFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void removeTopStack() {
        getSupportFragmentManager().popBackStack();
    }

    public void clearStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public abstract void showSuccess(String message);

    public void showSuccess(View parent, String message) {
        Snackbar.make(parent, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Signs out, stops tracking, deletes the app's and the tracking SDK's local data (unsynced
     * trips included) and the stored preferences, then opens onboarding as the only screen. The
     * caller's code after this call still runs.
     */
    public void doLogout() {
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();

        BeaconSDK.stopTracking(this);
        BeaconSDK.destroy();
        BaseDataSource.truncateAll();
        pref.clear();

        Intent intent = new Intent(this, OnboardingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
