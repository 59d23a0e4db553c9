/*
 * Sends the "Feedback Clicked" event, with no properties, to four trackers: CleverTap, Mixpanel,
 * Answers as a content view, and a logger that takes a Bundle. The calls run in sequence, so an
 * exception in one skips the ones after it.
 */
package alvirix.telematics.utils.Analytics;

import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.answers.ContentViewEvent;

import java.util.HashMap;

import org.json.JSONObject;

public class AnalyticsFeedbackClickedEvent extends AnalyticsBaseEvent {
    private static final String EVENT_NAME = "Feedback Clicked";

    @Override
    void addEvent() {
        HashMap<String, Object> cleverTap = new HashMap<String, Object>();
        CleverTapAPI instanceCleverTap = Analytics.getCleverTap();
        instanceCleverTap.event.push(EVENT_NAME, cleverTap);

        JSONObject mixpanelObject = new JSONObject();
        Analytics.getMixpanel().track(EVENT_NAME, mixpanelObject);

        Analytics.getAnswers().logContentView(new ContentViewEvent().putContentName(EVENT_NAME));

        Bundle bundle = new Bundle();
        // Only this tracker gets the underscored name, "Feedback_Clicked".
        Analytics.getAnalytics().logEvent(EVENT_NAME.replace(" ", "_"), bundle);
    }
}
