/*
 * Runs the app from its launch intent through the onboarding slider into sign-in and the
 * registration wizards, following each activity the app opens. app records each activity it
 * reaches. next waits until a new one is recorded, click taps and then idles the looper, and pick
 * drives a picker's search and returns its result to the form. Effects on the server are checked
 * in the users and vehicles tables, and on the device through BeaconSDK. A Robolectric shadow
 * replaces GraphRequest.createConnection so the Facebook SDK's Graph calls can run on the JVM.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import static alvirix.telematics.AppStart.holds;
import static alvirix.telematics.AppStart.map;
import static alvirix.telematics.AppStart.row;
import static alvirix.telematics.AppStart.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.DeviceModel;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import alvirix.telematics.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import alvirix.telematics.AppStart;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.Profile.CountryCodeActivity;
import alvirix.telematics.Drivemark.Fragments.Onboarding.Onboarding1Fragment;
import alvirix.telematics.Drivemark.Fragments.Onboarding.Onboarding2Fragment;
import alvirix.telematics.Drivemark.Fragments.Onboarding.Onboarding3Fragment;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.UserServiceBody;
import alvirix.telematics.R;
import standin.api.Graph;

/** Sign-in, the registration wizards with their pickers, and PDPA consent, each from the app's start. */
@RunWith(AppRunner.class)
@Config(shadows = SignInAndRegistrationTest.AndroidLikeGraphConnection.class, instrumentedPackages = "com.facebook")
public class SignInAndRegistrationTest {
    /**
     * There is one AppStart per test instance, and next counts its reached list to detect each
     * newly opened activity.
     */
    private final AppStart app = new AppStart();

    /** The app's start, then the slider's skip, which brings up the sign-in buttons on the last page. */
    private OnboardingActivity onboarding() {
        app.open(AppStart.launchIntent());
        // The launch intent leads to OnboardingActivity as the next activity reached.
        OnboardingActivity onboarding = (OnboardingActivity) next();
        click(onboarding.findViewById(R.id.tSkip));
        // The long idle lets the pager settle on its last page before the checks below.
        AppStart.idle(1000);
        // Skip lands on index 2, the last of the three pages, which the three dots confirm.
        assertEquals(2, onboarding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, onboarding.lButtons.getVisibility());
        assertEquals(3, onboarding.dotsLayout.getChildCount());
        return onboarding;
    }

    /** Each slider page animates its pictures once the activity asks, the last page's notification included. */
    @Test
    public void sliderPagesAnimateTheirPictures() {
        OnboardingActivity onboarding = onboarding();
        Onboarding1Fragment.animate();
        Onboarding2Fragment.animate();
        Onboarding3Fragment.animate();
        // Only the balloon is checked; it having an animation shows that the last page's animate
        // ran.
        assertNotNull(onboarding.findViewById(R.id.iBalloon).getAnimation());
        // Clouds and balloon move for as long as they are shown: they stop here, before the test's clock runs on.
        stopAnimations(onboarding.getWindow().getDecorView());
    }

    /**
     * Clears animations on this view and on every descendant, recursively.
     */
    private static void stopAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void emailWizardStopsOnBadFieldsTakesPickedValuesAndCreatesUserAndVehicle() {
        // bRegister on the slider opens the e-mail registration form.
        click(onboarding().findViewById(R.id.bRegister));
        RegistrationActivity form = (RegistrationActivity) next();

        // Name page: empty names are stopped with the screen's own errors.
        click(form.findViewById(R.id.bNameNext));
        // Both name errors show and the name page stays visible, so the wizard did not move on.
        assertEquals(View.VISIBLE, form.tFirstNameError.getVisibility());
        assertEquals(View.VISIBLE, form.tLastNameError.getVisibility());
        assertEquals(View.VISIBLE, form.lName.getVisibility());
        type(form.tFirstName.getEditText(), "Reg");
        type(form.tLastName.getEditText(), "Tester");
        click(form.findViewById(R.id.bNameNext));
        assertEquals(View.VISIBLE, form.lEmailPhone.getVisibility());

        // E-mail page: an invalid address is stopped; the phone code comes from the country picker.
        type(form.tEmail.getEditText(), "reg.tester@");
        click(form.findViewById(R.id.bEmailNext));
        assertEquals(View.VISIBLE, form.tEmailError.getVisibility());
        assertEquals(form.getString(R.string.error_invalid_email), form.tEmailError.getText().toString());
        // The address page stays hidden, so the invalid address kept the wizard on the e-mail
        // page.
        assertEquals(View.GONE, form.lAddress.getVisibility());
        // A trailing space, as a keyboard's suggestion leaves, is trimmed, not refused.
        type(form.tEmail.getEditText(), "reg.tester@example.com ");
        click(form.eCountryCode);
        pick(form, "Malaysia");
        // Picking Malaysia in the country-code picker fills in +60, which later prefixes the phone
        // number.
        assertEquals("+60", form.eCountryCode.getText().toString());
        // The digits are typed without the code; the server row later holds them joined as
        // +60123456789.
        type(form.ePhoneNumber, "123456789");
        click(form.findViewById(R.id.bEmailNext));
        assertEquals(View.VISIBLE, form.lAddress.getVisibility());

        // Address page: country, then the Malaysian state list.
        click(form.eCountry);
        pick(form, "Malaysia");
        assertEquals("Malaysia", form.eCountry.getText().toString());
        click(form.eState);
        pick(form, "Selangor");
        assertEquals("Selangor", form.eState.getText().toString());
        type(form.tCity.getEditText(), "Shah Alam");
        click(form.findViewById(R.id.bAddressNext));

        // Vehicle page: the maker picked opens the model list at once.
        click(form.eVehicleMake);
        pick(form, "Perodua");
        assertEquals("Perodua", form.eVehicleMake.getText().toString());
        // There is no click between the two picks, because choosing the maker opens the model
        // picker by itself, and pick waits for it through next.
        pick(form, "Myvi");
        assertEquals("Myvi", form.eVehicleModel.getText().toString());
        type(form.tPlateNumber.getEditText(), "WXY 1234");
        click(form.findViewById(R.id.bVehicleNext));
        // Skipping the insurance page leads straight to the passwords page.
        click(form.findViewById(R.id.tInsuranceSkip));
        assertEquals(View.VISIBLE, form.lPasswords.getVisibility());

        // Passwords page: a mismatch and unticked terms are stopped; the terms screen ticks the box.
        type(form.ePassword, "secret12");
        type(form.ePasswordConfirm, "secret13");
        // One tap reports both faults, the password mismatch and the unticked terms.
        click(form.findViewById(R.id.bRegister));
        assertEquals(form.getString(R.string.error_password_not_match), form.tConfirmPasswordError.getText().toString());
        assertEquals(View.VISIBLE, form.tPdpaError.getVisibility());
        type(form.ePasswordConfirm, "secret12");
        click(form.tPDPA);
        Activity terms = next();
        click(terms.findViewById(R.id.bPDPA));
        // The terms screen sets its result on itself; the test hands that result back to the form
        // by hand, which is what ticks cTerms.
        shadowOf(form).receiveResult(terms.getIntent(), shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
        assertTrue(form.cTerms.isChecked());
        click(form.findViewById(R.id.bRegister));
        // The long limit covers creating the account and the server user before the success page
        // shows.
        assertTrue(AppStart.until(() -> form.lSuccess.getVisibility() == View.VISIBLE, 30000));

        click(form.findViewById(R.id.bStart));
        assertTrue(next() instanceof MainActivity);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The server stores the address trimmed, the code and number joined, and the picked state.
        Map<String, Object> data = map(map(table("users").get(uid)).get("userData"));
        assertEquals("reg.tester@example.com", data.get("email"));
        assertEquals("+60123456789", data.get("phoneNumber"));
        assertEquals("Selangor", data.get("state"));
        // The vehicle made with the user gets the picked maker and model once the main screen starts.
        assertTrue(AppStart.until(() -> vehicleOf(uid) != null && vehicleOf(uid).get("profile") != null, 10000));
        Map<String, Object> profile = map(vehicleOf(uid).get("profile"));
        // Numbers in the parsed store may come back as Integer or Double, so both ids are compared
        // as doubles with zero tolerance.
        assertEquals(1.0, ((Number) profile.get("makerId")).doubleValue(), 0);
        assertEquals(1.0, ((Number) profile.get("modelId")).doubleValue(), 0);
        assertEquals("WXY 1234", profile.get("plateNumber"));
    }

    @Test
    public void emailSignInShowsAWrongPasswordThenRegistersTheDeviceAndOpensMain() throws Exception {
        // The account has a server user but no vehicle, so any vehicle found later was made by the
        // sign-in.
        String uid = accountWithoutVehicle("signin.tester@example.com", "secret12");
        click(onboarding().findViewById(R.id.bLogin));
        EmailLoginActivity login = (EmailLoginActivity) next();

        type(login.findViewById(R.id.eEmail), "signin.tester@example.com");
        type(login.findViewById(R.id.ePassword), "wrong-pass");
        click(login.findViewById(R.id.bLogin));
        // holds looks for the wrong-password message anywhere in the window; until gives the
        // failed sign-in up to 5 seconds to show it.
        assertTrue(AppStart.until(() -> holds(login.getWindow().getDecorView(),
                "The password is invalid or the user does not have a password."), 5000));
        assertEquals(View.GONE, login.findViewById(R.id.loadingOverlay).getVisibility());
        // After a failure the overlay is hidden and the login screen stays open, so the user can
        // retry.
        assertFalse(login.isFinishing());

        type(login.findViewById(R.id.ePassword), "secret12");
        click(login.findViewById(R.id.bLogin));
        // Finishing the login activity marks a successful sign-in.
        assertTrue(AppStart.until(login::isFinishing, 30000));
        assertTrue(next() instanceof MainActivity);
        DeviceModel device = BeaconSDK.getDeviceInfo();
        assertNotNull(device);
        // The vehicle id known to BeaconSDK must name a row in vehicles owned by this user, tying
        // the registered device to the account.
        assertEquals(uid, map(table("vehicles").get(String.valueOf(device.getVehicleId()))).get("userId"));
    }

    @Test
    public void facebookSignInOfANewUserCompletesTheProfileThenConsents() throws Exception {
        Map<String, Object> fay = new LinkedHashMap<>();
        fay.put("id", "1770001");
        fay.put("name", "Fay Tester");
        fay.put("first_name", "Fay");
        fay.put("last_name", "Tester");
        fay.put("gender", "female");
        fay.put("birthday", "03/07/1990");
        fay.put("friends", new ArrayList<String>());
        // Graph answers for this token with the profile built above; it has no email, which the
        // form later asks for.
        Graph.addUser("fb-token-fay", fay);
        OnboardingActivity onboarding = onboarding();

        // The login button starts Facebook's login activity; it answers with a token for Fay.
        click(onboarding.bFacebook);
        AppStart.idle(100);
        // The SDK starts FacebookActivity from the application context, so the intent is read from
        // the application's shadow.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), request.getComponent().getClassName());
        // The login request parcel is taken out of the intent so that the answer can be built for
        // that same request.
        Parcelable loginRequest = request.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token carries the three requested permissions; the declined permissions and the
        // three dates are null.
        AccessToken token = new AccessToken("fb-token-fay", FacebookSdk.getApplicationId(), "1770001",
                Arrays.asList("email", "public_profile", "user_birthday"), null, AccessTokenSource.WEB_VIEW, null, null, null);
        // The result factory is called reflectively with setAccessible; its parcel goes under the
        // result key the login fragment reads.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", loginRequest.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Intent answer = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, loginRequest, token));
        // The token answer is delivered to onboarding as RESULT_OK, as if the login activity had
        // returned it.
        shadowOf(onboarding).receiveResult(request, Activity.RESULT_OK, answer);
        RegistrationFBActivity form = (RegistrationFBActivity) next();
        // The first and last names come prefilled from the Graph profile.
        assertEquals("Fay", form.tFirstName.getEditText().getText().toString());
        assertEquals("Tester", form.tLastName.getEditText().getText().toString());
        click(form.findViewById(R.id.bNameNext));
        // With no email from Graph, the e-mail page stops on its error until an address is typed.
        click(form.findViewById(R.id.bEmailNext));
        assertEquals(View.VISIBLE, form.tEmailError.getVisibility());
        type(form.tEmail.getEditText(), "fay.tester@example.com");
        click(form.findViewById(R.id.bEmailNext));
        // The address page passes with nothing entered, and the vehicle and insurance pages are
        // skipped.
        click(form.findViewById(R.id.bAddressNext));
        click(form.findViewById(R.id.tVehicleSkip));
        click(form.findViewById(R.id.tInsuranceSkip));
        assertTrue(AppStart.until(() -> form.lSuccess.getVisibility() == View.VISIBLE, 30000));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = map(table("users").get(uid));
        assertEquals("Fay", map(user.get("userData")).get("firstname"));
        assertEquals("fay.tester@example.com", map(user.get("userData")).get("email"));

        click(form.findViewById(R.id.bStart));
        PDPAFBActivity consent = (PDPAFBActivity) next();
        // Register stays disabled until the terms are accepted.
        assertFalse(consent.bRegister.isEnabled());
        click(consent.findViewById(R.id.lPDPA));
        Activity terms = next();
        click(terms.findViewById(R.id.bPDPA));
        shadowOf(consent).receiveResult(terms.getIntent(), shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
        assertTrue(consent.cTerms.isChecked());
        click(consent.bRegister);
        assertTrue(next() instanceof MainActivity);
        // The fbNewUser flag must be stored as false; using true as the default makes a missing
        // key fail too.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(consent).getBoolean(OnboardingActivity.fbNewUser, true));
    }

    /**
     * Facebook's SDK opens every Graph connection in chunked streaming mode, which Android's HttpURLConnection
     * ignores for a GET and the JVM's refuses ("cannot write to a URLConnection if doOutput=false"): on this host
     * its connections are made the same way, without that mode.
     */
    @Implements(className = "com.facebook.GraphRequest", isInAndroidSdk = false)
    public static class AndroidLikeGraphConnection {
        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            // The connection is only opened and given two headers, with no streaming mode set, so
            // GET requests run on the JVM's connection.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("User-Agent", "FBAndroidSDK");
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
            return connection;
        }
    }

    /** A Firebase account whose server user was made without a vehicle (POST users), signed out again. */
    private static String accountWithoutVehicle(String email, String password) throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Task<?> created = auth.createUserWithEmailAndPassword(email, password);
        assertTrue(AppStart.until(created::isComplete, 5000));
        // A forced token refresh gives a fresh ID token, which setToken attaches to the REST calls
        // that follow.
        Task<GetTokenResult> token = auth.getCurrentUser().getIdToken(true);
        assertTrue(AppStart.until(token::isComplete, 5000));
        DrivemarkRest.setToken(token.getResult().getToken());
        UserServiceBody body = new UserServiceBody();
        body.setEmail(email);
        body.setFirstname("Sig");
        body.setLastname("Tester");
        // The call runs synchronously and must succeed before the account is used.
        assertTrue(DrivemarkRest.getUserService().create(body).execute().isSuccessful());
        String uid = auth.getCurrentUser().getUid();
        // Signing out makes the onboarding start in a signed-out state.
        auth.signOut();
        return uid;
    }

    /** Taps the row showing {@code text} in the picker the form opened, and hands its answer back to the form. */
    private void pick(Activity form, String text) {
        Activity picker = next();
        // CountryCodeActivity lists its rows in rCountry, and the other pickers use recyclerView.
        RecyclerView list = picker.findViewById(picker instanceof CountryCodeActivity ? R.id.rCountry : R.id.recyclerView);
        MenuItem search = ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The search filters the list so the wanted row is bound on screen; passing false to
        // setQuery does not submit it.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(text, false);
        // The text is the failure message, naming the row that never showed up.
        assertTrue(text, AppStart.until(() -> row(list, text) != null, 10000));
        click(row(list, text));
        // Tapping a row must finish the picker, otherwise no result is ready to return.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the form, as the system would.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The next activity the app opens (timed by what happens, not by the clock: the test machine may be busy). */
    private Activity next() {
        // The size is taken before polling; each poll lets the app follow for 100 ms and then
        // checks whether a new activity was recorded.
        int before = app.reached.size();
        assertTrue(AppStart.until(() -> {
            app.follow(100);
            return app.reached.size() > before;
        }, 30000));
        // Returns the newest activity the app reached.
        return app.last();
    }

    /** A tap, then the main looper runs (ButterKnife's click listeners take one tap per frame). */
    private static void click(View view) {
        view.performClick();
        AppStart.idle(50);
    }

    /**
     * Sets the text directly without key events; a view that is not an EditText throws
     * ClassCastException.
     */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /**
     * Returns the first vehicle row whose userId matches, or null before the row exists.
     */
    private static Map<String, Object> vehicleOf(String uid) {
        for (Object v : table("vehicles").values()) {
            if (uid.equals(map(v).get("userId"))) {
                return map(v);
            }
        }
        return null;
    }
}
