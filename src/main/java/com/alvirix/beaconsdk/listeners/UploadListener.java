/*
 * Callbacks around uploading a trip: the start and end of the whole upload, and the start and end
 * of each packet.
 */
package com.alvirix.beaconsdk.listeners;

import com.alvirix.beaconsdk.models.TripModel;

/**
 * IBeaconSDK Callback
 */
public interface UploadListener extends BaseListener {
    void onStartUpload(TripModel trip);
    void onEndUpload(TripModel trip);
    void onPacketUploadEnded(TripModel trip);
    void onPacketUploadStarted(TripModel trip);
}
