/*
 * Checks the Trips tab against trips written straight into the beacon SDK's local store and
 * uploaded with UploadService, so the screens show what the Platform computed from them.
 * driveAndUpload signs in, records four trips at fixed Kuala Lumpur hours and waits until none is
 * pending. page() launches the app, selects the Trips tab and one of its two inner pages, and
 * returns that fragment's view. Lists fill asynchronously, so rows() flattens each day into its
 * date and trip distances, and tests poll until that list equals the expected one. Only the
 * unsynced test skips the upload and labels its day in the device's zone.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;
import com.alvirix.beaconsdk.services.UploadService;
import com.alvirix.beaconsdk.utilities.DateFormatter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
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
import alvirix.telematics.Drivemark.Activities.FeedbackActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.TripDetailsActivity;
import alvirix.telematics.R;
import alvirix.telematics.SignedIn;

/**
 * The Trips tab from the app's start, for a signed-in user whose trips went up through the SDK's upload and were
 * computed by the Platform stand-in: history, a day's trips, a trip's details and feedback, my stats, unsynced trips.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1600dp-h2000dp")   // room to lay out every day, trip and score card
public class TripsTabTest {
    /**
     * Trip times and expected day labels both use this zone, so a trip lands on the day the
     * Platform groups it under.
     */
    private static final ZoneId KL = ZoneId.of("Asia/Kuala_Lumpur");
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppStart start = new AppStart();

    @Test
    public void historyListsTheDaysOf7And30DaysWithTheirTrips() {
        driveAndUpload();
        View history = page(1);
        RecyclerView days = history.findViewById(R.id.rTripHistoryDay);

        // 7 days: yesterday's two trips (newest first), the trip of 3 days ago; not the one of 20 days ago
        assertTrue(AppStart.until(() -> Arrays.asList(day(1) + " 5 2", day(3) + " 0.7").equals(rows(days)), 30000));

        // The 30-day range adds the 4 km trip from 20 days ago as a third day row.
        history.findViewById(R.id.b30Days).performClick();
        assertTrue(AppStart.until(() -> Arrays.asList(day(1) + " 5 2", day(3) + " 0.7", day(20) + " 4").equals(rows(days)), 30000));
    }

    @Test
    @Config(shadows = TripsTabTest.NoGeocoderService.class)
    public void tripDetailShowsTheTripOnTheMapAndSendsFeedbackOnIt() {
        driveAndUpload();
        RecyclerView days = page(1).findViewById(R.id.rTripHistoryDay);
        // Two day rows with the 5 km trip first mean position 0 of day 0 is the trip with harsh
        // events.
        assertTrue(AppStart.until(() -> rows(days).size() == 2 && rows(days).get(0).endsWith(" 5 2"), 30000));
        trips(days, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        start.follow(500);
        TripDetailsActivity detail = (TripDetailsActivity) start.last();

        // 5 km, 3 harsh brakes (brake score 70: unsafe), 1 harsh corner (90: safe), trip score 90
        assertEquals("5 km", text(detail.findViewById(R.id.tDistance)));
        assertEquals("90", text(detail.findViewById(R.id.tGoodScore)));
        // no geocoder service on this device: the addresses come from the Platform stand-in
        assertTrue(AppStart.until(() -> "KLCC".equals(text(detail.findViewById(R.id.tEndAddress))), 30000));
        assertEquals("Bukit Bintang", text(detail.findViewById(R.id.tStartAddress)));
        assertEquals("Jalan Sultan Ismail, Bukit Bintang, Kuala Lumpur", text(detail.findViewById(R.id.tStartAddressFull)));
        RecyclerView cards = detail.findViewById(R.id.rTripStats);
        // Four stat cards are expected, ordered speeding, braking, cornering, accelerating.
        assertTrue(AppStart.until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 4, 30000));
        assertEquals(Arrays.asList(app.getString(R.string.driving_speeding_safe_title), app.getString(R.string.driving_braking_unsafe_title),
                app.getString(R.string.driving_cornering_safe_title), app.getString(R.string.driving_accelerating_safe_title)), titles(cards));

        // A one-element array lets the async callback hand the map back to the test.
        GoogleMap[] map = {null};
        ((SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        assertTrue(AppStart.until(() -> map[0] != null && !map[0].getPolylines().isEmpty(), 5000));
        List<LatLng> route = map[0].getPolylines().get(0).getPoints();
        // One route point per recorded fix.
        assertEquals(20, route.size());
        assertEquals(3.1466, route.get(0).latitude, 1e-6);
        // The last fix sits 19 steps of 0.0007 degrees north of the first: 3.1466 + 0.0133 =
        // 3.1599.
        assertEquals(3.1466 + 19 * 0.0007, route.get(19).latitude, 1e-6);
        assertEquals(2, map[0].getMarkers().size());

        ImageView down = detail.findViewById(R.id.iThumbsDown);
        down.performClick();
        AppStart.idle(100);
        // The tap replaces the thumbs-down image with the blue resource checked here.
        assertEquals(R.drawable.icon_thumbs_up_blue, shadowOf(down.getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.tSendFeedback).performClick();
        start.follow(500);
        FeedbackActivity feedback = (FeedbackActivity) start.last();
        // Feedback opened from a trip carries the trip feedback type and shows the accuracy
        // section.
        assertEquals(FeedbackActivity.FEEDBACK_TRIP, feedback.getIntent().getStringExtra("feedback_type"));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.lAccurate).getVisibility());
    }

    @Test
    public void myStatsShowsTheTotalsOfTheUploadedTrips() {
        driveAndUpload();
        View stats = page(0);

        // All four trips count as safe; 4 + 0.7 + 2 + 5 = 11.7 km is shown as 11 km.
        assertTrue(AppStart.until(() -> "4".equals(text(stats.findViewById(R.id.tTotalTrips))), 30000));
        assertEquals("4", text(stats.findViewById(R.id.tTotalSafeTrips)));
        assertEquals("11 km", text(stats.findViewById(R.id.tDistance)));
        // 38 mins matches four trips of 19 gaps of 30 s each between first and last fix, 9.5
        // minutes apiece.
        assertEquals("38 mins", text(stats.findViewById(R.id.tDuration)));
    }

    @Test
    public void aTripRecordedButNotUploadedShowsAsUnsynced() {
        signIn();
        // The trip starts an hour ago and is never uploaded.
        long startMs = System.currentTimeMillis() - 3600_000L;
        trip(startMs, 1500, 0, 0);
        RecyclerView days = page(1).findViewById(R.id.rTripHistoryDay);

        // This day label uses the device's default zone, not Kuala Lumpur's.
        String day = Instant.ofEpochMilli(startMs).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("E, d MMM yyyy", Locale.getDefault()));
        assertTrue(AppStart.until(() -> Arrays.asList(day + " 1").equals(rows(days)), 30000));
        View row = trips(days, 0).findViewHolderForAdapterPosition(0).itemView;
        // An unsynced row shows the loading indicator in place of its score.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iLoading).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tScore).getVisibility());
    }

    // ---- trips through the SDK

    private void signIn() {
        // nanoTime keeps each sign-up unique, so no earlier trips are listed.
        SignedIn.user("trips" + System.nanoTime() + "@mail.example", "secret123", "Tia", "Malaysia");
        ((AppPreferences) app).startBeacon();
    }

    /** Four trips uploaded: 20 days ago 4 km, 3 days ago 0.7 km, yesterday 2 km and, later, 5 km with harsh events. */
    private void driveAndUpload() {
        signIn();
        trip(at(20, 10), 4000, 0, 0);
        trip(at(3, 10), 700, 0, 0);
        trip(at(1, 10), 2000, 0, 0);
        // Yesterday at 12:00, after the 10:00 trip, so it lists first within that day.
        trip(at(1, 12), 5000, 3, 1);
        Intent intent = new Intent(app, UploadService.class).putExtra("origin", "test");
        // One upload pass; the next line waits until every trip has left the pending state.
        Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
        assertTrue(AppStart.until(() -> BeaconSDK.trip.getAllPending().isEmpty(), 30000));
    }

    /** Epoch ms of {@code hour}:00 in Kuala Lumpur (the Platform's day), {@code daysAgo} days ago. */
    private static long at(int daysAgo, int hour) {
        // For example, at(1, 12) is noon yesterday in Kuala Lumpur, as epoch milliseconds.
        return LocalDate.now(KL).minusDays(daysAgo).atTime(hour, 0).atZone(KL).toInstant().toEpochMilli();
    }

    /** A finished trip of 20 fixes 30 s apart heading north from Bukit Bintang, {@code brakes} then {@code corners} harsh fixes in it. */
    private static void trip(long startMs, int meters, int brakes, int corners) {
        TripModel trip = new TripModel();
        trip.setRunning(0);
        // The start is converted to the SDK's server date-time in UTC.
        trip.setStartedAt(DateFormatter.toServerDateTime(new DateTime(startMs, DateTimeZone.UTC)));
        BeaconSDK.trip.create(trip);
        for (int i = 0; i < 20; i++) {
            PositionModel p = new PositionModel();
            p.setTripId(trip.getId());
            p.setUuid(startMs + i * 30_000L);
            // Each fix is 0.0007 degrees north of the last, the same path for every trip.
            p.setCoordinate(3.1466 + i * 0.0007, 101.7108);
            p.setSpeed(50);
            // The distance is split evenly over the fixes: 5000 m gives 250 m per fix.
            p.setDistance(meters / 20.0);
            p.setDuration(30);
            p.setAccuracy(5);
            // With brakes = 3, fixes 2 to 4 are harsh brakes; with corners = 1, fix 10 is a harsh
            // corner.
            if (i >= 2 && i < 2 + brakes) p.setHarshBrake(55);
            if (i >= 10 && i < 10 + corners) p.setHarshCorner(55);
            BeaconSDK.position.create(p);
        }
    }

    // ---- the screens

    /** Starts the app, selects the Trips tab and its page 0 (my stats) or 1 (history); returns the page's view. */
    private View page(int position) {
        start.start(AppStart.launchIntent());
        MainActivity main = (MainActivity) start.last();
        ((ViewPager) main.findViewById(R.id.vMain)).setCurrentItem(1);
        // Idling after each pager switch lets the pages' fragments attach before they are
        // searched.
        AppStart.idle(500);
        ((ViewPager) main.findViewById(R.id.vTrips)).setCurrentItem(position);
        AppStart.idle(500);
        Class<?> cls = position == 0 ? TripsStatsFragment.class : TripsHistoryFragment.class;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String day(int daysAgo) {
        // Same pattern and locale as the date text shown on each day row.
        return LocalDate.now(KL).minusDays(daysAgo).format(DateTimeFormatter.ofPattern("E, d MMM yyyy", Locale.getDefault()));
    }

    /** Each day row as its date followed by the distance in km of each of its trips, as shown. */
    private static List<String> rows(RecyclerView days) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder day = days.findViewHolderForAdapterPosition(i);
            // An unbound holder ends the scan early; the partial list does not match, so the
            // caller keeps polling.
            if (day == null) return rows;
            StringBuilder row = new StringBuilder(text(day.itemView.findViewById(R.id.tDate)));
            RecyclerView trips = trips(days, i);
            for (int j = 0; trips.getAdapter() != null && j < trips.getAdapter().getItemCount(); j++) {
                RecyclerView.ViewHolder trip = trips.findViewHolderForAdapterPosition(j);
                if (trip == null) return rows;
                // Keeps only the number before a trailing " km"; text that does not match the
                // pattern is kept whole.
                row.append(' ').append(text(trip.itemView.findViewById(R.id.tDistance)).replaceAll("^.* ([0-9.]+) km$", "$1"));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static RecyclerView trips(RecyclerView days, int position) {
        return days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rTripHistory);
    }

    private static List<String> titles(RecyclerView cards) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(i);
            // null marks a card not yet laid out, so the list of titles does not match.
            titles.add(card == null ? null : text(card.itemView.findViewById(R.id.tTitle)));
        }
        return titles;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A device without a geocoding service: Android's Geocoder fails as it does there. */
    @Implements(Geocoder.class)
    public static class NoGeocoderService {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // Fails with an IOException on every lookup.
            throw new IOException("Service not Available");
        }
    }
}
