/*
 * Starts the app as a signed-in user under the app's runner and inspects the notifications the
 * SDK's tracking and upload services post. Each test first calls start, which grants fine
 * location, signs a new user in and starts the beacon. The idle test then stores one finished trip
 * and runs the upload service until nothing is pending. It then opens the dashboard and compares
 * the idle notification's graph with one drawn from the Platform service's trip summaries.
 */
package alvirix.telematics.Drivemark.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;
import com.alvirix.beaconsdk.services.TrackingService;
import com.alvirix.beaconsdk.services.UploadService;
import com.alvirix.beaconsdk.utilities.DateFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.AppRunner;
import alvirix.telematics.AppStart;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.retroRest.Platform.PlatformRest;
import alvirix.telematics.R;
import alvirix.telematics.SignedIn;
import alvirix.telematics.widget.ScoreGraph;

/** The notifications the SDK posts with the app's NotificationEventHandler, from the app's start of a signed-in user. */
@RunWith(AppRunner.class)
public class NotificationsTest {
    /**
     * start casts this application to AppPreferences, so the runner must provide that application
     * class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void trackingNotificationShowsOnTrackerChannel() {
        start();
        // The foreground notification is read right after create(), with no start command sent.
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("tracker", notification.getChannelId());
        assertEquals(app.getString(R.string.tracking_notification_desc), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * Native graphics mode makes bitmaps really draw, so sameAs compares actual pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void idleNotificationGraphsTheStandInsDailyScores() {
        start();
        trip();
        // The upload service gets one start command. The pending list turning empty within 15 s
        // shows the stored trip was sent.
        Robolectric.buildService(UploadService.class, new Intent(app, UploadService.class)).create().startCommand(0, 1);
        assertTrue(AppStart.until(() -> BeaconSDK.trip.getAllPending().isEmpty(), 15000));

        new AppStart().start(AppStart.launchIntent());   // the dashboard fetches the trips and updates the graph
        assertTrue(AppStart.until(() -> graph() != null, 15000));

        // Exactly one summary is expected, for the single uploaded trip. drawGraph is run on those
        // same summaries, so the two bitmaps match only if the notification's graph was drawn from
        // that data.
        ArrayList<TravelsSummary> scores = standInSummaries();
        assertEquals(1, scores.size());
        assertTrue(graph().sameAs(ScoreGraph.drawGraph(scores, app)));
    }

    private void start() {
        // The permission is granted before the beacon starts. The nanoTime in the e-mail makes
        // each call sign up a new user.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SignedIn.user("notify" + System.nanoTime() + "@mail.example", "secret123", "Nia", "Malaysia");
        ((AppPreferences) app).startBeacon();
    }

    /** The graph the idle notification shows, null while it shows the placeholder. */
    private Bitmap graph() {
        // The idle notification is found by the SDK config's id. Its big content view is inflated
        // against the app to reach the iGraph image.
        Notification idle = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(BeaconSDK.config.idleNotificationId);
        Drawable drawable = ((ImageView) idle.bigContentView.apply(app, null).findViewById(R.id.iGraph)).getDrawable();
        // Any drawable that is not a bitmap gives null, which the test's polling treats as not
        // ready yet.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The Platform stand-in's trip summaries of the last month, as it serves them. */
    private static ArrayList<TravelsSummary> standInSummaries() {
        Map<String, String> range = new HashMap<>();
        // The range runs from one month back to tomorrow, so a trip from an hour ago falls inside
        // it even near midnight.
        range.put("start", LocalDate.now().minusMonths(1).toString());
        range.put("end", LocalDate.now().plusDays(1).toString());
        try {
            // The call runs synchronously with execute() for the vehicle the data source holds as
            // current.
            return PlatformRest.getTravelsSummaryService().duration(DrivemarkVehicleDataSource.getCurrent().getVehicleId(), range).execute().body();
        } catch (java.io.IOException e) {
            // An I/O failure fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    /** A finished trip of an hour ago: 20 fixes a second apart heading north at 50 km/h. */
    private static void trip() {
        TripModel trip = new TripModel();
        // running is set to 0 and the start is one hour back in UTC, so the trip is stored as
        // already finished.
        trip.setRunning(0);
        trip.setStartedAt(DateFormatter.toServerDateTime(DateFormatter.nowUTC().minusHours(1)));
        BeaconSDK.trip.create(trip);
        // Fixes are 1000 ms apart. Each step of 0.000125 degrees of latitude is about 13.9 m,
        // matching the distance set on each fix, and 13.9 m in 1 s is about 50 km/h.
        long time = System.currentTimeMillis() - 3600_000L;
        for (int i = 0; i < 20; i++) {
            PositionModel p = new PositionModel();
            p.setTripId(trip.getId());
            // The uuid takes each fix's time in milliseconds, so all twenty differ.
            p.setUuid(time + i * 1000L);
            p.setCoordinate(3.1390 + i * 0.000125, 101.6869);
            p.setSpeed(50);
            p.setDistance(13.9);
            p.setDuration(1);
            p.setAccuracy(5);
            BeaconSDK.position.create(p);
        }
    }
}
