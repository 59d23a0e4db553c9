/*
 * Handles activity recognition intents from Google Play services, decides whether the device is
 * being driven, and posts the result as a local broadcast on com.alvirix.beaconsdk.ACTIVITY with a
 * type string and an int confidence. In-vehicle and on-bicycle confidences are pooled into one
 * driving score. When that pool is the top score and reaches MINIMUM_CONFIDENCE, tracking is
 * started through BeaconSDK.startTracking and the type "driving" is sent. Otherwise the top
 * activity is sent under its readable name. LocationService receives these broadcasts and passes
 * them to onActivityUpdate.
 */
package com.alvirix.beaconsdk.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.repositories.LogRepository;

import java.util.Locale;

public class ActivityChangedService extends IntentService {
    /**
     * Play services confidences run from 0 to 100; a pooled driving score of exactly 75 passes
     * because the test is >=.
     */
    protected static final int MINIMUM_CONFIDENCE = 75;
    private static final String TAG = ActivityChangedService.class.getSimpleName();

    public ActivityChangedService() {
        super(ActivityChangedService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // If the intent contains an update
        if (ActivityRecognitionResult.hasResult(intent)) {

            // Get the update
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            if (result != null) {

                // driving accumulates vehicle and bicycle confidence as the loop runs; confidence
                // and activityType keep the best score so far, and activityType stays -1 if
                // nothing scores above 0.
                int driving = 0;
                int confidence = 0;
                int activityType = -1;
                for (DetectedActivity duo : result.getProbableActivities()) {
                    int duoConfidence = duo.getConfidence();

                    // Vehicle and bicycle confidences are summed up and compared as one
                    if (duo.getType() == DetectedActivity.IN_VEHICLE || duo.getType() == DetectedActivity.ON_BICYCLE) {
                        driving += duoConfidence;
                        // The entry is compared using the running pool: IN_VEHICLE 40 then
                        // ON_BICYCLE 40 gives 40 at the first entry and 80 at the second, which
                        // then records ON_BICYCLE.
                        duoConfidence = driving;
                    }

                    // Strict greater-than keeps the earlier activity on a tie.
                    if (duoConfidence > confidence) {
                        confidence = duoConfidence;
                        activityType = duo.getType();
                    }
                }

                // A tie still counts as driving: STILL 50 then IN_VEHICLE 50 leaves confidence 50
                // equal to driving. IN_VEHICLE 40, ON_BICYCLE 40, STILL 20 gives 80 and starts
                // tracking; IN_VEHICLE 70, STILL 30 gives 70, so "in_vehicle" 70 is broadcast
                // instead.
                if (confidence >= MINIMUM_CONFIDENCE && driving == confidence) {
                    LogRepository.d(TAG,  String.format(Locale.US,"[Activity] driving mode [Confidence: %d].", driving));
                    LogRepository.d(TAG,"Starting Tacking Service..");
                    BeaconSDK.startTracking(this);
                    // "driving" is not one of the names getHumanActivityType returns, so receivers
                    // can tell the pooled case apart.
                    this.broadcast("driving", driving);
                } else {
                    LogRepository.d(TAG, String.format(Locale.US,"[Activity] %s mode [Confidence: %d]", getHumanActivityType(activityType), confidence));
                    this.broadcast(getHumanActivityType(activityType), confidence);
                }
            }
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it in this app, such
     * as LocationService's activity receiver, get it.
     */
    private void broadcast(String type, int confidence) {
        Intent intent = new Intent("com.alvirix.beaconsdk.ACTIVITY");
        intent.putExtra("type",type);
        intent.putExtra("confidence",confidence);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Maps Play services activity constants to lowercase names; any other value, including the -1
     * left when nothing scored, becomes "Unknown [n]", e.g. "Unknown [-1]".
     */
    protected String getHumanActivityType(int type) {
        switch (type) {
            case DetectedActivity.IN_VEHICLE:
                return "in_vehicle";
            case DetectedActivity.ON_BICYCLE:
                return "on_bicycle";
            case DetectedActivity.ON_FOOT:
                return "on_foot";
            case DetectedActivity.STILL:
                return "still";
            case DetectedActivity.UNKNOWN:
                return "unknown";
            case DetectedActivity.TILTING:
                return "tilting";
            case DetectedActivity.RUNNING:
                return "running";
            case DetectedActivity.WALKING:
                return "walking";
            default:
                return String.format(Locale.US, "Unknown [%d]", type);
        }
    }

}
