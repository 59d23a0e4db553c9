/*
 * Holds one month's driving summary as plain fields, each with a getter and setter. Values are
 * stored exactly as given, with no checks or conversion.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import alvirix.telematics.Drivemark.Model.BaseModel;

/**
 * One month of a vehicle's driving: score (null when the month has none), trip counts, duration
 * (s) and distance (m). date is the month as the server names it.
 */
public class SummariesMonthly extends BaseModel {

    private String userId;

    private int vehicleId;

    private String date;

    /**
     * Boxed so that a month without a score stays null. Unboxing getScore() into a double throws
     * NullPointerException for such a month, so callers must test for null first.
     */
    private Double score;

    private int trips;

    private int safeTrips;

    /**
     * Whole seconds kept as an int. Nothing here converts it, so display code must do its own
     * scaling into minutes or hours.
     */
    private int duration;

    /**
     * Whole metres kept as an int. As with duration, nothing here converts it.
     */
    private int distance;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public int getTrips() {
        return trips;
    }

    public void setTrips(int trips) {
        this.trips = trips;
    }

    public int getSafeTrips() {
        return safeTrips;
    }

    public void setSafeTrips(int safeTrips) {
        this.safeTrips = safeTrips;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
