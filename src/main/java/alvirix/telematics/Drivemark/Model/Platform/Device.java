/*
 * Gson maps a Platform device JSON object onto these fields. The two snake_case keys need
 * @SerializedName; the other fields match the JSON keys by field name. The nested drivemark object
 * becomes a DrivemarkBreakdown.
 */
package alvirix.telematics.Drivemark.Model.Platform;

import com.google.gson.annotations.SerializedName;

import alvirix.telematics.Drivemark.Model.DrivemarkBreakdown;

/**
 * The tracking device of a Platform vehicle, with today's top speed, the odometer and the score.
 */
public class Device {

    private int id;

    private String imei;

    private String description;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    /**
     * A primitive, so a missing key reads as 0.
     */
    @SerializedName("today_max_speed")
    private double todayMaxSpeed;

    /**
     * A long rather than an int, so large odometer readings do not overflow.
     */
    private long odometer;

    /**
     * A primitive double, so a missing score key leaves 0, which cannot be told apart from a real
     * zero score.
     */
    private double score;

    /**
     * Null when the JSON has no drivemark object. Check for null before reading its parts.
     */
    private DrivemarkBreakdown drivemark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public double getTodayMaxSpeed() {
        return todayMaxSpeed;
    }

    public void setTodayMaxSpeed(double todayMaxSpeed) {
        this.todayMaxSpeed = todayMaxSpeed;
    }

    public long getOdometer() {
        return odometer;
    }

    public void setOdometer(long odometer) {
        this.odometer = odometer;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public DrivemarkBreakdown getDrivemark() {
        return drivemark;
    }

    public void setDrivemark(DrivemarkBreakdown drivemark) {
        this.drivemark = drivemark;
    }
}
