package com.alvirix.beaconsdk.beacon;

public class MismatchedRecordsCountException extends Exception {
    public MismatchedRecordsCountException() {
        super("Packet has no records");
    }
}
