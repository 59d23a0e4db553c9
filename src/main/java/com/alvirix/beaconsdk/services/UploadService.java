/*
 * Uploads pending trips and their positions from a foreground service, one packet at a time, then
 * stops itself. onStartCommand posts the notification and aborts when no IMEI is configured.
 * Otherwise start() loads the pending trips and upload() walks them by index. uploadByTrip sends
 * the trip's pending positions as a packet, marks them synced on success, and calls itself again
 * until none remain. It then marks the trip synced and runs a callback that moves to the next
 * index. A failed packet schedules a fresh start through AlarmManager with a quadratic backoff and
 * stops the service, passing the retry count in the intent extra.
 */
package com.alvirix.beaconsdk.services;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.beacon.ConnectionClosedException;
import com.alvirix.beaconsdk.beacon.DriveMarkClient;
import com.alvirix.beaconsdk.beacon.HarshDriving;
import com.alvirix.beaconsdk.beacon.Packet;
import com.alvirix.beaconsdk.beacon.Record;
import com.alvirix.beaconsdk.beacon.UploadLocation;
import com.alvirix.beaconsdk.listeners.NotificationEventHandler;
import com.alvirix.beaconsdk.listeners.UploadEventHandler;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;
import com.alvirix.beaconsdk.repositories.BaseRepository;
import com.alvirix.beaconsdk.repositories.LogRepository;
import com.alvirix.beaconsdk.repositories.PositionRepository;
import com.alvirix.beaconsdk.repositories.TripRepository;
import com.alvirix.beaconsdk.utilities.DateFormatter;

import org.joda.time.DateTime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Subscriber;

/**
 * Runs a gentle foreground service to upload tracked data to Jejaka.
 */
public class UploadService extends Service
{
    // service state
    public static final int STATE_START = 1;
    /**
     * These values, together with STATE_START, are matched by sendToUploadEventHandlers. upload()
     * and uploadByTrip() pass them as the literals 1 to 4, so renumbering them would change which
     * handler method those calls reach.
     */
    public static final int STATE_PACKET_UPLOAD_START = 2;
    public static final int STATE_PACKET_UPLOAD_END = 3;
    public static final int STATE_END = 4;

    // set maximum number of record per packet
    public static final int POSITION_PER_PACKET = 15;

    private static final String TAG = "UploadService";

    /**
     * Base retry delay in milliseconds. retry() multiplies it by the square of the failure count
     * and caps the product at RETRY_INTERVAL_MAX, which is 30 minutes in milliseconds.
     */
    private static final long RETRY_INTERVAL = 5000;
    private static final long RETRY_INTERVAL_MAX = 1800 * 1000;
    private static final int MAX_RETRY = 99;

    private DriveMarkClient drivemarkClient;
    private UploadLocation uploadLocation;
    private PositionRepository positionRepository;
    private TripRepository tripRepository;
    /**
     * Count of consecutive failed packet uploads. It is read from the "retry" intent extra on each
     * start and reset to 0 after a successful packet or in end().
     */
    private int retry = 0;
    /**
     * Snapshot of pending trips taken once in start() and walked by index in upload(). lastTrip is
     * used by isValid to let older running trips through.
     */
    private ArrayList<TripModel> trips;
    private TripModel lastTrip;
    /**
     * Wall-clock milliseconds held as doubles, so the divisions by 1000 in log messages keep
     * fractional seconds.
     */
    private double timeStart;
    private double timeTripStart;

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        // Returns null so clients cannot bind; the service is driven only through start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent != null) {
            String origin = intent.getStringExtra("origin");
            LogRepository.i(TAG, "Starting sync from " + origin + ".");

            // Restores the backoff count carried by an intent that retry() scheduled. An intent
            // without the extra resets the count to 0.
            retry = intent.getIntExtra("retry", 0);
        }


        NotificationCompat.Builder builder;
        // Android O and later need a notification channel before the notification can be shown.
        // Minimum importance keeps the upload notification unobtrusive, and creating an existing
        // channel again is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "uploader";
            String channelName = "Uploader";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_MIN);
            chan.setDescription("Uploading of tracked data to Roadlog for further processing.");
            NotificationManager manager = getSystemService(NotificationManager.class);
            assert manager != null;
            manager.createNotificationChannel(chan);

            builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        } else {
            // Versions before O ignore the channel id passed here.
            builder = new NotificationCompat.Builder(this, "uploader");
        }

        builder
            .setSmallIcon(BeaconSDK.config.getUploadNotificationIcon())
            .setTicker(BeaconSDK.config.uploadNotificationTicker)
            .setContentTitle(BeaconSDK.config.getUploadNotificationTitle())
            .setContentText(BeaconSDK.config.uploadNotificationDescription);

        // Handlers receive the builder before build(), so any change they make appears in the
        // foreground notification.
        sendToNotificationEventHandlers(builder);

        // id for service, cannot be 0
        startForeground(BeaconSDK.config.uploadNotificationId, builder.build());

        timeStart = System.currentTimeMillis();

        tripRepository = new TripRepository();
        positionRepository = new PositionRepository();

        // startForeground has already run at this point. The abort path therefore also ends
        // through end() and stopSelf while in the foreground.
        if (BeaconSDK.config.jejakaImei == null) {
            LogRepository.i(TAG, "IMEI not set, upload aborted.");

            // cannot upload without an IMEI, just end
            end();

            return 2;
        }

        // Repository setup happens only after the IMEI check, while onDestroy closes it on every
        // path.
        BaseRepository.init(this);

        start();

        return START_STICKY;
    }

    private void sendToNotificationEventHandlers(NotificationCompat.Builder builder)
    {
        for (final NotificationEventHandler handler : BeaconSDK.getNotificationEventHandlers()) {
            handler.onUploadBuildNotification(builder);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        LogRepository.i(
            TAG,
            String.format(Locale.US, "UploadService ended in %.2f seconds.", (System.currentTimeMillis() - timeStart) / 1000)
        );

        // drivemarkClient is still null when the service stopped before start(), as on the
        // missing-IMEI path. A close failure is only logged, since it means the connection is
        // already gone.
        if (drivemarkClient != null) {
            try {
                drivemarkClient.close();
                LogRepository.i(TAG, "Connection to Jejaka closed.");
            } catch (IOException | ConnectionClosedException e) {
                LogRepository.w(TAG, "Connection to Jejaka has already been closed.");
            }
        }

        BaseRepository.close();
    }

    private void start()
    {
        // A new client and uploader are built on every start, so connection settings are read from
        // BeaconSDK.config each run.
        drivemarkClient = new DriveMarkClient();
        uploadLocation = new UploadLocation(
            drivemarkClient,
            BeaconSDK.config.jejakaImei,
            BeaconSDK.config.jejakaUrl,
            BeaconSDK.config.jejakaPort,
            BeaconSDK.config.jejakaSecret
        );

        // get all pending trips
        trips = tripRepository.getAllPending();
        // lastTrip is loaded together with the pending trips so that isValid can compare trip ids.
        lastTrip = tripRepository.getLast();

        LogRepository.i(TAG, "Uploading " + trips.size() + " trip(s).");

        upload(0);
    }

    private void upload(final int idx)
    {
        // Base case of the walk: once past the last index, including when the trip list is empty,
        // the service stops.
        if (idx >= trips.size()) {
            // end if there's no more trip pending
            end();
            return;
        }

        TripModel trip = trips.get(idx);
        timeTripStart = System.currentTimeMillis();

        LogRepository.i(TAG, "Uploading Trip ID " + trip.getId() + " (idx: " + idx + ").");

        // 1 is STATE_START.
        sendToUploadEventHandlers(1, trip);

        final TripModel finalTrip = trip;

        // uploadByTrip calls this callback once the trip has no pending positions left or has been
        // skipped. It reports STATE_END (4) and then continues with upload(idx + 1).
        Callable<Integer> next = (Callable<Integer>) () -> {
            sendToUploadEventHandlers(4, finalTrip);

            // increase idx
            upload(idx + 1);

            return 1;
        };

        uploadByTrip(finalTrip, next);
    }

    /**
     * Decides whether a trip with pending positions may be uploaded now. A finished trip (running
     * 0) always passes. A running trip passes when its id is below the last trip's id, or when it
     * started more than STOP_TIMEOUT ago. Example with the default 300000 ms: a trip started 2
     * minutes ago returns false, one started 10 minutes ago with positions returns true.
     */
    private boolean isValid(TripModel trip, ArrayList<PositionModel> positions)
    {
        if (trip.getRunning() == 0) {
            return true;
        }

        // A trip with a higher id exists, so this one is treated as no longer recording.
        if (lastTrip != null && lastTrip.getId() > trip.getId()) {
            // a running trip older than the last trip passes the validation
            return true;
        }

        // Without a start time the age check cannot be made. A trip already flagged as synced is
        // also refused.
        if (trip.getStartedAt() == null || trip.getStartedAt().isEmpty() || trip.getSync() != 0) {
            LogRepository.i(TAG, "Unable to validate trip.");
            return false;
        }

        DateTime started = DateFormatter.parse(trip.getStartedAt());
        // plus adds STOP_TIMEOUT as milliseconds to the start time, which DateFormatter.parse
        // reads as UTC.
        if (started.plus(BeaconSDK.config.TRACKING.STOP_TIMEOUT).isBeforeNow()) {
            if (positions.size() == 0) {
                // too old to still be running, mark it as synchronized
                LogRepository.i(TAG, "Trip is too old without positions, marking as synchronized.");
                trip.setSync(1);
                tripRepository.update(trip);

                return false;
            } else {
                return true;
            }
        }

        LogRepository.i(TAG, "Trip may still be running.");

        return false;
    }

    /**
     * Example delays: retry 1 gives 5000 ms, retry 3 gives 45000 ms, and retry 19 gives 1805000
     * ms, which is capped to 1800000.
     */
    private void retry()
    {
        retry += 1;
        long delay = (retry * retry) * RETRY_INTERVAL;

        if (delay > RETRY_INTERVAL_MAX) {
            delay = RETRY_INTERVAL_MAX;
        }

        LogRepository.i(TAG, "Upload retry scheduled for later (" + delay + " seconds).");

        // schedule the service to start again after the delay
        Intent intent = new Intent(getApplicationContext(), UploadService.class);
        // The new count travels in the extra so that the next start resumes the backoff. end()
        // below resets the field only after the count has been copied into the intent.
        intent.putExtra("origin", TAG);
        intent.putExtra("retry", retry);

        // FLAG_CANCEL_CURRENT with a fixed request code replaces any earlier scheduled retry, so
        // at most one is pending.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 2222, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // RTC_WAKEUP fires at a wall-clock time and wakes the device. If the alarm service is
            // unavailable, no retry is scheduled but the service still ends.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
        }

        end();
    }

    private void end()
    {
        retry = 0;
        stopSelf();
    }

    /**
     * Each call takes one batch from getPendingByTrip and sends it. On success it calls itself
     * from onCompleted, until the repository returns no pending positions for the trip. Only then
     * is the trip marked synced and the callback run. An upload error stops the whole loop through
     * retry(), leaving the trip and its unsent positions pending for the next run.
     */
    private void uploadByTrip(final TripModel trip, final Callable<Integer> callback)
    {
        final double timePacketStart = System.currentTimeMillis();
        final ArrayList<PositionModel> positions = positionRepository.getPendingByTrip(trip);

        LogRepository.i(TAG, "Uploading " + positions.size() + " positions.");

        // An empty batch means every position has been sent, so the trip is complete.
        if (positions.size() == 0) {
            trip.setSync(1);
            tripRepository.update(trip);

            LogRepository.i(
                TAG,
                "Complete uploading Trip ID " + trip.getId() + " in " + ((System.currentTimeMillis() - timeTripStart) / 1000) + " seconds."
            );

            // The callback starts the next trip, so any exception thrown from later trips is
            // caught here and only logged.
            try {
                callback.call();
            } catch (Exception e) {
                LogRepository.e(TAG, "Failed on callback after marking trip as synchronized: " + e.getMessage());
            }

            return;
        }

        // A skipped trip is not marked synced, so it is offered again on the next run.
        if (!isValid(trip, positions)) {
            LogRepository.i(TAG, "Trip is not valid to be uploaded. Skipping.");

            try {
                callback.call();
            } catch (Exception e) {
                LogRepository.e(TAG, "Failed on callback after isValid: " + e.getMessage());
            }

            return;
        }

        // 2 is STATE_PACKET_UPLOAD_START.
        sendToUploadEventHandlers(2, trip);

        Packet packet = getPackets(positions);
        uploadLocation.setPacket(packet);
        uploadLocation.execute(new Subscriber()
        {
            @Override
            public void onCompleted()
            {
                // Positions are marked synced only after the upload completes, so after a failure
                // the same batch is sent again later.
                for (PositionModel position : positions) {
                    position.setSync(1);
                    positionRepository.update(position);
                }

                LogRepository.i(
                    TAG,
                    "Packet uploaded in " + ((System.currentTimeMillis() - timePacketStart) / 1000) + " seconds."
                );

                // A success resets the backoff, so a later failure starts again from
                // RETRY_INTERVAL.
                retry = 0;

                // 3 is STATE_PACKET_UPLOAD_END. The recursive call that follows fetches the next
                // batch for the same trip.
                sendToUploadEventHandlers(3, trip);

                // execute next upload
                uploadByTrip(trip, callback);
            }

            @Override
            public void onError(Throwable e)
            {
                LogRepository.i(
                    TAG,
                    "Packet upload failed after " + ((System.currentTimeMillis() - timePacketStart) / 1000) + " seconds."
                );
                LogRepository.e(TAG, e.getMessage());

                // retry() schedules a restart and stops the service, dropping the remaining trips
                // for this run.
                retry();
            }

            @Override
            public void onNext(Object object)
            {
            }
        });
    }

    /**
     * Builds one Record per position, in the same order. Casts truncate values, so a speed of 42.9
     * becomes 42, and priority is always 0. A record is HARSH when any of the three harsh values
     * exceeds MINIMUM_GFORCE_100 (40 by default); otherwise it is TRACK.
     */
    private Packet getPackets(ArrayList<PositionModel> positions)
    {
        Packet packet = new Packet();

        for (PositionModel position : positions) {
            Record record = new Record();
            record.timestamp = position.getTrackedAtInDate();
            record.priority = 0;
            record.course = (int) position.getCourse();
            record.latitude = position.getLatitude();
            record.longitude = position.getLongitude();
            record.satellites = position.getSatelliteCount();
            record.speed = (int) position.getSpeed();
            record.distance = (long) position.getDistance();
            record.accuracy = (int) position.getAccuracy();

            // set the event
            if (position.getHarshAccelerate() > BeaconSDK.config.TRACKING.MINIMUM_GFORCE_100 || position.getHarshBrake() > BeaconSDK.config.TRACKING.MINIMUM_GFORCE_100 || position.getHarshCorner() > BeaconSDK.config.TRACKING.MINIMUM_GFORCE_100) {
                // corner takes priority over brake, then accelerate
                HarshDriving.Type type = HarshDriving.Type.ACCELERATE;
                int value = (int) position.getHarshAccelerate();

                // Example with threshold 40: accelerate 55, brake 48 and corner 30 give type BRAKE
                // with value 48. ACCELERATE remains only when neither corner nor brake passes.
                if (position.getHarshCorner() > BeaconSDK.config.TRACKING.MINIMUM_GFORCE_100) {
                    type = HarshDriving.Type.CORNER;
                    value = (int) position.getHarshCorner();
                } else if (position.getHarshBrake() > BeaconSDK.config.TRACKING.MINIMUM_GFORCE_100) {
                    type = HarshDriving.Type.BRAKE;
                    value = (int) position.getHarshBrake();
                }

                record.event = Record.Event.HARSH;
                record.harsh = new HarshDriving();
                record.harsh.type = type;
                record.harsh.value = value;
            } else {
                record.event = Record.Event.TRACK;
            }

            packet.records.add(record);
        }

        return packet;
    }

    /**
     * A state outside 1 to 4 matches no case, so no handler is called.
     */
    private void sendToUploadEventHandlers(int state, TripModel trip)
    {
        for (final UploadEventHandler handler : BeaconSDK.getUploadEventHandlers()) {
            switch (state) {
                case STATE_START:
                    handler.onStartUpload(trip);
                    break;

                case STATE_PACKET_UPLOAD_START:
                    handler.onPacketUploadStarted(trip);
                    break;

                case STATE_PACKET_UPLOAD_END:
                    handler.onPacketUploadEnded(trip);
                    break;

                case STATE_END:
                    handler.onEndUpload(trip);
                    break;
            }
        }
    }
}
