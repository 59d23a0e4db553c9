/*
 * Drives the app through Robolectric from its launch intent with a newly signed-in user, then
 * checks four help features: the help centre's lists and article pages, the checkup's GPS and
 * location-permission rows, the device report that reaches the test API store, and the feedback
 * mail with its attachments. Each test sets device state (battery broadcast, location providers,
 * permissions, external storage) before startSignedIn, so the app sees that state as it starts.
 * follow keeps stepping the shared AppStart and looks only at activities reached after it was
 * called, so each step waits for its own screen. started drains Robolectric's queue of started
 * intents to find one by action.
 */
package alvirix.telematics.Drivemark.Activities.Help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvirix.beaconsdk.repositories.LogRepository;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import alvirix.telematics.AppRunner;
import alvirix.telematics.AppStart;
import alvirix.telematics.SignedIn;
import alvirix.telematics.Drivemark.Activities.FeedbackActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.R;
import alvirix.telematics.utils.Logger;

/**
 * Help centre, app checkup, device report and feedback, each from the app's start with a
 * signed-in user.
 */
@RunWith(AppRunner.class)
public class HelpCentreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One AppStart per test instance; its reached list keeps growing across every follow call,
     * which is why follow notes where it began.
     */
    private final AppStart start = new AppStart();

    /** The phone's battery state, a sticky broadcast that Android always holds. */
    private void battery(int level) {
        // The broadcast is sticky, so the app still gets this level when it registers for
        // ACTION_BATTERY_CHANGED after this call; the device report test sends 37 here and reads
        // 37 back from the store.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
    }

    /** Signs a new user in and starts the app, until it shows its main screen. */
    private MainActivity startSignedIn() {
        // A random address gives every test its own user, so state saved for an earlier test's
        // user is not picked up.
        SignedIn.user("help." + UUID.randomUUID() + "@example.com", "secret-123", "Hana", "Malaysia");
        start.open(AppStart.launchIntent());
        return follow(MainActivity.class);
    }

    /** Runs the app until it opens an activity of this type. */
    private <T extends Activity> T follow(Class<T> type) {
        // Only activities reached after this index count, so a MainActivity from an earlier step
        // cannot satisfy a later wait for the same type.
        int from = start.reached.size();
        List<T> opened = new ArrayList<>();
        assertTrue(type.getSimpleName() + " not opened: " + start.reached, AppStart.until(() -> {
            // Each round runs follow(200) and then scans only the newly reached slice; the wait
            // gives up after 30000, and the failure message lists every activity reached.
            start.follow(200);
            for (Activity a : start.reached.subList(from, start.reached.size())) {
                if (type.isInstance(a)) opened.add(type.cast(a));
            }
            return !opened.isEmpty();
        }, 30000));
        // If several matching activities appeared in one round, the first one reached is returned.
        return opened.get(0);
    }

    /** The next activity intent with this action that the app started. */
    private Intent started(String action) {
        // Each getNextStartedActivity call removes that intent from the queue, so intents skipped
        // on the way are gone for later calls; null means no queued intent had this action.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (action.equals(i.getAction())) return i;
        }
        return null;
    }

    /** The list row whose title reads {@code title}, once the list shows it. */
    private static View row(RecyclerView list, String title) {
        // A one-element array lets the lambda record the match, since a lambda can only capture
        // effectively final locals.
        View[] found = new View[1];
        AppStart.until(() -> {
            // Only laid-out children are scanned, so the row must be on screen, not just in the
            // adapter; a later match overwrites an earlier one.
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (title.equals(((TextView) child.findViewById(R.id.tTitle)).getText().toString())) found[0] = child;
            }
            return found[0] != null;
        }, 20000);
        // The result of until is ignored above; this assertion turns a timeout into a failure that
        // names the missing row.
        assertNotNull("no row " + title, found[0]);
        return found[0];
    }

    @Test
    public void helpCentreListsTheBlogCategoriesAndTheFaqAndOpensAnArticle() {
        startSignedIn().findViewById(R.id.iHelp).performClick();
        HelpActivity help = follow(HelpActivity.class);

        row(help.rCategories, "Your DriveMark score");
        row(help.rCategories, "Insurance");
        // Counts adapter items rather than visible rows, so it holds even when not all eleven FAQ
        // rows are laid out; the last FAQ title is then looked for among the laid-out rows.
        assertEquals(11, help.rFaq.getAdapter().getItemCount());
        row(help.rFaq, app.getString(R.string.faq_11_title));

        row(help.rCategories, "Getting started").performClick();
        HelpDetailsActivity details = follow(HelpDetailsActivity.class);
        row(details.rHelp, "Why does the app need my location?").performClick();
        HelpAnswerActivity answer = follow(HelpAnswerActivity.class);
        assertEquals("Why does the app need my location?", answer.tQuestion.getText().toString());
        // Trimmed, so whitespace around the shown answer text does not fail the comparison.
        assertEquals("Trips are recorded from your phone's location while you drive.",
                answer.tAnswer.getText().toString().trim());
    }

    @Test
    public void checkupMarksLocationOffAndItsFixOpensTheLocationSettings() {
        LocationManager location = app.getSystemService(LocationManager.class);
        // GPS is off while the fine-location permission is granted, so the checkup should fail the
        // GPS row and pass the permission row.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // First run with the permission granted: the app asks for the checkup.
        startSignedIn().findViewById(R.id.doDiagnostic).performClick();
        AppDiagnosticActivity checkup = follow(AppDiagnosticActivity.class);

        View gps = row(checkup.rDiagnostic, app.getString(R.string.diagnostic_gps_title));
        View permission = row(checkup.rDiagnostic, app.getString(R.string.diagnostic_location_title));
        // iChecked hidden marks a failed check; iChecked visible marks a passed one.
        assertEquals(View.GONE, gps.findViewById(R.id.iChecked).getVisibility());
        assertEquals(View.VISIBLE, permission.findViewById(R.id.iChecked).getVisibility());

        // Clicking the failed GPS row is its fix; started then searches the queued intents for the
        // location settings action.
        gps.performClick();
        assertNotNull("no location settings", started(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** What the API stand-in keeps of the user's device report (its store is in the System properties). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> deviceReport(String uid) {
        // Nested maps: the store, then its devices map, then one entry per user id. A missing
        // level at any step gives null, which the test's wait keeps polling on.
        Map<String, Object> store = (Map<String, Object>) System.getProperties().get("standin.api.store");
        Map<String, Object> devices = store == null ? null : (Map<String, Object>) store.get("devices");
        return devices == null ? null : (Map<String, Object>) devices.get(uid);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deviceReportReachesTheStandInWithBatteryLevelAndGpsState() {
        battery(37);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        startSignedIn();

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The report arrives after the app has started, so the test polls for up to 20000 until
        // this user's entry exists.
        assertTrue("no device report", AppStart.until(() -> deviceReport(uid) != null, 20000));
        Map<String, Object> device = deviceReport(uid);
        // Cast to Number and read with intValue, since the store may hold the level as any numeric
        // type.
        assertEquals(37, ((Number) ((Map<String, Object>) device.get("battery")).get("level")).intValue());
        assertEquals(true, ((Map<String, Object>) device.get("gps")).get("enabled"));
    }

    @Test
    public void feedbackOpensTheMailChooserWithTheInfoFileAndBothLogs() throws Exception {
        // Mounted storage plus the write permission let the feedback code write its attachment
        // files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Present on every phone; FeedbackSender makes only its own folder in it.
        new File(Environment.getExternalStorageDirectory(), "Android/data").mkdirs();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = startSignedIn();
        // One tagged line goes into each of the two logs, so each log attachment can be checked
        // for its own line.
        Logger.i("HelpCentreTest", "a line of the app's log");
        LogRepository.i("HelpCentreTest", "a line of the SDK's log");

        main.findViewById(R.id.iHelp).performClick();
        follow(HelpActivity.class).findViewById(R.id.bFeedback).performClick();
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.eMsgType)).setText("Missing trip");
        ((EditText) feedback.findViewById(R.id.eMsgContent)).setText("Yesterday's trip is not listed.");
        feedback.findViewById(R.id.bSend).performClick();

        Intent chooser = started(Intent.ACTION_CHOOSER);
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // A selector with a mailto URI narrows the chooser to mail apps while the main intent
        // still carries several attachments.
        assertEquals("mailto", mail.getSelector().getData().getScheme());
        // The subject ends with the message type typed above, after a closing bracket.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("] Missing trip"));
        List<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Three attachments in this order: the info file with the user's email, the app log, then
        // the SDK log.
        assertEquals(3, files.size());
        assertTrue(read(files.get(0)).contains("Email: " + FirebaseAuth.getInstance().getCurrentUser().getEmail()));
        assertTrue(read(files.get(1)).contains("[HelpCentreTest] a line of the app's log"));
        assertTrue(read(files.get(2)).contains("[HelpCentreTest] a line of the SDK's log"));
    }

    /** An attachment's text, read from the file that its FileProvider address names. */
    private static String read(Uri uri) throws Exception {
        // Strips the FileProvider root name from the URI path, leaving the path under external
        // storage; this only holds for URIs under the external_files root.
        String path = uri.getPath().substring("/external_files/".length());
        return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), path).toPath()), "UTF-8");
    }
}
