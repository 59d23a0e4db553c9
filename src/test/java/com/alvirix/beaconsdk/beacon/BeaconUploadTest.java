/*
 * Tests the beacon SDK's registration and upload over TCP against BeaconServer at the host and
 * port that setUp writes into BeaconSDK.config. register() creates a device through
 * BeaconSDK.register; storeTrip() writes a finished trip with pending positions to the SDK's local
 * store; startUpload() runs UploadService on it. The tests then compare the records that
 * BeaconServer received with the local positions and check how the service marks them synced,
 * schedules a retry, and stops itself. waitFor() keeps draining the main looper so the results
 * reported there arrive.
 */
package com.alvirix.beaconsdk.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.R;
import com.alvirix.beaconsdk.callbacks.BeaconRegisterCallback;
import com.alvirix.beaconsdk.models.DeviceModel;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;
import com.alvirix.beaconsdk.repositories.BaseRepository;
import com.alvirix.beaconsdk.repositories.VehicleRepository;
import com.alvirix.beaconsdk.services.UploadService;
import com.alvirix.beaconsdk.utilities.DateFormatter;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import standin.beacon.BeaconServer;

/** Registration and upload over TCP against the beacon stand-in (beacon.alpha.example:60001). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeaconUploadTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Closes the SDK repositories' connection before init, so the database is opened again for
        // this test's application.
        BaseRepository.close();
        BeaconSDK.init(app);
        // what AppPreferences.setEndpoint gives the SDK for the default endpoint
        BeaconSDK.config.jejakaUrl = "beacon.alpha.example";
        BeaconSDK.config.jejakaPort = 60001;
        BeaconSDK.setSecret(app.getString(R.string.production_beacon_secret));
        // Cleared so that registration starts with no imei; the upload tests set it afterwards
        // from the registered device.
        BeaconSDK.config.jejakaImei = null;
    }

    @Test
    public void registerReturnsAndStoresTheAssignedDevice() {
        DeviceModel device = register();

        // The server's record of the assigned device, looked up by vehicle id, must match what the
        // callback returned.
        Map<String, Object> assigned = BeaconServer.device(device.getVehicleId());
        assertNotNull(assigned);
        assertEquals(assigned.get("imei"), device.getImei());
        assertEquals(assigned.get("password"), device.getPassword());
        // Registration also saves the device locally as the current vehicle.
        DeviceModel stored = new VehicleRepository().getCurrent();
        assertEquals(device.getVehicleId(), stored.getVehicleId());
        assertEquals(device.getImei(), stored.getImei());
    }

    @Test
    public void uploadSendsTheTripsPositionsInPacketsAndMarksThemSynced() {
        BeaconSDK.config.jejakaImei = register().getImei();
        TripModel trip = storeTrip(20);

        ServiceController<UploadService> service = startUpload();
        // The upload is done once no trip is left pending.
        waitFor(() -> BeaconSDK.trip.getAllPending().isEmpty());

        List<Map<String, Object>> records = BeaconServer.records(BeaconSDK.config.jejakaImei);
        List<PositionModel> positions = BeaconSDK.position.getAllByTrip(trip.getId());
        // Each of the 20 positions gives one record, in the same order as the local positions.
        assertEquals(20, records.size());
        for (int i = 0; i < 20; i++) {
            PositionModel p = positions.get(i);
            Map<String, Object> r = records.get(i);
            // The position's uuid was set to its time in ms by storeTrip, so it has to come back
            // as the record's time.
            assertEquals(p.getUuid(), r.get("time"));
            assertEquals(p.getLatitude(), (Double) r.get("latitude"), 1e-6);
            assertEquals(p.getLongitude(), (Double) r.get("longitude"), 1e-6);
            // Speed is stored as a decimal locally but sent as an int, so it is cast before the
            // comparison.
            assertEquals((int) p.getSpeed(), r.get("speed"));
            assertEquals("TRACK", r.get("event"));
            // A sync value of 1 marks a position as uploaded; the pending query below must then
            // come back empty.
            assertEquals(1, p.getSync());
        }
        assertTrue(BeaconSDK.position.getPendingByTrip(trip).isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void wrongSecretFailsTheUploadAndSchedulesARetry() {
        BeaconSDK.config.jejakaImei = register().getImei();
        TripModel trip = storeTrip(3);
        // The secret is changed only after registration, so registration succeeds and only the
        // upload is refused.
        BeaconSDK.setSecret("not-the-secret");

        long before = System.currentTimeMillis();
        ServiceController<UploadService> service = startUpload();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) service.get().getSystemService(Context.ALARM_SERVICE));
        // A failed upload is shown by a scheduled alarm, not by a callback, so the test waits for
        // the alarm.
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);

        ShadowAlarmManager.ScheduledAlarm retry = alarms.getNextScheduledAlarm();
        // first retry: 1 * 1 * 5000 ms
        assertTrue(retry.triggerAtTime >= before + 5000 && retry.triggerAtTime <= System.currentTimeMillis() + 5000);
        Intent again = shadowOf(retry.operation).getSavedIntent();
        assertEquals(UploadService.class.getName(), again.getComponent().getClassName());
        // The retry intent restarts UploadService with its retry count raised from 0 to 1.
        assertEquals(1, again.getIntExtra("retry", 0));
        // Nothing was marked synced, so all 3 positions stay pending and the server holds no
        // records.
        assertEquals(3, BeaconSDK.position.getPendingByTrip(trip).size());
        assertTrue(BeaconServer.records(BeaconSDK.config.jejakaImei).isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    private DeviceModel register() {
        // A one-element array lets the callback hand the device out of the anonymous class.
        final DeviceModel[] result = new DeviceModel[1];
        BeaconSDK.register(new BeaconRegisterCallback() {
            @Override
            public void onCreated(DeviceModel device) {
                result[0] = device;
            }

            @Override
            public void onFailed(Throwable t) {
                throw new AssertionError("registration failed", t);
            }
        });
        // The device stays null until onCreated runs on the main looper during waitFor.
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /** A finished trip whose positions wait for upload, one a second heading north at 50 km/h. */
    private TripModel storeTrip(int count) {
        TripModel trip = new TripModel();
        trip.setRunning(0);
        trip.setStartedAt(DateFormatter.toServerDateTime(DateFormatter.nowUTC()));
        BeaconSDK.trip.create(trip);

        // Times start count seconds in the past, so the last position is about now; for 20
        // positions the first is 20 s ago.
        long time = System.currentTimeMillis() - count * 1000L;
        for (int i = 0; i < count; i++) {
            PositionModel p = new PositionModel();
            p.setTripId(trip.getId());
            p.setUuid(time + i * 1000L);
            // 0.000125 degrees of latitude is about 13.9 m, which matches the stored distance and
            // 50 km/h ÷ 3.6 ≈ 13.9 m per one-second step.
            p.setCoordinate(3.1390 + i * 0.000125, 101.6869);
            p.setSpeed(50);
            p.setDistance(13.9);
            p.setDuration(1);
            p.setAccuracy(5);
            BeaconSDK.position.create(p);
        }
        return trip;
    }

    private ServiceController<UploadService> startUpload() {
        Intent intent = new Intent(app, UploadService.class).putExtra("origin", "test");
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, as a single start of
        // the service would.
        return Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
    }

    /** The socket work runs on Rx's IO thread and reports on the main looper. */
    private static void waitFor(BooleanSupplier done) {
        // At most 1000 rounds of idling and a 10 ms sleep, so about 10 s plus the time spent
        // idling.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so a wait that ran out fails here instead of going
        // on to the assertions.
        assertTrue("timed out", done.getAsBoolean());
    }
}
