/*
 * Reports a successful login to four trackers. CleverTap, Mixpanel and the Bundle logger each get
 * a flag for whether the user has a vehicle, and Answers gets a login record whose method is the
 * source passed to the constructor.
 */
package alvirix.telematics.utils.Analytics;

import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.answers.LoginEvent;

import java.util.HashMap;

import alvirix.telematics.Drivemark.Model.Drivemak.User.User;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsLoginEvent extends AnalyticsBaseEvent {

    private static final String EVENT_NAME = "Login Success";
    private String source;
    private User user;

    public AnalyticsLoginEvent(String source, User user) {
        this.source = source;
        this.user = user;
    }

    @Override
    void addEvent() throws JSONException {
        HashMap<String, Object> cleverTap = new HashMap<String, Object>();
        // The flag is true only for a non-null, non-empty vehicle list: a null list or zero
        // vehicles gives false, and one or more gives true. The same test is repeated for each
        // tracker, and user must not be null.
        cleverTap.put("Have vehicleId", (user.getVehicles() != null && user.getVehicles().size() > 0) ? true : false);
        CleverTapAPI instanceCleverTap = Analytics.getCleverTap();
        instanceCleverTap.event.push(EVENT_NAME, cleverTap);

        JSONObject mixpanelObject = new JSONObject();
        mixpanelObject.put("Have vehicleId", (user.getVehicles() != null && user.getVehicles().size() > 0) ? true : false);
        Analytics.getMixpanel().track(EVENT_NAME, mixpanelObject);

        // Success is always set to true; this class reports only successful logins.
        Analytics.getAnswers().logLogin(new LoginEvent()
                .putMethod(source)
                .putSuccess(true));

        Bundle bundle = new Bundle();
        bundle.putBoolean("have_vehicleId", (user.getVehicles() != null && user.getVehicles().size() > 0) ? true : false);
        // The key here is "have_vehicleId" and the event name is "Login_Success", both with
        // underscores where the other trackers use spaces.
        Analytics.getAnalytics().logEvent(EVENT_NAME.replace(" ", "_"), bundle);
    }
}
