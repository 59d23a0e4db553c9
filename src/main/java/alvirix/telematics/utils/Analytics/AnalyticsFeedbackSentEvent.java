/*
 * Sends "Feedback Sent" to the same four trackers, attaching the app name given to the constructor
 * under the key "appName" for CleverTap, Mixpanel and the Bundle logger; Answers gets only a
 * content view named after the event.
 */
package alvirix.telematics.utils.Analytics;

import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.answers.ContentViewEvent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsFeedbackSentEvent extends AnalyticsBaseEvent {

    private static final String EVENT_NAME = "Feedback Sent";
    private String appName;

    public AnalyticsFeedbackSentEvent(String appName) {
        this.appName = appName;
    }

    @Override
    void addEvent() throws  JSONException {
        HashMap<String, Object> cleverTap = new HashMap<String, Object>();
        cleverTap.put("appName", appName);
        CleverTapAPI instanceCleverTap = Analytics.getCleverTap();
        instanceCleverTap.event.push(EVENT_NAME, cleverTap);

        JSONObject mixpanelObject = new JSONObject();
        // If appName is null, put removes the key, so Mixpanel gets no appName property while the
        // other two trackers still carry the key.
        mixpanelObject.put("appName", appName);
        Analytics.getMixpanel().track(EVENT_NAME, mixpanelObject);

        Analytics.getAnswers().logContentView(new ContentViewEvent().putContentName(EVENT_NAME));

        Bundle bundle = new Bundle();
        bundle.putString("appName", appName);
        Analytics.getAnalytics().logEvent(EVENT_NAME.replace(" ", "_"), bundle);
    }
}
