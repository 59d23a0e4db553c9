/*
 * Checked exception with one fixed message and no cause.
 */
package com.alvirix.beaconsdk.beacon;

public class RegistrationFailedException extends Exception {
    public RegistrationFailedException() {
        super("Device registration failed");
    }
}
