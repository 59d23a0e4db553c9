/*
 * Tests MainActivity's fragment stack and its logout, starting from the app's own launch after
 * SignedIn has registered and signed in a user. The stack test pushes two
 * DiagnosticOverlayFragments, checks that the last one pushed is the top view, pops it, and then
 * lets the Vivo overlay's button clear the stack and start the maker's settings activity. The
 * logout test taps the profile's logout button, confirms the dialog and follows the activities
 * that open, then checks that Firebase, Facebook and the local user and vehicle data are all
 * cleared.
 */
package alvirix.telematics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import alvirix.telematics.AppRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import alvirix.telematics.AppStart;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.Onboarding.OnboardingActivity;
import alvirix.telematics.Drivemark.DataSources.AppDiagnosticDataSource;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Fragments.DiagnosticOverlayFragment;
import alvirix.telematics.Drivemark.Fragments.ProfileFragment;
import alvirix.telematics.R;
import alvirix.telematics.SignedIn;

/** MainActivity's fragment stack and its logout, from the app's start with a signed-in user. */
@RunWith(AppRunner.class)
public class FragmentStackerActivityTest {

    /** ProfileFragment's logout button, by the literal id its @OnClick gives. */
    private static final int LOGOUT_BUTTON = 2131296331;

    /**
     * Kept from signedInMain so the logout test can follow the activities opened after
     * MainActivity.
     */
    private AppStart app;

    /**
     * Signing in comes before the launch, so the app starts signed in and the launch intent lands
     * on MainActivity; the cast fails the test if it does not.
     */
    private MainActivity signedInMain(String email) {
        SignedIn.user(email, "secret12", "Ann", "Malaysia");
        app = new AppStart();
        return (MainActivity) app.start(AppStart.launchIntent());
    }

    /**
     * The manufacturer argument decides which maker's overlay views the fragment shows.
     */
    private static DiagnosticOverlayFragment overlay(String manufacturer) {
        DiagnosticOverlayFragment fragment = new DiagnosticOverlayFragment();
        Bundle args = new Bundle();
        args.putString("manufacturer", manufacturer);
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void stackShowsTheLastFragmentOnTopAndPopsIt() {
        MainActivity main = signedInMain("stack@example.com");
        DiagnosticOverlayFragment vivo = overlay(AppDiagnosticDataSource.DEVICE_VIVO);
        DiagnosticOverlayFragment huawei = overlay(AppDiagnosticDataSource.DEVICE_HUAWEI);

        main.addStack(vivo);
        main.addStack(huawei);
        // Lets the fragment transactions run before the views are inspected.
        AppStart.idle(100);

        assertSame(main, vivo.getStacker());
        ViewGroup content = main.findViewById(android.R.id.content);
        // The last child of the content view is the one drawn on top, so it must be the fragment
        // pushed last.
        assertSame(huawei.getView(), content.getChildAt(content.getChildCount() - 1));
        assertEquals(View.VISIBLE, huawei.getView().findViewById(R.id.lHuaweiOverlay1).getVisibility());

        // Pops only the top fragment; the Vivo overlay beneath it becomes the top view again.
        main.removeTopStack();
        AppStart.idle(100);
        assertFalse(huawei.isAdded());
        assertSame(vivo.getView(), content.getChildAt(content.getChildCount() - 1));

        // Tapping the Vivo overlay's button clears the stack, then opens the maker's settings screen.
        vivo.getView().findViewById(R.id.bGoToVivoSettings1).performClick();
        AppStart.idle(100);
        assertFalse(vivo.isAdded());
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        // Robolectric records started activities instead of launching them, so the settings intent
        // is read back from the shadow.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(AppDiagnosticDataSource.VIVO_CLASS, settings.getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void logoutFromTheProfileEndsOnOnboardingWithLocalDataGone() {
        MainActivity main = signedInMain("logout@example.com");
        // The uid is read before logout, because afterwards getCurrentUser() returns null and the
        // local user row is then looked up with this saved value.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertNotNull(UserDataSource.get(uid));
        assertNotNull(DrivemarkVehicleDataSource.getCurrent());
        // The token a Facebook sign-in leaves.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-ann", FacebookSdk.getApplicationId(), "1770002",
                null, null, null, null, null, null));

        // The button is looked up inside the profile fragment's own view, through the literal id
        // constant.
        profile(main).getView().findViewById(LOGOUT_BUTTON).performClick();
        // Logout asks for confirmation first, so nothing is cleared until the dialog's positive
        // button is pressed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Follows the activities that the logout opens, allowing 1000 ms each.
        app.follow(1000);

        assertTrue(main.isFinishing());
        assertTrue(app.last() instanceof OnboardingActivity);
        // The clear-task flag means the onboarding activity replaces the whole task instead of
        // sitting on top of it.
        assertTrue((app.last().getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(UserDataSource.get(uid));
        assertNull(DrivemarkVehicleDataSource.getCurrent());
    }

    /**
     * Searches the fragments that MainActivity has added; if no ProfileFragment exists yet, it
     * fails with an AssertionError.
     */
    private static ProfileFragment profile(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileFragment) {
                return (ProfileFragment) fragment;
            }
        }
        throw new AssertionError("profile tab not created");
    }
}
