/*
 * Drives the dashboard screen of MainActivity end to end under Robolectric. Each test signs in a
 * fresh user, optionally records trips into the SDK's local store, and runs UploadService until no
 * trip is pending. It then launches the app through AppStart and picks the DashboardFragment out
 * of the MainActivity it reached. signIn comes first in every test, so the user exists and the
 * beacon is started before trips are written or the screen opens. Scores, levels and stories
 * arrive asynchronously, so assertions poll the views with AppStart.until, and taps idle the
 * looper between clicks.
 */
package alvirix.telematics.Drivemark.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;
import com.alvirix.beaconsdk.services.TrackingService;
import com.alvirix.beaconsdk.services.UploadService;
import com.alvirix.beaconsdk.utilities.DateFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.AppRunner;
import alvirix.telematics.AppStart;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.WebViewActivity;
import alvirix.telematics.R;
import alvirix.telematics.SignedIn;

/** The dashboard from the app's start, for a signed-in user whose trips went up through the SDK's upload. */
@RunWith(AppRunner.class)
public class DashboardFragmentTest {
    /**
     * The Robolectric application: cast to AppPreferences to start the beacon, and used for string
     * resources and the shadow's started/stopped service queues.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One launcher per test instance; dashboard() scans its reached activities and
     * levelOpensTheLevelPage reads its last one.
     */
    private final AppStart start = new AppStart();

    @Test
    public void showsScoreStatsAndTripsTheStandInsComputedFromUploadedTrips() {
        signIn("Malaysia");
        trip(20, 0);   // clean: every component 100, trip score 100
        trip(10, 4);   // 4 records above 110 km/h: speed 80, trip score 95
        upload();
        View v = dashboard().getView();

        // the month's score is the distance-weighted mean of both equal trips: 97.5
        assertTrue(AppStart.until(() -> "97".equals(text(v, R.id.tScore)), 15000));
        // Speeding is the mean of the two trips' speed components, (100 + 80) / 2 = 90; braking
        // stays 100 because trip() never sets a harsh brake.
        assertEquals("90", text(v, R.id.tSpeeding));
        assertEquals("100", text(v, R.id.tBraking));
        // The safe-trips line becomes visible later than the score, so its visibility is polled on
        // its own before its text is read.
        assertTrue(AppStart.until(() -> v.findViewById(R.id.tSafeTrips).getVisibility() == View.VISIBLE, 5000));
        // Both trips count as safe (scores 100 and 95), giving the count of 2 inserted into the
        // string resource.
        assertEquals(app.getString(R.string.safe_trips_have_safe_trips, 2), text(v, R.id.tSafeTrips));
        // two safe trips: MYR 1.00 each at level 1, then level 2
        assertEquals("Level 2", text(v, R.id.tLevel));
        assertEquals("MYR 2.00", text(v, R.id.tRebate));
    }

    @Test
    public void manualTripStartsAndEndsTheTrackingService() {
        // Fine location is granted before the dashboard opens, so the manual tracking flow runs
        // with the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("Malaysia");
        View v = dashboard().getView();

        // Switching the toggle turns off the SDK's automatic start and reveals the manual tracking
        // controls.
        tap(v, R.id.lTrackToggle);
        assertFalse(BeaconSDK.config.autoStart);
        assertEquals(View.VISIBLE, v.findViewById(R.id.lManual).getVisibility());

        tap(v, R.id.bManualTracking);
        // Skips started intents for other services, such as the upload started by the beacon,
        // until it finds TrackingService's.
        Intent started = next(true);
        assertNotNull(started);
        // The shadow only records the start; creating the service from that intent is what lets
        // the dashboard see tracking running after the idle.
        ServiceController<TrackingService> service = Robolectric.buildService(TrackingService.class, started).create();
        AppStart.idle(100);
        assertEquals(app.getString(R.string.currently_tracking), text(v, R.id.tTracking));
        assertEquals(View.VISIBLE, v.findViewById(R.id.bEndTracking).getVisibility());

        tap(v, R.id.bEndTracking);
        // A stop intent is only recorded, so the service is destroyed by hand before the label can
        // return to the score title.
        assertNotNull(next(false));
        service.destroy();
        AppStart.idle(100);
        assertEquals(app.getString(R.string.my_score), text(v, R.id.tTracking));
        assertEquals(View.VISIBLE, v.findViewById(R.id.bManualTracking).getVisibility());
    }

    @Test
    public void levelOpensTheLevelPage() {
        signIn("Malaysia");
        View v = dashboard().getView();
        // The level and rebates block shows only once its data has loaded; tapping earlier would
        // hit a hidden view.
        assertTrue(AppStart.until(() -> v.findViewById(R.id.lLevelRebates).getVisibility() == View.VISIBLE, 5000));

        tap(v, R.id.lLevel);
        // Lets the started WebViewActivity launch, so last() returns it.
        start.follow(500);

        WebViewActivity page = (WebViewActivity) start.last();
        assertEquals("level", page.getIntent().getStringExtra("webviewType"));
        assertEquals("file:///android_asset/level.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "w1600dp")   // wide enough for all five story cards side by side
    public void storiesOfAnIndonesianUserComeFromTheIndonesianBlogAndPlaylist() {
        // The user's country decides which blog and playlist the story cards come from.
        signIn("Indonesia");
        View v = dashboard().getView();
        RecyclerView stories = v.findViewById(R.id.rStories);

        // card() returns null for a position that is not yet bound, so the condition stays false
        // and polling continues until all four cards are laid out.
        assertTrue(AppStart.until(() -> "Mudik aman".equals(card(stories, 1, R.id.tTitle))
                && "Mengerem dengan halus".equals(card(stories, 2, R.id.tTitle))
                && "\"Lebih baik terlambat daripada tidak sampai.\"".equals(card(stories, 3, R.id.tQuote))
                && "Berkendara aman saat hujan".equals(card(stories, 0, R.id.tTitle)), 15000));
    }

    private void signIn(String country) {
        // Frames are drawn as time passes, as on a device (the tracking radar animates without end).
        ShadowChoreographer.setPaused(true);
        // nanoTime makes the email unique, so each run signs up a new user with no earlier trips.
        SignedIn.user("dash" + System.nanoTime() + "@mail.example", "secret123", "Dana", country);
        // what the app's start does for a user with a vehicle: the SDK uploads under its IMEI
        ((AppPreferences) app).startBeacon();
    }

    /** A finished trip, {@code minutesAgo}, of 20 fixes a second apart heading north, the last {@code fast} above 110 km/h. */
    private static void trip(int minutesAgo, int fast) {
        TripModel trip = new TripModel();
        trip.setRunning(0);
        trip.setStartedAt(DateFormatter.toServerDateTime(DateFormatter.nowUTC().minusMinutes(minutesAgo)));
        BeaconSDK.trip.create(trip);
        long time = System.currentTimeMillis() - minutesAgo * 60_000L;
        for (int i = 0; i < 20; i++) {
            PositionModel p = new PositionModel();
            p.setTripId(trip.getId());
            p.setUuid(time + i * 1000L);
            // Each step north is 0.000125 degrees, about 13.9 m, matching setDistance(13.9); at
            // one fix a second that is 13.9 m/s, about 50 km/h.
            p.setCoordinate(3.1390 + i * 0.000125, 101.6869);
            // The last fast fixes are the fast ones: with fast = 4, fixes 16 to 19 get 120 km/h
            // and the rest 50.
            p.setSpeed(i >= 20 - fast ? 120 : 50);
            p.setDistance(13.9);
            p.setDuration(1);
            p.setAccuracy(5);
            BeaconSDK.position.create(p);
        }
    }

    private void upload() {
        Intent intent = new Intent(app, UploadService.class).putExtra("origin", "test");
        // startCommand runs one upload pass; the next line polls until the local store holds no
        // pending trip.
        Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
        assertTrue(AppStart.until(() -> BeaconSDK.trip.getAllPending().isEmpty(), 15000));
    }

    private DashboardFragment dashboard() {
        // Every call launches the app anew from its entry intent.
        start.start(AppStart.launchIntent());
        // The launch passes through several activities, so all reached ones are searched for a
        // MainActivity holding the dashboard.
        for (Activity a : start.reached) {
            if (a instanceof MainActivity) {
                for (Fragment f : ((MainActivity) a).getSupportFragmentManager().getFragments()) {
                    if (f instanceof DashboardFragment) return (DashboardFragment) f;
                }
            }
        }
        throw new AssertionError("no dashboard among " + start.reached);
    }

    /** The next TrackingService intent the app started ({@code started}) or stopped. */
    private Intent next(boolean started) {
        Intent i;
        do {
            // Each call consumes queue entries, including skipped ones for other services; it
            // returns null once the queue is empty.
            i = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
        } while (i != null && (i.getComponent() == null || !TrackingService.class.getName().equals(i.getComponent().getClassName())));
        return i;
    }

    /** A tap, then the moment a user takes before the next one (ButterKnife drops a click within the same frame). */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        AppStart.idle(100);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String card(RecyclerView stories, int position, int id) {
        RecyclerView.ViewHolder holder = stories.findViewHolderForAdapterPosition(position);
        // A null holder means the position is not laid out yet, which lets callers keep polling.
        return holder == null ? null : text(holder.itemView, id);
    }
}
