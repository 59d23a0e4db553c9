/*
 * Stand-in for com.clevertap.android.sdk.ActivityLifecycleCallback (CleverTap 3.x, not served):
 * logs the activities that resume, where the real one reports them to CleverTap.
 */
package com.clevertap.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class ActivityLifecycleCallback {
    public static void register(Application application) {
        // Only resumes are logged; CleverTap's own callback also reports created and paused
        // activities to CleverTap.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) {
                Log.i("CleverTap", "activity resumed: " + activity.getLocalClassName());
            }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
