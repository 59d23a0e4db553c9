package alvirix.telematics.Drivemark.Model;

/**
 * The period a travel response covers, as the Platform API sends it. The app reads none of
 * its values.
 */
public class Duration {
}
