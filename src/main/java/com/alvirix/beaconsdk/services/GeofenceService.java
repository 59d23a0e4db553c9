/*
 * Receives geofence transition intents and only logs them. A null event or an event with an error
 * ends handling after one log line. Otherwise the transition is logged as exited, entered,
 * dwelling or unknown.
 */
package com.alvirix.beaconsdk.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.alvirix.beaconsdk.repositories.LogRepository;

import java.util.Locale;

public class GeofenceService extends IntentService {
    protected static final int MINIMUM_CONFIDENCE = 75;
    private static final String TAG = GeofenceService.class.getSimpleName();

    public GeofenceService() {
        super(GeofenceService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        LogRepository.d(TAG,"------------------------- [Geofence] onHandleIntent ---------------------------");
        // The null check below ends handling before any event method is called when fromIntent
        // yields nothing.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null) {
            LogRepository.d(TAG, "[Geofence] Unable to obtain geo-fencing event.");
            return;
        }

        // An error event is logged with its numeric code and the text from
        // getGeofenceErrorMessage, and its transition is never read.
        if (event.hasError()) {
            LogRepository.e(TAG,
                    String.format(Locale.US, "[Geofence] Error encountered [Code: %d] [Message: %s]",
                            event.getErrorCode(),
                            getGeofenceErrorMessage(event.getErrorCode())
                    )
            );
            return;
        }

        // Any value other than the three transition constants falls through to the Unknown branch.
        int transition = event.getGeofenceTransition();
        if (transition ==  Geofence.GEOFENCE_TRANSITION_EXIT) {
            LogRepository.d(TAG,"[Geofence] Exited");
        } else if(transition ==  Geofence.GEOFENCE_TRANSITION_ENTER) {
            LogRepository.d(TAG,"[Geofence] Entered");
        } else if(transition ==  Geofence.GEOFENCE_TRANSITION_DWELL) {
            LogRepository.d(TAG,"[Geofence] Dwelling");
        } else {
            LogRepository.d(TAG,"[Geofence] Unknown");
        }
    }

    /**
     * Gives text for codes 1000, 1001 and 1002 only; every other code yields "Unknown error.".
     */
    private String getGeofenceErrorMessage(int errorCode) {
        switch (errorCode) {
            case 1000:
                return "Geofence not available.";
            case 1001:
                return "Too many geofences.";
            case 1002:
                return "Too many pending intents";

            default:
                return "Unknown error.";
        }
    }

}
