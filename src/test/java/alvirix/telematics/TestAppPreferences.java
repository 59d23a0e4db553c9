package alvirix.telematics;

import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.BatteryManager;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

import alvirix.telematics.Drivemark.DataSources.BaseDataSource;

/**
 * Robolectric uses this in place of AppPreferences (its Test&lt;Application&gt; rule) to play the parts of the
 * Android process start that Robolectric leaves out, then runs the app's own onCreate: the content providers
 * the manifest declares are created before Application.onCreate (Facebook's init provider among them), and
 * the battery's sticky broadcast exists, as on a device. After each test it lets the app's work in flight end
 * ({@link AppStart#settle()}) and closes its database, so neither reaches the next test's app.
 */
public class TestAppPreferences extends AppPreferences implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo p : info.providers) {
                    ContentProvider provider = (ContentProvider) Class.forName(p.name).newInstance();
                    provider.attachInfo(this, p);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, 0);
        sendStickyBroadcast(battery);
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        AppStart.settle();
        // The data sources keep their connection in a static field; the next test's app must open its own.
        BaseDataSource.close();
    }
}
