/*
 * Records which app the user picked in a system chooser. The chosen component comes in as the
 * broadcast's EXTRA_CHOSEN_COMPONENT extra. Its package is turned into the app's display label
 * through the PackageManager, and an AnalyticsFeedbackSentEvent carrying that name is handed to
 * Analytics.
 */
package alvirix.telematics.Drivemark.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsFeedbackSentEvent;

public class SendFeedbackReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName clickedComponent = (ComponentName)intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT);

        if (clickedComponent != null) {
            PackageManager pm = context.getPackageManager();
            String packageName = null;
            try {
                ApplicationInfo info = pm.getApplicationInfo(clickedComponent.getPackageName(), PackageManager.GET_META_DATA);
                packageName = (String) pm.getApplicationLabel(info);
            } catch (final PackageManager.NameNotFoundException e) {
                // An app whose package cannot be looked up is still logged, under its package name
                // instead of its label.
                packageName = clickedComponent.getPackageName();
            }
            Analytics.addEvent(new AnalyticsFeedbackSentEvent(packageName));
        }
    }
}
