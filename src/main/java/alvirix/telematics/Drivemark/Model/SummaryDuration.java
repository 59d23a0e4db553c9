/*
 * One dated summary entry mapped from JSON by Gson. It holds durations, maximum speed, score,
 * distance, trip and violation counts, and a nested DrivemarkDay. Primitive fields stay 0 when
 * their key is absent.
 */
package alvirix.telematics.Drivemark.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import alvirix.telematics.Drivemark.Model.Drivemak.Drivemark.DrivemarkDay;

public class SummaryDuration {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("duration")
    @Expose
    private int duration;
    /**
     * The Java names idle_duration and max_speed match the JSON keys. The accessors expose them
     * under camelCase names.
     */
    @SerializedName("idle_duration")
    @Expose
    private int idle_duration;
    @SerializedName("max_speed")
    @Expose
    private double max_speed;
    /**
     * Held as a float, so score precision is lower than the double used for max_speed.
     */
    @SerializedName("score")
    @Expose
    private float score;
    @SerializedName("distance")
    @Expose
    private int distance;
    @SerializedName("trip")
    @Expose
    private int trip;
    @SerializedName("violation")
    @Expose
    private int violation;

    /**
     * Filled from the nested "drivemark" object. It stays null when the key is missing or null.
     */
    @SerializedName("drivemark")
    @Expose
    private DrivemarkDay drivemark;

    public int getTrip() {
        return trip;
    }

    public void setTrip(int trip) {
        this.trip = trip;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getViolation() {
        return violation;
    }

    public void setViolation(int violation) {
        this.violation = violation;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIdleDuration() {
        return idle_duration;
    }

    public void setIdleDuration(int idleDuration) {
        this.idle_duration = idleDuration;
    }

    public double getMaxSpeed() {
        return max_speed;
    }

    /**
     * The setter keeps the underscore name. Any code calling it must use setMax_speed, not
     * setMaxSpeed.
     */
    public void setMax_speed(double maxSpeed) {
        this.max_speed = maxSpeed;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public DrivemarkDay getDrivemark() {
        return drivemark;
    }

    public void setDrivemark(DrivemarkDay drivemark) {
        this.drivemark = drivemark;
    }
}
