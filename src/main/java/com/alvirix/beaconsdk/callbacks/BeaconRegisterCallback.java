/*
 * Callback that receives either the created device model or the failure.
 */
package com.alvirix.beaconsdk.callbacks;

import com.alvirix.beaconsdk.models.DeviceModel;

public interface BeaconRegisterCallback {
    void onCreated(DeviceModel device);

    void onFailed(Throwable t);
}
