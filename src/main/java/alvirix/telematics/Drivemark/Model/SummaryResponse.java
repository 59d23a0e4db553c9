/*
 * Read-only Gson target for a dated summary with distance, durations, maximum speed, trip,
 * violation and score. There are no setters, so values come only from deserialization. Absent keys
 * leave the numbers at 0 and date null.
 */
package alvirix.telematics.Drivemark.Model;

import com.google.gson.annotations.SerializedName;

public class SummaryResponse {

    @SerializedName("date")
    private String date;

    @SerializedName("distance")
    private int distance;

    @SerializedName("duration")
    private int duration;

    @SerializedName("idle_duration")
    private int idleDuration;

    /**
     * Held as a long, unlike the double max_speed in SummaryDuration.
     */
    @SerializedName("max_speed")
    private long maxSpeed;

    @SerializedName("trip")
    private int trip;

    @SerializedName("violation")
    private int violation;

    /**
     * Score is an int here, whereas SummaryDuration keeps it as a float.
     */
    @SerializedName("score")
    private int score;

    public String getDate() {
        return date;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getIdleDuration() {
        return idleDuration;
    }

    public long getMaxSpeed() {
        return maxSpeed;
    }

    public int getTrip() {
        return trip;
    }

    public int getViolation() {
        return violation;
    }

    public int getScore() {
        return score;
    }
}
