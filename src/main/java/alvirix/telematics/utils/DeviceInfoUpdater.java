/*
 * Collects device, OS, app, tracking, GPS, network, power and battery state into the shared
 * DeviceInfo object returned by DeviceInfoDataSource, then passes that object to
 * DeviceInfoRepository to send to the server. The two static timestamps are shared state: setStart
 * and setEnd record them, and update copies them in when present, so they must be set before
 * update for the report to include them. Each section of update is independent and writes its own
 * part of the object. Only a failed send produces any output, a log entry.
 */
package alvirix.telematics.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.alvirix.beaconsdk.BeaconSDK;

import alvirix.telematics.Drivemark.DataSources.DeviceInfoDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.DeviceInfo;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.DeviceInfoRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

import org.joda.time.DateTime;

public class DeviceInfoUpdater {

    private static final String TAG = DeviceInfoUpdater.class.getSimpleName();
    /**
     * Last tracking start and end times, shared across all calls; null means the report does not
     * include that time.
     */
    private static DateTime startTracking;
    private static DateTime endTracking;

    public static void update(Context context) {

        // Fields are set on the object this returns, and that same object is what gets sent, so
        // anything not set below keeps the value it already held.
        DeviceInfo deviceInfo = DeviceInfoDataSource.get();
        //DeviceInfo
        deviceInfo.getDevice().setModel(Build.MANUFACTURER + " " + Build.MODEL);

        //OS Info
        deviceInfo.getOs().setPlatform("android");
        deviceInfo.getOs().setVersion(Build.VERSION.RELEASE);

        //AppInfo
        try {
            // Flag 0 asks for no optional package details; only versionName is read.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            deviceInfo.getApp().setVersion(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the app version keeps whatever value the object already
            // had.
            e.printStackTrace();
        }

        //Tracking Info
        deviceInfo.getTracking().setEnabled(BeaconSDK.config.autoStart);
        // Timestamps are written only once set, so before the first setStart or setEnd the
        // object's existing values stay.
        if(startTracking != null){
            deviceInfo.getTracking().setLastStarted(DateFormatter.toServerDateTime(startTracking));
        }
        if(endTracking != null){
            deviceInfo.getTracking().setLastEnded(DateFormatter.toServerDateTime(endTracking));
        }

        //GPS Info
        LocationManager gpsService = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE);
        // GPS counts as enabled only when both the GPS and network providers are on, for example
        // GPS on with network location off reports false.
        deviceInfo.getGps().setEnabled(
                gpsService != null && gpsService.isProviderEnabled(
                        LocationManager.GPS_PROVIDER) && gpsService.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER)
        );

         //GPS Permission
        deviceInfo.getGps().setPermission(
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
        );

        //Network Info
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        deviceInfo.getNetwork().setName(tManager.getNetworkOperatorName());
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Requires an active network that is also connected; a network that is present but still
        // connecting reports false.
        deviceInfo.getNetwork().setEnabled(activeNetwork != null && activeNetwork.isConnected());


        //Airplane mode
        int airplaneMode = android.provider.Settings.System
                .getInt(context.getContentResolver(),
                        android.provider.Settings.Global.AIRPLANE_MODE_ON, 0);
        // The setting is read with a default of 0, so a missing value means off and any non-zero
        // value means airplane mode is on.
        if (airplaneMode != 0) {
            deviceInfo.getNetwork().setAirplaneMode(true);
        } else {
            deviceInfo.getNetwork().setAirplaneMode(false);
        }

        //Power Saver mode
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            deviceInfo.getBattery().setPowerSaver(powerManager.isPowerSaveMode());

            // isIgnoringBatteryOptimizations exists only from API 23, so on older devices
            // appOptimization is left unchanged. True means the app is subject to battery
            // optimization.
            if (Build.VERSION.SDK_INT >= 23) {
                deviceInfo.getBattery().setAppOptimization(
                        !powerManager.isIgnoringBatteryOptimizations(context.getPackageName())
                );
            }
        }

        //Battery
        Intent intent = context.getApplicationContext().registerReceiver(
                null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        );
        // Registering a null receiver only returns the last sticky battery broadcast. The raw
        // EXTRA_LEVEL is stored without dividing by EXTRA_SCALE, and -1 if the extra is absent.
        deviceInfo.getBattery().setLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));


        // Send to server
        DeviceInfoRepository deviceInfoRepository = new DeviceInfoRepository();
        // Server and cache results are ignored; only a failure is acted on, by logging its
        // message.
        deviceInfoRepository.updateDeviceInfo(deviceInfo, new RepositoryResponse<DeviceInfo>() {
            @Override
            public void onServerData(DeviceInfo o) {

            }

            @Override
            public void onCacheData(DeviceInfo o) {

            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to update device info: " + error.getMessageForLog());
            }
        });
    }

    /**
     * Call this before update so the next report includes the start time.
     */
    public static void setStart(DateTime startTracking) {
        DeviceInfoUpdater.startTracking = startTracking;
    }

    /**
     * Same as setStart, for the time tracking last ended.
     */
    public static void setEnd(DateTime endTracking) {
        DeviceInfoUpdater.endTracking = endTracking;
    }
}
