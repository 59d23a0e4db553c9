package alvirix.telematics.Drivemark.Model;

/**
 * A point drawn on the trip map. hasHarsh is 1 where a harsh event happened (its type then names
 * it) and 0 elsewhere.
 */
public class WayPoint {

    private double latitude;

    private double longitude;

    private double hasHarsh;

    private String type;

    public WayPoint(double latitude, double longitude, double hasHarsh, String type) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.hasHarsh = hasHarsh;
        this.type = type;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getHasHarsh() {
        return hasHarsh;
    }

    public String getType() {
        return type;
    }
}
