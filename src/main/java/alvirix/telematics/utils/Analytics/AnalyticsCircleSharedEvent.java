/*
 * Sends an "Invite" event carrying the sharing app's name to CleverTap and Mixpanel, plus a bare
 * content view to Answers; Firebase Analytics is not called.
 */
package alvirix.telematics.utils.Analytics;

import com.crashlytics.android.answers.ContentViewEvent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsCircleSharedEvent extends AnalyticsBaseEvent {
    private static final String EVENT_NAME = "Invite";

    private String appName;

    /**
     * appName is attached as the appName property of both the CleverTap and Mixpanel events.
     */
    public AnalyticsCircleSharedEvent(String appName) {
        this.appName = appName;
    }
    
    @Override
    void addEvent() throws JSONException{
        HashMap<String, Object> prop = new HashMap<>();
        prop.put("appName", appName);
        Analytics.getCleverTap().event.push(EVENT_NAME, prop);

        JSONObject mBProp = new JSONObject();
        // JSONObject.put can throw JSONException, which addEvent declares and Analytics.addEvent
        // catches.
        mBProp.put("appName", appName);
        Analytics.getMixpanel().track(EVENT_NAME, mBProp);

        Analytics.getAnswers().logContentView(new ContentViewEvent()
                .putContentName(EVENT_NAME));
    }

}
