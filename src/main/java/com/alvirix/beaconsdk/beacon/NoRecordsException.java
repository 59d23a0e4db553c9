/*
 * Thrown when encoding a packet with no records, before any bytes are written.
 */
package com.alvirix.beaconsdk.beacon;

public class NoRecordsException extends Exception {
    public NoRecordsException() {
        super("Packet has no records");
    }
}
