/*
 * Feeds TrackingService made-up fixes by calling onLocationChanged directly, then advances the
 * main looper past the stop timeout so the service stops and is destroyed, and checks the stored
 * trip, its saved positions, the upload start and the listener's events. time and latitude carry
 * on across drive calls within a test, so each drive continues from the last fix. setUp gives
 * every test an SDK init with tracking enabled, an 80% battery and a listener that logs each
 * callback name into events.
 */
package com.alvirix.beaconsdk.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Looper;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.listeners.TrackingListener;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;
import com.alvirix.beaconsdk.repositories.BaseRepository;
import com.alvirix.beaconsdk.repositories.TripRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Plays the location provider: feeds a drive's fixes, one a second, to the running TrackingService
 * as the fused provider's callback hands them on, then lets the service stop and end the trip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingServiceTest {
    private Application app;
    private Thread.UncaughtExceptionHandler uncaught;
    /**
     * Fix timestamps in milliseconds, starting at the wall clock and one second later for each
     * fix.
     */
    private long time;
    private double latitude = 3.1390;
    private final List<String> events = new ArrayList<>();
    private final TrackingListener listener = new TrackingListener() {
        @Override public void onStartTracking() { events.add("start"); }
        @Override public void onTracking(PositionModel position, PositionModel previous) { events.add("track"); }
        @Override public void onEndTracking() { events.add("end"); }
        @Override public void onEndTrackInvalid() { events.add("invalid"); }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        uncaught = Thread.getDefaultUncaughtExceptionHandler();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A sticky battery broadcast at level 80 of scale 100, so a registerReceiver call with a
        // null receiver returns an 80% battery.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        BaseRepository.close();
        BeaconSDK.init(app);
        BeaconSDK.setting.enableTracking();
        BeaconSDK.registerListener(app, listener);
        time = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        BeaconSDK.removeListener(app, listener);
        // LocationService makes every uncaught exception end the process; not the test JVM's.
        Thread.setDefaultUncaughtExceptionHandler(uncaught);
    }

    @Test
    public void driveIsRecordedAsValidTripAndHandedToUpload() {
        ServiceController<TrackingService> controller = Robolectric.buildService(TrackingService.class).create();
        drive(controller.get(), 420, 60);   // 7 minutes at 60 km/h: 7 km
        // Five more fixes at 0 km/h in the same spot end the movement before the stop timeout.
        drive(controller.get(), 5, 0);
        endTrip(controller);

        ArrayList<TripModel> trips = new TripRepository().all();
        assertEquals(1, trips.size());
        TripModel trip = trips.get(0);
        assertEquals(0, (int) trip.getRunning());
        assertTrue(trip.isValid());
        // 420 fixes at 16.67 m/s make 7000 m; 100 m either way is allowed.
        assertTrue("distance " + trip.getDistance(), trip.getDistance() >= 6900 && trip.getDistance() <= 7100);
        assertTrue("duration " + trip.getDuration(), trip.getDuration() >= 420);
        // Fixes carry 16.67 m/s, yet the maximum speed is compared with 60 within 0.5, so it is
        // held in km/h.
        assertEquals(60, trip.getMaxSpeed(), 0.5);
        // one saved position about every 11 s (the update interval), each carrying the distance since the last
        int saved = BeaconSDK.position.countByTrip(trip.getId());
        // At about one save per 11 s, 425 s of fixes give roughly 39, checked as 35 to 45.
        assertTrue("saved " + saved, saved >= 35 && saved <= 45);
        // The saved positions' distances must sum to within 50 m of the trip's own distance.
        assertEquals(trip.getDistance(), BeaconSDK.position.getDistanceByTrip(trip.getId()), 50);

        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        assertEquals("start", events.get(0));
        assertEquals("end", events.get(events.size() - 1));
    }

    @Test
    public void shortTripIsDropped() {
        ServiceController<TrackingService> controller = Robolectric.buildService(TrackingService.class).create();
        // 40 km/h is 11.11 m/s, so 120 fixes move about 1333 m.
        drive(controller.get(), 120, 40);   // 2 minutes at 40 km/h: 1.3 km
        drive(controller.get(), 5, 0);
        endTrip(controller);

        assertTrue(new TripRepository().all().isEmpty());
        assertEquals(0, BeaconSDK.position.countByTrip(1));
        assertNull(shadowOf(app).getNextStartedService());
        // The last listener callback is onEndTrackInvalid instead of onEndTracking.
        assertEquals("invalid", events.get(events.size() - 1));
    }

    /** One fix a second, heading north at the given speed, as the fused provider reports it. */
    private void drive(TrackingService service, int seconds, double kmh) {
        for (int i = 0; i < seconds; i++) {
            time += 1000;
            // kmh / 3.6 is metres per second and 110574 metres per degree turns it into degrees:
            // 60 km/h adds about 0.0001507° per fix.
            latitude += kmh / 3.6 / 110574d;
            Location location = new Location("fused");
            location.setTime(time);
            location.setLatitude(latitude);
            location.setLongitude(101.6869);
            location.setAccuracy(5);
            // Location.setSpeed takes metres per second.
            location.setSpeed((float) (kmh / 3.6));
            location.setBearing(0);
            service.onLocationChanged(location);
        }
    }

    /** No newer fix within the stop timeout: the service stops itself, and the system destroys it. */
    private void endTrip(ServiceController<TrackingService> controller) {
        // The looper clock moves one second past STOP_TIMEOUT, so whatever the service posted for
        // its stop timeout runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BeaconSDK.config.TRACKING.STOP_TIMEOUT + 1000));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        // Runs whatever is still queued on the main looper after onDestroy before the trip is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
