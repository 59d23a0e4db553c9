/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric crash reporting, not served by Maven
 * Central). A crash-reporting service is not rebuilt: what the app hands it goes to the log.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void setUserEmail(String email) {
        Log.i(TAG, "user email: " + email);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "logged exception", throwable);
    }
}
