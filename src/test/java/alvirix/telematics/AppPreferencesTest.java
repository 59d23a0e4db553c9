package alvirix.telematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the Application's onCreate, which Robolectric runs before each test. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void onCreateSetsUpTheApp() {
        assertSame(RuntimeEnvironment.getApplication(), AppPreferences.getApp());
        assertEquals("https://rest.alpha.example", AppPreferences.getApiUrl());
        // Firebase was initialised on the way, and nobody is signed in on a fresh install.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
