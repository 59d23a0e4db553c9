/*
 * Reports whether tracking mode was switched on or off, pushing one event to CleverTap, Mixpanel,
 * Answers and Google Analytics. The constructor fixes the flag, and addEvent sends it as an
 * enabled property to every back end except Answers, which only gets the content name.
 */
package alvirix.telematics.utils.Analytics;

import android.os.Bundle;

import com.crashlytics.android.answers.ContentViewEvent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class used for Mixpanel, CleverTap, Answers, Google Analytics event
 *
 */
public class AnalyticsTrackingModeEvent extends AnalyticsBaseEvent {
    private static final String EVENT_NAME = "Tracking Mode";
    private boolean start;

    public AnalyticsTrackingModeEvent(boolean start) {
        this.start = start;
    }

    /**
     * Declares JSONException because JSONObject.put declares it, even for the boolean value used
     * here.
     */
    @Override
    void addEvent() throws JSONException {
        // Clevertap Event
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put("enabled", start);
        Analytics.getCleverTap().event.push(EVENT_NAME, props);

        // Mixpanel Event
        JSONObject properties = new JSONObject();
        properties.put("enabled", start);
        Analytics.getMixpanel().track(EVENT_NAME, properties);

        // Answer Event
        Analytics.getAnswers().logContentView(new ContentViewEvent()
                .putContentName(EVENT_NAME));

        // Google Analytics Event
        Bundle bundle = new Bundle();
        bundle.putBoolean("enabled", start);
        Analytics.getAnalytics().logEvent(EVENT_NAME.replace(" ", "_"), bundle);
    }
}
