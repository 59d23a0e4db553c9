/*
 * Shows a read-only summary of the applicant, birthday, insurer and beneficiary held by the
 * hosting PAInsuranceActivity, and sends them as one PersonalAccident claim. populateData copies
 * the activity's fields into the text views when the view is created and again on every resume, so
 * edits made on the profile or beneficiary screens show when this screen returns. The submit click
 * shows pLoading, which also blocks duplicate submits, and passes the request to
 * PersonalAccidentsRepository. Success asks the activity for its success screen; failure hides the
 * spinner, shows the server message in a dialog and logs it.
 */
package alvirix.telematics.Drivemark.Fragments.PAInsurance;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.Drivemark.Activities.PAInsurance.PAInsuranceActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.PersonalAccident;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.PersonalAccidentsRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Logger;

public class PAInsurance4Fragment extends Fragment {

    @BindView(R.id.tNameComplete)
    TextView tFullNameComplete;
    @BindView(R.id.tPhoneNumberComplete)
    TextView tPhoneNumberComplete;
    @BindView(R.id.tBdateComplete)
    TextView tBdateComplete;
    @BindView(R.id.tIcComplete)
    TextView tIcComplete;
    @BindView(R.id.tEmailComplete)
    TextView tEmailComplete;
    @BindView(R.id.tUnitComplete)
    TextView tUnitComplete;
    @BindView(R.id.tStreetComplete)
    TextView tStreetComplete;
    @BindView(R.id.tCityComplete)
    TextView tCityComplete;
    @BindView(R.id.tAddressComplete)
    TextView tAddressComplete;
    @BindView(R.id.tInsurerComplete)
    TextView tInsurerComplete;
    @BindView(R.id.tBeneficiaryNameComplete)
    TextView tBeneficiaryNameComplete;
    @BindView(R.id.tBeneficiaryPhoneNumberComplete)
    TextView tBeneficiaryPhoneNumberComplete;
    @BindView(R.id.tBeneficiaryIcComplete)
    TextView tBeneficiaryIcComplete;
    @BindView(R.id.tBeneficiaryEmailComplete)
    TextView tBeneficiaryEmailComplete;
    @BindView(R.id.tRelationComplete)
    TextView tRelationComplete;

    @BindView(R.id.pLoading)
    ProgressBar pLoading;

    /**
     * Host activity, cast in onCreateView; populateData dereferences its userData and beneficiary,
     * so both must be non-null before this screen is shown.
     */
    private PAInsuranceActivity activity;
    private final String TAG = PAInsurance4Fragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pa_insurance_4, container, false);
        ButterKnife.bind(this, view);

        activity = (PAInsuranceActivity) getActivity();
        populateData();
        return view;
    }

    private void populateData() {
        tFullNameComplete.setText(activity.userData.getFullname());
        tPhoneNumberComplete.setText(activity.userData.getPhoneNumber());
        tIcComplete.setText(activity.userData.getIcNo());
        tEmailComplete.setText(activity.userData.getEmail());
        tEmailComplete.setText(activity.userData.getEmail());
        tUnitComplete.setText(activity.userData.getLine1());
        tStreetComplete.setText(activity.userData.getLine2());
        tCityComplete.setText(activity.userData.getCity());
        // For example postcode "12345", state "StateA" and country "CountryB" give "12345 StateA,
        // CountryB"; any null part prints as "null" through string concatenation.
        tAddressComplete.setText(activity.userData.getPostcode()+" "+activity.userData.getState()
                +", "+activity.userData.getCountry());
        tBdateComplete.setText(activity.birthday);

        tInsurerComplete.setText(activity.insurerName);

        tBeneficiaryNameComplete.setText(activity.beneficiary.getFullname());
        // The beneficiary number is shown as stored, with the country code already joined in front
        // by the beneficiary step.
        tBeneficiaryPhoneNumberComplete.setText(activity.beneficiary.getPhoneNumber());
        tBeneficiaryIcComplete.setText(activity.beneficiary.getIcNo());
        tBeneficiaryEmailComplete.setText(activity.beneficiary.getEmail());
        tRelationComplete.setText(activity.beneficiary.getRelationship());
    }

    @OnClick(2131296309)
    void onNextClick() {
        // A visible spinner means a claim request is already in progress.
        if (pLoading.getVisibility() == View.VISIBLE) return;
        // Showing the spinner before the request makes a second tap hit the check above. It is
        // hidden only on failure, so after success it stays visible while the activity moves on.
        pLoading.setVisibility(View.VISIBLE);

        // Sending data to server
        final PersonalAccident pa = new PersonalAccident();
        // The claim carries the activity's own userData and beneficiary objects plus the insurer
        // id.
        pa.setUser(activity.userData);
        pa.setBeneficiary(activity.beneficiary);
        pa.setInsurerId(activity.insurerID);

        PersonalAccidentsRepository repository = new PersonalAccidentsRepository();
        repository.claimCoverage(pa, new RepositoryResponse<PersonalAccident>() {
            @Override
            public void onServerData(PersonalAccident data) {
                activity.viewSuccess();
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error e) {
                // Hiding the spinner reopens the guard so the user can try again after closing the
                // dialog.
                pLoading.setVisibility(View.GONE);

                new AlertDialog.Builder(activity)
                        .setTitle(R.string.common_opps)
                        .setMessage(e.getMessage())
                        .setPositiveButton(R.string.common_ok, (dialog, i) -> dialog.dismiss())
                        .show();

                // The dialog shows getMessage while the log uses getMessageForLog.
                Logger.e(TAG, "Failed to claim coverage: "+e.getMessageForLog());
            }

            @Override
            public void onCacheData(PersonalAccident data) {

            }
        });
    }

    @OnClick(2131296391)
    void onEditProfileClick() {
        // Goes back to the activity's profile step; onResume refreshes this summary when it is
        // shown again.
        activity.viewProfile();
    }

    @OnClick(2131296388)
    void onEditBeneficiaryClick() {
        // Goes back to the beneficiary step, with the same refresh on return.
        activity.viewBeneficiary();
    }

    @Override
    public void onResume() {
        super.onResume();
        populateData();
        // Hides the keyboard through the activity each time the summary resumes.
        activity.hideKeyboard();
    }
}
