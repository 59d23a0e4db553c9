/*
 * addEventHandler throws this after init has run. The message comes from overriding getMessage.
 */
package com.alvirix.beaconsdk.Exceptions;

public class BeaconSDKInitializedException extends Exception {
    @Override
    public String getMessage() {
        return "BeaconSDK has been initialized. Any configuration to BeaconSDK must be done before BeaconSDK is intialized.";
    }
}
