package alvirix.telematics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIns;

/**
 * Starts the app as Android does: the stand-in servers, then the launcher activity from the package manager's
 * launch intent, following each activity the app opens. Prints the route and saves a screenshot of every
 * activity reached under target/screenshots/. Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() {
        StandIns.start();
        AppStart app = new AppStart();
        app.screenshots = true;
        app.start(AppStart.launchIntent());
        System.out.println("Launcher ended on " + app.last().getClass().getSimpleName());
    }
}
