/*
 * Holds one trip's start and end points and times, summary figures, sync and running flags,
 * battery and accuracy values, and a list of position samples. Several getters treat a stored zero
 * as unset. In that case they query BeaconSDK.position by this trip's Id on every call, without
 * storing the answer, so they depend on Id being set. isValid compares those figures with the
 * thresholds in BeaconSDK.config.TRACKING.
 */
package com.alvirix.beaconsdk.models;

import android.util.Log;

import com.alvirix.beaconsdk.BeaconSDK;

import java.util.ArrayList;

/**
 * Class untuk menyusun data Trip
 */
public class TripModel extends BaseModel {
    private double startLatitude;
    private double startLongitude;
    private String startedAt;
    private double endLatitude;
    private double endLongitude;
    private String endedAt;
    private double distance;
    private double duration;
    private double max_speed;
    private double average_speed;
    /**
     * Backs getId and setId and is the key passed to every BeaconSDK.position query here.
     */
    private long Id;
    private int running;
    private int sync = 0;
    private int gpsLock;
    /**
     * Starts empty. setHistories swaps in the caller's list and getHistories returns the live
     * list, so edits made through either one reach this trip.
     */
    private ArrayList<PositionModel> histories = new ArrayList<>();
    private int bestAccuracy;
    private int avgAccuracy;
    private float avgSatteliteCount;
    private float batteryStart;
    private float batteryEnd;

    @Override
    public long getId() {
        return this.Id;
    }

    @Override
    public void setId(long id) {
        this.Id = id;
    }

    /**
     * Autoboxes the primitive field, so the result is never null; the coordinate getters below do
     * the same.
     */
    public Integer getRunning() {
        return this.running;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public Double getStartLatitude() {
        return this.startLatitude;
    }

    public void setStartLatitude(double latitude) {
        this.startLatitude = latitude;
    }

    public Double getStartLongitude() {
        return this.startLongitude;
    }

    public void setStartLongitude(double longitude) {
        this.startLongitude = longitude;
    }

    public String getStartedAt() {
        return this.startedAt;
    }

    public void setStartedAt(String timestamp) {
        this.startedAt = timestamp;
    }

    public Double getEndLatitude() {
        return this.endLatitude;
    }

    public void setEndLatitude(double latitude) {
        this.endLatitude = latitude;
    }

    public Double getEndLongitude() {
        return this.endLongitude;
    }

    public void setEndLongitude(double longitude) {
        this.endLongitude = longitude;
    }

    public String getEndedAt() {
        return this.endedAt;
    }

    public void setEndedAt(String timestamp) {
        this.endedAt = timestamp;
    }

    /**
     * A stored 0 means unset. A trip whose distance was never set calls getDistanceByTrip(Id) on
     * each read, and so does a trip whose distance was truly set to 0.
     */
    public double getDistance() {
        if (this.distance == 0) {
            return this.getDistanceFromPositions();
        }
        return this.distance;
    }

    private double getDistanceFromPositions() {
        return BeaconSDK.position.getDistanceByTrip(this.Id);
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Same zero-means-unset fallback as getDistance, using getDurationByTrip.
     */
    public double getDuration() {
        if (this.duration == 0) {
            return this.getDurationFromPositions();
        }
        return this.duration;
    }

    private double getDurationFromPositions() {
        return BeaconSDK.position.getDurationByTrip(this.Id);
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getMaxSpeed() {
        if (this.max_speed == 0) {
            return BeaconSDK.position.getMaxSpeedByTrip(this.Id);
        }
        return max_speed;
    }

    public void setMaxSpeed(double speed) {
        this.max_speed = speed;
    }

    /**
     * Unlike the other summary getters, this has no fallback and returns 0 until set.
     */
    public double getAverageSpeed() {
        return average_speed;
    }

    public void setAverageSpeed(double speed) {
        this.average_speed = speed;
    }

    public int getSync() {
        return this.sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public float getBatteryStart() {
        return batteryStart;
    }

    public void setBatteryStart(float batteryStart) {
        this.batteryStart = batteryStart;
    }

    public float getBatteryEnd() {
        return batteryEnd;
    }

    public void setBatteryEnd(float batteryEnd) {
        this.batteryEnd = batteryEnd;
    }

    public float getAvgSatteliteCount() {
        if (this.avgSatteliteCount == 0) {
            return BeaconSDK.position.getAvgSatelliteCountByTrip(this.Id);
        }
        return avgSatteliteCount;
    }

    public void setAvgSatteliteCount(float avgSatteliteCount) {
        this.avgSatteliteCount = avgSatteliteCount;
    }

    /**
     * While gpsLock is 0, this returns the result of a getGpsLock(Id) query instead of 0.
     */
    public int getGpsLock() {
        if (this.gpsLock == 0) {
            return BeaconSDK.position.getGpsLock(this.Id);
        }
        return gpsLock;
    }

    public void setGpsLock(int gpsLock) {
        Log.d(this.getClass().getSimpleName(), "Set trip gps lock: "+gpsLock);
        this.gpsLock = gpsLock;
    }

    public ArrayList<PositionModel> getHistories() {
        return this.histories;
    }

    public void setHistories(ArrayList<PositionModel> positions) {
        this.histories = positions;
    }

    @Override
    public String toString() {
        // Uses only stored fields, so printing a trip runs no BeaconSDK.position query.
        return "ID: "+getId()+", Start Lat: "+getStartLatitude()+", Start Lng: "+getStartLongitude()+", Start Time: "+getStartedAt()+", End Lat: "+getEndLatitude()+", End Lng: "+getEndLongitude()+", End Time: "+getEndedAt();
    }

    /**
     * Counts the stored positions for this trip on every call.
     */
    public int getPingCount() {
        return BeaconSDK.position.countByTrip(getId());
    }

    /**
     * Returns at the first failed check, so later queries run only when earlier checks pass;
     * distance, duration and max speed may each come from a query.
     */
    public boolean isValid() {
        // A trip whose sync is 1 is accepted with no further check.
        if (this.sync == 1) {
            return true;
        }

        // A null or empty start time rejects the trip before any query runs.
        if (this.startedAt == null || this.startedAt.isEmpty()) {
            return false;
        }

        if (getPingCount() <= 0) {
            return false;
        }

        // The check is written as a negated >=, so NaN also fails. With a minimum of 100, a
        // distance of 150 passes, 80 fails, and NaN fails because every comparison with NaN is
        // false.
        if (!(getDistance() >= BeaconSDK.config.TRACKING.MIN_TRAVEL_DISTANCE)) {
            return false;
        }

        if (!(getDuration() >= BeaconSDK.config.TRACKING.MIN_TRAVEL_DURATION)) {
            return false;
        }

        if (!(getMaxSpeed() >= BeaconSDK.config.TRACKING.MIN_TRAVEL_SPEED)) {
            return false;
        }

        return true;
    }

    /**
     * Zero fallback via getBestAccuracyByTrip; getAvgAccuracy does the same with
     * getAvgAccuracyByTrip.
     */
    public int getBestAccuracy() {
        if (this.bestAccuracy == 0) {
            return BeaconSDK.position.getBestAccuracyByTrip(this.Id);
        }
        return bestAccuracy;
    }

    public void setBestAccuracy(int bestAccuracy) {
        this.bestAccuracy = bestAccuracy;
    }

    public int getAvgAccuracy() {
        if (this.avgAccuracy == 0) {
            return BeaconSDK.position.getAvgAccuracyByTrip(this.Id);
        }
        return avgAccuracy;
    }

    public void setAvgAccuracy(int avgAccuracy) {
        this.avgAccuracy = avgAccuracy;
    }

}
