/*
 * Gates onboarding completion behind agreement to the terms. The register button starts disabled
 * and is enabled only while the checkbox is ticked, or after the terms screen returns RESULT_OK,
 * which also ticks the box. Tapping the terms link opens PDPATermsActivity for a result.
 * Completing sets the "newUser" preference to false and starts MainActivity in a fresh task,
 * passing along this activity's launch extras.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

public class PDPAFBActivity extends BaseActivity {
    @BindView(R.id.bRegister) Button bRegister;
    @BindView(R.id.cTerms) AppCompatCheckBox cTerms;
    @BindView(R.id.main_toolbar) Toolbar toolbar;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdpa_fb);

        // Kept so complete() can forward these extras to MainActivity; it is null when the
        // activity was started without extras.
        bundle = getIntent().getExtras();

        // Must follow setContentView, because the fields are looked up in the inflated layout and
        // stay null until this call.
        ButterKnife.bind(this);

        enableBackBlack(toolbar);
        // Only the enabled state is set here, so the button's initial background comes from the
        // layout.
        bRegister.setEnabled(false);
        final PDPAFBActivity activity = this;

        // Unticking restores the disabled drawable and state, so agreement can be withdrawn before
        // registering.
        cTerms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                activity.bRegister.setBackground(getDrawable(R.drawable.selector_button_green));
                activity.bRegister.setEnabled(true);
            } else {
                activity.bRegister.setBackground(getDrawable(R.drawable.button_disable));
                activity.bRegister.setEnabled(false);
            }
        });
    }

    @Override
    public void showError(String str) {
    }

    @OnClick(R.id.lPDPA)
    void showPDPA() {
        Intent intent = new Intent(this, PDPATermsActivity.class);
        // Request code 1 must match the check in onActivityResult, or the accepted result is
        // ignored.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.bRegister)
    void complete() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("newUser", false);
        // apply() commits in the background, so the flag change is not waiting on disk when
        // MainActivity starts.
        editor.apply();

        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes the onboarding screens from the back stack, so Back from
        // MainActivity does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, for example from pressing Back on the terms screen, leaves the
        // checkbox and button as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            cTerms.setChecked(true);
            bRegister.setBackground(getDrawable(R.drawable.selector_button_green));
            bRegister.setEnabled(true);
        }
    }
}
