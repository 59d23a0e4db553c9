package alvirix.telematics.Drivemark.Model;

/**
 * One violation of a trip, as the Platform API sends it. The app reads none of its values.
 */
public class Violation {
}
