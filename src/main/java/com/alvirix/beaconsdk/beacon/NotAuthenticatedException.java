/*
 * Thrown by send when connected but authenticate has not completed.
 */
package com.alvirix.beaconsdk.beacon;

public class NotAuthenticatedException extends Exception {
    public NotAuthenticatedException() {
        super("Client is not authenticated");
    }
}
