package alvirix.telematics.core;

/**
 * Driving behaviours shown on trip maps and incident lists; the value is the label shown.
 */
public enum Behaviour {
    DRIVING("Driving"),
    HARSH_BREAKING("Harsh Braking"),
    HARSH_TURN("Harsh Turn"),
    HARSH_ACCEL("Harsh Acceleration");

    private final String value;

    Behaviour(String value) {
        this.value = value;
    }

    public String getBehaviourValue() {
        return value;
    }
}
