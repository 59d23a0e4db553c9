/*
 * Forwards every broadcast it receives to the listener given at construction and ignores the
 * intent's contents. Whoever registers it decides which broadcasts count as a vehicle update.
 */
package alvirix.telematics.Drivemark.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VehicleUpdatedReceiver extends BroadcastReceiver {
    private final VehicleUpdatedReceiverListener listener;

    public VehicleUpdatedReceiver(VehicleUpdatedReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onVehicleUpdated();
    }
}
