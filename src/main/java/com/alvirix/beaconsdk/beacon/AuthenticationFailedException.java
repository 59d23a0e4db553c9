/*
 * Thrown by authenticate when the server's handshake reply is not 1.
 */
package com.alvirix.beaconsdk.beacon;

public class AuthenticationFailedException extends Exception {
    public AuthenticationFailedException() {
        super("Client failed to be authenticated");
    }
}
