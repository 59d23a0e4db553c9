/*
 * Periodic watchdog job. When tracking is enabled in the settings, each run re-registers activity
 * recognition, reschedules itself about fifteen minutes out, and then either restarts tracking
 * that the settings mark as on but that is not running (counting it as a kill) or starts a sync
 * when trips are pending. runNow, schedulePeriodic and scheduleSoon share one job id, so each call
 * replaces the pending run.
 */
package com.alvirix.beaconsdk.jobs;

import android.Manifest;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.tasks.Task;
import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.repositories.BaseRepository;
import com.alvirix.beaconsdk.repositories.LogRepository;
import com.alvirix.beaconsdk.repositories.TripRepository;
import com.alvirix.beaconsdk.services.ActivityChangedService;

import java.util.Locale;

public class KeepAliveService extends BaseJobService {
    private static final String TAG = "KeepAliveService";

    /**
     * Different from the geofence job's id, so the two jobs never replace each other.
     */
    private static final int JOB_ID = 1000;
    /**
     * 900000 ms gives a window from 810000 to 990000 ms.
     */
    private static final long SCHEDULE_INTERVAL_LONG = 900_000; // 15 minutes.
    /**
     * 360000 ms gives a window from 324000 to 396000 ms.
     */
    private static final long SCHEDULE_INTERVAL_SHORT = 360_000; // 6 minutes.

    @Override
    public boolean onStartJob(JobParameters params) {
        // Runs before any setting or repository is read in this method.
        BaseRepository.init(this);

        // A missing value or a stored "0" counts as disabled; any other stored value lets the job
        // continue.
        if (!BeaconSDK.setting.isTrackingEnabled()) {
            LogRepository.i(TAG, "Tracking is disabled, aborting.");
            return false;
        }

        startActivityRecognition(this);

        // Scheduled before the restart or sync below, so the next run is already queued even if
        // those calls throw.
        schedulePeriodic(this);

        // The saved setting says tracking should be on while nothing is running, which this code
        // counts as a killed tracker.
        if (BeaconSDK.setting.isTracking() && !BeaconSDK.isCurrentlyTracking()) {
            LogRepository.i(TAG, "Restarting Tracking Service..");

            BeaconSDK.setting.increaseKillCountTrack();
            BeaconSDK.startTracking(this);
        } else if (!BeaconSDK.isCurrentlyTracking() && new TripRepository().getAllPending().size() > 0) {
            BeaconSDK.startSync(this);
        }

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Asks the scheduler to retry the job if it is stopped early.
        return true;
    }

    public static void startActivityRecognition(Context context) {
        // Returns silently without fine location, leaving any earlier registration untouched.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        int requestId = 1;
        Intent intent = new Intent(context, ActivityChangedService.class);
        // FLAG_UPDATE_CURRENT with fixed request id 1 reuses one PendingIntent, so repeated calls
        // replace the registration rather than adding more. Mutable, as Play services fills in the
        // result (a target of 31 and above must say which).
        PendingIntent pendingIntent = PendingIntent.getService(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // Requests activity updates at a 60000 ms, or one minute, detection interval.
        Task<Void> task = ActivityRecognition.getClient(context).requestActivityUpdates(60000L, pendingIntent);
        task.addOnSuccessListener(aVoid -> LogRepository.d(TAG, "[Activity] Update request succeeded."));
        task.addOnFailureListener(e -> LogRepository.d(TAG, "[Activity] Update request failed: " + e.getMessage()));
    }

    public static void runNow(Context context) {
        // With no format arguments, String.format just returns the text.
        LogRepository.i(TAG, String.format(Locale.US, "KeepAlive Service scheduled to execute immediately."));

        ComponentName componentName = new ComponentName(context, KeepAliveService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, componentName);
        builder.setPersisted(true);
        builder.setMinimumLatency(1);
        builder.setOverrideDeadline(1);

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) return;
        jobScheduler.schedule(builder.build());
    }

    public static void schedulePeriodic(Context context) {
        // 900000 / 60000 prints as 15.
        LogRepository.i(TAG, String.format(Locale.US, "KeepAlive Service scheduled to execute in roughly %.0f minutes.", (((float) SCHEDULE_INTERVAL_LONG) / 60000f)));

        ComponentName componentName = new ComponentName(context, KeepAliveService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, componentName);
        builder.setPersisted(true);
        builder.setMinimumLatency(SCHEDULE_INTERVAL_LONG - (SCHEDULE_INTERVAL_LONG / 10)); // schedule - 10%.
        builder.setOverrideDeadline(SCHEDULE_INTERVAL_LONG + (SCHEDULE_INTERVAL_LONG / 10)); // schedule + 10%.

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) return;
        jobScheduler.schedule(builder.build());
    }

    public static void scheduleSoon(Context context) {
        // 360000 / 60000 prints as 6; it shares the job id, so it replaces a pending
        // fifteen-minute run.
        LogRepository.i(TAG, String.format(Locale.US, "KeepAlive Service scheduled to execute in roughly %.0f minutes.", (((float) SCHEDULE_INTERVAL_SHORT) / 60000f)));

        ComponentName componentName = new ComponentName(context, KeepAliveService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, componentName);
        builder.setPersisted(true);
        builder.setMinimumLatency(SCHEDULE_INTERVAL_SHORT - (SCHEDULE_INTERVAL_SHORT / 10)); // schedule - 10%.
        builder.setOverrideDeadline(SCHEDULE_INTERVAL_SHORT + (SCHEDULE_INTERVAL_SHORT / 10)); // schedule + 10%.

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) return;
        jobScheduler.schedule(builder.build());
    }
}
