/*
 * Stand-in servers: surefire run listener that starts them once per test JVM,
 * before any Robolectric sandbox exists (see ../shared/BUILD.md).
 */
package standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StandInRunListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StandIns.start();
    }
}
