/*
 * Thrown by connect when the server's reply to the secret is not 1.
 */
package com.alvirix.beaconsdk.beacon;

public class InvalidSecretException extends Exception {
    public InvalidSecretException() {
        super("Invalid secret");
    }
}
