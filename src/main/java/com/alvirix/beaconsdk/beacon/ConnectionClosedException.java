/*
 * register, authenticate, send and close throw this while the state is CLOSED.
 */
package com.alvirix.beaconsdk.beacon;

public class ConnectionClosedException extends Exception {
    public ConnectionClosedException() {
        super("Connection to server already closed");
    }
}
