/*
 * Shows the renewal summary page, with the user's personal details, the current vehicle and the
 * payable amount and cashback of the host's selected quotation. The first time the page becomes
 * visible, it fetches the user through UserRepository, reads the vehicle from the local data
 * source and reads the amounts from the host activity. The edit buttons open InsuranceFormActivity
 * with request code UPDATE_INSURANCE_DATA, and every result for that code reloads the user and the
 * vehicle. For a PAY_CODE result, success moves the host to its success page and records an
 * analytics event, and a "failed" status shows an error. The next button hands over to the host's
 * viewSummary2.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceFormActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.InsurancePaymentActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceRenewalActivity;
import alvirix.telematics.Drivemark.DataSources.CarMakerDataSource;
import alvirix.telematics.Drivemark.DataSources.CarModelDataSource;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Amount;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.CarModelRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsInsuranceRenewalFail;
import alvirix.telematics.utils.Analytics.AnalyticsInsuranceRenewalSuccess;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.StatsFormatter;

public class InsuranceRenewalSummary1Fragment extends Fragment {
    private final String TAG = InsuranceRenewalSummary1Fragment.class.getSimpleName();

    /**
     * PAGE is the extra key that InsuranceFormActivity reads to choose its page; UPDATE_VEHICLE is
     * the value sent by the vehicle edit button.
     */
    public static final String PAGE = "page";
    public static final String UPDATE_VEHICLE = "vehicle";
    public static final String INSURANCE_TERMS = "terms";

    /**
     * Request codes that onActivityResult branches on, so the two values must stay different.
     */
    public static final int UPDATE_INSURANCE_DATA = 1;
    public static final int PAY_CODE = 2;

    @BindView(R.id.tTotalPayable)
    TextView tTotalPayable;

    @BindView(R.id.tCashback)
    TextView tCashback;

    @BindView(R.id.tNameComplete)
    TextView tFullNameComplete;

    @BindView(R.id.tIcComplete)
    TextView tIcComplete;

    @BindView(R.id.tEmailComplete)
    TextView tEmailComplete;

    @BindView(R.id.tPhoneNumberComplete)
    TextView tPhoneNumberComplete;

    @BindView(R.id.tPostcodeComplete)
    TextView tPostcodeComplete;

    @BindView(R.id.tStateCountryComplete)
    TextView tStateCountryComplete;

    @BindView(R.id.tAddressComplete)
    TextView tAddressComplete;

    @BindView(R.id.tModelPlateComplete)
    TextView tModelPlateComplete;

    @BindView(R.id.tYearComplete)
    TextView tYearComplete;

    @BindView(R.id.tChassisComplete)
    TextView tChassisComplete;

    @BindView(R.id.tEngineComplete)
    TextView tEngineComplete;

    /**
     * Set after the first visible load; onResume also checks it before refreshing the quotation.
     */
    private boolean hasLoaded =  false;
    private DrivemarkVehicle vehicle;
    /**
     * Stays null until one of fetchUser's callbacks has run, and fetchCarModel sends whatever it
     * holds at that time.
     */
    private User user;
    /**
     * Points to the host that created this fragment's view.
     */
    private InsuranceRenewalActivity activity;
    /**
     * Written in populateVehicle just before fetchCarModel reads it, and also included in that
     * request's failure log.
     */
    private long makerId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance_renewal_summary_1, container, false);

        ButterKnife.bind(this,view);

        activity = (InsuranceRenewalActivity) getActivity();
        return view;
    }

    @OnClick(R.id.btnEditProfile)
    void onEditProfile()
    {
        Intent intent = new Intent(activity, InsuranceFormActivity.class);
        // With no PAGE extra the form opens on its default page. onActivityResult reloads the
        // user and vehicle for this request code, so the page is refreshed after an edit.
        startActivityForResult(intent,UPDATE_INSURANCE_DATA);
    }

    @OnClick(R.id.btnEditVehicle)
    void onEditVehicle()
    {
        Intent intent = new Intent(activity, InsuranceFormActivity.class);
        intent.putExtra(PAGE,UPDATE_VEHICLE);
        startActivityForResult(intent,UPDATE_INSURANCE_DATA);
    }

    @OnClick(R.id.bNext)
    void onNextClick()
    {
        activity.viewSummary2();
    }

    /**
     * Expects a signed-in Firebase user. Both the cached and the server response store the user
     * and fill the views, so the page can be filled twice: first from the cache, then from the
     * server.
     */
    private void fetchUser()
    {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser current = auth.getCurrentUser();

        UserRepository dataSource = new UserRepository();
        dataSource.get(current.getUid(), new RepositoryResponse<User>()
        {
            @Override
            public void onCacheData(User data) {
                user = data;
                populateUser(data);
            }

            @Override
            public void onServerData(User data) {
                user = data;
                populateUser(data);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error)
            {
                activity.showError(error.getMessage());

                Logger.e(TAG,"Failed to load user: " + error.getMessageForLog());
            }
        });
    }

    /**
     * Returns without touching the views when there is no user data. The address joins line1,
     * line2 and city with ", ", so a null part is printed as "null", e.g. "12 Jalan A, null, Shah
     * Alam".
     */
    private void populateUser(User user)
    {
        if (user == null || user.getUserData() == null) {
            return;
        }

        UserUserData us = user.getUserData();
        tFullNameComplete.setText(us.getFullname());
        tPhoneNumberComplete.setText(us.getPhoneNumber());
        tIcComplete.setText(us.getIcNo());
        tEmailComplete.setText(us.getEmail());
        tAddressComplete.setText(us.getLine1() + ", " + us.getLine2() + ", " + us.getCity());
        tPostcodeComplete.setText(us.getPostcode());

        String state = "", country = "";

        if(us.getState()!= null)
        {
            state = us.getState();
        }

        if(us.getCountry() != null)
        {
            country = us.getCountry();
        }

        // The state and country line is only set when both are non-empty; otherwise the view keeps
        // its earlier text.
        if(!state.equals("") && !country.equals(""))
        {
            tStateCountryComplete.setText(state + ", " + country);
        }
    }

    /**
     * A maker or model id of 0 means none is set, and its name is left "". Names come from the
     * local maker and model stores. E.g. "Proton", "Saga" and plate "ABC123" give "Proton Saga
     * (ABC123)", while two zero ids give "  (ABC123)".
     */
    private void populateVehicle(DrivemarkVehicle vehicle) {
        if (vehicle == null) {
            return;
        }

        VehicleProfile vehicleProfile = vehicle.getProfile();

        if (vehicleProfile == null) {
            return;
        }

        String maker = "";
        String model = "";

        if (vehicleProfile.getMaker() != 0) {
            Insurance makerIns = CarMakerDataSource.get(vehicleProfile.getMaker());

            // makerId must be set before fetchCarModel, which sends it in the model list request.
            makerId = vehicleProfile.getMaker();

            if (makerIns.getName() != null) {
                maker = makerIns.getName();
            }

            fetchCarModel();
        }

        if (vehicleProfile.getModel() != 0) {
            Insurance modelIns = CarModelDataSource.get(vehicleProfile.getModel());

            if (modelIns.getName() != null) {
                model = modelIns.getName();
            }
        }

        tModelPlateComplete.setText(maker + " " + model + " (" + vehicleProfile.getPlateNumber() + ")");
        tYearComplete.setText(String.valueOf(vehicleProfile.getYear()));
        tChassisComplete.setText(vehicleProfile.getChassisNo());
        tEngineComplete.setText(vehicleProfile.getEngineNo());
    }

    /**
     * Requires the host's selectedQuotation, with its proposed amount, to be set before the first
     * load; both values are formatted through StatsFormatter.toRM.
     */
    private void populateQuotation()
    {
        Amount amount = activity.selectedQuotation.getQuotation().getProposed().getAmount();

        tTotalPayable.setText(StatsFormatter.toRM(amount.getTotal()));
        tCashback.setText(StatsFormatter.toRM(amount.getCashback()));
    }
    
    /**
     * Requests the model list for makerId, sending the current user; a failure is logged together
     * with the maker id.
     */
    private void fetchCarModel()
    {
        CarModelRepository repository = new CarModelRepository();
        repository.modelList(makerId, user, new RepositoryResponse<ArrayList<Insurance>>()
        {
            @Override
            public void onCacheData(ArrayList<Insurance> data) {}

            @Override
            public void onServerData(ArrayList<Insurance> data) {}

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG,"Failed to load car model list: " + makerId + " " + error.getMessageForLog() );
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Edit results reload the user and vehicle. For payment results, any non-OK result without
        // status "failed", such as a back press, is ignored quietly.
        if(requestCode == UPDATE_INSURANCE_DATA)
        {
            // Reloads the user and vehicle whatever the result code, so a cancelled edit also
            // refreshes the page.
            fetchUser();

            vehicle = DrivemarkVehicleDataSource.getCurrent();
            populateVehicle(vehicle);
        }

        if(requestCode == PAY_CODE)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                activity.viewSuccess();
                Analytics.addEvent(new AnalyticsInsuranceRenewalSuccess());
            }
            else
            {
                if (data != null) {

                    String status = data.getStringExtra(InsurancePaymentActivity.STATUS);
                    if (status != null && status.equals("failed")) {
                        activity.showError(getString(R.string.insurance_payment_failed));
                        Analytics.addEvent(new AnalyticsInsuranceRenewalFail());
                    }
                }

            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Uses the same guard as the success page: the first load happens only on a hint given
        // while the view is on screen, and hasLoaded stops it from repeating.
        if(this.isVisible())
        {
            if(isVisibleToUser)
            {
                if(!this.hasLoaded)
                {
                    fetchUser();

                    vehicle = DrivemarkVehicleDataSource.getCurrent();
                    populateVehicle(vehicle);

                    populateQuotation();

                    this.hasLoaded = true;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the page comes back into view after the first load, the amounts are read again, so
        // they match the host's current selectedQuotation.
        if(this.hasLoaded)
        populateQuotation();
    }
}
