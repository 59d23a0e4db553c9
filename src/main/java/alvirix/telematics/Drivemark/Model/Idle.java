package alvirix.telematics.Drivemark.Model;

/**
 * One idle stop of a trip, as the Platform API sends it. The app reads none of its values.
 */
public class Idle {
}
