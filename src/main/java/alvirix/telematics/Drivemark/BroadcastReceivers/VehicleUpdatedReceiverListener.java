/*
 * Callback that VehicleUpdatedReceiver invokes once per broadcast it receives.
 */
package alvirix.telematics.Drivemark.BroadcastReceivers;

public interface  VehicleUpdatedReceiverListener {
    public abstract void onVehicleUpdated();
}
