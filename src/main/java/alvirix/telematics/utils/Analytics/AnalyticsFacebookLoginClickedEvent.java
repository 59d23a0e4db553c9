/*
 * Reports a click on the Facebook login button, with no properties, to CleverTap, Mixpanel,
 * Answers (as a content view) and Firebase Analytics.
 */
package alvirix.telematics.utils.Analytics;

import android.os.Bundle;

import com.crashlytics.android.answers.ContentViewEvent;

import java.util.HashMap;

import org.json.JSONObject;

public class AnalyticsFacebookLoginClickedEvent extends AnalyticsBaseEvent {
    private static final String EVENT_NAME = "Facebook Login Clicked";

    @Override
    void addEvent() {
        HashMap<String, Object> prop = new HashMap<>();
        Analytics.getCleverTap().event.push(EVENT_NAME, prop);

        JSONObject mBProp = new JSONObject();
        Analytics.getMixpanel().track(EVENT_NAME, mBProp);

        Analytics.getAnswers().logContentView(new ContentViewEvent()
            .putContentName(EVENT_NAME));

        Bundle bundle = new Bundle();
        // Firebase event names take underscores instead of spaces, so this is logged as
        // "Facebook_Login_Clicked".
        Analytics.getAnalytics().logEvent(EVENT_NAME.replace(" ", "_"), bundle);
    }

}
