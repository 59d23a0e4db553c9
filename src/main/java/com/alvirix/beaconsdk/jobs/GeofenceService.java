/*
 * Job that decides whether to start tracking by measuring how far the device has moved from a
 * stored reference location. onStartJob gives up when tracking is already running or coarse
 * location is denied, then asks the fused provider for its last location; if that is missing or
 * older than ten minutes it requests live updates, otherwise it evaluates that fix at once.
 * onLocationChanged picks a reference (a fresh accurate fix, then a geofence center under twelve
 * hours old, then a recent inaccurate fix), compares the distance with the configured minimum, and
 * either starts tracking or reschedules this job. Every evaluation ends in stop, which removes any
 * live updates and finishes the job using the params saved in onStartJob.
 */
package com.alvirix.beaconsdk.jobs;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.repositories.LogRepository;
import com.alvirix.beaconsdk.utilities.DateFormatter;
import com.alvirix.beaconsdk.utilities.TimeFormatter;

import java.util.Locale;

public class GeofenceService extends BaseJobService {
    private static final String TAG = "GeofenceService";

    /**
     * runNow and schedulePeriodic both use this id, so scheduling either one replaces whatever run
     * of this job is still pending.
     */
    private static final int JOB_ID = 1100;
    /**
     * 180000 ms; schedulePeriodic turns it into a window from 162000 ms to 198000 ms.
     */
    private static final long SCHEDULE_INTERVAL = 180000; // 3 minutes.
    private static final long GEOFENCE_CENTER_MAX_AGE = 43200000L; // 12 hours.
    private static final long LAST_ACCURATE_LOCATION_MAX_AGE = 600000L; // 10 minutes.
    /**
     * Used twice: once for the freshness check on the provider's last location in onStartJob, and
     * once as the third choice of reference in onLocationChanged.
     */
    private static final long LAST_INACCURATE_LOCATION_MAX_AGE = 600000L; // 10 minutes.

    /**
     * fusedLocationClient is set in onStartJob and locationCallback in createLocationRequest;
     * disconnect needs both and clears the callback afterwards.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private JobParameters jobParams;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returning false tells the system there is no pending work, so the job ends without a
        // jobFinished call.
        if (BeaconSDK.isCurrentlyTracking()) return false;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        // Kept because jobFinished is called later from asynchronous callbacks, not from this
        // method.
        jobParams = params;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    // Example: a fix taken 11 minutes ago is 660000 ms old, which is above 600000,
                    // so live updates are requested instead of using it.
                    if (location == null || (System.currentTimeMillis() - location.getTime()) > LAST_INACCURATE_LOCATION_MAX_AGE) {
                        start();
                        return;
                    }

                    // We got last known location.
                    onLocationChanged(location);
                })
                .addOnFailureListener(e -> {

                    // Can't get last known location.
                    LogRepository.e(TAG, String.format(Locale.US, "Failed to get last known location from Fused Location Provider: %s", e.getMessage()));
                    start();
                    return;
                });

        // True keeps the job alive until stop calls jobFinished from one of the location
        // callbacks.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the scheduler to run the job again after this early stop.
        disconnect();
        return true;
    }

    private void start() {
        createLocationRequest();
        startLocationUpdates();

        // Runs right after the update request is issued, including when requestLocationUpdates
        // threw a SecurityException and was caught.
        BeaconSDK.setting.updateGeofenceLastUpdated();
    }

    private void stop() {
        disconnect();
        // False means no retry from the scheduler; the next run comes from schedulePeriodic or
        // from tracking starting.
        jobFinished(jobParams, false);
    }

    protected void disconnect() {
        // When the cached fix was used, no callback was ever created, so this returns early;
        // clearing the callback below also makes a second call a no-op.
        if (fusedLocationClient == null || locationCallback == null) return;

        LogRepository.i(TAG, "[GPS] Removed Location Request callbacks..");
        fusedLocationClient.removeLocationUpdates(locationCallback);
        locationCallback = null;
    }

    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        // The intervals are in milliseconds, so 5 and 1 ask for fixes as fast as the provider can
        // supply them; the first delivered fix ends the job anyway.
        locationRequest.setInterval(5);
        locationRequest.setFastestInterval(1);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // Only the newest location of a batch is passed on, and because onLocationChanged ends in
        // stop, later batches are not expected.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) return;
                if (locationResult.getLocations().size() <= 0) return;
                onLocationChanged(locationResult.getLastLocation());
            }
        };
    }

    protected void startLocationUpdates() {
        LogRepository.i(TAG, "[GPS] Start updating..");
        try {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        } catch (SecurityException e) {
            LogRepository.e(TAG, e.getMessage());
        }
    }

    private void onLocationChanged(Location location) {
        // Stays false in the fallback branch, so a run with no usable reference never starts
        // tracking.
        boolean meetMinimumDistanceRequired = false;
        Location geofenceCenter = BeaconSDK.setting.getGeofenceCenter();
        Location lastInaccurateLocation = BeaconSDK.setting.getLastInaccurateLocation();
        Location lastAccurateLocation = BeaconSDK.setting.getLastAccurateLocation();
        // In the fallback branch this stays 0, so any current fix with a positive time counts as
        // newer and gets saved.
        Long compareTime = 0L;

        double distance;
        // The branches are tried in order, and the first reference that is both present and within
        // its maximum age wins.
        if ((lastAccurateLocation != null) && (System.currentTimeMillis() - lastAccurateLocation.getTime()) <= LAST_ACCURATE_LOCATION_MAX_AGE) {
            // There's a last accurate location saved and it's still valid. Great!
            distance = location.distanceTo(lastAccurateLocation);
            // Example: 350 m from the reference with a configured minimum of 300 m gives true.
            meetMinimumDistanceRequired = distance >= BeaconSDK.config.autoStartTrackMinimumDistance;
            compareTime = lastAccurateLocation.getTime();
            LogRepository.i(TAG, String.format(Locale.US, "Using Last Accurate. Location: [%f, %f], Distance: [%f], Age: [%s]", lastAccurateLocation.getLatitude(), lastAccurateLocation.getLongitude(), distance, TimeFormatter.toHMS((System.currentTimeMillis() - lastAccurateLocation.getTime()) / 1000)));

            // Also let's make this last accurate location the geofence center.
            BeaconSDK.setting.updateGeofenceCenter(lastAccurateLocation);
        } else if ((geofenceCenter != null) && (System.currentTimeMillis() - geofenceCenter.getTime()) <= GEOFENCE_CENTER_MAX_AGE) {
            // There's a geofence center saved and it's still valid. Great!
            distance = location.distanceTo(geofenceCenter);
            // This branch leaves the center unchanged, so it stays in use only until it turns
            // twelve hours old.
            meetMinimumDistanceRequired = distance >= BeaconSDK.config.autoStartTrackMinimumDistance;
            compareTime = geofenceCenter.getTime();
            LogRepository.i(TAG, String.format(Locale.US, "Using Geofence center. Location: [%f, %f], Distance: [%f], Age: [%s]", geofenceCenter.getLatitude(), geofenceCenter.getLongitude(), distance, TimeFormatter.toHMS((System.currentTimeMillis() - geofenceCenter.getTime()) / 1000)));
        } else if ((lastInaccurateLocation != null) && (System.currentTimeMillis() - lastInaccurateLocation.getTime()) <= LAST_INACCURATE_LOCATION_MAX_AGE) {
            // There's a last inaccurate location saved and it's still valid. So might as well compare with this.
            distance = location.distanceTo(lastInaccurateLocation);
            // The inaccurate fix is only used when no fresh accurate fix and no valid center are
            // available.
            meetMinimumDistanceRequired = distance >= BeaconSDK.config.autoStartTrackMinimumDistance;
            compareTime = lastInaccurateLocation.getTime();
            LogRepository.i(TAG, String.format(Locale.US, "Using Last Inaccurate. Location: [%f, %f], Distance: [%f], Age: [%s]", lastInaccurateLocation.getLatitude(), lastInaccurateLocation.getLongitude(), distance, TimeFormatter.toHMS((System.currentTimeMillis() - lastInaccurateLocation.getTime()) / 1000)));

            // Also let's make this last inaccurate location the geofence center. Assuming that device haven't move by this point.
            BeaconSDK.setting.updateGeofenceCenter(lastInaccurateLocation);
        } else {
            // There's no valid last known location and geofence center except the current inaccurate location obtained from fused provider.
            distance = 0;
            LogRepository.d(TAG, "No usable locations. Saving current inaccurate location as geofence center.");
        }

        // Difference is the fix's time minus the reference's time, so it is negative when the fix
        // is older than the reference.
        LogRepository.e(TAG, String.format(Locale.US, "Current Location: [%f,%f], Distance: [%f], Time: [%s], Age: [%s], Difference: [%s], Accuracy: [%s], Provider: [%s]", location.getLatitude(), location.getLongitude(), distance, DateFormatter.toDateTime(location.getTime()), TimeFormatter.toHMS((System.currentTimeMillis() - location.getTime()) / 1000), TimeFormatter.toHMS((location.getTime() - compareTime) / 1000), location.getAccuracy(), location.getProvider()));

        // Uses <=, so a fix with the same timestamp as the reference, such as the same stored fix
        // coming back, is ignored as well.
        if (location.getTime() <= compareTime) {
            // Ignore this location, it's older than what we currently have.
            LogRepository.i(TAG, "Location obtained is older than geofence, ignored.");
            meetMinimumDistanceRequired = false;
        } else {
            // The location we got is currently the most up to date.
            BeaconSDK.setting.updateLastInaccurateLocation(location);
            // Both values are written only for a newer fix, so an ignored fix leaves the saved
            // state as it was.
            BeaconSDK.setting.updateGeofenceLastDistance(distance);
        }

        // An ignored fix always lands in the else branch, because its flag was cleared above.
        if (meetMinimumDistanceRequired) {
            LogRepository.i(TAG, "Starting TrackingService..");
            BeaconSDK.startTracking(this);
        } else {
            // Reschedules before stop runs, so the job waits about three minutes before checking
            // again.
            schedulePeriodic(this);
        }

        // Release all location update handler.
        stop();
    }

    /**
     * Persisted jobs need the RECEIVE_BOOT_COMPLETED permission, or the scheduler throws when the
     * job is scheduled.
     */
    public static void runNow(Context context) {
        LogRepository.i(TAG, "Geofence Service scheduled to execute immediately.");
        ComponentName componentName = new ComponentName(context, GeofenceService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, componentName);
        builder.setPersisted(true);
        // A latency and deadline of 1 ms each make the job due almost at once.
        builder.setMinimumLatency(1);
        builder.setOverrideDeadline(1);

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // getSystemService may return null, in which case nothing is scheduled and no error is
        // raised.
        if (jobScheduler == null) return;
        jobScheduler.schedule(builder.build());
    }

    public static void schedulePeriodic(Context context) {
        // 180000 / 60000 prints as 3.
        LogRepository.i(TAG, String.format(Locale.US, "Geofence Service scheduled to execute in roughly %.0f minutes.", (((float) SCHEDULE_INTERVAL) / 60000f)));

        ComponentName componentName = new ComponentName(context, GeofenceService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, componentName);
        builder.setPersisted(true);
        // 180000 − 18000 = 162000 ms as the minimum delay, and 180000 + 18000 = 198000 ms as the
        // deadline.
        builder.setMinimumLatency(SCHEDULE_INTERVAL - (SCHEDULE_INTERVAL / 10)); // schedule - 10%.
        builder.setOverrideDeadline(SCHEDULE_INTERVAL + (SCHEDULE_INTERVAL / 10)); // schedule + 10%.

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) return;
        jobScheduler.schedule(builder.build());
    }
}
