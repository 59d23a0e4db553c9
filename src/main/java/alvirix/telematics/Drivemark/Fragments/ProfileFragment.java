/*
 * Drives the profile page of the main pager, showing the signed-in user's details, the current
 * vehicle, loyalty cards, friends, motor insurance renewal state and a personal accident (PA)
 * cover card, and tracking how complete the user and vehicle profiles are. Loading runs once per
 * instance through loadScreen, reached from setUserVisibleHint or onResume, and repository
 * callbacks redraw sections as cached and then server data arrive. A fully filled user and vehicle
 * profile passes through checkUserInfo, checkVehicleInfo and showInfoComplete to the renewal
 * fetch, whose first status is kept in default shared preferences and in the static isReady flag.
 * Child activities report back through onActivityResult by request code, which reloads and redraws
 * the matching sections. The PA card is a two-stage lookup, previous month then current month,
 * where the first stage sets which layout the second stage fills.
 */
package alvirix.telematics.Drivemark.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.TripModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import alvirix.telematics.Adapters.CardProfileAdapter;
import alvirix.telematics.Adapters.VehicleListAdapter;
import alvirix.telematics.Drivemark.Activities.AddFriendsActivity;
import alvirix.telematics.Drivemark.Activities.Help.HelpActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceOnboardingActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.InsurancePaymentActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceRenewalActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.PAInsurance.CoverageInfoActivity;
import alvirix.telematics.Drivemark.Activities.PAInsurance.PAInsuranceActivity;
import alvirix.telematics.Drivemark.Activities.Profile.EditProfileActivity;
import alvirix.telematics.Drivemark.Activities.Profile.EditVehicleActivity;
import alvirix.telematics.Drivemark.Activities.Profile.LoyaltyCardsActivity;
import alvirix.telematics.Drivemark.DataSources.CarMakerDataSource;
import alvirix.telematics.Drivemark.DataSources.CarModelDataSource;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.FriendDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Fragments.Trip.TripsStatsFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.Cards;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Renewals;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.PersonalAccident;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.Model.LoyaltyCard;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.CarMakerRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.CarModelRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.InsuranceRenewalRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.InsuranceRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.PersonalAccidentsRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.PhotoUtils;
import alvirix.telematics.utils.StatsFormatter;

import org.joda.time.DateTime;

/**
 * Serves as the presenter's view; the presenter is created with each view in onCreateView and
 * supplies the stats, expiry, lapse and days-left numbers read below.
 */
public class ProfileFragment extends StackFragment implements ProfilePresenter.View {
    private final String TAG = ProfileFragment.class.getSimpleName();
    private ProfilePresenter presenter;

    @BindView(R.id.lParent) LinearLayout lParent;
    @BindView(R.id.lCards) LinearLayout lCards;
    @BindView(R.id.lFriends) LinearLayout lFriends;
    @BindView(R.id.lFindFriends) FrameLayout lFindFriends;
    @BindView(R.id.ivAvatar) ImageView ivAvatar;
    @BindView(R.id.iAlert) ImageView iAlert;
    @BindView(R.id.iHelp) ImageView iHelp;
    @BindView(R.id.iImage) ImageView iImage;
    @BindView(R.id.tContactDriveMark) TextView tContactDriveMark;
    @BindView(R.id.tDistance) TextView tDistance;
    @BindView(R.id.tDuration) TextView tDuration;
    @BindView(R.id.tSafeTrips) TextView tSafeTrips;
    @BindView(R.id.tPADescription) TextView tPADescription;
    @BindView(R.id.tClaimDate) TextView tClaimDate;
    @BindView(R.id.tMember) TextView tMember;
    @BindView(R.id.tAge) TextView tAge;
    @BindView(R.id.tGender) TextView tGender;
    @BindView(R.id.tAddress) TextView tAddress;
    @BindView(R.id.tCity) TextView tCity;
    @BindView(R.id.tPhoneNumber) TextView tPhoneNumber;
    @BindView(R.id.tName) TextView tTitleName;
    @BindView(R.id.tEmail) TextView tEmail;
    @BindView(R.id.tRenew) TextView tRenew;
    @BindView(R.id.tTotalFriends) TextView tTotalFriends;
    @BindView(R.id.tPATitle) TextView tPATitle;
    @BindView(R.id.tPADuration) TextView tPADuration;
    @BindView(R.id.rCards) RecyclerView rCards;
    @BindView(R.id.rVehicleList) RecyclerView rVehicleList;
    @BindView(R.id.pLoading) ProgressBar pLoading;
    @BindView(R.id.bRenew) Button bRenew;
    @BindView(R.id.bUpdateInsurance) Button bUpdateInsurance;
    @BindView(R.id.lClaim) FrameLayout lClaim;
    @BindView(R.id.lMember) LinearLayout lMember;
    @BindView(R.id.lAddCardEmpty) FrameLayout lAddCardEmpty;
    @BindView(R.id.lProfileComplete) LinearLayout lProfileComplete;
    @BindView(R.id.lUserProfile) LinearLayout lUserProfile;
    @BindView(R.id.lVehicleProfileEmpty) LinearLayout lVehicleProfileEmpty;
    @BindView(R.id.lVehicleProfile) LinearLayout lVehicleProfile;
    @BindView(R.id.lVehicleComplete) LinearLayout lVehicleComplete;
    @BindView(R.id.lPA) LinearLayout lPA;
    @BindView(R.id.lPAActive) LinearLayout lPAActive;
    @BindView(R.id.lLearnMore) FrameLayout lLearnMore;
    @BindView(R.id.lUserProfileEmpty) FrameLayout lUserProfileEmpty;
    @BindView(R.id.lClaimActive) FrameLayout lClaimActive;
    @BindView(R.id.lCoverageInfo) FrameLayout lCoverageInfo;
    @BindView(R.id.lRenewEmpty) FrameLayout lRenewEmpty;
    @BindView(R.id.lRenewFilled) FrameLayout lRenewFilled;
    @BindView(R.id.lLineProfile) View lLineProfile;
    @BindView(R.id.lLineRenewEmpty) View lLineRenewEmpty;
    @BindView(R.id.lLineRenewFilled) View lLineRenewFilled;

    /**
     * UPDATE_INFO is a boolean extra read from the payment result; the STATUS_ values are compared
     * with renewal statuses and stored under InsurancePaymentActivity.STATUS; the last three are
     * keys in default shared preferences.
     */
    public static final String UPDATE_INFO = "update";
    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_PAID = "paid";
    public static final String STATUS_FAILED = "failed";
    public static final String STATUS_NOT_READY = "notReady";
    public static final String RATING = "rating";
    public static final String USER_PROGRESS = "userProgress";
    public static final String VEHICLE_PROGRESS = "vehicleProgress";

    /**
     * Static so the static showQuotation can reach it; onCreateView, loadScreen and showClaimPA
     * each overwrite it, so it holds whichever host last set it.
     */
    private static MainActivity activity;
    /**
     * Request codes for child activities; onActivityResult matches each one to the sections it
     * refreshes, so the values must stay distinct.
     */
    public static final int EDIT_PROFILE_CODE = 2;
    public static final int EDIT_VEHICLE_CODE = 3;
    public static final int UPDATE_INSURANCE_CODE = 4;
    public static final int PAY_INSURANCE_CODE = 5;
    public static final int ADD_CARDS_CODE = 6;
    public static final int CLAIM_PA_CODE = 7;
    /**
     * Opened in a custom tab by onLearnMoreClick.
     */
    public static final String URL_PA = "https://www.insurer.example/my/personal-accident-protection/";

    /**
     * Set by fetchUser, updateUserDisplay and the card result; populateCards reads this field
     * rather than a parameter, so it must be assigned before that call.
     */
    private User user;
    /**
     * Set in loadScreen and updateVehicleDisplay; checkVehicleInfo and the renewal callback read
     * it directly.
     */
    private DrivemarkVehicle vehicle;
    /**
     * Static, so it outlives the instance: set true once a renewal list with at least one entry
     * arrives and false after an empty one; while false, renewal intents carry STATUS_NOT_READY
     * and showInfoComplete draws the expiring state itself.
     */
    private static boolean isReady;
    /**
     * Guards loadScreen so the page loads once per fragment instance, whichever of
     * setUserVisibleHint or onResume gets there first.
     */
    private boolean hasLoaded = false;
    private ViewPager vMain;
    /**
     * Default shared preferences plus one editor kept for the fragment's life; every put through
     * it is followed by apply.
     */
    private SharedPreferences statusPrefs;
    private SharedPreferences.Editor statusPrefsEditor;
    /**
     * Holds the last non-zero maker id seen by populateVehicle; fetchCarModel sends whatever value
     * it holds at call time, which starts at 0.
     */
    private long makerId;
    /**
     * Counts of filled user fields (out of 6) and vehicle facts (out of 4); each populate pass
     * zeroes its counter before recounting.
     */
    private int userProgress, vehicleProgress;

    /**
     * Only inflates, binds views and caches collaborators; no data loads here, because loading
     * waits until the page is actually shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        activity = (MainActivity) getActivity();

        // The pager is looked up in the host's layout, not this fragment's; onResume checks it for
        // null before use.
        vMain = activity.findViewById(R.id.vMain);
        presenter = new ProfilePresenter(this);
        statusPrefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        statusPrefsEditor = statusPrefs.edit();

        return view;
    }

    /**
     * Presenter callback that writes the trip totals and switches each from its placeholder colour
     * to the title colour; distance is formatted by StatsFormatter and given a km suffix.
     */
    @Override
    public void unlockProfile(int safeTrips, int distance, int duration) {
        tSafeTrips.setText(String.valueOf(safeTrips));
        tSafeTrips.setTextColor(getResources().getColor(R.color.text_color_title));
        tDistance.setText(StatsFormatter.getDistance(distance) + " km");
        tDistance.setTextColor(getResources().getColor(R.color.text_color_title));
        tDuration.setText(StatsFormatter.getDurationInHours(activity, duration));
        tDuration.setTextColor(getResources().getColor(R.color.text_color_title));
    }

    /**
     * Errors are shown through the stacker, anchored on this fragment's root layout.
     */
    @Override
    public void showError(String message) {
        getStacker().showError(lParent, message);
    }

    /**
     * Looks the user up by Firebase uid; the repository may answer from cache and then from the
     * server, and each answer stores the user and redraws, so populateUser and checkUserInfo
     * usually run twice.
     */
    private void fetchUser() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        new UserRepository().get(firebaseUser.getUid(), new RepositoryResponse<User>() {
            @Override
            public void onCacheData(User data) {
                user = data;
                populateUser(user);
                checkUserInfo(user);
            }

            @Override
            public void onServerData(User data) {
                user = data;
                populateUser(data);
                checkUserInfo(data);
            }

            @Override
            public void onFailure(Error error) {
                showError(error.getMessage());
                Logger.e(TAG, "Failed to load user: " + error.getMessageForLog());
            }
        });
    }

    /**
     * Draws user details and recounts userProgress: the counter is zeroed, then each of the six
     * setProfileData calls (email, phone, city, address, age, gender) adds one for a non-null
     * value. It returns without drawing when the user or its data is null or the fragment is
     * detached, since getString and resources need an attached fragment.
     */
    private void populateUser(User user) {
        if (user == null) return;
        if (user.getUserData() == null) return;
        if (!isAdded()) return;

        populateCards();
        userProgress = 0;
        presenter.setStats(user);

        UserUserData userDetail = user.getUserData();
        tTitleName.setText(userDetail.getName());

        // The creation time is parsed as yyyy-MM-dd HH:mm:ss and shown as month and year; a null
        // or empty value hides the whole member-since row.
        if (user.getCreatedAt() != null && !user.getCreatedAt().isEmpty()) {
            DateTime date = DateFormatter.parse(user.getCreatedAt(), "yyyy-MM-dd HH:mm:ss");
            tMember.setText(getString(R.string.profile_member_since) + " " + DateFormatter.format(date, "MMMM yyyy"));
        } else {
            lMember.setVisibility(View.GONE);
        }

        setProfileData(tEmail, userDetail.getEmail());

        setProfileData(tPhoneNumber, userDetail.getPhoneNumber());
        setProfileData(tCity, userDetail.getCity());

        // Missing address parts become empty strings and are joined by single spaces, so with no
        // postcode, state S and country C the text is " S C"; only when all three are empty does
        // the field get the placeholder and no progress point.
        String postcode = "";
        if (userDetail.getPostcode() != null) postcode = userDetail.getPostcode();

        String state = "";
        if (userDetail.getState() != null) state = userDetail.getState();

        String country = "";
        if (userDetail.getCountry() != null) country = userDetail.getCountry();

        if (postcode.equals("") && state.equals("") && country.equals("")) {
            setProfileData(tAddress, null);
        } else {
            setProfileData(tAddress, postcode + " " + state + " " + country);
        }

        // The match ignores case but needs the whole country name; that country gets the PA lookup
        // and renewal rows, and every other country hides them, while checkPA sets the PA layouts
        // later from its callbacks.
        if (country != null && country.toLowerCase().equals("malaysia")) {
            checkPA();

            lRenewEmpty.setVisibility(View.VISIBLE);
            lLineRenewEmpty.setVisibility(View.VISIBLE);
            lRenewFilled.setVisibility(View.VISIBLE);
        } else {
            lPA.setVisibility(View.GONE);
            lPAActive.setVisibility(View.GONE);
            lRenewEmpty.setVisibility(View.GONE);
            lLineRenewEmpty.setVisibility(View.GONE);
            lRenewFilled.setVisibility(View.GONE);
        }

        // The birthday is turned into a server-format date string; getAge returns null for a
        // missing birthday or a string not shaped yyyy-MM-dd, which shows the placeholder.
        String serverDate = DateFormatter.toServerDate(DateFormatter.getBirthdayInDateTime(userDetail.getBirthday()));
        setProfileData(tAge, getAge(serverDate, userDetail.getBirthday()));

        // getGenderName yields a string resource id, and 0 or less leaves gender null for the
        // placeholder; otherwise the first letter is upper-cased, so "female" shows as "Female".
        String gender = null;
        if (userDetail.getGenderName() > 0) gender = getString(userDetail.getGenderName());

        if (gender != null) {
            setProfileData(tGender, gender.substring(0, 1).toUpperCase() + gender.substring(1));
        } else {
            setProfileData(tGender, gender);
        }

        // The avatar is replaced only when a full-size photo exists; otherwise the previous image
        // stays.
        if (user.getPhoto() != null && user.getPhoto().getFull() != null) {
            PhotoUtils.setRoundedPhotoToView(activity, user.getPhoto().getFull(), ivAvatar);
        }

        // Runs after all six setProfileData calls so the count is final before it is turned into
        // visibility.
        userProgress();
    }

    /**
     * Draws the vehicle list and recounts vehicleProgress out of four: one point for maker and
     * model both resolving to names, one for a plate, one for a non-zero insurer id, one for an
     * expiry that parses. It runs from loadScreen, updateVehicleDisplay and every callback in
     * fetchCarMakeAndInsurance, so zeroing the counter first keeps repeated calls from piling up.
     */
    private void populateVehicle(DrivemarkVehicle vehicle) {
        if (!isAdded()) return;
        if (vehicle == null) return;
        vehicleProgress = 0;

        VehicleProfile vehicleProfile = vehicle.getProfile();
        if (vehicleProfile == null) return;

        fetchCarModel();
        // A fresh adapter is built on each pass and receives this fragment.
        VehicleListAdapter adapter = new VehicleListAdapter(vehicle, activity, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rVehicleList.setLayoutManager(layoutManager);
        rVehicleList.setNestedScrollingEnabled(false);
        rVehicleList.setAdapter(adapter);

        String vMaker = "";
        String vModel = "";

        // A maker id of 0 means none chosen; a resolved maker with a null name leaves vMaker
        // empty, so the maker/model point is not earned.
        if (vehicleProfile.getMaker() != 0) {
            Insurance carMaker = CarMakerDataSource.get(vehicleProfile.getMaker());
            makerId = vehicleProfile.getMaker();
            if (carMaker.getName() != null) vMaker = carMaker.getName();
            else vMaker = "";
            fetchCarModel();
        }

        if (vehicleProfile.getModel() != 0) {
            Insurance carModel = CarModelDataSource.get(vehicleProfile.getModel());
            if (carModel.getName() != null) vModel = carModel.getName();
            else vModel = "";
        }

        // Example: named maker and model, a plate, insurer id 0 and a parseable expiry give 3
        // points, which vehicleProgress shows as 75%.
        if (!vMaker.equals("") && !vModel.equals("")) vehicleProgress++;
        if (vehicleProfile.getPlateNumber() != null) vehicleProgress++;
        if (vehicleProfile.getInsurance() != null && vehicleProfile.getInsurance().getInsurance() != 0) vehicleProgress++;
        if (vehicleProfile.getInsurance() != null
                && DateFormatter.getBirthdayInDateTime(vehicleProfile.getInsurance().getExpiredBy()) != null) vehicleProgress++;

        vehicleProgress();
    }

    /**
     * Gate for the renewal section: it returns at the first empty required user field, ten in all
     * from full name to the second address line, and only when every one is filled goes on to
     * checkVehicleInfo. TextUtils.isEmpty treats null and "" alike.
     */
    private void checkUserInfo(User user) {
        if (user == null) return;
        if (user.getUserData() == null) return;
        if (!isAdded()) return;

        UserUserData userDetail = user.getUserData();

        if (TextUtils.isEmpty(userDetail.getFullname())) return;
        if (TextUtils.isEmpty(userDetail.getIcNo())) return;
        if (TextUtils.isEmpty(userDetail.getEmail())) return;
        if (TextUtils.isEmpty(userDetail.getPhoneNumber())) return;

        if (TextUtils.isEmpty(userDetail.getCountry())) return;
        if (TextUtils.isEmpty(userDetail.getState())) return;
        if (TextUtils.isEmpty(userDetail.getCity())) return;
        if (TextUtils.isEmpty(userDetail.getPostcode())) return;
        if (TextUtils.isEmpty(userDetail.getLine1())) return;
        if (TextUtils.isEmpty(userDetail.getLine2())) return;

        checkVehicleInfo();
    }

    /**
     * Requires non-zero maker, model and year, a plate, and an insurance record with a non-zero
     * insurer and an expiry string before showing the complete state; it reads the vehicle field,
     * which loadScreen assigns before fetchUser runs.
     */
    private void checkVehicleInfo() {
        if (vehicle == null) return;
        VehicleProfile vehicleProfile = vehicle.getProfile();

        if (vehicleProfile == null) return;
        if (vehicleProfile.getMaker() == 0) return;
        if (vehicleProfile.getModel() == 0) return;
        if (vehicleProfile.getYear() == 0) return;

        if (TextUtils.isEmpty(vehicleProfile.getPlateNumber())) return;

        if (vehicleProfile.getInsurance() == null) return;
        if (vehicleProfile.getInsurance().getInsurance() == 0) return;
        if (TextUtils.isEmpty(vehicleProfile.getInsurance().getExpiredBy()))  return;

        showInfoComplete(vehicleProfile.getInsurance().getExpiredBy());
    }

    /**
     * Writes true under profileAlert in its own preferences file, then picks the renewal state
     * from the presenter's expiry count: above 60 shows renewed (if a paid status is stored) or
     * the complete title, otherwise the expiring state, overridden by the lapse state when
     * checkLapse exceeds 30. Every path ends by fetching renewals, which may redraw again.
     */
    private void showInfoComplete(String expiredBy) {
        SharedPreferences sharedPref = activity.getSharedPreferences("profileAlert", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("profileAlert", true);
        editor.apply();

        // Example: a count of 90 takes the first branch; 45 takes the second, and if checkLapse
        // then gives 40 the lapse state replaces the expiring one.
        long days = presenter.checkExpiry(expiredBy);

        if (days > 60) {
            String status = statusPrefs.getString(InsurancePaymentActivity.STATUS, null);

            if (status != null && status.equals(STATUS_PAID)) {
                showSuccessRenew();
            } else {
                tRenew.setText(R.string.profile_complete_insurance_title);
                tContactDriveMark.setVisibility(View.GONE);
                iAlert.setVisibility(View.GONE);
            }
        } else {
            // When isReady is true a renewal list has already arrived, and the fetch at the end
            // redraws from the fresh list, so the generic expiring state is skipped here.
            if (!isReady) {
                showExpiring(false);
            }

            if (presenter.checkLapse(expiredBy) > 30) {
                showLapse();
            }
        }

        fetchInsuranceRenewals();
    }

    /**
     * A stored paid status always wins and shows the renewed state. Otherwise true (a pending
     * renewal) shows only the renew button, while false shows the update button relabelled as
     * renew-now plus the contact text; OnUpdateInsuranceClick later reads tRenew's title to choose
     * its target.
     */
    private void showExpiring(boolean isExpiring) {
        String status = statusPrefs.getString(InsurancePaymentActivity.STATUS, null);

        if (status != null && status.equals(STATUS_PAID)) {
            showSuccessRenew();
        } else {
            tRenew.setText(R.string.profile_expiring_insurance_title);

            iAlert.setVisibility(View.VISIBLE);
            // Red tint marks expiring; showLapse uses orange for the lapse state.
            iAlert.setImageTintList(getResources().getColorStateList(R.color.red_error));

            if (isExpiring) {
                bRenew.setVisibility(View.VISIBLE);
                bUpdateInsurance.setVisibility(View.GONE);
                tContactDriveMark.setVisibility(View.GONE);
            } else {
                bRenew.setVisibility(View.GONE);
                bUpdateInsurance.setVisibility(View.VISIBLE);

                bUpdateInsurance.setText(getString(R.string.insurance_renew_now));

                tContactDriveMark.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renewed state: the title alone, with the alert icon, both buttons and the contact text
     * hidden.
     */
    private void showSuccessRenew() {
        tRenew.setText(R.string.profile_renewed_insurance_title);
        iAlert.setVisibility(View.GONE);
        bRenew.setVisibility(View.GONE);
        bUpdateInsurance.setVisibility(View.GONE);
        tContactDriveMark.setVisibility(View.GONE);
    }

    /**
     * Lapse state: orange alert and the update button; because tRenew no longer holds the expiring
     * title, a click on that button opens onboarding rather than the quotation.
     */
    private void showLapse() {
        tRenew.setText(R.string.profile_lapse_insurance_title);
        iAlert.setVisibility(View.VISIBLE);
        iAlert.setImageTintList(getResources().getColorStateList(R.color.orange_error));
        bRenew.setVisibility(View.GONE);
        bUpdateInsurance.setVisibility(View.VISIBLE);
        tContactDriveMark.setVisibility(View.GONE);
    }

    /**
     * For the country matched here, either the card list (one or more cards) or the add-card
     * placeholder (no cards object or an empty list) is shown; for any other country both are
     * hidden.
     */
    private void populateCards() {
        UserUserData userDetail = user.getUserData();

        if (userDetail.getCountry() != null && userDetail.getCountry().toLowerCase().equals("malaysia")) {
            Cards cards = user.getUserData().getCards();

            if (cards != null) {
                ArrayList<LoyaltyCard> cardList = setCardList(cards);

                CardProfileAdapter adapter = new CardProfileAdapter(cardList, activity);
                rCards.setAdapter(adapter);

                if (cardList.size() > 0) {
                    lAddCardEmpty.setVisibility(View.GONE);
                    lCards.setVisibility(View.VISIBLE);
                } else {
                    lAddCardEmpty.setVisibility(View.VISIBLE);
                    lCards.setVisibility(View.GONE);
                }
            } else {
                lAddCardEmpty.setVisibility(View.VISIBLE);
                lCards.setVisibility(View.GONE);
            }
        } else {
            lAddCardEmpty.setVisibility(View.GONE);
            lCards.setVisibility(View.GONE);
        }
    }

    /**
     * Builds up to seven cards in a fixed order, adding each only when its sub-object and its
     * number are both non-null; the label comes from a string resource.
     */
    private ArrayList<LoyaltyCard> setCardList(Cards cards) {
        ArrayList<LoyaltyCard> list = new ArrayList<>();

        if (cards.getBhpEcard() != null && cards.getBhpEcard().getNumber() != null) {
            String number = cards.getBhpEcard().getNumber();
            list.add(createCard(getString(R.string.card_bhp), number));
        }

        if (cards.getCaltexJourney() != null && cards.getCaltexJourney().getNumber() != null) {
            String number = cards.getCaltexJourney().getNumber();
            list.add(createCard(getString(R.string.card_caltex), number));
        }

        if (cards.getPetronasMesra() != null && cards.getPetronasMesra().getNumber() != null) {
            String number = cards.getPetronasMesra().getNumber();
            list.add(createCard(getString(R.string.card_petronas), number));
        }

        if (cards.getPetronMiles() != null && cards.getPetronMiles().getNumber() != null) {
            String number = cards.getPetronMiles().getNumber();
            list.add(createCard(getString(R.string.card_petron), number));
        }

        if (cards.getBonuslink() != null && cards.getBonuslink().getNumber() != null) {
            String number = cards.getBonuslink().getNumber();
            list.add(createCard(getString(R.string.card_shell), number));
        }

        if (cards.getTouchngo() != null && cards.getTouchngo().getNumber() != null) {
            String number = cards.getTouchngo().getNumber();
            list.add(createCard(getString(R.string.card_tng), number));
        }

        if (cards.getSocso() != null && cards.getSocso().getNumber() != null) {
            String number = cards.getSocso().getNumber();
            list.add(createCard(getString(R.string.card_socso), number));
        }

        return list;
    }

    private LoyaltyCard createCard(String type, String number) {
        LoyaltyCard card = new LoyaltyCard();
        card.setName(type);
        card.setNumber(number);

        return card;
    }

    /**
     * First PA stage, the previous month's record; cache and server answers both go to
     * checkPrevious, so the card can be drawn twice. On failure it moves to the current month with
     * no previous end date and leaves the PA layouts as they were.
     */
    private void checkPA() {
        new PersonalAccidentsRepository().getPreviousMonth(new RepositoryResponse<PersonalAccident>() {
            @Override
            public void onCacheData(PersonalAccident data) {
                checkPrevious(data);
            }

            @Override
            public void onServerData(PersonalAccident data) {
                checkPrevious(data);
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to load PA previous month : " + error.getMessageForLog());
                getCurrentPA(null);
            }
        });
    }

    /**
     * An active previous record shows the active layout with its days left and passes its end date
     * on, so a claimed current month can add both spans. unclaimed, inactive, a null status or a
     * null record show the inactive layout. Any other status changes nothing and does not fetch
     * the current month.
     */
    private void checkPrevious(PersonalAccident previous) {
        if (previous != null) {
            if (previous.getStatus() != null) {
                String status = previous.getStatus();

                if (status.equals("unclaimed") || status.equals("inactive")) {
                    lPA.setVisibility(View.VISIBLE);
                    lPAActive.setVisibility(View.GONE);
                    getCurrentPA(null);
                } else if (status.equals("active")) {
                    lPAActive.setVisibility(View.VISIBLE);
                    lPA.setVisibility(View.GONE);
                    setActive(previous);
                    getCurrentPA(previous.getEndDate());
                }
            } else {
                lPA.setVisibility(View.VISIBLE);
                lPAActive.setVisibility(View.GONE);
                getCurrentPA(null);
            }
        } else {
            lPA.setVisibility(View.VISIBLE);
            lPAActive.setVisibility(View.GONE);
            getCurrentPA(null);
        }
    }

    /**
     * Second PA stage; the previous end date is captured by the callbacks, and a failure only
     * logs, leaving the first stage's drawing.
     */
    private void getCurrentPA(final String prevEndDate) {
        new PersonalAccidentsRepository().getCurrentMonth(new RepositoryResponse<PersonalAccident>() {
            @Override
            public void onCacheData(PersonalAccident data) {
                checkCurrent(data, prevEndDate);
            }

            @Override
            public void onServerData(PersonalAccident data) {
                checkCurrent(data, prevEndDate);
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to load PA current month : " + error.getMessageForLog());
            }
        });
    }

    /**
     * Each setter called here checks whether lPAActive is visible, which checkPrevious set, to
     * choose its active or inactive form, so the two stages must run in this order. A null record
     * or status falls back to setDefault; a status matching no case leaves the card untouched.
     */
    private void checkCurrent(PersonalAccident current, String prevEndDate) {
        if (current != null) {
            if (current.getStatus() != null) {
                String status = current.getStatus();

                switch (status) {
                    case "unclaimed":
                    case "inactive":
                        setDefault(current);
                        break;

                    case "claimable":
                        setClaimable();
                        break;

                    case "claimed":
                        setClaimed(current, prevEndDate);
                        break;

                    case "active":
                        setActive(current);
                        break;
                }
            } else {
                setDefault(current);
            }
        } else {
            setDefault(current);
        }
    }

    /**
     * When the active layout is showing, the days left are refreshed from the current record
     * instead. Like each PA setter, the body sits in try/catch that only prints the trace, so a
     * failure leaves the card drawn as far as it got.
     */
    private void setDefault(PersonalAccident current) {
        try {
            if (lPAActive.getVisibility() == View.VISIBLE) {
                setActive(current);
            } else {
                tPATitle.setText(getString(R.string.profile_personal_accident_insurance_title));
                tPADescription.setText(getString(R.string.profile_personal_accident_insurance_description));

                lLearnMore.setVisibility(View.VISIBLE);
                lClaim.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The active form swaps coverage info for the claim box; the inactive form shows the claim
     * description and a claim-by date.
     */
    private void setClaimable() {
        try {
            if (lPAActive.getVisibility() == View.VISIBLE) {
                setActiveClaimable();
            } else {
                tPADescription.setText(getString(R.string.pa_claimable_description));

                // Claims are due by the 7th of the current month
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH counts from 0, hence the +1: in month index 2 the string becomes
                // year-3-7, the 7th of March.
                String now = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-7";
                DateTime date = DateFormatter.parse(now, "yyyy-MM-dd");
                // The quoted th and period are literal in the pattern, so the text ends " 7th
                // March.".
                tClaimDate.setText(getString(R.string.profile_personal_accident_claim_by) + DateFormatter.format(date, " d'th' MMMM'.'"));

                lLearnMore.setVisibility(View.GONE);
                lClaim.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The active form sums the days left of both months; the inactive form shows the pending title
     * with the current record's start date.
     */
    private void setClaimed(PersonalAccident current, String prevEndDate) {
        try {
            if (lPAActive.getVisibility() == View.VISIBLE) {
                setActiveClaimed(current, prevEndDate);
            } else {
                tPATitle.setText(getString(R.string.pa_pending_title));
                tPADescription.setText(getString(R.string.pa_pending_description) + DateFormatter.format(DateFormatter.getBirthdayInDateTime(current.getStartDate()), " d'th' MMMM yyyy'.'"));

                lLearnMore.setVisibility(View.VISIBLE);
                lClaim.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Forces the active layout regardless of how it was reached and shows the days left from the
     * presenter with coverage info.
     */
    private void setActive(PersonalAccident current) {
        try {
            lPAActive.setVisibility(View.VISIBLE);
            lPA.setVisibility(View.GONE);

            tPADuration.setText(presenter.checkDaysLeft(current.getEndDate()) + getString(R.string.pa_days_left));

            lCoverageInfo.setVisibility(View.VISIBLE);
            lClaimActive.setVisibility(View.GONE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setActiveClaimable() {
        try {
            lCoverageInfo.setVisibility(View.GONE);
            lClaimActive.setVisibility(View.VISIBLE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Example: 10 days left on the current record and 20 on the previous one display as 30
     * followed by the days-left text.
     */
    private void setActiveClaimed(PersonalAccident current, String prevEndDate) {
        try {
            lPAActive.setVisibility(View.VISIBLE);
            lPA.setVisibility(View.GONE);

            long left = presenter.checkDaysLeft(current.getEndDate()) + presenter.checkDaysLeft(prevEndDate);
            tPADuration.setText(left + getString(R.string.pa_days_left));

            lCoverageInfo.setVisibility(View.VISIBLE);
            lClaimActive.setVisibility(View.GONE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Click handler that draws the inactive default PA card, the same as setDefault's inactive
     * branch, without consulting any record.
     */
    @OnClick(2131297136)
    void onDefault() {
        try {
            lPA.setVisibility(View.VISIBLE);
            lPAActive.setVisibility(View.GONE);

            tPATitle.setText(getString(R.string.profile_personal_accident_insurance_title));
            tPADescription.setText(getString(R.string.profile_personal_accident_insurance_description));

            lLearnMore.setVisibility(View.VISIBLE);
            lClaim.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler that draws the inactive claimable card with the 7th-of-month claim date, the
     * same as setClaimable's inactive branch.
     */
    @OnClick(2131297122)
    void onClaimable() {
        try {
            lPA.setVisibility(View.VISIBLE);
            lPAActive.setVisibility(View.GONE);

            tPADescription.setText(getString(R.string.pa_claimable_description));

            Calendar calendar = Calendar.getInstance();
            String now = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-7";
            DateTime date = DateFormatter.parse(now, "yyyy-MM-dd");
            tClaimDate.setText(getString(R.string.profile_personal_accident_claim_by) + DateFormatter.format(date, " d'th' MMMM'.'"));

            lLearnMore.setVisibility(View.GONE);
            lClaim.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler that draws the pending card; its date comes from a fixed string, not a record.
     */
    @OnClick(2131297123)
    void onClaimed() {
        try {
            lPA.setVisibility(View.VISIBLE);
            lPAActive.setVisibility(View.GONE);

            tPATitle.setText(getString(R.string.pa_pending_title));
            tPADescription.setText(getString(R.string.pa_pending_description) + DateFormatter.format(DateFormatter.getBirthdayInDateTime("2019-06-10"), " d'th' MMMM yyyy'.'"));

            lLearnMore.setVisibility(View.VISIBLE);
            lClaim.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler that draws the active card; days left are counted to a fixed date string, not
     * a record's end date.
     */
    @OnClick(2131297085)
    void onActive() {
        try {
            lPAActive.setVisibility(View.VISIBLE);
            lPA.setVisibility(View.GONE);

            tPADuration.setText(presenter.checkDaysLeft("2019-06-09") + getString(R.string.pa_days_left));

            lCoverageInfo.setVisibility(View.VISIBLE);
            lClaimActive.setVisibility(View.GONE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Click handler that draws the active card with the claim box in place of coverage info.
     */
    @OnClick(2131297086)
    void onActiveClaimable() {
        try {
            lPAActive.setVisibility(View.VISIBLE);
            lPA.setVisibility(View.GONE);

            lCoverageInfo.setVisibility(View.GONE);
            lClaimActive.setVisibility(View.VISIBLE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests the insurer list and the maker list but ignores what they return; each cache or
     * server answer simply redraws with populateVehicle, which resolves names through
     * CarMakerDataSource and CarModelDataSource, so the vehicle can be redrawn up to four extra
     * times. Failures only log.
     */
    private void fetchCarMakeAndInsurance() {
        new InsuranceRepository().insurerList(user, new RepositoryResponse<ArrayList<Insurance>>() {
            @Override
            public void onServerData(ArrayList<Insurance> data) {
                populateVehicle(vehicle);
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to load insurer list: " + error.getMessageForLog());
            }

            @Override
            public void onCacheData(ArrayList<Insurance> data) {
                populateVehicle(vehicle);
            }
        });

        new CarMakerRepository().makerList(new RepositoryResponse<ArrayList<Insurance>>() {
            @Override
            public void onServerData(ArrayList<Insurance> data) {
                populateVehicle(vehicle);
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to load car maker list: " + error.getMessageForLog());
            }

            @Override
            public void onCacheData(ArrayList<Insurance> data) {
                populateVehicle(vehicle);
            }
        });
    }

    /**
     * Requests the model list for makerId; both answers are ignored here and only a failure is
     * logged, together with the maker id used.
     */
    private void fetchCarModel() {
        new CarModelRepository().modelList(makerId, user, new RepositoryResponse<ArrayList<Insurance>>() {
            @Override
            public void onServerData(ArrayList<Insurance> data) {
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to load car model list: " + makerId + " " + error.getMessageForLog());
            }

            @Override
            public void onCacheData(ArrayList<Insurance> data) {
            }
        });
    }

    /**
     * Reads the stored friend list at once; one friend shows their name with the one-friend text,
     * and three show the first name, "and", 2 and the many-friends text.
     */
    private void getFriendList() {
        ArrayList<Friend> friends = FriendDataSource.getFriends();

        if (friends.size() > 0) {
            lFriends.setVisibility(View.VISIBLE);
            lFindFriends.setVisibility(View.GONE);

            int another = friends.size() - 1;
            if (another == 0) {
                tTotalFriends.setText(friends.get(0).getUser().getUserData().getName() + " " + getString(R.string.profile_one_friend));
            } else {
                tTotalFriends.setText(friends.get(0).getUser().getUserData().getName() + " " + getString(R.string.common_and) + " " + another + " " + getString(R.string.profile_many_friends));
            }

            // Only the first friend's photo is shown, and only when a full-size image exists.
            if (friends.get(0).getUser().getPhoto() != null && friends.get(0).getUser().getPhoto().getFull() != null) {
                PhotoUtils.setRoundedPhotoToView(activity, friends.get(0).getUser().getPhoto().getFull(), iImage);
            }
        } else {
            lFriends.setVisibility(View.GONE);
            lFindFriends.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only server data counts; cache answers are ignored. The first entry's status picks the
     * state: paid shows renewed, pending shows the renew button, anything else shows the update
     * button.
     */
    private void fetchInsuranceRenewals() {
        new InsuranceRenewalRepository().renewalList(new RepositoryResponse<ArrayList<Renewals>>() {
            @Override
            public void onServerData(ArrayList<Renewals> data) {
                if (data.size() > 0) {
                    isReady = true;

                    // A screen no longer attached keeps the status but shows nothing.
                    if (isAdded()) {
                        if (data.get(0).getStatus().equals(STATUS_PAID)) {
                            showSuccessRenew();
                        } else if (data.get(0).getStatus().equals(STATUS_PENDING)) {
                            showExpiring(true);
                        } else {
                            showExpiring(false);
                        }
                    }

                    // The status and isReady are stored whether or not the fragment is attached,
                    // so a later showInfoComplete or showExpiring can still use it.
                    statusPrefsEditor.putString(InsurancePaymentActivity.STATUS, data.get(0).getStatus());
                    statusPrefsEditor.apply();

                    // Reads the vehicle's insurance expiry directly; this callback is reached only
                    // through checkVehicleInfo, which checked that the vehicle, profile and
                    // insurance were present.
                    long lapseDays = presenter.checkLapse(vehicle.getProfile().getInsurance().getExpiredBy());

                    if (lapseDays > 30 && isAdded()) {
                        showLapse();
                    }
                } else {
                    isReady = false;
                }
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to load renewal list: " + error.getMessageForLog());
            }

            @Override
            public void onCacheData(ArrayList<Renewals> data) {
            }
        });
    }

    /**
     * Turns the count into a percentage of 6: 0 shows the empty placeholder, 100 shows the
     * complete badge and divider, and for example 3 gives 50.0, showing the profile without the
     * badge. The raw count, not the percentage, is stored under USER_PROGRESS.
     */
    private void userProgress() {
        double progress = percentage(userProgress, 6);

        if (progress <= 0) {
            lUserProfile.setVisibility(View.GONE);
            lUserProfileEmpty.setVisibility(View.VISIBLE);
        } else {
            lUserProfile.setVisibility(View.VISIBLE);
            lUserProfileEmpty.setVisibility(View.GONE);
        }

        if (progress >= 100) {
            lProfileComplete.setVisibility(View.VISIBLE);
            lLineProfile.setVisibility(View.VISIBLE);
        } else {
            lProfileComplete.setVisibility(View.GONE);
            lLineProfile.setVisibility(View.GONE);
        }

        SharedPreferences.Editor progressUser = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        progressUser.putInt(USER_PROGRESS, userProgress);
        progressUser.apply();
    }

    /**
     * Same as userProgress but out of 4, storing the raw count under VEHICLE_PROGRESS; a complete
     * vehicle also shows lLineRenewFilled.
     */
    private void vehicleProgress() {
        double progress = percentage(vehicleProgress, 4);

        if (progress <= 0) {
            lVehicleProfile.setVisibility(View.GONE);
            lVehicleProfileEmpty.setVisibility(View.VISIBLE);
        } else {
            lVehicleProfile.setVisibility(View.VISIBLE);
            lVehicleProfileEmpty.setVisibility(View.GONE);
        }

        if (progress >= 100) {
            lVehicleComplete.setVisibility(View.VISIBLE);
            lLineRenewFilled.setVisibility(View.VISIBLE);
        } else {
            lVehicleComplete.setVisibility(View.GONE);
            lLineRenewFilled.setVisibility(View.GONE);
        }

        SharedPreferences.Editor progressUser = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        progressUser.putInt(VEHICLE_PROGRESS, vehicleProgress);
        progressUser.apply();
    }

    /**
     * Multiplies in int and divides as double, so 5 of 6 gives 500 / 6.0, about 83.33.
     */
    private double percentage(int value, int total) {
        return (value * 100) / (double) total;
    }

    /**
     * Any non-null value, even an empty string, is shown in the title colour and earns one
     * userProgress point; null shows "--" in the muted colour with no point.
     */
    private void setProfileData(TextView field, String data) {
        if (data != null) {
            field.setText(data);
            field.setTextColor(ContextCompat.getColor(activity, R.color.text_color_title));

            userProgress++;
        } else {
            field.setText("--");
            field.setTextColor(ContextCompat.getColor(activity, R.color.text_color_mute));
        }
    }

    /**
     * Only birthday is null-checked; the age comes from date, which must match yyyy-MM-dd exactly
     * or null is returned.
     */
    private String getAge(String date, String birthday){
        if (birthday == null) return null;

        Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
        Matcher match = pattern.matcher(date);

        if (!match.matches()) return null;

        int year, day;
        Calendar dobYear, now;

        // The local named day holds the month minus one (Calendar months count from 0) and the one
        // named month holds the day of month, matching Calendar.set's year, month, day order.
        String[] dayYears = date.split("-");
        year = Integer.valueOf(dayYears[0]);
        day = Integer.valueOf(dayYears[1]) - 1;
        int month = Integer.valueOf(dayYears[2]);

        dobYear = Calendar.getInstance();
        now  = Calendar.getInstance();
        dobYear.set(year, day, month);

        // Year difference, less one if the birthday is still ahead this year: birth month index 7
        // and day 15, today month index 7 and day 10, born 30 years back, gives 29.
        int age = now.get(Calendar.YEAR) - dobYear.get(Calendar.YEAR);

        if (dobYear.get(Calendar.MONTH) > now.get(Calendar.MONTH)) {
            age--;
        }

        if (dobYear.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                && dobYear.get(Calendar.DAY_OF_MONTH) > now.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        return age + " " + getString(R.string.profile_years_old);
    }

    /**
     * Both bound views open the vehicle editor; a RESULT_OK reply reloads the vehicle and reruns
     * the completeness check.
     */
    @OnClick({2131296383, 2131296393})
    void OnEditVehicle() {
        Intent intent = new Intent(activity, EditVehicleActivity.class);
        startActivityForResult(intent, EDIT_VEHICLE_CODE);
    }

    /**
     * Both bound views open the profile editor; the reply may carry a photo flag that also
     * refreshes the stats page photo.
     */
    @OnClick({2131296382, 2131296391})
    void OnEditProfile() {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        startActivityForResult(intent, EDIT_PROFILE_CODE);
    }

    @OnClick({2131296381, 2131296389})
    void onAddCards() {
        Intent intent = new Intent(activity, LoyaltyCardsActivity.class);
        startActivityForResult(intent, ADD_CARDS_CODE);
    }

    @OnClick(2131296361)
    void OnSyncFriends() {
        startActivity(new Intent(activity, AddFriendsActivity.class));
    }

    @OnClick(2131296589)
    void OnHelpClick() {
        startActivity(new Intent(activity, HelpActivity.class));
    }

    /**
     * The choice rests on the displayed title: the expiring title written by showExpiring leads to
     * the quotation, and any other title (complete, lapse, renewed) leads to insurance onboarding.
     */
    @OnClick({2131296364, 2131296365})
    void OnUpdateInsuranceClick() {
        if (tRenew.getText().toString().equals(getString(R.string.profile_expiring_insurance_title))) {
            OnQuotation();
        } else {
            Intent intent = new Intent(activity, InsuranceOnboardingActivity.class);
            startActivityForResult(intent, UPDATE_INSURANCE_CODE);
        }
    }

    /**
     * Without a renewal list so far, the quotation is told STATUS_NOT_READY.
     */
    @OnClick(2131296349)
    void OnQuotation() {
        Intent intent = new Intent(activity, InsuranceRenewalActivity.class);
        if (!isReady) intent.putExtra(InsurancePaymentActivity.STATUS, STATUS_NOT_READY);
        startActivityForResult(intent, PAY_INSURANCE_CODE);
    }

    /**
     * Opens the same quotation screen but never adds the not-ready extra.
     */
    @OnClick(2131297278)
    void OnQuotationTest() {
        Intent intent = new Intent(activity, InsuranceRenewalActivity.class);
        startActivityForResult(intent, PAY_INSURANCE_CODE);
    }

    /**
     * Unsynced trips are counted first so the dialog can pick the stronger title and message;
     * confirming shows the spinner and hands logout to the stacker.
     */
    @OnClick(2131296331)
    void OnLogoutClick() {
        int unsyncedCount = checkUnsyncedTrips();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(unsyncedCount > 0 ? R.string.logout_warning_header : R.string.common_warning)
                .setMessage(unsyncedCount > 0 ? R.string.logout_warning_unsynced_trips : R.string.logout_warning)
                .setPositiveButton(R.string.common_ok,
                        (dialog, which) -> {
                            pLoading.setVisibility(View.VISIBLE);
                            getStacker().doLogout();
                        })
                .setNegativeButton(R.string.common_cancel,
                        (dialog, which) -> dialog.dismiss());
        final AlertDialog alert = builder.create();
        // The button colours are set in the show listener because an AlertDialog's buttons exist
        // only once it is shown.
        alert.setOnShowListener(dialogInterface -> {
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue_light));
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_light));
        });
        alert.show();
    }

    @OnClick(2131296770)
    void onLearnMoreClick() {
        // The page opens in a custom tab with a share item and the page title shown.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setShowTitle(true);

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(activity, Uri.parse(URL_PA));
    }

    @OnClick({2131296727, 2131297120})
    void onCoverageInfoClick() {
        Intent coverageInfo = new Intent(activity, CoverageInfoActivity.class);
        startActivity(coverageInfo);
    }

    /**
     * Claim and extend both use CLAIM_PA_CODE and differ only in the TYPE extra, so
     * onActivityResult treats both alike.
     */
    @OnClick(2131296385)
    void OnPAClaimClick() {
        Intent intent = new Intent(activity, PAInsuranceActivity.class);
        intent.putExtra(PAInsuranceActivity.TYPE, PAInsuranceActivity.CLAIM);
        startActivityForResult(intent, CLAIM_PA_CODE);
    }

    @OnClick(2131296386)
    void OnPAExtendNowClick() {
        Intent intent = new Intent(activity, PAInsuranceActivity.class);
        intent.putExtra(PAInsuranceActivity.TYPE, PAInsuranceActivity.EXTEND);
        startActivityForResult(intent, CLAIM_PA_CODE);
    }

    /**
     * Counts pending trips whose stored record, fetched again by id, has at least one history
     * entry; 3 pending trips of which 2 have histories give 2.
     */
    private int checkUnsyncedTrips() {
        int count = 0;

        ArrayList<TripModel> pending = BeaconSDK.trip.getAllPending();
        if (pending.size() > 0) {
            for (TripModel trip : pending) {
                TripModel tripModel = BeaconSDK.trip.get(trip.getId());
                if (tripModel.getHistories().size() > 0) {
                    count++;
                }
            }
        }

        return count;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are acted on; each matching request code refreshes its own
        // sections.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == EDIT_PROFILE_CODE && resultCode == Activity.RESULT_OK) {
            updateUserDisplay();
            checkUserInfo(user);

            // Reads an extra from data, so a RESULT_OK reply is expected to carry an intent.
            if (data.getBooleanExtra("photo", false)) {
                TripsStatsFragment.updatePhoto(activity);
            }
        }

        if (requestCode == EDIT_VEHICLE_CODE && resultCode == Activity.RESULT_OK) {
            updateVehicleDisplay();
            checkUserInfo(user);
        }

        if (requestCode == UPDATE_INSURANCE_CODE && resultCode == Activity.RESULT_OK) {
            updateUserDisplay();
            updateVehicleDisplay();
            checkUserInfo(user);
        }

        // With UPDATE_INFO set, the details changed and everything is redrawn; without it the
        // reply means payment went through, so the renewed state is shown and paid is stored,
        // which later showInfoComplete and showExpiring calls respect until a renewal fetch writes
        // a new status.
        if (requestCode == PAY_INSURANCE_CODE && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra(ProfileFragment.UPDATE_INFO, false)) {
                updateUserDisplay();
                updateVehicleDisplay();
                checkUserInfo(user);
            } else {
                showSuccessRenew();
                updateVehicleDisplay();

                statusPrefsEditor.putString(InsurancePaymentActivity.STATUS, STATUS_PAID);
                statusPrefsEditor.apply();
            }
        }

        // The user is re-read from the local store and only the cards section is redrawn.
        if (requestCode == ADD_CARDS_CODE && resultCode == Activity.RESULT_OK) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            user = UserDataSource.get(firebaseUser.getUid());
            populateCards();
        }

        // Restarts the two-stage PA lookup, and asks the presenter to show its prompt unless
        // RATING is already true in default preferences.
        if (requestCode == CLAIM_PA_CODE && resultCode == Activity.RESULT_OK) {
            checkPA();

            if (!statusPrefs.getBoolean(RATING, false)) {
                presenter.popupEnjoy(activity);
            }
        }
    }

    /**
     * Reads the user from the local store synchronously; the extra userProgress() call reapplies
     * the count, and if populateUser returned early it redraws with the previous count.
     */
    private void updateUserDisplay() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        user = UserDataSource.get(firebaseUser.getUid());
        populateUser(user);
        userProgress();
    }

    /**
     * Reads the current vehicle synchronously; the extra vehicleProgress() call behaves like the
     * one in updateUserDisplay.
     */
    private void updateVehicleDisplay() {
        vehicle = DrivemarkVehicleDataSource.getCurrent();
        populateVehicle(vehicle);
        vehicleProgress();
    }

    /**
     * Static entry point: after a 1000 ms delay on the calling thread's looper it opens the
     * quotation from the static activity, so the reply reaches that activity's onActivityResult,
     * not this fragment's.
     */
    public static void showQuotation() {
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(activity, InsuranceRenewalActivity.class);
            if (!isReady) intent.putExtra(InsurancePaymentActivity.STATUS, STATUS_NOT_READY);
            activity.startActivityForResult(intent, PAY_INSURANCE_CODE);
        }, 1000);
    }

    /**
     * After a 1000 ms delay it re-reads the host, which is null once the fragment has detached,
     * and then launches nothing; it launches from the fragment, so the reply arrives in this
     * onActivityResult.
     */
    public void showClaimPA() {
        new Handler().postDelayed(() -> {
            activity = (MainActivity) getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, PAInsuranceActivity.class);
                intent.putExtra(PAInsuranceActivity.TYPE, PAInsuranceActivity.CLAIM);
                startActivityForResult(intent, CLAIM_PA_CODE);
            }
        }, 1000);
    }

    /**
     * The pager calls this when the page becomes current; before the view is attached isVisible is
     * false, so an early call does nothing and onResume covers the first load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser && !hasLoaded) {
            loadScreen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a pager in the host layout, onResume never triggers loading.
        if (vMain != null) {
            // Page index 3 is this fragment's pager position. Resuming on any other page does not
            // trigger the first load.
            if (vMain.getCurrentItem() == 3 && !hasLoaded) {
                loadScreen();
            }
        }
    }

    /**
     * The card list's layout manager is set before populateCards assigns its adapter, and vehicle
     * is assigned before fetchUser so the completeness check in the user callbacks can see it;
     * hasLoaded is set last, after every fetch has started.
     */
    private void loadScreen() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rCards.setLayoutManager(layoutManager);
        rCards.setNestedScrollingEnabled(false);

        activity = (MainActivity) getActivity();
        vehicle = DrivemarkVehicleDataSource.getCurrent();

        fetchUser();
        fetchCarMakeAndInsurance();
        populateVehicle(vehicle);
        getFriendList();

        hasLoaded = true;
    }
}
