package alvirix.telematics.utils.Analytics;

import android.os.Bundle;

import com.crashlytics.android.answers.ContentViewEvent;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * This class used for Mixpanel, CleverTap, Answers, Google Analytics event
 *
 */
public class AnalyticsShowTripListEvent extends AnalyticsBaseEvent {

    /**
     * Event name shared by all four services; changing it starts a new event series in each of
     * them.
     */
    private static final String EVENT_NAME = "Show Trip List";

    @Override
    void addEvent() {
        // Clevertap Event
        HashMap<String, Object> props = new HashMap<String, Object>();
        // No properties are sent, so an empty map is pushed to CleverTap.
        Analytics.getCleverTap().event.push(EVENT_NAME, props);

        // Mixpanel Event
        JSONObject properties = new JSONObject();
        Analytics.getMixpanel().track(EVENT_NAME, properties);

        // Answer Event
        Analytics.getAnswers().logContentView(new ContentViewEvent()
                .putContentName(EVENT_NAME));

        // Google Analytics Event
        Bundle bundle = new Bundle();
        // Google Analytics gets the name with spaces turned into underscores, for example
        // "Show_Trip_List".
        Analytics.getAnalytics().logEvent(EVENT_NAME.replace(" ", "_"), bundle);
    }
}
