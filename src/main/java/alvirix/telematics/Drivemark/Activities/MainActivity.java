/*
 * Hosts the app's main screen: a four-page view pager (dashboard, trips, community, profile) with
 * a custom tab strip, and full-screen overlays that take a new user through location permission, a
 * diagnostic run and four tutorial cards before an onboarding flag is saved. Once that flag is
 * set, each resume and each location-provider change locks the UI behind a lock view while GPS or
 * fine-location permission is missing. Each resume also starts tracking, consumes pending invite
 * and push-notification records from shared preferences to jump to a tab, and checks Remote Config
 * for a forced update. Server calls save the push token, sync the user, upload a pending vehicle
 * profile and poll a personal-accident status that drives the profile tab's alert badge.
 */
package alvirix.telematics.Drivemark.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Activities.Help.AppDiagnosticActivity;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Fragments.Community.CommunityFragment;
import alvirix.telematics.Drivemark.Fragments.DashboardFragment;
import alvirix.telematics.Drivemark.Fragments.People.PeopleFriendsFragment;
import alvirix.telematics.Drivemark.Fragments.ProfileFragment;
import alvirix.telematics.Drivemark.Fragments.Trip.TripsFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.PersonalAccident;
import alvirix.telematics.Drivemark.Model.Drivemak.Share;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.Model.Local.Setting;
import alvirix.telematics.Drivemark.Model.PushNotification;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.DrivemarkVehicleRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.PersonalAccidentsRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.UserPushTokenServiceBody;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.FragmentStackerActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsShowDashboardEvent;
import alvirix.telematics.utils.Analytics.AnalyticsShowUserProfileEvent;
import alvirix.telematics.utils.DeviceInfoUpdater;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.PhotoUtils;

import pl.tajchert.nammu.Nammu;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on FragmentStackerActivity for the showError and showSuccess overloads that take an
 * anchor view; this class passes the pager as that anchor.
 */
public class MainActivity extends FragmentStackerActivity {
    public static final String TAG = "MainActivity";

    /**
     * Each of the first three names is both a SharedPreferences file name and the boolean key
     * inside that file. PREF_VEHICLE_PROFILE is instead a key in the default preferences that
     * holds a JSON string.
     */
    public static final String PREF_ONBOARDING = "onboarding";
    public static final String PREF_INSURANCE_ONBOARDING = "insuranceOnboarding";
    public static final String PREF_PROFILE_ALERT = "profileAlert";
    public static final String PREF_VEHICLE_PROFILE = "vehicleProfile";

    /**
     * RESULT_DIAGNOSTIC is passed to startActivityForResult for the diagnostic screen, and
     * RESULT_PERMISSIONS_LOCATION to the fine-location request. Each is matched in its own result
     * callback below.
     */
    public static final int RESULT_DIAGNOSTIC = 100;
    public static final int RESULT_PERMISSIONS_LOCATION = 99;
    public static final int RESULT_PERMISSION_WRITE_EXTERNAL_STORAGE_FEEDBACK = 200;

    /**
     * Assigned only by onResume and the GPS receiver, and only after onboarding. While it is null,
     * lockUser and hideLockView change visibility but skip the status-bar styling.
     */
    private Window window;

    /**
     * These views are bound by ButterKnife.bind in onCreate and are null before that, so nothing
     * that touches them may run earlier.
     */
    @BindView(R.id.vMain)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    /**
     * Overlay holding the diagnostic button. It is shown during onboarding once location
     * permission is granted and hidden when the diagnostic screen returns RESULT_OK.
     */
    @BindView(R.id.lForceDiagnostic)
    FrameLayout lForceDiagnostic;
    @BindView(R.id.lTabOverlay)
    FrameLayout lTabOverlay;
    /**
     * The four tutorial cards are shown one at a time in order 1 to 4 by the click handlers near
     * the end of the class.
     */
    @BindView(R.id.lOverlay1)
    LinearLayout lOverlay1;
    @BindView(R.id.lOverlay2)
    LinearLayout lOverlay2;
    @BindView(R.id.lOverlay3)
    LinearLayout lOverlay3;
    @BindView(R.id.lOverlay4)
    LinearLayout lOverlay4;
    @BindView(R.id.lOverlayInsurance)
    LinearLayout lOverlayInsurance;
    /**
     * Full-screen lock shown by lockUser after onboarding while GPS or permission is missing. Its
     * enable button runs OnEnableTracking.
     */
    @BindView(R.id.lLockUser)
    LinearLayout lLockUser;
    @BindView(R.id.lLocationPermission)
    FrameLayout lLocationPermission;

    /**
     * getItem hands these instances to the pager. instantiateItem then swaps in whatever fragment
     * the FragmentManager actually attached, so direct calls such as dashboardFragment.onResume()
     * reach the live fragment even after a restore.
     */
    private DashboardFragment dashboardFragment = new DashboardFragment();
    private CommunityFragment communityFragment = new CommunityFragment();
    private ProfileFragment profileFragment = new ProfileFragment();

    /**
     * Returning true consumes each touch event before the view's own touch handling, so nothing
     * behind a view carrying this listener receives it.
     */
    private View.OnTouchListener avoidTouch = (v, event) -> true;
    /**
     * This class assigns neither field beyond the initial values shown. onBackPressed reads both
     * to decide whether back pauses the video, leaves fullscreen or closes the activity.
     */
    public YouTubePlayer player;
    public boolean isFullScreen = false;

    /**
     * The tab indexes must match the case order in SectionsPagerAdapter.getItem and getPageTitle.
     * tabSize must equal the number of cases there (4).
     */
    private int tabSize = 4;
    private int dashboardPosition = 0;
    private int tripsPosition = 1;
    private int communityPosition = 2;
    private int profilePosition = 3;

    /**
     * Registered in onStart and unregistered in onStop, so provider changes are handled only while
     * the activity is visible. It repeats the same lock check that onResume runs.
     */
    private BroadcastReceiver gpsStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                // Users who have not finished onboarding are not locked here; the onboarding
                // overlays cover them instead.
                if (checkOnboarding()) {
                    // window must be set before lockUser or hideLockView runs, or their status-bar
                    // changes are skipped.
                    window = getWindow();

                    if (checkGPSIsEnabled() && checkLocationPermissionIsGranted()) {
                        hideLockView();
                    } else {
                        lockUser();
                    }
                }
            }
        }
    };

    /**
     * The layout must be set and ButterKnife bound first, because showOnboarding and initActivity
     * both touch bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);
        ButterKnife.bind(this);

        // With no cached current user, the user is fetched from the server; a failed fetch logs
        // the user out.
        if (UserDataSource.getCurrent() == null) {
            syncUser();
        }

        showOnboarding();
        initActivity();
        setPushToken();
    }

    /**
     * An offscreen limit of tabSize-1 = 3 keeps all four pages alive, so the held fragment fields
     * stay attached while the user switches tabs.
     */
    public void initActivity() {
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mSectionsPagerAdapter);
        viewPager.setOffscreenPageLimit(tabSize-1);
        // setupWithViewPager creates the four tabs from the adapter. setTabItems must come after
        // it because it looks those tabs up with getTabAt.
        tabLayout.setupWithViewPager(viewPager);

        setTabItems();

        // On selection, a tab's icon swaps to its select drawable and its title turns dark blue.
        // On unselection, the icon swaps back and the title takes the unselected color.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedTab = tab.getPosition();

                if (selectedTab == dashboardPosition) {
                    setTabItemsOnChange(tab, R.drawable.menu_dashboard_select, true, false);
                    Analytics.addEvent(new AnalyticsShowDashboardEvent());
                    // The fragment's onResume is called by hand on each selection. With every page
                    // kept alive, switching tabs does not trigger it through the lifecycle.
                    dashboardFragment.onResume();
                } else if (selectedTab == tripsPosition) {
                    setTabItemsOnChange(tab, R.drawable.menu_trip_select, true, false);
                } else if (selectedTab == communityPosition) {
                    communityFragment.onResume();
                    setTabItemsOnChange(tab, R.drawable.menu_people_select, true, false);
                } else if (selectedTab == profilePosition) {
                    setTabItemsOnChange(tab, R.drawable.menu_profile_select, true, false);
                    Analytics.addEvent(new AnalyticsShowUserProfileEvent());

                    // The insurance intro overlay appears on the profile tab only when the user's
                    // country check passes and the overlay has not been dismissed before.
                    // OnOverlayInsurance stores the flag that stops it.
                    if (!checkInsuranceOnboarding() && checkCountry()) {
                        lOverlayInsurance.setVisibility(View.VISIBLE);
                        lTabOverlay.setVisibility(View.VISIBLE);

                        lOverlayInsurance.setOnTouchListener(avoidTouch);
                        lTabOverlay.setOnTouchListener(avoidTouch);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int selectedTab = tab.getPosition();

                if (selectedTab == dashboardPosition) {
                    setTabItemsOnChange(tab, R.drawable.menu_dashboard_unselect, false,false);
                } else if (selectedTab == tripsPosition) {
                    setTabItemsOnChange(tab, R.drawable.menu_trip_unselect, false, false);
                } else if (selectedTab == communityPosition) {
                    setTabItemsOnChange(tab, R.drawable.menu_people_unselect, false, false);
                } else if (selectedTab == profilePosition) {
                    // When unselected, the profile tab keeps its badge if the profile-alert flag
                    // is unset and the country check passes.
                    setTabItemsOnChange(tab, R.drawable.menu_profile_unselect, false, (!checkProfileAlert()) && checkCountry());
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * This method save user push token to server through API
     */
    private void setPushToken() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // The instance-ID token is read synchronously and sent on each onCreate. In Retrofit,
        // onResponse also fires for non-2xx replies, so the success log does not confirm that the
        // server stored the token.
        UserPushTokenServiceBody  userPushTokenServiceBody = new UserPushTokenServiceBody (FirebaseInstanceId.getInstance().getToken());
        UserRepository userRepository = new UserRepository();

        userRepository.pushToken(firebaseUser.getUid(), userPushTokenServiceBody, new Callback<UserPushTokenServiceBody>() {
            @Override
            public void onResponse(@NonNull Call<UserPushTokenServiceBody> call, @NonNull Response<UserPushTokenServiceBody> response) {
                Logger.fd(TAG, "Push notification token saved.");
            }

            @Override
            public void onFailure(@NonNull Call<UserPushTokenServiceBody> call, @NonNull Throwable t) {
                Logger.e(TAG, "Failed to save push notification token.");
            }
        });
    }

    /**
     * Only replaces the stored intent; this class never reads it back. Invites and notifications
     * reach it through shared preferences, which are checked in onResume.
     */
    @Override
    public void onNewIntent(Intent intent) {
        this.setIntent(intent);
    }

    /**
     * Both the GPS and the network provider must be on. A null manager counts as disabled, and
     * after onboarding either case locks the user.
     */
    private boolean checkGPSIsEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        return manager != null
                && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Only fine location is checked, so coarse permission alone does not unlock the app.
     */
    public boolean checkLocationPermissionIsGranted() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An invite stored as JSON under the "invite" key triggers a friend add with its code, then a
     * delayed switch to the community tab's friends list.
     */
    private void checkForInvite() {
        SharedPreferences spInvite = getSharedPreferences("invite", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = spInvite.edit();
        Gson gson = new Gson();
        Share share = gson.fromJson(spInvite.getString("invite", ""), Share.class);

        if (share != null) {
            PeopleFriendsFragment.addFriends(share.getCode(), this);

            if (viewPager != null) {
                // The tab switch runs one second later, posted through a Handler on the main
                // thread.
                new Handler().postDelayed(() -> {
                    viewPager.setCurrentItem(communityPosition);
                    CommunityFragment.viewFriends();
                }, 1000);

                // The invite is removed only inside the viewPager check. If the pager were null,
                // the same invite would be processed again on the next resume.
                editor.remove("invite");
                // commit writes synchronously, unlike the apply calls used elsewhere in this
                // class.
                editor.commit();
            }
        }
    }

    /**
     * Reads the stored push notification and redirects to the matching page.
     *
     * A "pushType" of "friend" opens the friends list; otherwise "type" selects
     * a web view, insurance renewals or personal accident.
     */
    private void checkForPushNotification() {
        // Push records live in the default preferences, while invites use their own file.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        PushNotification pushNotification = gson.fromJson(prefs.getString("pushNotification", ""), PushNotification.class);

        if (pushNotification != null) {
            // pushType takes priority. When it is set, type is not examined at all, even if
            // pushType is something other than "friend".
            if (pushNotification.getPushType() != null) {
                if (pushNotification.getPushType().equals("friend") &&
                        viewPager != null) {
                    new Handler().postDelayed(() -> {
                        viewPager.setCurrentItem(communityPosition);
                        CommunityFragment.viewFriends();
                    }, 1000);
                }
            } else if(pushNotification.getType() != null) {
                if (pushNotification.getType().equals("webview")) {
                    // Opens the notification's URL in a Custom Tab that shows the page title and a
                    // default share item.
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .addDefaultShareMenuItem()
                            .setShowTitle(true)
                            .build();
                    customTabsIntent.launchUrl(this, Uri.parse(pushNotification.getUrl()));
                } else if (pushNotification.getType().equals("insurance_renewals")) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(profilePosition);

                        // A "pending" status opens the quotation view through a static
                        // ProfileFragment call. The personal-accident branch below calls the held
                        // profileFragment instance instead.
                        if (pushNotification.getStatus().equals("pending")) {
                            ProfileFragment.showQuotation();
                        }
                    }
                } else if (pushNotification.getType().equals("personal_accident")) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(profilePosition);

                        // Either "claimable" or "toClaimEnd" opens the claim screen.
                        if (pushNotification.getStatus().equals("claimable")
                                || pushNotification.getStatus().equals("toClaimEnd")) {
                            profileFragment.showClaimPA();
                        }
                    }
                }
            }

            // The record is removed after any branch, including unknown types, so each stored
            // notification is acted on at most once.
            editor.remove("pushNotification");
            editor.commit();
        }
    }

    /**
     * Called whenever the profile tab's view is built or its selection changes, and only when
     * checkCountry passes, so each such event sends one request. Cached data is ignored, and only
     * the server result updates the badge.
     */
    private void checkForPA() {
        PersonalAccidentsRepository paRepo = new PersonalAccidentsRepository();

        paRepo.getCurrentMonth(new RepositoryResponse<PersonalAccident>() {
            @Override
            public void onCacheData(PersonalAccident data) {

            }

            @Override
            public void onServerData(PersonalAccident data) {
                if (data == null) {
                    return;
                }

                // The badge is shown for "claimable" and hidden for any other non-null status. A
                // null status leaves the badge as it was.
                TabLayout.Tab tab = tabLayout.getTabAt(profilePosition);

                // A tab without a custom view or badge image throws here; the exception is caught
                // and logged instead of crashing the callback.
                try {
                    ImageView alertIcon = tab
                            .getCustomView()
                            .findViewById(R.id.alert_icon);

                    if (data.getStatus() != null) {
                        if (data.getStatus().equals("claimable")) {
                            alertIcon.setVisibility(View.VISIBLE);
                        } else {
                            alertIcon.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Failed to load PA current month : " + e.toString());
                }
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to load PA current month : " + error.getMessageForLog());
            }
        });
    }

    /**
     * When both providers are on, nothing appears. Otherwise a non-cancelable dialog opens, and
     * its only button leads to the location settings screen.
     */
    private void gpsSettings() {
        if (!checkGPSIsEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.location_service_not_enabled);
            builder
                    .setMessage(R.string.location_service_not_enabled_description)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_ok, (dialog, which) -> {
                        launchGPSOptions();
                        dialog.dismiss();
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private void launchGPSOptions() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    /**
     * The answer arrives in onRequestPermissionsResult under RESULT_PERMISSIONS_LOCATION. No
     * request is made when the permission is already granted.
     */
    private void locationPermission() {
        if (!checkLocationPermissionIsGranted()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    RESULT_PERMISSIONS_LOCATION);
        }
    }

    /**
     * Shows the lock layout and hides the tabs. On Lollipop and above it turns the status bar
     * white with dark icons.
     */
    private void lockUser() {
        lLockUser.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);

        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // The existing UI flags are ORed so the light-status-bar bit is added without clearing
            // any other bit.
            int flags = window.getDecorView().getSystemUiVisibility();

            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Shows the tabs again and, when a window is held, restores the primary-dark status bar color.
     */
    private void hideLockView() {
        lLockUser.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);

        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Dashboard starts selected because the pager opens at index 0; the other three tabs start
     * with their unselect icons.
     */
    private void setTabItems() {
        tabLayout.getTabAt(dashboardPosition).setCustomView(setInitialTabItems(getString(R.string.title_activity_dashboard), R.drawable.menu_dashboard_select, true));
        tabLayout.getTabAt(tripsPosition).setCustomView(setInitialTabItems(getString(R.string.title_trips), R.drawable.menu_trip_unselect, false));
        tabLayout.getTabAt(communityPosition).setCustomView(setInitialTabItems(getString(R.string.title_community), R.drawable.menu_people_unselect, false));
        tabLayout.getTabAt(profilePosition).setCustomView(setInitialTabItems(getString(R.string.title_activity_user_profile), R.drawable.menu_profile_unselect, false));
    }

    /**
     * Both selection callbacks route through here. Selecting hides the badge. Unselecting shows it
     * when withNotification is true and otherwise leaves its visibility untouched.
     */
    private void setTabItemsOnChange(TabLayout.Tab tab, int icon, boolean isSelected, boolean withNotification) {
        ImageView tabIcon = tab.getCustomView().findViewById(R.id.tab_icon);
        tabIcon.setImageDrawable(getResources().getDrawable(icon));

        ImageView alertIcon = tab.getCustomView().findViewById(R.id.alert_icon);

        TextView tabTitle = tab.getCustomView().findViewById(R.id.tab_title);
        if (isSelected) {
            tabTitle.setTextColor(getResources().getColor(R.color.blue_dark));
            alertIcon.setVisibility(View.GONE);
        } else {
            tabTitle.setTextColor(getResources().getColor(R.color.tab_unselect));

            if (withNotification) {
                alertIcon.setVisibility(View.VISIBLE);
            }
        }

        // For the profile tab, setProfileImage then puts the user's photo into the same icon view
        // when one exists, and the personal-accident badge is refreshed.
        if (tab.getPosition() == profilePosition) {
            setProfileImage(tabIcon);

            if (checkCountry()) {
                checkForPA();
            }
        }
    }

    /**
     * The shared tab layout is inflated with no parent; the tab attaches it later through
     * setCustomView.
     */
    private View setInitialTabItems(String title, int icon, boolean isSelected) {
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_tab_layout, null);

        TextView tabTitle = view.findViewById(R.id.tab_title);
        tabTitle.setText(title);

        if (isSelected) {
            tabTitle.setTextColor(getResources().getColor(R.color.blue_dark));
        } else {
            tabTitle.setTextColor(getResources().getColor(R.color.tab_unselect));
        }

        ImageView tabIcon = view.findViewById(R.id.tab_icon);
        tabIcon.setImageDrawable(getResources().getDrawable(icon));

        // The profile tab is recognized by its title text rather than its position.
        if (title.equals(getString(R.string.title_activity_user_profile))) {
            setProfileImage(tabIcon);

            if ((!checkProfileAlert()) && checkCountry()) {
                ImageView alertIcon = view.findViewById(R.id.alert_icon);
                alertIcon.setVisibility(View.VISIBLE);
            }

            if (checkCountry()) {
                checkForPA();
            }
        }

        return view;
    }

    /**
     * Uses the cached user's full photo, rounded. With no user, no photo or no full value, the
     * drawable icon stays.
     */
    private void setProfileImage(ImageView iv) {
        User user = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid());

        if (user != null) {
            if (user.getPhoto()!=null) {
                if (user.getPhoto().getFull() != null) {
                    PhotoUtils.setSmallRoundedPhotoToView(this, user.getPhoto().getFull(), iv);
                }
            }
        }
    }

    /**
     * Each flag reads its own preferences file. A missing key reads as false, so a fresh install
     * counts as not onboarded.
     */
    private boolean checkOnboarding() {
        SharedPreferences spOnboard = getSharedPreferences(PREF_ONBOARDING, Context.MODE_MULTI_PROCESS);
        return spOnboard.getBoolean(PREF_ONBOARDING, false);
    }

    private boolean checkInsuranceOnboarding() {
        SharedPreferences spInsuranceOnboarding = getSharedPreferences(PREF_INSURANCE_ONBOARDING, Context.MODE_MULTI_PROCESS);
        return spInsuranceOnboarding.getBoolean(PREF_INSURANCE_ONBOARDING, false);
    }

    private boolean checkProfileAlert() {
        SharedPreferences spAlert = getSharedPreferences(PREF_PROFILE_ALERT, Context.MODE_MULTI_PROCESS);
        return spAlert.getBoolean(PREF_PROFILE_ALERT, false);
    }

    /**
     * Compares the lowercased country to "malaysia"; a missing user, user data or country gives
     * false. The result gates the insurance overlay, the profile badge and the personal-accident
     * checks.
     */
    private boolean checkCountry() {
        User user = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid());

        if (user == null) {
            return false;
        }

        UserUserData userData = user.getUserData();

        if (userData != null) {
            return userData.getCountry() != null && userData.getCountry().toLowerCase().equals("malaysia");
        }

        return false;
    }

    /**
     * Runs only while onboarding is pending, and every overlay it arms swallows touches.
     */
    private void showOnboarding() {
        if (!checkOnboarding()) {

            DeviceInfoUpdater.update(this);

            // Without permission, the permission overlay and tab overlay come first. With
            // permission already granted, the diagnostic overlay shows and the tabs are hidden.
            if (!checkLocationPermissionIsGranted()) {
                lLocationPermission.setVisibility(View.VISIBLE);

                lTabOverlay.setVisibility(View.VISIBLE);
            } else {
                lForceDiagnostic.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                lTabOverlay.setVisibility(View.GONE);
            }

            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_overlay));
            lForceDiagnostic.setOnTouchListener(avoidTouch);
            lOverlay1.setOnTouchListener(avoidTouch);
            lOverlay2.setOnTouchListener(avoidTouch);
            lOverlay3.setOnTouchListener(avoidTouch);
            lOverlay4.setOnTouchListener(avoidTouch);
            lTabOverlay.setOnTouchListener(avoidTouch);

            // A vehicle profile saved earlier is pushed to the server and removed locally once
            // the server accepts it.
            checkVehicleProfile();
        }
    }

    /**
     * Needs both a cached current vehicle and a stored JSON profile. The profile is attached to
     * the cached vehicle object before the update is sent.
     */
    private void checkVehicleProfile() {
        DrivemarkVehicle drivemarkVehicle = DrivemarkVehicleDataSource.getCurrent();
        SharedPreferences spVehicleSet = PreferenceManager.getDefaultSharedPreferences(this);
        String json = spVehicleSet.getString(PREF_VEHICLE_PROFILE, null);

        if (json != null && drivemarkVehicle != null) {
            Gson gson = new Gson();
            VehicleProfile vehicleProfile = gson.fromJson(json, VehicleProfile.class);
            drivemarkVehicle.setProfile(vehicleProfile);

            DrivemarkVehicleRepository repo = new DrivemarkVehicleRepository();

            repo.update(drivemarkVehicle, new RepositoryResponse<DrivemarkVehicle>() {
                @Override
                public void onServerData(DrivemarkVehicle vehicle) {
                    // Stores the vehicle built here rather than the object passed in from the
                    // server.
                    DrivemarkVehicleDataSource.update(drivemarkVehicle);

                    // The pending profile is removed only on success, so a failed update is
                    // retried later.
                    SharedPreferences.Editor editor = spVehicleSet.edit();
                    editor.remove(PREF_VEHICLE_PROFILE);
                    editor.apply();
                }

                @Override
                public void onCacheData(DrivemarkVehicle data) {

                }

                @Override
                public void onFailure(Error error) {
                    Logger.e(TAG, "Failed to update vehicle profile: " + error.getMessageForLog());
                }
            });

        }
    }

    /**
     * Runs on every resume. It compares this build's Remote Config version number with the
     * installed versionCode and, when the remote value is higher, shows a non-cancelable update
     * dialog.
     */
    private void checkAppVersion() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        firebaseRemoteConfig.setConfigSettings(configSettings);

        long cacheExpiration = getCacheExpiration(firebaseRemoteConfig);

        MainActivity activity = this;

        // cacheExpirationSeconds is set to cacheExpiration here, indicating the next fetch request
        // will use fetch data from the Remote Config service, rather than cached parameter values,
        // if cached parameter values are more than cacheExpiration seconds old.
        firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Fetch successful. Parameter values must be activated to use.
                firebaseRemoteConfig.activateFetched();

                try {
                    long latestAppVersion;
                    String forceUpdateParam;
                    // Package names containing "beta" read the beta parameter; all others read the
                    // production one.
                    if (getPackageName().contains("beta")) {
                        forceUpdateParam = getString(R.string.force_update_param_beta);
                    } else {
                        forceUpdateParam = getString(R.string.force_update_param_production);
                    }

                    latestAppVersion = firebaseRemoteConfig.getLong(forceUpdateParam);
                    int appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    // For example, remote 42 against installed 40 shows the dialog. Equal values
                    // do not, and neither does a parameter missing from Remote Config, which reads
                    // as 0.
                    if (latestAppVersion > appVersion) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.force_update_title)
                                .setMessage(R.string.force_update_description)
                                .setCancelable(false)
                                .setPositiveButton(R.string.common_update, (dialog, which) -> {
                                    final String appPackageName = getPackageName();
                                    // Tries the market: scheme first and falls back to the web
                                    // store page when no app handles that URI.
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException error) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                } catch (PackageManager.NameNotFoundException error) {
                    Logger.e(TAG, error);
                }
            } else {
                // A failure listener added to an already completed task is still called, and that
                // call is what logs the exception.
                task.addOnFailureListener(e -> {
                    Logger.e(TAG, "Failed to fetch app version from Firebase.");
                    Logger.e(TAG, e);
                });
            }
        });
    }

    /**
     * With developer mode on, this returns 0, so every fetch goes to the server. Otherwise it
     * returns 43200 s, so values up to twelve hours old are served from cache. checkAppVersion
     * turns developer mode off just before calling it.
     */
    public long getCacheExpiration(FirebaseRemoteConfig firebaseRemoteConfig) {
        long twelveHoursInSeconds = 43200;
        if (firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            return 0;
        } else {
            return twelveHoursInSeconds;
        }
    }

    /**
     * Stores the app's platform token in the local settings, then asks the server for the current
     * user. Server and cache results are ignored here, and any failure logs the user out.
     */
    private void syncUser() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        String id = firebaseUser.getUid();

        if (id == null) {
            doLogout();
        }

        Setting.updatePlatformToken(AppPreferences.getToken());

        UserRepository userRepo = new UserRepository();
        userRepo.get(id, new RepositoryResponse<User>() {
            @Override
            public void onServerData(User user) {

            }

            @Override
            public void onCacheData(User data) {

            }

            @Override
            public void onFailure(Error error) {
                doLogout();
            }
        });
    }

    /**
     * RESULT_OK from the diagnostic screen moves onboarding on to the first tutorial card with the
     * tab overlay. Any other result leaves the diagnostic overlay up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_DIAGNOSTIC) {
            if (resultCode == RESULT_OK) {
                lForceDiagnostic.setVisibility(View.GONE);
                lOverlay1.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                lTabOverlay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Nammu sees every result first so its own pending permission requests resolve.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == RESULT_PERMISSIONS_LOCATION) {
            // Whether the permission is granted or denied, a user still onboarding moves on to the
            // diagnostic overlay; a denial also shows an error.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.w(TAG, "Permission to Location Service granted.");

                if (!checkOnboarding()) {
                    lForceDiagnostic.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    lTabOverlay.setVisibility(View.GONE);
                }
            } else {
                showError(getString(R.string.error_require_location_service_permission));
                Logger.fi(TAG, "Permission to Location Service denied.");

                if (!checkOnboarding()) {
                    lForceDiagnostic.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    lTabOverlay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");

        super.onResume();

        // When the tracking SDK's "tracking_enabled" setting has no value, auto-start is enabled.
        // Otherwise the application object starts the beacon.
        if (com.alvirix.beaconsdk.BeaconSDK.setting.get("tracking_enabled").getValue() == null) {
            com.alvirix.beaconsdk.BeaconSDK.enableAutoStart(this);
        } else {
            ((AppPreferences) getApplication()).startBeacon();
        }

        // Same lock check as the GPS receiver, which also covers changes made while the activity
        // was stopped and the receiver was unregistered.
        if (checkOnboarding()) {
            window = getWindow();

            if (checkGPSIsEnabled() && checkLocationPermissionIsGranted()) {
                hideLockView();
            } else {
                lockUser();
            }
        }

        // These checks run on every resume, and the invite and notification records are removed as
        // they are handled.
        checkForInvite();
        checkForPushNotification();
        checkAppVersion();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Must stay paired with the unregister call in onStop; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        registerReceiver(gpsStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();

        unregisterReceiver(gpsStateReceiver);
    }

    @Override
    public void showError(String message) {
        // Messages are anchored to the pager view through the base-class helper.
        showError(viewPager, message);
    }

    @Override
    public void showSuccess(String message) {
        showSuccess(viewPager, message);
    }

    /**
     * Lock-screen button. It shows the GPS dialog when a provider is off and requests permission
     * when it is missing, so both can appear at once.
     */
    @OnClick(R.id.enable)
    void OnEnableTracking() {
        gpsSettings();
        locationPermission();
    }

    @OnClick(R.id.lLocationPermissionOverlay)
    void OnLocationPermissionOverlay() {
        // The permission overlay is hidden right after the request is sent, before the user
        // answers. onRequestPermissionsResult then shows the diagnostic overlay.
        locationPermission();

        lLocationPermission.setVisibility(View.GONE);
        lTabOverlay.setVisibility(View.GONE);
    }

    @OnClick(R.id.doDiagnostic)
    void OnDiagnosticClick() {
        Intent intent = new Intent(this, AppDiagnosticActivity.class);
        // The "class" extra names the caller for the diagnostic screen, and its result returns
        // under RESULT_DIAGNOSTIC.
        intent.putExtra("class", "MainActivity");
        startActivityForResult(intent, RESULT_DIAGNOSTIC);
    }

    /**
     * Each click hides the current tutorial card and shows the next one; the fourth card ends
     * onboarding.
     */
    @OnClick(R.id.lOverlay1)
    void OnOverlay1() {
        lOverlay1.setVisibility(View.GONE);
        lOverlay2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lOverlay2)
    void OnOverlay2() {
        lOverlay2.setVisibility(View.GONE);
        lOverlay3.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lOverlay3)
    void OnOverlay3() {
        lOverlay3.setVisibility(View.GONE);
        lOverlay4.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lOverlay4)
    void OnOverlay4() {
        lOverlay4.setVisibility(View.GONE);
        lTabOverlay.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Saving this flag turns on the lock checks in onResume and the GPS receiver, and it stops
        // showOnboarding on later launches.
        SharedPreferences spOnboard = getSharedPreferences(PREF_ONBOARDING, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = spOnboard.edit();
        editor.putBoolean(PREF_ONBOARDING, true);
        editor.apply();
    }

    /**
     * Dismisses the insurance intro and stores its flag so the profile tab stops showing it.
     */
    @OnClick(R.id.lOverlayInsurance)
    void OnOverlayInsurance() {
        lOverlayInsurance.setVisibility(View.GONE);
        lTabOverlay.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        SharedPreferences spInsuranceOnboard = getSharedPreferences(PREF_INSURANCE_ONBOARDING, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = spInsuranceOnboard.edit();
        editor.putBoolean(PREF_INSURANCE_ONBOARDING, true);
        editor.apply();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any switch to landscape is answered by requesting portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the insurance overlay is up. On other tabs it returns to the
        // dashboard instead of closing.
        if (lOverlayInsurance.getVisibility() == View.VISIBLE) return;
        if (viewPager.getCurrentItem() == dashboardPosition) {
            // On the dashboard, a playing video is paused and leaves fullscreen, and a paused
            // fullscreen video just leaves fullscreen. Only with no player, or no video and no
            // fullscreen, does the activity finish.
            if (player != null) {
                try {
                    if (player.isPlaying()) {
                        player.pause();
                        player.setFullscreen(false);
                    } else if (isFullScreen) {
                        player.setFullscreen(false);
                    } else {
                        finish();
                    }
                } catch (IllegalStateException e) {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            viewPager.setCurrentItem(dashboardPosition);
        }
    }

    /**
     * FragmentPagerAdapter asks getItem only for positions that have no attached fragment yet.
     * Trips gets a fresh fragment each time, and the other three pages reuse the held instances.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return dashboardFragment;
                case 1:
                    return new TripsFragment();
                case 2:
                    return communityFragment;
                case 3:
                    return profileFragment;
                // getCount returns tabSize, so positions outside 0 to 3 are not requested.
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            // Restored fragments are reused by tag, so the held fields follow the attached ones.
            switch (position) {
                case 0:
                    dashboardFragment = (DashboardFragment) fragment;
                    break;
                case 2:
                    communityFragment = (CommunityFragment) fragment;
                    break;
                case 3:
                    profileFragment = (ProfileFragment) fragment;
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return tabSize;
        }

        /**
         * These titles label the tabs created by setupWithViewPager until setTabItems replaces
         * them with custom views.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.title_activity_dashboard);
                case 1:
                    return getString(R.string.title_trips);
                case 2:
                    return getString(R.string.title_community);
                case 3:
                    return getString(R.string.title_activity_user_profile);
            }

            return null;
        }
    }
}
