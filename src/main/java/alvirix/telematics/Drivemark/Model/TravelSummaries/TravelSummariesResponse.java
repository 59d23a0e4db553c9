package alvirix.telematics.Drivemark.Model.TravelSummaries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of a travel summaries response.
 */
public class TravelSummariesResponse {

    /**
     * Kept as the raw string from the JSON.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("start")
    @Expose
    private Start start;
    @SerializedName("end")
    @Expose
    private End end;
    /**
     * The numeric fields are primitive, so a missing or null key reads as 0.
     */
    @SerializedName("distance")
    @Expose
    private int distance;
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("idle_duration")
    @Expose
    private int idleDuration;
    @SerializedName("max_speed")
    @Expose
    private double maxSpeed;
    @SerializedName("violation")
    @Expose
    private int violation;
    /**
     * A primitive double, unlike the nullable score in Travels.
     */
    @SerializedName("score")
    @Expose
    private double score;
    /**
     * Null when the response has no drivemark key.
     */
    @SerializedName("drivemark")
    @Expose
    private Drivemark_ drivemark;

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @return
     *     The start
     */
    public Start getStart() {
        return start;
    }

    /**
     * 
     * @param start
     *     The start
     */
    public void setStart(Start start) {
        this.start = start;
    }

    /**
     * 
     * @return
     *     The end
     */
    public End getEnd() {
        return end;
    }

    /**
     * 
     * @param end
     *     The end
     */
    public void setEnd(End end) {
        this.end = end;
    }

    /**
     * 
     * @return
     *     The distance
     */
    public int getDistance() {
        return distance;
    }

    /**
     * 
     * @param distance
     *     The distance
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * 
     * @return
     *     The duration
     */
    public int getDuration() {
        return duration;
    }

    /**
     * 
     * @param duration
     *     The duration
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 
     * @return
     *     The idleDuration
     */
    public int getIdleDuration() {
        return idleDuration;
    }

    /**
     * 
     * @param idleDuration
     *     The idle_duration
     */
    public void setIdleDuration(int idleDuration) {
        this.idleDuration = idleDuration;
    }

    /**
     * 
     * @return
     *     The maxSpeed
     */
    public double getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * 
     * @param maxSpeed
     *     The max_speed
     */
    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * 
     * @return
     *     The violation
     */
    public int getViolation() {
        return violation;
    }

    /**
     * 
     * @param violation
     *     The violation
     */
    public void setViolation(int violation) {
        this.violation = violation;
    }

    /**
     * 
     * @return
     *     The score
     */
    public double getScore() {
        return score;
    }

    /**
     * 
     * @param score
     *     The score
     */
    public void setScore(double score) {
        this.score = score;
    }

    /**
     * 
     * @return
     *     The drivemark
     */
    public Drivemark_ getDrivemark() {
        return drivemark;
    }

    /**
     * 
     * @param drivemark
     *     The drivemark
     */
    public void setDrivemark(Drivemark_ drivemark) {
        this.drivemark = drivemark;
    }

}
