package alvirix.telematics.Drivemark.Model.Drivemak;

/**
 * One Drivemark component of a trip or period: its type ("brake", "corner", ...) and score.
 */
public class TripStats {

    private String type;

    private int progress;

    public TripStats(String type, int progress) {
        this.type = type;
        this.progress = progress;
    }

    public String getType() {
        return type;
    }

    public int getProgress() {
        return progress;
    }
}
