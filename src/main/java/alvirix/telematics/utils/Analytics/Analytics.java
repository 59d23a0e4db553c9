/*
 * Static hub for the app's analytics. init reads the Mixpanel token from the manifest meta-data,
 * gets the CleverTap instance, registers the push notification channel and hands CleverTap the
 * Firebase token. The getters expose the four services to the AnalyticsBaseEvent subclasses. Their
 * addEvent runs through Analytics.addEvent, so any exception is logged instead of propagating.
 * setUser, setMixpanelProfile and updateFriendsCount push user profile fields to CleverTap and
 * Mixpanel. cleverTap and mixpanelToken are static state filled only by init, so init must run
 * before any event or profile call.
 */
package alvirix.telematics.utils.Analytics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.crashlytics.android.answers.Answers;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class  Analytics {
    private static final String TAG = "Analytics";
    /**
     * Assigned only in init; it stays null if init has not run or if getInstance threw before
     * returning.
     */
    private static CleverTapAPI cleverTap;
    /**
     * Read from the MIXPANEL_TOKEN meta-data entry; it stays null when that lookup fails and is
     * then passed as-is to MixpanelAPI.getInstance.
     */
    private static String mixpanelToken;

    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; getString then throws the
            // NullPointerException caught below, and the token stays unset.
            Bundle b = info.metaData;
            mixpanelToken = b.getString("MIXPANEL_TOKEN");
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Logger.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }


        try {
            cleverTap = CleverTapAPI.getInstance(context);
            // Uses the same channel id, clevertap-push, that is registered directly with the
            // system further down on Android 8.0 and later.
            CleverTapAPI.createNotificationChannel(FacebookSdk.getApplicationContext(), "clevertap-push", "DriveMark", "push for campaign",
                    NotificationManager.IMPORTANCE_MAX,
                    true);
            // The current Firebase instance-id token is registered with CleverTap as the FCM push
            // target for this device.
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            cleverTap.pushFcmRegistrationId(refreshedToken,true);
        } catch (CleverTapMetaDataNotFoundException | CleverTapPermissionsNotSatisfied e) {
            // thrown if you haven't specified your CleverTap Account ID or Token in your AndroidManifest.xml
        }

        // NotificationChannel exists only from API 26 (Android O), so the channel is created this
        // way only on those versions, with maximum importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel androidChannel = new NotificationChannel("clevertap-push",
                    "DriveMark",
                    NotificationManager.IMPORTANCE_MAX);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(androidChannel);
        }
    }

    /**
     * Runs the event's own addEvent. Any exception, including its declared JSONException, is
     * caught and only its message is logged, so a failing service never reaches the caller.
     */
    public static void addEvent(AnalyticsBaseEvent event) {
        try {
            event.addEvent();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    public static CleverTapAPI getCleverTap() { return cleverTap; }
    public static Answers getAnswers() { return Answers.getInstance(); }
    /**
     * Resolves the Mixpanel instance on every call from the app context and the token read in
     * init.
     */
    public static MixpanelAPI getMixpanel() { return MixpanelAPI.getInstance(AppPreferences.getContext(), mixpanelToken); }
    public static FirebaseAnalytics getAnalytics() { return FirebaseAnalytics.getInstance(AppPreferences.getContext()); }

    /**
     * This is used for create user on clevertap database
     *
     * All the required data is retrieved from the passed in User class instance.
     */
    public static void setUser(User user) {
        // Name, Identity, Email, Tz and CreatedAt are always put into the CleverTap profile map;
        // every other field is added only when its source is non-null.
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Name", user.getUserData().getName());
        profileUpdate.put("Identity", user.getId());
        profileUpdate.put("Email", user.getUserData().getEmail());

        //adding timezone by default.
        profileUpdate.put("Tz", DateTimeZone.getDefault());

        if (user.getUserData().getPhoneNumber()!=null)
            profileUpdate.put("Phone", user.getUserData().getPhoneNumber());

        if (user.getUserData().getBirthday() != null) {
            // Only a birthday that DateFormatter turns into a DateTime is sent as DOB; a null
            // result leaves DOB out.
            DateTime birthday = DateFormatter.getBirthdayInDateTime(user.getUserData().getBirthday(), false);
            if (birthday != null)
                profileUpdate.put("DOB", birthday);
        }

        // Keeps only the first letter, upper-cased, so "female" becomes "F"; the gender string
        // must not be empty, or substring throws.
        if (user.getUserData().getGender() != null)
            profileUpdate.put("Gender", user.getUserData().getGender().substring(0, 1).toUpperCase());

        if (user.getPhoto() != null && user.getPhoto().getFull() != null)
            profileUpdate.put("Photo", user.getPhoto().getFull());

        if (user.getStats() != null)
            profileUpdate.put("Odometer", user.getStats().getDistance());

        if (user.getDrivemark() != null)
            profileUpdate.put("Score", user.getDrivemark().getScore());

        if (user.getUserData().getState() != null)
            profileUpdate.put("State", user.getUserData().getState());

        profileUpdate.put("CreatedAt", user.getCreatedAt());

        // Dereferences cleverTap, so init must have set it.
        cleverTap.profile.push(profileUpdate);
    }

    public static void setMixpanelProfile(User user) {
        // identify ties the following people.set calls to this user id.
        getMixpanel().getPeople().identify(user.getId());

        getMixpanel().getPeople().set("Identity", user.getId());

        // When the user has several vehicles, only the first vehicle's id is sent.
        if (user.getVehicles() != null && user.getVehicles().size() > 0) {
            getMixpanel().getPeople().set("VehicleId", user.getVehicles().get(0).getVehicleId());
        }

        getMixpanel().getPeople().set("$name", user.getUserData().getName());

        // Unlike setUser, the birthday goes to Mixpanel as the raw value from getUserData, without
        // conversion, and is set even when null.
        getMixpanel().getPeople().set("DOB", user.getUserData().getBirthday());
        getMixpanel().getPeople().set("$email", user.getUserData().getEmail());

        if (user.getDrivemark() != null)
            getMixpanel().getPeople().set("Score", user.getDrivemark().getScore());
    }

    /**
     * Writes the same FriendCount value to both the CleverTap profile and the Mixpanel people
     * profile.
     */
    public static void updateFriendsCount(int count) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("FriendCount", count);
        cleverTap.profile.push(profileUpdate);

        getMixpanel().getPeople().set("FriendCount", count);
    }

}
