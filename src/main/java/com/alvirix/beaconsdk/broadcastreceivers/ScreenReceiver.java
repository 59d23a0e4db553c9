package com.alvirix.beaconsdk.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvirix.beaconsdk.repositories.LogRepository;

/**
 * Registered by TrackingService for the screen on/off broadcasts while a trip is recorded; notes
 * each interaction in the SDK log.
 */
public class ScreenReceiver extends BroadcastReceiver {
    private static final String TAG = "ScreenReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogRepository.d(TAG, Intent.ACTION_SCREEN_ON.equals(intent.getAction()) ? "[Screen] On." : "[Screen] Off.");
    }
}
