/*
 * Drives MainActivity through AppRunner with a user already signed in, covering the first-run
 * flow, a stored invite, routing from a friend push, and the forced update. Each test signs a user
 * in with SignedIn.user, seeds preferences or remote config, starts the app with AppStart, then
 * steps it with clicks, permission answers and pause/resume cycles. After each step it idles the
 * looper so that work the app posted gets to run. Results are read from the screen and from the
 * API's users and vehicles tables through table and map. AppStart.until waits wherever the app
 * writes those tables asynchronously.
 */
package alvirix.telematics.Drivemark.Activities;

import static alvirix.telematics.AppStart.friendship;
import static alvirix.telematics.AppStart.map;
import static alvirix.telematics.AppStart.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.AppRunner;
import alvirix.telematics.AppStart;
import alvirix.telematics.Drivemark.Activities.Help.AppDiagnosticActivity;
import alvirix.telematics.Drivemark.DataSources.BaseDataSource;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.R;
import alvirix.telematics.SignedIn;

/** MainActivity's own jobs, from the app's start with a user signed in on the stand-ins. */
@RunWith(AppRunner.class)
public class MainShellTest {
    /**
     * The only runtime permission these tests answer; answerPermission asserts that it is the
     * first permission the activity requested.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    @Test
    public void firstRunOverlaysThenLocationLock() {
        SignedIn.user("first@example.com", "secret12", "Fia", "Malaysia");
        // The uid is kept so the vehicle row made for this user can be found in the vehicles table
        // later.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // What registration leaves for the first run: the vehicle profile typed in its form.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(MainActivity.PREF_VEHICLE_PROFILE, "{\"plateNumber\":\"WXY 1234\"}").commit();
        // The device's location is on (GPS and network), the app's permission not yet granted.
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is switched on here; GPS is left as the shadow has it until
        // the last step turns it off to trigger the lock.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AppStart app = new AppStart();
        MainActivity main = (MainActivity) app.start(AppStart.launchIntent());
        // The profile stored locally must reach the user's vehicle row; if until gives up, the
        // ternary yields null and the assertion fails as a plain mismatch instead of a
        // NullPointerException.
        assertEquals("WXY 1234", AppStart.until(() -> profile(uid) != null, 10000) ? profile(uid).get("plateNumber") : null);
        // Once the profile is uploaded, the local copy must be gone from the default preferences.
        assertNull(PreferenceManager.getDefaultSharedPreferences(main).getString(MainActivity.PREF_VEHICLE_PROFILE, null));

        // Without the permission the first run asks for it; a denial still leads on to the diagnostic.
        assertShown(main, R.id.lLocationPermission);
        // Tapping the overlay makes the activity request FINE, which answerPermission then finds
        // as the last request.
        main.findViewById(R.id.lLocationPermissionOverlay).performClick();
        answerPermission(main, PackageManager.PERMISSION_DENIED);
        assertShown(main, R.id.lForceDiagnostic);
        main.findViewById(R.id.doDiagnostic).performClick();
        // MainActivity starts the diagnostic for a result; the test opens it itself, taps Done,
        // and hands the checkup's result code back so the onboarding carries on.
        ShadowActivity.IntentForResult diagnostic = shadowOf(main).getNextStartedActivityForResult();
        AppDiagnosticActivity checkup = (AppDiagnosticActivity) app.open(diagnostic.intent);
        checkup.findViewById(R.id.bDone).performClick();
        shadowOf(main).receiveResult(diagnostic.intent, shadowOf(checkup).getResultCode(), null);
        AppStart.idle(100);

        // The four onboarding overlays show in this order, and each tap moves on to the next.
        int[] overlays = {R.id.lOverlay1, R.id.lOverlay2, R.id.lOverlay3, R.id.lOverlay4};
        for (int id : overlays) {
            assertShown(main, id);
            main.findViewById(id).performClick();
            AppStart.idle(100); // ButterKnife takes one click per frame
        }
        // The completion flag uses one constant both as the name of the preferences file and as
        // its key.
        assertTrue(main.getSharedPreferences(MainActivity.PREF_ONBOARDING, 0).getBoolean(MainActivity.PREF_ONBOARDING, false));

        // Onboarding done: back in the app without the permission, the tabs are locked until it is granted.
        pauseAndResume(main);
        assertShown(main, R.id.lLockUser);
        main.findViewById(R.id.enable).performClick();
        // Granting in the shadow application is what makes the app's next permission check pass;
        // the callback from answerPermission alone would not change that check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        answerPermission(main, PackageManager.PERMISSION_GRANTED);
        pauseAndResume(main);
        assertEquals(View.GONE, main.findViewById(R.id.lLockUser).getVisibility());

        // Turning GPS off locks the tabs again at once.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // This is the broadcast the system sends when providers change; the app must react to it
        // without a pause and resume.
        main.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        AppStart.idle(100);
        assertShown(main, R.id.lLockUser);
    }

    @Test
    public void storedInviteMakesTheTwoFriends() throws Exception {
        SignedIn.user("inviter@example.com", "secret12", "Ivy", "Malaysia");
        String ivy = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The share code is fetched while the inviter is signed in, so the code belongs to that
        // account.
        String code = DrivemarkRest.getFriendsService().getShare().execute().body().getCode();
        FirebaseAuth.getInstance().signOut();
        // Signing out, truncating the local data sources and clearing the app preferences let the
        // second sign-in start like a fresh install for a different user.
        BaseDataSource.truncateAll();
        AppPreferences.getApp().clear();
        SignedIn.user("invitee@example.com", "secret12", "Ted", "Malaysia");
        String ted = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // What the splash screen stores when an invite link opened the app.
        RuntimeEnvironment.getApplication().getSharedPreferences("invite", 0).edit()
                .putString("invite", "{\"code\":\"" + code + "\"}").commit();
        MainActivity main = (MainActivity) new AppStart().start(AppStart.launchIntent());
        // The friendship row appears only after MainActivity finds the stored invite and redeems
        // its code with the server.
        assertTrue(AppStart.until(() -> friendship(ivy, ted) != null, 10000));
        assertEquals("accepted", friendship(ivy, ted).get("status"));
        // Reading with an empty default accepts either a cleared or a removed key, so long as the
        // invite is used up.
        assertEquals("", main.getSharedPreferences("invite", 0).getString("invite", ""));
        // Redeeming the invite leaves the main pager on index 2.
        assertEquals(2, main.viewPager.getCurrentItem());
    }

    @Test
    public void friendPushOpensCommunityTokenAndClaimableCoverReachTheScreen() {
        SignedIn.user("push@example.com", "secret12", "Pat", "Malaysia");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The profile's own alert was seen, so only this month's claimable accident cover can badge the Profile tab.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREF_PROFILE_ALERT, 0).edit()
                .putBoolean(MainActivity.PREF_PROFILE_ALERT, true).commit();
        Intent push = AppStart.launchIntent();
        // A pushType of friend routes the main pager to index 2 and the inner vCommunity pager to
        // its second page.
        push.putExtra("pushType", "friend");
        MainActivity main = (MainActivity) new AppStart().start(push);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vCommunity)).getCurrentItem());
        // After routing, the pushNotification preference is left empty.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(main).getString("pushNotification", ""));
        // The custom view of tab 3 carries the alert_icon badge, and it turns visible once the
        // claimable cover has been loaded.
        View badge = main.tabLayout.getTabAt(3).getCustomView().findViewById(R.id.alert_icon);
        assertTrue(AppStart.until(() -> badge.getVisibility() == View.VISIBLE, 10000));
        // The token is read once before waiting, so the lambda compares against a fixed value
        // while the app uploads it as pushToken.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(AppStart.until(() -> token.equals(user(uid).get("pushToken")), 10000));
    }

    @Test
    public void remoteVersionAboveTheAppsForcesTheUpdate() {
        SignedIn.user("update@example.com", "secret12", "Uma", "Malaysia");
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // At 180 the app shows no force-update dialog.
        config.setServerValue("android_min_version", "180");
        MainActivity main = (MainActivity) new AppStart().start(AppStart.launchIntent());
        assertNull(updateDialog());

        // Raising the value to 181 and then resuming makes the app fetch the remote config again
        // and show the dialog.
        config.setServerValue("android_min_version", "181");
        pauseAndResume(main);
        AlertDialog dialog = updateDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The dialog is not cancelable, so it cannot be dismissed without taking the update path.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(100);
        Intent store = shadowOf(main).getNextStartedActivity();
        // The positive button opens the market URI built from this app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    // ---- helpers ----

    private static void assertShown(Activity a, int id) {
        // Only visibility is checked, not whether a parent hides the view.
        assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
    }

    /** The system's permission dialog: the request the activity made, answered. */
    private static void answerPermission(MainActivity main, int result) {
        // Replays what the system dialog would do: the activity's last recorded request is
        // answered through its own callback with the chosen result.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(FINE, request.requestedPermissions[0]);
        // There is a single grant result, matching the one permission asserted just above.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
        AppStart.idle(100);
    }

    /** The user leaves the app and comes back to it. */
    private static void pauseAndResume(Activity a) {
        // The instrumentation calls onPause and then onResume directly, without onStop or onStart;
        // the 500 ms idle lets the work posted on resume run.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        AppStart.idle(500);
    }

    private static AlertDialog updateDialog() {
        // Returns the latest dialog only when its title is the force-update string, so an
        // unrelated dialog counts as no dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String title = RuntimeEnvironment.getApplication().getString(R.string.force_update_title);
        // String.valueOf turns a null title into "null" rather than throwing, so the comparison
        // simply fails.
        return dialog != null && title.equals(String.valueOf(shadowOf(dialog).getTitle())) ? dialog : null;
    }

    // ---- the API stand-in's store ----

    private static Map<String, Object> user(String uid) {
        // Returns the users row for the uid, converted by map.
        return map(table("users").get(uid));
    }

    /** The profile of the user's vehicle on the stand-in, or null. */
    private static Map<String, Object> profile(String uid) {
        // Scans every vehicle row and returns the profile of the first one whose userId matches;
        // it returns null before the upload or when there is no match.
        for (Object v : table("vehicles").values()) {
            if (uid.equals(map(v).get("userId"))) return map(map(v).get("profile"));
        }
        return null;
    }
}
