/*
 * Shows the final page of insurance renewal, and the first time it is shown it saves the chosen
 * quotation's insurer and end date onto the current vehicle. updateInsurance reads the quotation
 * from the host activity and finds the insurer's id in the insurance list for the user's country.
 * It writes an Insurer into the vehicle profile, saves the vehicle locally and then sends it to
 * the server. setUserVisibleHint triggers that write once per instance, and only while the
 * fragment is visible. The complete button returns RESULT_OK to the host and closes it.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;

import alvirix.telematics.Adapters.CountryCodeAdapter;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceRenewalActivity;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.InsuranceDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.Model.Insurer;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.DrivemarkVehicleRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

public class InsuranceRenewalSuccess extends Fragment
{
    private static final String TAG = "InsuranceRenewalSuccess";
    /**
     * Static, so it is shared by every instance; it is set in onCreateView, which must run before
     * updateInsurance or onComplete reads it.
     */
    private static InsuranceRenewalActivity activity;

    /**
     * Ensures updateInsurance runs at most once per fragment instance, however often the
     * visibility hint changes.
     */
    private boolean hasLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance_renewal_success, container, false);

        ButterKnife.bind(this,view);

        activity = (InsuranceRenewalActivity) getActivity();
        return view;
    }

    private void updateInsurance()
    {
        String expiryDate, insurerName = "", insurerCode;

        expiryDate = activity.selectedQuotation.getEndsAt();
        insurerCode = activity.selectedQuotation.getInsurerCode();
        DrivemarkVehicle vehicle = DrivemarkVehicleDataSource.getCurrent();

        // With no current vehicle the method returns before any lookup or write, so nothing is
        // saved locally or sent.
        if (vehicle == null)
        {
            return;
        }

        // Any other insurer code leaves insurerName as "", and since every string contains "",
        // each insurance in the loop below then matches.
        if (insurerCode.equals(InsuranceRenewalActivity.ETIQA_TAKAFUL))
        {
            insurerName = getString(R.string.insurance_etiqa_takaful);
        }
        else if (insurerCode.equals(InsuranceRenewalActivity.ETIQA_INSURANCE))
        {
            insurerName = getString(R.string.insurance_etiqa_insurance);
        }

        User user = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Used when there is no user, no user data or no country, so the insurer lookup falls back
        // to this list.
        String countryCode = "MY";

        if (user != null) {
            UserUserData userData = user.getUserData();

            if (userData != null && userData.getCountry() != null) {
                countryCode = CountryCodeAdapter.getCountryCode(userData.getCountry());
            }
        }

        // Stays 0 when no insurance name contains insurerName.
        long insuranceId = 0;

        // The loop does not break, so when several names match, the id of the last match in the
        // list is kept.
        for (Insurance i : InsuranceDataSource.all(countryCode))
        {
            if (i.getName().contains(insurerName))
            {
                insuranceId = i.getId();
            }
        }

        alvirix.telematics.Drivemark.Model.Insurer insurer = new Insurer();
        insurer.setInsurance(insuranceId);
        // The quotation's end date string is parsed and rewritten in the server's date form before
        // it is stored.
        insurer.setExpiredBy(DateFormatter.toServerDate(DateFormatter.parse(expiryDate)));

        vehicle.getProfile().setInsurance(insurer);

        // The local copy is updated before the request; a server failure is only logged, so the
        // local change remains.
        DrivemarkVehicleDataSource.update(vehicle);

        new DrivemarkVehicleRepository().update(vehicle, new RepositoryResponse<DrivemarkVehicle>()
        {
            @Override
            public void onCacheData(DrivemarkVehicle data) {}

            @Override
            public void onServerData(DrivemarkVehicle data) {}

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error)
            {
                Logger.e(TAG,"Failed to update insurance data vehicle profile: " + error.getMessageForLog());
            }
        });
    }

    @OnClick(R.id.bComplete)
    void onComplete()
    {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before the view exists; isVisible() is false then, so loading waits
        // for a hint given while the page is actually on screen.
        if(this.isVisible())
        {
            if(isVisibleToUser)
            {
                if(!this.hasLoaded)
                {
                    updateInsurance();
                    this.hasLoaded = true;
                }
            }
        }
    }
}
