/*
 * Callbacks for tracking starting and ending, a track ending as invalid, and each move from an old
 * position to a new one.
 */
package com.alvirix.beaconsdk.listeners;

import com.alvirix.beaconsdk.models.PositionModel;

/**
 * IBeaconSDK Callback
 */
public interface TrackingListener extends BaseListener {
    void onEndTrackInvalid();
    void onStartTracking();
    void onEndTracking();
    void onTracking(PositionModel oldPosition, PositionModel newPosition);
}
