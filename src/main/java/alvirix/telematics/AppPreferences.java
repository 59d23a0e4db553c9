/*
 * Application class that, on start, wires up crash reporting, analytics, stored settings and the
 * beacon tracking SDK, then exposes the app and its default shared preferences through static
 * methods. The stored endpoint name decides, through setEndpoint, the REST API URL and the beacon
 * host, port and secret. Every change of endpoint therefore goes through that method. onCreate
 * must run before the static getters, because they read fields that it assigns.
 */
package alvirix.telematics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.Exceptions.BeaconSDKInitializedException;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

import alvirix.telematics.Drivemark.DataSources.BaseDataSource;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Local.Setting;
import alvirix.telematics.Drivemark.listeners.IdleEventHandler;
import alvirix.telematics.Drivemark.listeners.NotificationEventHandler;
import alvirix.telematics.Drivemark.listeners.TrackingEventHandler;
import alvirix.telematics.Drivemark.listeners.UploadEventHandler;
import alvirix.telematics.Drivemark.retroRest.Platform.PlatformRest;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Logger;

import pl.tajchert.nammu.Nammu;

public class AppPreferences extends Application {

    /**
     * Both statics are assigned at the start of onCreate. Calling getEndpoint, getApiUrl,
     * setEndpoint or getContext earlier fails with a null reference.
     */
    private static AppPreferences pref;
    private static SharedPreferences preferences;
    private static final String TOKEN = "token";
    private static final String ENDPOINT = "endpoint";
    private static final String ENDPOINT_API_URL = "endpoint_api_url";

    String TAG = AppPreferences.class.getSimpleName();

    @Override
    public void onCreate() {
        pref = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Fabric.with(this, new Crashlytics());
        ActivityLifecycleCallback.register(this);
        Analytics.init(this);
        super.onCreate();
        String endpoint = getEndpoint();
        Log.d(TAG, "endpoint: " + getEndpoint());
        // Writing the stored endpoint back through setEndpoint sets the REST URL and the beacon
        // host, port and secret for this process before the data sources start.
        setEndpoint(this, (getEndpoint() == null) ? "" : endpoint);
        BaseDataSource.init(this);
        // This must come before setupBeacon: it may switch the endpoint to the current vehicle's
        // endpoint, and the beacon settings used afterwards depend on that choice.
        enableLogging();
        setupBeacon();
    }

    private void setupBeacon() {
        try {
            BeaconSDK.config.appName = getString(R.string.app_name);
            BeaconSDK.config.notificationIcon = R.drawable.ic_notification;

            BeaconSDK.addEventHandler(TrackingEventHandler.class);
            BeaconSDK.addEventHandler(NotificationEventHandler.class);
            BeaconSDK.addEventHandler(IdleEventHandler.class);

            BeaconSDK.addEventHandler(UploadEventHandler.class);
            BeaconSDK.init(this);
            startBeacon();

        } catch (BeaconSDKInitializedException e) {
            // If init throws BeaconSDKInitializedException, startBeacon is skipped, because it
            // sits in the same try block.
            e.printStackTrace();
        }
    }

    public void startBeacon() {
        DrivemarkVehicle drivemarkVehicle = DrivemarkVehicleDataSource.getCurrent();
        // Without a current vehicle, tracking is not started. Otherwise the vehicle's IMEI is set
        // in the config before start.
        if (drivemarkVehicle != null) {
            BeaconSDK.config.jejakaImei = drivemarkVehicle.getImei();
            BeaconSDK.start(this);
        }
    }

    private void enableLogging() {
        FirebaseApp.initializeApp(this);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String userEmail = user == null ? null : user.getEmail();
        Crashlytics.setUserEmail(userEmail);

        DrivemarkVehicle drivemarkVehicle = DrivemarkVehicleDataSource.getCurrent();
        if (drivemarkVehicle != null) {
            setEndpoint(this, drivemarkVehicle.getEndpoint());
        }

        Logger.init();
        Logger.setUserEmail(userEmail);

        Branch.getAutoInstance(this);
        Nammu.init(this); //permission handler
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Prefers the platform token from Setting. Only when that is null does it fall back to the
     * stored token, or to an empty string if none was saved.
     */
    public static String getToken() {
        String platformToken = Setting.getPlatformToken();
        if (platformToken != null) {
            return platformToken;
        } else {
            return preferences.getString(TOKEN, "");
        }
    }

    public static String getEndpoint() {
        return preferences.getString(ENDPOINT, "");
    }

    public static String getApiUrl() {
        return preferences.getString(ENDPOINT_API_URL, "");
    }

    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
        // Clearing also removes the endpoint and API URL, so the default endpoint is written back
        // to restore a usable URL and beacon settings.
        setEndpoint(this, "");
    }

    public static void setEndpoint(Context context, String endpoint) {
        SharedPreferences.Editor editor = preferences.edit();
        // Null is treated like an empty name. Any value other than "carbon" takes the default
        // branch and gets the default API URL, beacon host, port and secret.
        if (endpoint == null) endpoint = "";
        editor.putString(ENDPOINT, endpoint);
        switch (endpoint) {
            case "carbon":
                editor.putString(ENDPOINT_API_URL, "https://rest.beta.example");

                BeaconSDK.config.jejakaUrl = "beacon.beta.example";
                BeaconSDK.config.jejakaPort = 55028;
                BeaconSDK.setSecret(context.getString(R.string.carbon_beacon_secret));
                break;
            default:
                editor.putString(ENDPOINT_API_URL, "https://rest.alpha.example");

                BeaconSDK.config.jejakaUrl = "beacon.alpha.example";
                BeaconSDK.config.jejakaPort = 60001;
                BeaconSDK.setSecret(context.getString(R.string.production_beacon_secret));
                break;
        }
        // apply updates the in-memory preferences at once, so getApiUrl below already returns the
        // URL just written, while the disk write finishes later.
        editor.apply();
        PlatformRest.setUrl(getApiUrl());
    }

    public static AppPreferences getApp() {
        return pref;
    }

    public static Context getContext() {
        return getApp().getApplicationContext();
    }
}
