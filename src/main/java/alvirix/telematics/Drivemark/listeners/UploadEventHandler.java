/*
 * Implements the beacon SDK's upload callbacks for the start and end of an upload and of each
 * packet, and takes no action in any of them.
 */
package alvirix.telematics.Drivemark.listeners;

import com.alvirix.beaconsdk.models.TripModel;

public class UploadEventHandler implements com.alvirix.beaconsdk.listeners.UploadEventHandler {

    @Override
    public void onStartUpload(TripModel trip) {

    }

    @Override
    public void onPacketUploadStarted(TripModel trip) {

    }

    @Override
    public void onPacketUploadEnded(TripModel trip) {

    }

    @Override
    public void onEndUpload(TripModel trip) {

    }

}
