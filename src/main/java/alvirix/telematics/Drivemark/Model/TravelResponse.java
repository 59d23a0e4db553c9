/*
 * Gson result holding the trip list, a Summary and a Duration under the keys trips, summary and
 * duration; with no setters, only reflection fills it, and absent keys leave nulls.
 */
package alvirix.telematics.Drivemark.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravelResponse {

    @SerializedName("trips")
    @Expose
    private List<Trip> tripDetails = null;
    @SerializedName("summary")
    @Expose
    private Summary summary;
    @SerializedName("duration")
    @Expose
    private Duration duration;

    public List<Trip> getTripDetails() {
        return this.tripDetails;
    }

    public Summary getSummary() {
        return summary;
    }

    public Duration getDuration() {
        return duration;
    }
}
