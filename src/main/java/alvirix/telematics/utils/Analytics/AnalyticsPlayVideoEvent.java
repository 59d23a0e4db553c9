/*
 * Sends "Play Video" to four trackers in turn, each with an empty property set: CleverTap,
 * Mixpanel, Answers as a content view, and a logger that takes a Bundle. A throw in one call stops
 * the later ones.
 */
package alvirix.telematics.utils.Analytics;

import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.answers.ContentViewEvent;

import java.util.HashMap;

import org.json.JSONObject;

public class AnalyticsPlayVideoEvent extends AnalyticsBaseEvent {
    private static final String EVENT_NAME = "Play Video";

    @Override
    void addEvent() {
        HashMap<String, Object> cleverTap = new HashMap<String, Object>();
        CleverTapAPI instanceCleverTap = Analytics.getCleverTap();
        instanceCleverTap.event.push(EVENT_NAME, cleverTap);

        JSONObject mixpanelObject = new JSONObject();
        Analytics.getMixpanel().track(EVENT_NAME, mixpanelObject);

        Analytics.getAnswers().logContentView(new ContentViewEvent().putContentName(EVENT_NAME));

        Bundle bundle = new Bundle();
        // Spaces are swapped only for this call, giving "Play_Video".
        Analytics.getAnalytics().logEvent(EVENT_NAME.replace(" ", "_"), bundle);
    }
}
