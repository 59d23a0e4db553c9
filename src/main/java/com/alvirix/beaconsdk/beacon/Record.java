package com.alvirix.beaconsdk.beacon;

import java.util.Date;

/**
 * One AVL record of a packet, as DriveMarkClient encodes it: time, priority, position, motion,
 * the event that produced it and its IO values (distance, harsh driving, accuracy).
 */
public class Record {
    public enum Event { TRACK, HARSH, LOCATE }

    public Date timestamp;
    public int priority;
    public double longitude;
    public double latitude;
    public int altitude;
    public int course;
    public int satellites;
    public int speed;
    public long distance;
    /**
     * Negative means unknown; the accuracy IO element is only sent when it is zero or more.
     */
    public int accuracy = -1;
    public Event event;
    public HarshDriving harsh;
}
