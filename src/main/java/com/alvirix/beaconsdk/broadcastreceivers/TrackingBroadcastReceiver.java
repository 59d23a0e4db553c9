/*
 * Each broadcast calls at most one listener method, chosen by its state code. Only the tracking
 * state reads further extras.
 */
package com.alvirix.beaconsdk.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvirix.beaconsdk.listeners.TrackingListener;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.services.TrackingService;

/**
 * Hands the TrackingService's local "com.alvirix.beaconsdk.TRACKING" broadcasts to a listener
 * registered through BeaconSDK.registerListener, by their "state" extra.
 */
public class TrackingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Called without a null check, so a null listener fails on the first matching broadcast.
     */
    private final TrackingListener listener;

    public TrackingBroadcastReceiver(TrackingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, and a code that matches none of the four constants calls
        // nothing.
        switch (intent.getIntExtra("state", 0)) {
            case TrackingService.STATE_START:
                listener.onStartTracking();
                break;
            case TrackingService.STATE_TRACK:
                // Same order as the event handlers get it: the current position first.
                PositionModel position = intent.getParcelableExtra("position");
                // getParcelableExtra gives null when the extra is absent, so the listener may get
                // a null previous position.
                PositionModel previous = intent.getParcelableExtra("previous");
                listener.onTracking(position, previous);
                break;
            case TrackingService.STATE_END:
                listener.onEndTracking();
                break;
            case TrackingService.STATE_INVALID:
                listener.onEndTrackInvalid();
                break;
        }
    }
}
