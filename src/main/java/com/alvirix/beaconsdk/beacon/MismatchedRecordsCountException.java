/*
 * Thrown by send when the server acknowledges a different number of records than were sent.
 */
package com.alvirix.beaconsdk.beacon;

public class MismatchedRecordsCountException extends Exception {
    public MismatchedRecordsCountException() {
        super("Server acknowledged a different number of records");
    }
}
