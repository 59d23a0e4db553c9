/*
 * Checks the SDK's background jobs after AppPreferences.startBeacon has run for a newly signed-in
 * user: which jobs are scheduled, the geofence job's distance rule, the keep-alive job's upload
 * and stop, and the in-vehicle confidence threshold. Jobs are built with Robolectric and
 * onStartJob is called directly with null parameters. Each check of a started service drains
 * Robolectric's queue of started-service intents. The geofence test replaces the fused provider
 * with DeviceLocation, whose static fix runGeofenceJob sets before each run.
 */
package com.alvirix.beaconsdk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.TripModel;
import com.alvirix.beaconsdk.services.ActivityChangedService;
import com.alvirix.beaconsdk.services.TrackingService;
import com.alvirix.beaconsdk.services.UploadService;
import com.alvirix.beaconsdk.utilities.DateFormatter;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.AppRunner;
import alvirix.telematics.AppStart;
import alvirix.telematics.SignedIn;

/**
 * The SDK's jobs without a screen, from the app's start of a signed-in user with a vehicle. The
 * job scheduler and Play services (fused location, activity recognition) are the host's part: the
 * test runs the scheduled jobs and hands on what Play services would.
 */
@RunWith(AppRunner.class)
public class BackgroundJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startSchedulesKeepAliveAndGeofenceJobs() {
        start();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        // Jobs are looked up by id, 1000 for keep-alive and 1100 for geofence; a missing job gives
        // null and a NullPointerException below.
        JobInfo keepAlive = scheduler.getPendingJob(1000);
        JobInfo geofence = scheduler.getPendingJob(1100);
        assertEquals(KeepAliveService.class.getName(), keepAlive.getService().getClassName());
        assertEquals(GeofenceService.class.getName(), geofence.getService().getClassName());
        // Persisted jobs are kept by the scheduler across a device reboot.
        assertTrue(keepAlive.isPersisted() && geofence.isPersisted());
    }

    @Test
    @Config(shadows = DeviceLocation.class)
    public void geofenceJobStartsTrackingOnlyBeyond1500mFromItsCentre() {
        start();
        long now = System.currentTimeMillis();
        runGeofenceJob(at(0, now - 120_000));      // records where the device stands
        // 500 m north is inside 1500 m of the first fix, so no tracking starts.
        runGeofenceJob(at(500, now - 60_000));
        assertFalse(started(TrackingService.class));

        // 2000 m north is beyond 1500 m from the first fix, so TrackingService starts.
        runGeofenceJob(at(2000, now));
        assertTrue(started(TrackingService.class));
    }

    @Test
    public void keepAliveJobSyncsPendingTrips() {
        start();
        TripModel trip = new TripModel();
        trip.setRunning(0);
        // A trip that is not running and started an hour ago, left for the keep-alive job to
        // upload.
        trip.setStartedAt(DateFormatter.toServerDateTime(DateFormatter.nowUTC().minusHours(1)));
        BeaconSDK.trip.create(trip);

        Robolectric.buildService(KeepAliveService.class).create().get().onStartJob(null);
        assertTrue(started(UploadService.class));
    }

    @Test
    public void keepAliveJobStopsOnceTrackingIsSwitchedOff() {
        start();
        BeaconSDK.disableAutoStart(app);
        // onStartJob returning false tells the scheduler no work is still running for this job.
        assertFalse(Robolectric.buildService(KeepAliveService.class).create().get().onStartJob(null));
    }

    @Test
    public void inVehicleDetectionStartsTrackingFrom75Percent() {
        start();
        // 50% in-vehicle is under the 75% threshold; 80% below is over it.
        detect(50);
        assertFalse(started(TrackingService.class));
        detect(80);
        assertTrue(started(TrackingService.class));
    }

    private void start() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The nanoTime in the address gives each test a new user.
        SignedIn.user("jobs" + System.nanoTime() + "@mail.example", "secret123", "Jo", "Malaysia");
        ((AppPreferences) app).startBeacon();
    }

    private static void runGeofenceJob(Location location) {
        DeviceLocation.last = location;
        JobService job = Robolectric.buildService(GeofenceService.class).create().get();
        job.onStartJob(null);
        AppStart.idle(100);
    }

    /** A fresh fix {@code metres} north of the first one. */
    private static Location at(double metres, long time) {
        Location location = new Location("fused");
        // 110574 metres per degree of latitude turns metres into degrees: 2000 m adds about
        // 0.01809°, giving 3.15709.
        location.setLatitude(3.1390 + metres / 110574d);
        location.setLongitude(101.6869);
        location.setAccuracy(30);
        location.setTime(time);
        return location;
    }

    /** What Play services hands the registered PendingIntent: one in-vehicle result. */
    private void detect(int confidence) {
        // The in-vehicle and still confidences add up to 100, for example 80 and 20.
        ActivityRecognitionResult result = new ActivityRecognitionResult(Arrays.asList(
                new DetectedActivity(DetectedActivity.IN_VEHICLE, confidence),
                new DetectedActivity(DetectedActivity.STILL, 100 - confidence)),
                System.currentTimeMillis(), SystemClock.elapsedRealtime());
        Intent intent = new Intent(app, ActivityChangedService.class)
                .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result);
        // handleIntent runs the intent handling on this thread, so any service it starts is queued
        // before started() looks.
        Robolectric.buildIntentService(ActivityChangedService.class, intent).create().handleIntent();
    }

    /** Whether the app started {@code service} since the last call. */
    private boolean started(Class<?> service) {
        boolean found = false;
        // getNextStartedService removes each intent it returns, and the loop drains the whole
        // queue instead of stopping at a match, so an earlier start never counts for a later call.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            // Intents without a component never match.
            found |= i.getComponent() != null && service.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    /** Plays Play services' fused location provider: the device's last known fix. */
    @Implements(FusedLocationProviderClient.class)
    public static class DeviceLocation {
        /**
         * Static so that the shadow Robolectric creates sees the fix the test set; it stays set
         * across tests in the same JVM.
         */
        static Location last;

        @Implementation
        protected Task<Location> getLastLocation() {
            // Tasks.forResult gives an already completed task, so listeners get the fix without
            // waiting.
            return Tasks.forResult(last);
        }
    }
}
