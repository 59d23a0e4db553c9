/*
 * Checks ForgotPasswordActivity's submit for a registered email, an unknown email and an empty
 * field. submit builds the activity, fills eEmail, taps bSubmit and drains the main looper, so the
 * reset request's callback has already run when the tests read the dialog, the error text and the
 * loading overlay.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import alvirix.telematics.R;

/** The password-reset job, from its screen, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    private ForgotPasswordActivity submit(String email) {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        activity.eEmail.setText(email);
        activity.bSubmit.performClick();
        // Without this drain, the reset callback that shows the dialog or error and hides
        // lLoadingOverlay would not yet have run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void registeredEmailGetsTheResetConfirmation() {
        // Creating the account signs it in, and the idle lets that finish; signing out then leaves
        // a registered address and no current user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("driver@example.com", "secret-pass");
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseAuth.getInstance().signOut();

        ForgotPasswordActivity activity = submit("driver@example.com");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The message is the description string followed directly by the address, with no
        // separator between them.
        assertEquals(activity.getString(R.string.reset_password_description) + "driver@example.com",
                shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, activity.lLoadingOverlay.getVisibility());
    }

    @Test
    public void unknownEmailShowsTheScreensError() {
        ForgotPasswordActivity activity = submit("nobody@example.com");

        // An unknown address brings no dialog; its failure shows as text somewhere in the window.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(showsText(activity.getWindow().getDecorView(), activity.getString(R.string.error_invalid_email)));
        assertEquals(View.GONE, activity.lLoadingOverlay.getVisibility());
    }

    @Test
    public void emptyEmailIsStoppedByTheScreen() {
        ForgotPasswordActivity activity = submit("");

        // An empty field is refused on the screen itself, so no request is made and no dialog
        // appears.
        assertEquals(activity.getString(R.string.error_field_required), activity.tEmail.getError().toString());
        assertEquals(View.GONE, activity.lLoadingOverlay.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Searches the view tree depth first and returns true at the first TextView whose text matches
     * exactly; visibility is not checked, so a hidden TextView also counts.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
