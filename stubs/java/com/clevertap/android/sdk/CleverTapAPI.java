/*
 * Stand-in for com.clevertap.android.sdk.CleverTapAPI 3.x (engagement analytics; Maven Central serves
 * only 4.6.4+, without these members). An analytics service is not rebuilt: profiles, events, push
 * tokens and channels the app hands it go to the log. getInstance always succeeds.
 */
package com.clevertap.android.sdk;

import android.content.Context;
import android.util.Log;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import java.util.Map;

public class CleverTapAPI {
    private static final String TAG = "CleverTap";
    private static CleverTapAPI instance;

    public final EventHandler event = new EventHandler();
    public final ProfileHandler profile = new ProfileHandler();

    public static synchronized CleverTapAPI getInstance(Context context)
            throws CleverTapMetaDataNotFoundException, CleverTapPermissionsNotSatisfied {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
                                                 String channelDescription, int importance, boolean showBadge) {
        Log.i(TAG, "notification channel: " + channelId + " (" + channelName + ")");
    }

    public void pushFcmRegistrationId(String token, boolean register) {
        Log.i(TAG, "push token: " + token + ", register: " + register);
    }

    public static class EventHandler {
        public void push(String eventName, Map<String, Object> actions) {
            Log.i(TAG, "event: " + eventName + " " + actions);
        }
    }

    public static class ProfileHandler {
        public void push(Map<String, Object> profile) {
            Log.i(TAG, "profile: " + profile);
        }
    }
}
