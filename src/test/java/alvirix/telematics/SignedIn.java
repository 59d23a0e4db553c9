/*
 * Signs up a user through AuthRepository and then signs in with EmailAuthRepository, which leaves
 * the app signed in for tests that start it afterwards. Both calls go through await(), which
 * blocks until the callback answers and fails on any reported error.
 */
package alvirix.telematics;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.Robolectric;

import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.retroRest.Repositories.AuthRepository;
import alvirix.telematics.Drivemark.retroRest.Repositories.EmailAuthRepository;

/**
 * Test fixture: a user registered on the stand-ins through the app's own sign-up and sign-in repositories
 * (Firebase Auth stand-in account, DriveMark API user, beacon device and vehicle), left signed in.
 */
public final class SignedIn {
    private SignedIn() {}

    public static void user(String email, String password, String firstName, String country) {
        // The auth repositories take an Activity, so an empty one is built and brought through
        // setup() to host them.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        User user = new User();
        user.getUserData().setEmail(email);
        user.getUserData().setFirstname(firstName);
        user.getUserData().setLastname("Tester");
        user.getUserData().setCountry(country);
        // Sign-up has to finish before login, because login uses the account that sign-up creates.
        await(r -> new AuthRepository(host, AppPreferences.getApp()).createUser(user, password, r));
        await(r -> new EmailAuthRepository(host, AppPreferences.getApp()).login(email, password, r));
    }

    private interface Call {
        void run(AuthRepository.AuthResponse response);
    }

    /**
     * The one-element arrays let the anonymous callback set results that this method reads once
     * the wait has ended.
     */
    private static void await(Call call) {
        String[] failure = {null};
        boolean[] done = {false};
        call.run(new AuthRepository.AuthResponse() {
            @Override
            public void onSuccess(boolean isNew) {
                done[0] = true;
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error, boolean errorReachBottom) {
                // String.valueOf turns a null message into "null", so assertNull below still fails
                // when the error has no message.
                failure[0] = String.valueOf(error.getMessage());
                done[0] = true;
            }
        });
        // Waits up to 30000 ms for either callback.
        assertTrue("no answer from the stand-ins", AppStart.until(() -> done[0], 30000));
        assertNull(failure[0]);
    }
}
