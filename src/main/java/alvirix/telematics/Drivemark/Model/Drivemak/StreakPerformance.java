package alvirix.telematics.Drivemark.Model.Drivemak;

import org.joda.time.DateTime;

/**
 * One week of the safe-trip streak, from its first to its last day.
 */
public class StreakPerformance {

    private DateTime dateStart;

    private DateTime dateEnd;

    public StreakPerformance(DateTime dateStart, DateTime dateEnd) {
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
    }

    public DateTime getDateStart() {
        return dateStart;
    }

    public DateTime getDateEnd() {
        return dateEnd;
    }
}
