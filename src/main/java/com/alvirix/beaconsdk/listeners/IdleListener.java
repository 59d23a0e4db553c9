/*
 * Callbacks for idle starting at a location, idle ending, and a check that compares a previous and
 * a current location.
 */
package com.alvirix.beaconsdk.listeners;

import android.location.Location;

/**
 * IBeaconSDK Callback
 */
public interface IdleListener extends BaseListener {
    void onStartIdle(Location location);
    void onEndIdle();
    void onCheckPosition(Location previousLocation, Location currentLocation);
}
