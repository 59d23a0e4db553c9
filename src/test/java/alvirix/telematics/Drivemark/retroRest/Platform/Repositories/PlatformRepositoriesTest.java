/*
 * Tests the Platform repositories end to end: each test first registers a beacon device through
 * the SDK's RegisterDevice, then stores a matching DrivemarkVehicle so the repositories call the
 * Platform as that vehicle. The trip test uploads two packets of records with UploadLocation and
 * reads the trips, one trip's detail and the day summary back through TravelsSummaryRepository,
 * TravelRepository and SummariesRepository. The token tests seed the stored Platform token with a
 * JWT-shaped string from token() and check how the repositories renew it or give up. Every
 * asynchronous call is collected into a Result or a list and waited on with await(), which keeps
 * draining the main looper.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.beacon.DriveMarkClient;
import com.alvirix.beaconsdk.beacon.HarshDriving;
import com.alvirix.beaconsdk.beacon.Packet;
import com.alvirix.beaconsdk.beacon.Record;
import com.alvirix.beaconsdk.beacon.RegisterDevice;
import com.alvirix.beaconsdk.beacon.UploadLocation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.DrivemarkTrip;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.Model.Local.Setting;
import alvirix.telematics.Drivemark.Model.Platform.DaySummary;
import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.retroRest.BaseRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import rx.Subscriber;

/**
 * The Platform repositories against the Platform stand-in, which computes trips from what the
 * beacon stand-in received: a vehicle is registered and its records uploaded through the SDK's
 * own client, then read back through the app's repositories and their token handling.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformRepositoriesTest {
    /** 2024-03-05 09:00 in Kuala Lumpur, the Platform's day. */
    private static final long T0 = 1709600400000L;
    /**
     * The day string passed to every repository query; the records built from T0 must fall on this
     * day for the trips and summaries to be found.
     */
    private static final String DAY = "2024-03-05";

    /**
     * The Robolectric application, handed to each repository's constructor.
     */
    private AppPreferences app;
    /**
     * The device assigned by registration in registerDevice(); its vehicleId, imei and password
     * tie the uploads to the vehicle that the repositories query.
     */
    private DriveMarkClient.RegisterResult device;

    /** What one repository call delivered. */
    private static class Result<T> implements RepositoryResponse<T> {
        /**
         * Holds each onServerData value in arrival order, so tests read the first answer with
         * get(0).
         */
        final List<T> server = new ArrayList<>();
        final List<Error> failures = new ArrayList<>();

        /**
         * Cached data is ignored, so the assertions see only what the server returned.
         */
        @Override public void onCacheData(T data) {}
        @Override public void onServerData(T data) { server.add(data); }
        @Override public void onFailure(Error error) { failures.add(error); }
    }

    /**
     * Runs before every test, so each test uploads to and queries a newly registered device.
     */
    @Before
    public void registerDevice() throws InterruptedException {
        app = (AppPreferences) RuntimeEnvironment.getApplication();
        final List<Object> registered = new ArrayList<>();
        // Registers with the host, port and secret in BeaconSDK.config, the same values that
        // upload() later uses.
        new RegisterDevice(new DriveMarkClient(), BeaconSDK.config.jejakaUrl, BeaconSDK.config.jejakaPort, BeaconSDK.config.jejakaSecret)
                .execute(new Subscriber<DriveMarkClient.RegisterResult>() {
                    @Override public void onCompleted() {}
                    @Override public void onError(Throwable e) { registered.add(e); }
                    @Override public void onNext(DriveMarkClient.RegisterResult r) { registered.add(r); }
                });
        // An error also lands in the list and ends the wait; the cast below then fails the setup
        // instead of leaving device null.
        await(() -> !registered.isEmpty());
        device = (DriveMarkClient.RegisterResult) registered.get(0);
    }

    /**
     * Writes a local vehicle whose vehicleId and imei match the registered device; the password
     * decides whether a relogin against the Platform can succeed.
     */
    private void useVehicle(String password) {
        DrivemarkVehicle vehicle = new DrivemarkVehicle();
        vehicle.setUserId("u1");
        vehicle.setVehicleId(device.vehicleId);
        vehicle.setImei(device.imei);
        vehicle.setPassword(password);
        vehicle.setEndpoint("");
        DrivemarkVehicleDataSource.create(vehicle);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives the condition 15 seconds; after that the assertion fails the test rather than
        // letting it spin.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the callbacks posted to the main looper, which is where the repositories and
            // the Rx subscribers deliver their results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static Record record(long time, int speed, long distance, HarshDriving.Type harsh) {
        Record r = new Record();
        r.timestamp = new Date(time);
        // The offset is time % 100000 / 1e7, always below 0.01 degrees; T0 ends in 00000, so the
        // first record sits at 3.1466 and the next one, 30000 ms later, at 3.1496.
        r.latitude = 3.1466 + time % 100000 / 1e7;
        r.longitude = 101.7108;
        r.speed = speed;
        r.distance = distance;
        r.accuracy = 5;
        r.event = Record.Event.TRACK;
        // A harsh type turns the TRACK record into a HARSH event with a fixed value of 45; the
        // trip test later reads that type back as "brake".
        if (harsh != null) {
            r.event = Record.Event.HARSH;
            r.harsh = new HarshDriving();
            r.harsh.type = harsh;
            r.harsh.value = 45;
        }
        return r;
    }

    /**
     * Sends one packet under the registered imei and blocks until the upload has completed or
     * failed.
     */
    private void upload(Packet packet) throws InterruptedException {
        UploadLocation upload = new UploadLocation(new DriveMarkClient(), device.imei,
                BeaconSDK.config.jejakaUrl, BeaconSDK.config.jejakaPort, BeaconSDK.config.jejakaSecret);
        upload.setPacket(packet);
        final List<Throwable> end = new ArrayList<>();
        upload.execute(new Subscriber<Object>() {
            // Completion adds null and an error adds the throwable, so the first entry is null
            // only when the upload ended without an error.
            @Override public void onCompleted() { end.add(null); }
            @Override public void onError(Throwable e) { end.add(e); }
            @Override public void onNext(Object o) {}
        });
        await(() -> !end.isEmpty());
        assertEquals(null, end.get(0));
    }

    /** A JWT-shaped token with this expiry, not signed by the Platform. */
    private static String token(long exp) {
        // URL-safe Base64 without padding, the way JWT segments are encoded.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The payload's exp is in seconds, which is why callers divide System.currentTimeMillis()
        // by 1000.
        return b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"vehicle\":1,\"exp\":" + exp + "}").getBytes(StandardCharsets.UTF_8)) + ".c2lnbmF0dXJl";
    }

    @Test
    public void tripsAreComputedFromTheUploadedRecords() throws Exception {
        useVehicle(device.password);
        // first trip: 10 records 30 s apart, 100 m each, standing still at the ninth, a harsh brake and a harsh corner
        Packet first = new Packet();
        // Record 3 carries the brake, record 6 the corner, and record 8 has speed 0.
        for (int i = 0; i < 10; i++) {
            first.records.add(record(T0 + i * 30000L, i == 8 ? 0 : 60, 100, i == 3 ? HarshDriving.Type.BRAKE : i == 6 ? HarshDriving.Type.CORNER : null));
        }
        // twenty minutes parked, then a second trip: 5 records a minute apart, 200 m each, one harsh start
        Packet second = new Packet();
        // The second trip starts 20 minutes after the first trip's last record, at T0 + 270000 ms
        // + 1200000 ms.
        long t1 = T0 + 9 * 30000L + 20 * 60000L;
        for (int i = 0; i < 5; i++) {
            second.records.add(record(t1 + i * 60000L, 30, 200, i == 0 ? HarshDriving.Type.ACCELERATE : null));
        }
        upload(first);
        upload(second);

        Result<ArrayList<TravelsSummary>> trips = new Result<>();
        // The answer is waited on below with the same server-or-failure condition that every call
        // in this test uses.
        new TravelsSummaryRepository(app).getByDate(device.vehicleId, DAY, trips);
        await(() -> !trips.server.isEmpty() || !trips.failures.isEmpty());
        ArrayList<TravelsSummary> list = trips.server.get(0);
        assertEquals(2, list.size());
        // The expected numbers follow from the records: 10 × 100 m = 1000 m and 9 intervals × 30 s
        // = 270 s; for the second trip, 5 × 200 m = 1000 m and 4 × 60 s = 240 s.
        assertEquals(1000, list.get(0).getDistance());
        assertEquals(270, list.get(0).getDuration());
        assertEquals(1000, list.get(1).getDistance());
        assertEquals(240, list.get(1).getDuration());

        Result<Travels> detail = new Result<>();
        new TravelRepository(app).getByTripId(device.vehicleId, list.get(0).getId(), detail);
        await(() -> !detail.server.isEmpty() || !detail.failures.isEmpty());
        Travels travel = detail.server.get(0);
        assertEquals(10, travel.getHistories().size());
        // Only the ninth record has speed 0, so one 30 s interval counts as idle.
        assertEquals(30, travel.getIdleDuration());
        DrivemarkTrip drivemark = travel.getDrivemark();
        // Brake and corner each happened once in this trip; the harsh start belongs to the second
        // trip, so acceleration counts 0 here.
        assertEquals(1, drivemark.getHarshBrake().getCount().getOccurrence());
        assertEquals(1, drivemark.getHarshCorner().getCount().getOccurrence());
        assertEquals(0, drivemark.getHarshAccelerate().getCount().getOccurrence());
        assertEquals("brake", travel.getHistories().get(3).getHarsh().getType());

        Result<ArrayList<DaySummary>> days = new Result<>();
        // The same DAY as both start and end of the range gives a list with one day.
        new SummariesRepository(app).getByDuration(device.vehicleId, DAY, DAY, days);
        await(() -> !days.server.isEmpty() || !days.failures.isEmpty());
        DaySummary day = days.server.get(0).get(0);
        assertEquals(2, day.getTrip());
        assertEquals(2000, day.getDistance());
        // The day totals are the sums of both trips: 1000 + 1000 = 2000 m and 270 + 240 = 510 s.
        assertEquals(510, day.getDuration());
    }

    @Test
    public void anExpiredTokenIsRenewedBeforeTheCall() throws Exception {
        useVehicle(device.password);
        // The token expired 60 seconds ago, so the repository has to renew it before the query can
        // succeed.
        String expired = token(System.currentTimeMillis() / 1000 - 60);
        Setting.updatePlatformToken(expired);

        Result<ArrayList<DaySummary>> days = new Result<>();
        new SummariesRepository(app).getByDuration(device.vehicleId, DAY, DAY, days);
        await(() -> !days.server.isEmpty() || !days.failures.isEmpty());

        // The failures are the assertion message, so a failed renewal shows its error.
        assertEquals(days.failures.toString(), 1, days.server.size());
        // The stored token changes once the repository has renewed it.
        assertNotEquals(expired, Setting.getPlatformToken());
    }

    @Test
    public void rejectedTokensUseUpTheReloginBudgetAndLogOut() throws Exception {
        // the Platform no longer takes the stored token, nor the vehicle's password
        useVehicle("changed-elsewhere");
        // The token is valid for another 30 days (30 × 86400 s), so only the server's rejection,
        // not its expiry, makes the repository relogin.
        Setting.updatePlatformToken(token(System.currentTimeMillis() / 1000 + 30 * 86400));

        // four calls answered 401: three relogins (which fail), then the logout
        List<Result<ArrayList<TravelsSummary>>> calls = new ArrayList<>();
        // Each call gets its own Result, so the failure can be counted across all four calls.
        for (int i = 0; i < 4; i++) {
            Result<ArrayList<TravelsSummary>> r = new Result<>();
            calls.add(r);
            new TravelsSummaryRepository(app).getByDate(device.vehicleId, DAY, r);
        }
        List<Error> failures = new ArrayList<>();
        // The list is cleared and refilled on each poll, so it holds the current failures without
        // counting any twice.
        await(() -> {
            failures.clear();
            for (Result<ArrayList<TravelsSummary>> r : calls) failures.addAll(r.failures);
            return !failures.isEmpty();
        });

        // Exactly one of the four calls reports a failure, and it carries the logout code together
        // with the server's 401.
        assertEquals(1, failures.size());
        assertEquals(BaseRepository.CODE_LOGOUT, failures.get(0).getCode());
        assertEquals(401, failures.get(0).getHttpCode());
    }
}
