/*
 * Drives the app's start through AppStart, from a launcher intent or a deep link, and checks which
 * activity it ends on and what it leaves in shared preferences. A signed-in user is set up with
 * SignedIn.user before the start; tests that skip this start signed out. Deep links come from
 * link(), which resolves the activity in the app's own package that handles the URL, so routing
 * begins where Android would begin it. Push extras and renewal links are checked in the default
 * preferences under pushNotification, and invite codes in the invite preferences file.
 */
package alvirix.telematics.Drivemark.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import alvirix.telematics.AppRunner;
import org.robolectric.RuntimeEnvironment;

import alvirix.telematics.AppStart;
import alvirix.telematics.Drivemark.Activities.Onboarding.OnboardingActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceRenewalActivity;
import alvirix.telematics.Drivemark.Activities.Onboarding.PDPAFBActivity;
import alvirix.telematics.R;
import alvirix.telematics.SignedIn;

/** The start job: where SplashActivity routes, launched as Android launches the app. */
@RunWith(AppRunner.class)
public class SplashRoutingTest {
    @Test
    public void nobodySignedInEndsOnOnboarding() {
        AppStart app = new AppStart();
        Activity last = app.start(AppStart.launchIntent());
        // The first activity reached must be the splash screen, so routing is checked from the
        // same entry point a real launch uses.
        assertTrue(app.reached.get(0) instanceof SplashActivity);
        assertEquals(OnboardingActivity.class, last.getClass());
    }

    @Test
    public void signedInEndsOnMainWithItsFourTabs() {
        SignedIn.user("splash@example.com", "secret12", "Sam", "Malaysia");
        Activity last = new AppStart().start(AppStart.launchIntent());
        assertEquals(MainActivity.class, last.getClass());
        // The main screen's outer pager must come up with an adapter holding four pages.
        ViewPager pager = last.findViewById(R.id.vMain);
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void newUserEndsOnPdpaConsent() {
        SignedIn.user("newbie@example.com", "secret12", "Nia", "Malaysia");
        // commit() writes synchronously, so the newUser flag is stored before the start reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("newUser", true).commit();
        assertEquals(PDPAFBActivity.class, new AppStart().start(AppStart.launchIntent()).getClass());
    }

    @Test
    public void pushExtrasAreStored() {
        Intent launch = AppStart.launchIntent();
        launch.putExtra("type", "friend");
        launch.putExtra("pushType", "friend_request");
        launch.putExtra("user", "u-42");
        // This test checks only what open() leaves in preferences, not which screen the start ends
        // on.
        new AppStart().open(launch);
        String stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pushNotification", "");
        // The stored value doubles as the failure message, so a mismatch shows the whole stored
        // text. The quoted forms check that both extras are stored as quoted strings.
        assertTrue(stored, stored.contains("\"friend_request\"") && stored.contains("\"u-42\""));
    }

    @Test
    public void branchLinkWithCodeIsStoredAsInvite() {
        SignedIn.user("invited@example.com", "secret12", "Ira", "Malaysia");
        AppStart app = new AppStart();
        app.open(link("https://telemetry-app.app.link/invite?code=AB12CD"));
        SharedPreferences invite = RuntimeEnvironment.getApplication().getSharedPreferences("invite", 0);
        // The invite code is written asynchronously, so the preference is polled for up to 20000
        // ms before the start is followed further.
        assertTrue(AppStart.until(() -> invite.getString("invite", "").contains("AB12CD"), 20000));
        // Once the code is stored, the start is let go on, and it must still end on the main
        // screen.
        app.follow(6000);
        assertEquals(MainActivity.class, app.last().getClass());
    }

    @Test
    public void signedOutInviteLinkEndsOnOnboardingWithTheInviteKept() {
        Activity last = new AppStart().start(link("https://telemetry-app.app.link/invite?code=EF34GH"));
        assertEquals(OnboardingActivity.class, last.getClass());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("invite", 0)
                .getString("invite", "").contains("EF34GH"));
    }

    @Test
    public void signedOutRenewalLinkEndsOnOnboardingWithTheRenewalKept() {
        Activity last = new AppStart().start(link("https://telemetry-app.app.link/renew?type=insurance_renewals&car=WQE5512"));
        assertEquals(OnboardingActivity.class, last.getClass());
        String stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pushNotification", "");
        // While signed out, the renewal is kept in the stored push as pending and is not opened.
        assertTrue(stored, stored.contains("\"insurance_renewals\"") && stored.contains("\"pending\""));
    }

    @Test
    public void signedInRenewalLinkOpensTheQuoteOnTheInsuranceTab() {
        SignedIn.user("renew@example.com", "secret12", "Rin", "Malaysia");
        AppStart app = new AppStart();
        Activity last = app.start(link("https://telemetry-app.app.link/renew?type=insurance_renewals&car=WQE5512"));
        assertEquals(InsuranceRenewalActivity.class, last.getClass());
        // Index 1 of reached is the main screen, and its pager must rest on item 3, the last of
        // its four tabs, behind the renewal screen.
        assertEquals(3, ((MainActivity) app.reached.get(1)).viewPager.getCurrentItem());
    }

    /** A deep link as Android hands it to the app: resolved to the activity that takes its URL. */
    private static Intent link(String url) {
        // The link carries only the action and the URL, as a browser would hand it over.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Limiting the package makes resolution consider only this app's activities.
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity gives the component that handles the URL, and setting it makes the
        // intent explicit.
        return link.setComponent(link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
    }
}
