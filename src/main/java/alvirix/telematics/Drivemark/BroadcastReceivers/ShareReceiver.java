/*
 * Logs which target app the user chose in a system chooser. The picked component arrives in the
 * broadcast, and the receiver turns its package into the app's display label. If no such package
 * is found, the bare package name is used instead, and an AnalyticsCircleSharedEvent is recorded
 * with the result.
 */
package alvirix.telematics.Drivemark.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsCircleSharedEvent;

public class ShareReceiver extends BroadcastReceiver
{
    public ShareReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName clickedComponent = (ComponentName)intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT);

        // Nothing is logged when the broadcast carries no chosen component.
        if (clickedComponent != null) {
            PackageManager pm = context.getPackageManager();
            String packageName = null;
            try {
                ApplicationInfo info = pm.getApplicationInfo(clickedComponent.getPackageName(), PackageManager.GET_META_DATA);
                packageName = (String) pm.getApplicationLabel(info);
            } catch (final PackageManager.NameNotFoundException e) {
                packageName = clickedComponent.getPackageName();
            }
            Analytics.addEvent(new AnalyticsCircleSharedEvent(packageName));
        }

    }
}
