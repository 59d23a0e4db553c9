/*
 * The records that send frames and transmits. The list must not be empty, and counts above 255
 * wrap in the one-byte count fields.
 */
package com.alvirix.beaconsdk.beacon;

import java.util.ArrayList;

public class Packet {
    public ArrayList<Record> records = new ArrayList<>();
}
