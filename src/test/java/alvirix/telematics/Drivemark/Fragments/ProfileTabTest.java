/*
 * Exercises the jobs of the Profile tab. openProfile signs in a user, starts the app, pages the
 * main ViewPager to item 3, keeps the ProfileFragment's view, and waits until the name loads. Each
 * test opens child screens with click(), which performs the click, lets AppStart follow the launch
 * and casts the newest activity. returnResult then delivers a child's result to its caller, so it
 * must follow the child's finishing. Saved data is read back from the backend tables through
 * AppStart.table and map, keyed by the Firebase user id, and then checked on the profile view once
 * the result returns.
 */
package alvirix.telematics.Drivemark.Fragments;

import static alvirix.telematics.AppStart.map;
import static alvirix.telematics.AppStart.returnResult;
import static alvirix.telematics.AppStart.row;
import static alvirix.telematics.AppStart.table;
import static alvirix.telematics.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import alvirix.telematics.AppRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.auth.FirebaseAuth;

import alvirix.telematics.AppStart;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.Profile.AddLoyaltyCardActivity;
import alvirix.telematics.Drivemark.Activities.Profile.CountryCodeActivity;
import alvirix.telematics.Drivemark.Activities.Profile.EditProfileActivity;
import alvirix.telematics.Drivemark.Activities.Profile.EditVehicleActivity;
import alvirix.telematics.Drivemark.Activities.Profile.LoyaltyCardsActivity;
import alvirix.telematics.Drivemark.Activities.Profile.VehicleSelectorActivity;
import alvirix.telematics.R;
import alvirix.telematics.SignedIn;

/** The Profile tab's jobs, from the app's start with a signed-in Malaysian user; checked on the stand-in API. */
@RunWith(AppRunner.class)
public class ProfileTabTest {
    /**
     * app, main and profile are all set by openProfile, which each test must call before anything
     * else.
     */
    private AppStart app;
    private MainActivity main;
    private View profile;

    @Test
    public void editedNameAndStateAreSavedAndRaiseTheProgress() {
        openProfile("edit@example.com");
        // Progress is read from the default shared preferences, and is 0 when nothing has been
        // stored yet.
        int before = progress();
        EditProfileActivity edit = click(profile.findViewById(R.id.btnEditProfile), EditProfileActivity.class);

        // An emptied required field is refused with its own error, and nothing is sent.
        text(edit, R.id.tLastName).setText("");
        edit.findViewById(R.id.bUpdate).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tLastNameError).getVisibility());
        // A refused form keeps the edit screen open.
        assertFalse(edit.isFinishing());
        // Idling before refilling keeps the next bUpdate click from landing in the same frame as
        // this one.
        AppStart.idle(100);

        text(edit, R.id.tFirstName).setText("Annie");
        text(edit, R.id.tLastName).setText("Lim");
        text(edit, R.id.tPhoneNumber).setText("123456789");
        text(edit, R.id.tCity).setText("Alor Setar");
        text(edit, R.id.tPostcode).setText("05000");
        edit.findViewById(R.id.eBdate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the birthday is saved as
        // 1990-05-20.
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The state is picked from a list screen, and its result is handed back to the edit screen
        // before saving.
        CountryCodeActivity states = click(edit.findViewById(R.id.eState), CountryCodeActivity.class);
        row(states.findViewById(R.id.rCountry), "Kedah").performClick();
        returnResult(edit, states);
        edit.findViewById(R.id.bUpdate).performClick();
        // Saving completes asynchronously, so the finishing of the edit screen is polled.
        assertTrue(AppStart.until(edit::isFinishing, 10000));

        Map<String, Object> data = map(standInUser().get("userData"));
        // First and last names are stored joined by a space in one name field.
        assertEquals("Annie Lim", data.get("name"));
        assertEquals("Kedah", data.get("state"));
        assertEquals("1990-05-20", data.get("birthday"));
        // Hands the finished edit's result to MainActivity, which refreshes the profile view
        // checked below.
        returnResult(main, edit);
        assertEquals("Annie Lim", ((TextView) profile.findViewById(R.id.tName)).getText().toString());
        assertTrue(((TextView) profile.findViewById(R.id.tAddress)).getText().toString().contains("Kedah"));
        // Filling more profile fields stores a higher progress value than the one read before
        // editing.
        assertTrue(progress() > before);
    }

    @Test
    public void newPhotoIsUploadedAndShown() throws Exception {
        openProfile("photo@example.com");
        EditProfileActivity edit = click(profile.findViewById(R.id.btnEditProfile), EditProfileActivity.class);
        File file = new File(edit.getCacheDir(), "me.png");
        // Writes a 40x30 PNG to the cache directory to serve as the picked file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);

        edit.findViewById(R.id.bChangePhoto).performClick();
        // The photo picker is a chooser whose wrapped EXTRA_INTENT carries ACTION_GET_CONTENT.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Answers the picker with the file's Uri, as a gallery would.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        ImageView photo = edit.findViewById(R.id.ivPhoto);
        // Shown once loaded from the stand-in: the 40x30 image cropped to a 30x30 circle.
        assertTrue(AppStart.until(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 30, 15000));
        // The photos table, keyed by user id, must hold exactly the bytes of the picked file.
        Map<String, Object> stored = map(table("photos").get(uid()));
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(file.toPath()), (byte[]) stored.get("bytes")));
        // The edit screen's result flags a changed photo for the caller.
        assertTrue(shadowOf(edit).getResultIntent().getBooleanExtra("photo", false));
    }

    @Test
    public void vehiclePlateAndModelAreSaved() {
        openProfile("vehicle@example.com");
        EditVehicleActivity edit = click(profile.findViewById(R.id.btnAddVehicle), EditVehicleActivity.class);
        // Typed in lower case; the stored plate is upper case.
        text(edit, R.id.tPlateNumber).setText("wxy 1234");
        VehicleSelectorActivity makers = click(edit.findViewById(R.id.eVehicleMake), VehicleSelectorActivity.class);
        // The makers list loads asynchronously, so the row is polled before it is clicked.
        assertTrue(AppStart.until(() -> row(makers.findViewById(R.id.recyclerView), "Perodua") != null, 10000));
        row(makers.findViewById(R.id.recyclerView), "Perodua").performClick();
        returnResult(edit, makers);
        // A new maker opens its models at once.
        app.follow(500);
        VehicleSelectorActivity models = (VehicleSelectorActivity) app.last();
        assertTrue(AppStart.until(() -> row(models.findViewById(R.id.recyclerView), "Myvi") != null, 10000));
        row(models.findViewById(R.id.recyclerView), "Myvi").performClick();
        returnResult(edit, models);
        edit.findViewById(R.id.bUpdate).performClick();
        assertTrue(AppStart.until(edit::isFinishing, 10000));

        Map<String, Object> vehicle = null;
        // Scans every vehicle for this user's id and keeps the last match.
        for (Object v : table("vehicles").values()) if (uid().equals(map(v).get("userId"))) vehicle = map(v);
        assertEquals("WXY 1234", map(vehicle.get("profile")).get("plateNumber"));
        // The chosen model is stored by its id, here 1 for Myvi.
        assertEquals(1, ((Number) map(vehicle.get("profile")).get("modelId")).intValue());
        returnResult(main, edit);
        RecyclerView list = profile.findViewById(R.id.rVehicleList);
        // The outcome of the wait is ignored; if it times out, the check on child 0 fails instead.
        AppStart.until(() -> list.getChildCount() > 0, 2000);
        assertEquals("WXY 1234", ((TextView) list.getChildAt(0).findViewById(R.id.tPlateNumber)).getText().toString());
    }

    @Test
    public void mesraCardIsSavedAndListed() {
        openProfile("mesra@example.com");
        LoyaltyCardsActivity cards = click(profile.findViewById(R.id.btnAddCards), LoyaltyCardsActivity.class);
        AddLoyaltyCardActivity types = click(cards.findViewById(R.id.bAddCard), AddLoyaltyCardActivity.class);
        // Choosing a card type returns to the cards screen with an empty number row for it.
        row(types.findViewById(R.id.rCards), "Petronas Mesra").performClick();
        returnResult(cards, types);

        RecyclerView list = cards.findViewById(R.id.rCards);
        EditText number = list.getChildAt(0).findViewById(R.id.eNumber);
        number.requestFocus();
        number.setText("6018 1234 5678");
        // On the cards screen the same button saves the entered numbers; spaces are stripped,
        // giving 601812345678.
        cards.findViewById(R.id.bAddCard).performClick();
        assertTrue(AppStart.until(() -> shadowOf(cards).getResultCode() == Activity.RESULT_OK, 10000));
        assertEquals("601812345678", map(standInUser().get("cards")).get("petronas_mesra"));

        // The cards screen is finished by hand so returnResult has a result to deliver to
        // MainActivity.
        cards.finish();
        returnResult(main, cards);
        RecyclerView listed = profile.findViewById(R.id.rCards);
        // The profile list shows the number grouped with spaces again.
        assertTrue(AppStart.until(() -> row(listed, "6018 1234 5678") != null, 2000));
    }

    private void openProfile(String email) {
        SignedIn.user(email, "secret12", "Ann", "Malaysia");
        app = new AppStart();
        main = (MainActivity) app.start(AppStart.launchIntent());
        ((ViewPager) main.findViewById(R.id.vMain)).setCurrentItem(3);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If no ProfileFragment is attached, profile keeps its old value and the name lookup
            // below fails.
            if (f instanceof ProfileFragment) profile = f.getView();
        }
        TextView name = profile.findViewById(R.id.tName);
        // The user's name loads asynchronously; it begins with the first name given at sign-in.
        assertTrue(AppStart.until(() -> name.getText().toString().startsWith("Ann"), 10000));
    }

    private <T extends Activity> T click(View view, Class<T> expected) {
        view.performClick();
        app.follow(500);
        // cast throws ClassCastException when the newest activity is of another class, so a wrong
        // screen fails the test at once.
        return expected.cast(app.last());
    }

    private int progress() {
        return PreferenceManager.getDefaultSharedPreferences(main).getInt(ProfileFragment.USER_PROGRESS, 0);
    }

    private static String uid() {
        // Needs a signed-in Firebase user, which openProfile provides.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static Map<String, Object> standInUser() {
        return map(table("users").get(uid()));
    }
}
