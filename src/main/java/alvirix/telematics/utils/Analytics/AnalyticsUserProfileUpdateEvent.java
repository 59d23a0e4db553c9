/*
 * Reports a profile update to CleverTap, Mixpanel, Answers and Google Analytics, carrying the
 * createdAt string given to the constructor. The string is added as a CreatedAt property only to
 * the CleverTap map and the Mixpanel JSON; Answers gets just the content name and the Google
 * Analytics bundle stays empty.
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
public class AnalyticsUserProfileUpdateEvent extends AnalyticsBaseEvent {

    private static final String EVENT_NAME = "Profile Update";
    private String createdAt;

    public AnalyticsUserProfileUpdateEvent(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    void addEvent() throws JSONException {
        // Clevertap Event
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put("CreatedAt", createdAt);
        Analytics.getCleverTap().event.push(EVENT_NAME, props);

        // Mixpanel Event
        JSONObject properties = new JSONObject();
        properties.put("CreatedAt", createdAt);
        Analytics.getMixpanel().track(EVENT_NAME, properties);

        // Answer Event
        Analytics.getAnswers().logContentView(new ContentViewEvent()
                .putContentName(EVENT_NAME));

        // Google Analytics Event
        Bundle bundle = new Bundle();
        // The Google name becomes Profile_Update once spaces turn into underscores.
        Analytics.getAnalytics().logEvent(EVENT_NAME.replace(" ", "_"), bundle);
    }
}
