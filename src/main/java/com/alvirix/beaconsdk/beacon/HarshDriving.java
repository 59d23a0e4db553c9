/*
 * A harsh-driving kind and magnitude. encodeRecord sends value truncated to one byte.
 */
package com.alvirix.beaconsdk.beacon;

public class HarshDriving {
    public enum Type { ACCELERATE, BRAKE, CORNER }

    public Type type;
    public int value;
}
