/*
 * Responds to the beacon SDK's trip-tracking lifecycle. Start and end record timestamps through
 * DeviceInfoUpdater. A completed trip also logs an analytics event, and when auto-start is off,
 * tracking is disabled after each trip, whether valid or invalid. On every position update the
 * running trip distance is checked. Once it passes a threshold, and the current time falls inside
 * a fixed window, a high-importance "driving too long" alert is posted on a channel the
 * constructor creates. alertDistance links the checks within one trip, so each later alert needs a
 * further stretch of distance.
 */
package alvirix.telematics.Drivemark.listeners;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsCoffeebreakPushShownEvent;
import alvirix.telematics.utils.Analytics.AnalyticsTripCompletedEvent;
import alvirix.telematics.utils.DeviceInfoUpdater;

import org.joda.time.DateTime;

public class TrackingEventHandler extends com.alvirix.beaconsdk.listeners.TrackingEventHandler {

    /**
     * A fixed ID, so each new alert replaces the previous one rather than stacking.
     */
    private static final int NOTIFICATION_ID = 1000;
    private static final String TAG = "TrackingEventHandler";
    private static final String CONTINUOUS_ALERT_CHANNEL_ID = "alert";
    /**
     * Parsed with the pattern dd/MM/yyyy in the default time zone. The window includes the start
     * instant and excludes the end instant.
     */
    private static final String CONTINUOUS_ALERT_START_DATE = "12/06/2018";
    private static final String CONTINUOUS_ALERT_END_DATE = "18/06/2018";
    /**
     * Compared against trip.getDistance(), in the same units. The first alert needs more than
     * 200000. If it fires at 200500, the next needs more than 400500.
     */
    private static final int CONTINUOUS_ALERT_MAXIMUM_DISTANCE = 200000;
    private static final int CONTINUOUS_ALERT_MAXIMUM_SUBSEQUENT_DISTANCE = 200000;

    private NotificationManagerCompat notificationManager;
    /**
     * Zero means no alert has fired yet in the current trip. It is reset when tracking starts,
     * not when it ends.
     */
    private double alertDistance = 0.0;
    /**
     * Refreshed from the SDK on every check.
     */
    private TripModel trip;

    public TrackingEventHandler(Context context) {
        super(context);
        notificationManager = NotificationManagerCompat.from(getContext());

        // Notification channels exist only from API 26. Creating one again with the same ID does
        // not add a duplicate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CONTINUOUS_ALERT_CHANNEL_ID, "Alert",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("DriveMark alerts on bad driving behavior.");
            NotificationManager notificationManager = getContext().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onStartTracking() {
        this.alertDistance = 0.0;
        DeviceInfoUpdater.setStart(new DateTime());
        DeviceInfoUpdater.update(getContext());
    }

    @Override
    public void onTracking(PositionModel prev, PositionModel next) {
        checkForDrivingContinuously();
    }

    @Override
    public void onEndTracking() {
        DeviceInfoUpdater.setEnd(new DateTime());
        DeviceInfoUpdater.update(getContext());

        Analytics.addEvent(new AnalyticsTripCompletedEvent());

        // Without auto-start, tracking is switched off after each trip, so the next trip must be
        // started explicitly.
        if (!BeaconSDK.config.autoStart) {
            BeaconSDK.setting.disableTracking();
        }
    }

    @Override
    public void onEndTrackInvalid() {
        DeviceInfoUpdater.setEnd(new DateTime());
        DeviceInfoUpdater.update(getContext());

        if (!BeaconSDK.config.autoStart) {
            BeaconSDK.setting.disableTracking();
        }
    }

    private void checkForDrivingContinuously() {
        // Returns early when the SDK reports no running trip.
        trip = BeaconSDK.getRunningStats();
        if (trip == null) {
            return;
        }

        if (isOverDistance() && isWithinDateRange()) {
            // The alert distance is stored before alerting, so later checks measure from this
            // point.
            this.alertDistance = this.trip.getDistance();
            alertUser();
            Analytics.addEvent(new AnalyticsCoffeebreakPushShownEvent());
        }

    }

    private boolean isOverDistance() {
        // Zero means no alert has fired in this trip, so the absolute limit applies. After that
        // the gap since the last alert is compared instead.
        return this.alertDistance == 0.0
                ? trip.getDistance() > CONTINUOUS_ALERT_MAXIMUM_DISTANCE
                : trip.getDistance() - this.alertDistance > CONTINUOUS_ALERT_MAXIMUM_SUBSEQUENT_DISTANCE;
    }

    private boolean isWithinDateRange() {
        // Both constants are parsed on every call. A ParseException leaves the result false, which
        // suppresses the alert.
        boolean state = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date startDate = sdf.parse(CONTINUOUS_ALERT_START_DATE);
            Date endDate = sdf.parse(CONTINUOUS_ALERT_END_DATE);
            if (System.currentTimeMillis() >= startDate.getTime() && System.currentTimeMillis() < endDate.getTime()) {
                state = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return state;
    }

    private void alertUser() {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getContext(), CONTINUOUS_ALERT_CHANNEL_ID)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(getContext().getString(R.string.app_name))
                        .setContentText(getContext().getString(R.string.alert_driving_too_long))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(getContext().getString(R.string.alert_driving_too_long_desc)))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // Posts through the compat manager on the alert channel. Because NOTIFICATION_ID is
        // reused, a repeat alert updates the one already shown.
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
