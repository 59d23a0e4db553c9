/*
 * Holds one tracked sample: coordinates, distance, duration, speed, accuracy and course,
 * acceleration, gyroscope and gravity axes, activity data, battery and GPS state, and harsh-event
 * and g-force values. hasHarsh, getHarshVelocity and getHarshType all read the same three harsh
 * fields. The uuid field also serves as the timestamp that the tracked-at methods format.
 * Parcelable support writes and reads back only a subset of the fields, in one fixed order. clone
 * gives a shallow copy.
 */
package com.alvirix.beaconsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Class Position untuk menyusun data per-titik
 * lokasi, sensor velosity, dan sensor gerak lainnya
 */
public class PositionModel extends BaseModel implements Cloneable, Parcelable {
    /**
     * Storage identifier from BaseModel, kept apart from uuid; it is not written to the Parcel, so
     * an unparcelled copy has id 0.
     */
    private long id;
    /**
     * Boxed, so it stays null until a trip is assigned.
     */
    private Long tripId;
    private double latitude, longitude, distance, duration, speed;
    private float accuracy, acceleration_x, acceleration_y, acceleration_z;
    private float gyroscope_x, gyroscope_y, gyroscope_z, gravity_x, gravity_y, gravity_z;
    private float course;
    private String activityType;
    private int activityConfidence;
    /**
     * Read as milliseconds since the epoch by getTrackedAt, getTrackedAtUTC and
     * getTrackedAtInDate; while it is 0 they report the epoch instant.
     */
    private long uuid = 0;
    private int sync = 0;
    /**
     * Starts as three zeros, so getAcceleration returns a usable array before setAcceleration is
     * called.
     */
    private float[] acceleration = new float[3];
    private double gforce_gps_acc = 0;
    private double gforce_gps_cnr = 0;
    private double gforce_acc = 0;
    private double harsh_accelerate = 0;
    private double harsh_brake = 0;
    private double harsh_corner = 0;
    private int satelliteCount = 0;
    private int gpsLocked = 0;
    private float battery = 0;
    private boolean isScreenOn = false;
    private String foregroundApp = "";

    public PositionModel() {}

    /**
     * Reads values in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field. Fields not read here, such as accuracy, the sensor axes and
     * the gforce_gps values, keep their defaults.
     */
    public PositionModel(Parcel in){
        setUuid(in.readLong());
        setTripId(in.readLong());
        setLatitude(in.readDouble());
        setLongitude(in.readDouble());
        setDistance(in.readDouble());
        setDuration(in.readDouble());
        setSpeed(in.readDouble());
        setHarshAccelerate(in.readDouble());
        setHarshBrake(in.readDouble());
        setHarshCorner(in.readDouble());
        setGforceAcc(in.readDouble());
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public Long getTripId() {
        return tripId;
    }

    public void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public void setCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Keeps the caller's array by reference. Later changes to that array show through
     * getAcceleration but not in the x, y and z fields copied here. The array must hold at least
     * three values, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public void setAcceleration(float[] acceleration) {
        this.acceleration = acceleration;
        setAcceleration_x(this.acceleration[0]);
        setAcceleration_y(this.acceleration[1]);
        setAcceleration_z(this.acceleration[2]);
    }

    public void setAcceleration_x(float acceleration_x) {
        this.acceleration_x = acceleration_x;
    }

    public void setAcceleration_y(float acceleration_y) {
        this.acceleration_y = acceleration_y;
    }

    public void setAcceleration_z(float acceleration_z) {
        this.acceleration_z = acceleration_z;
    }

    public void setGyroscope_x(float gyroscope_x) {
        this.gyroscope_x = gyroscope_x;
    }

    public void setGyroscope_y(float gyroscope_y) {
        this.gyroscope_y = gyroscope_y;
    }

    public void setGyroscope_z(float gyroscope_z) {
        this.gyroscope_z = gyroscope_z;
    }

    public void setGravity_x(float gravity_x) {
        this.gravity_x = gravity_x;
    }

    public void setGravity_y(float gravity_y) {
        this.gravity_y = gravity_y;
    }

    public void setGravity_z(float gravity_z) {
        this.gravity_z = gravity_z;
    }

    public double getGforceGpsAcc() {
        return gforce_gps_acc;
    }

    public void setGforceGpsAcc(double gforce_gps_acc) {
        this.gforce_gps_acc = gforce_gps_acc;
    }

    public double getGforceGpsCnr() {
        return gforce_gps_cnr;
    }

    public void setGforceGpsCnr(double gforce_gps_cnr) {
        this.gforce_gps_cnr = gforce_gps_cnr;
    }

    public double getGforceAcc() {
        return gforce_acc;
    }

    public void setGforceAcc(double gforce_acc) {
        this.gforce_acc = gforce_acc;
    }

    public double getHarshAccelerate() {
        return harsh_accelerate;
    }

    public void setHarshAccelerate(double harsh_accelerate) {
        this.harsh_accelerate = harsh_accelerate;
    }

    public double getHarshBrake() {
        return harsh_brake;
    }

    public void setHarshBrake(double harsh_brake) {
        this.harsh_brake = harsh_brake;
    }

    public double getHarshCorner() {
        return harsh_corner;
    }

    public void setHarshCorner(double harsh_corner) {
        this.harsh_corner = harsh_corner;
    }

    /**
     * True when any harsh value is above zero; zero or negative values count as no event.
     */
    public boolean hasHarsh() {
        return getHarshAccelerate() > 0 || getHarshCorner() > 0 || getHarshBrake() > 0;
    }

    /**
     * Largest of the three harsh values, whichever one getHarshType reports.
     */
    public double getHarshVelocity() {
        return Math.max(Math.max(getHarshAccelerate(), getHarshCorner()), getHarshBrake());
    }

    /**
     * Checks accelerate, then corner, then brake, and returns the first positive one, not the
     * largest. With accelerate 0, corner 0.3 and brake 0.5 it returns "corner" while
     * getHarshVelocity gives 0.5. It returns an empty string when none is positive.
     */
    public String getHarshType() {
        if (getHarshAccelerate() > 0) {
            return "accelerate";
        }

        if (getHarshCorner() > 0) {
            return "corner";
        }

        if (getHarshBrake() > 0) {
            return "brake";
        }

        return "";
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getDistance() {
        return this.distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDuration() {
        return this.duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    /**
     * Formats uuid in the default time zone, the zone new DateTime(long) uses.
     */
    public String getTrackedAt() {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(new DateTime(this.uuid));
    }

    /**
     * The formatter carries the UTC zone, so the printed text is the uuid instant in UTC whatever
     * zone the DateTime holds.
     */
    public String getTrackedAtUTC() {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZone(DateTimeZone.UTC);

        DateTime datetime = new DateTime(this.uuid);

        datetime.withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()));

        return formatter.print(datetime);
    }

    /**
     * Same instant as uuid, as a java.util.Date.
     */
    public Date getTrackedAtInDate() {
        return new DateTime(this.uuid).toDate();
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public float getCourse() {
        return this.course;
    }

    public float[] getAcceleration() {
        return this.acceleration;
    }

    public float getAcceleration_x() {
        return this.acceleration_x;
    }

    public float getAcceleration_y() {
        return this.acceleration_y;
    }

    public float getAcceleration_z() {
        return this.acceleration_z;
    }

    public float getGyroscope_x() {
        return this.gyroscope_x;
    }

    public float getGyroscope_y() {
        return this.gyroscope_y;
    }

    public float getGyroscope_z() {
        return this.gyroscope_z;
    }

    public float getGravity_x() {
        return this.gravity_x;
    }

    public float getGravity_y() {
        return this.gravity_y;
    }

    public float getGravity_z() {
        return this.gravity_z;
    }

    public double getSpeed() {
        return this.speed;
    }

    /**
     * Scales speed by 0.539957; a speed of 100 gives 53.9957.
     */
    public double getSpeedInKnot() {
        return this.speed * 0.539957;
    }

    public long getUuid() {
        return this.uuid;
    }

    public int getSync() {
        return this.sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public void setSatelliteCount(int satelliteCount) {
        this.satelliteCount = satelliteCount;
    }

    public float getBattery() {
        return battery;
    }

    public void setBattery(float battery) {
        this.battery = battery;
    }

    /**
     * Returns the stored int flag, default 0, rather than a boolean.
     */
    public int isGpsLocked() {
        return gpsLocked;
    }

    public void setGpsLocked(int gpsLocked) {
        this.gpsLocked = gpsLocked;
    }

    /**
     * Object.clone copies the fields one by one, so the copy shares the acceleration array and the
     * String references with the original.
     */
    @Override
    public PositionModel clone() throws CloneNotSupportedException {
        return (PositionModel) super.clone();
    }

    @Override
    public String toString() {
        return "lat: "+getLatitude()+", lng: "+getLongitude();
    }

    /**
     * Zero, since the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values in the order the Parcel constructor reads them back; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(uuid);
        out.writeLong(tripId);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeDouble(distance);
        out.writeDouble(duration);
        out.writeDouble(speed);
        out.writeDouble(harsh_accelerate);
        out.writeDouble(harsh_brake);
        out.writeDouble(harsh_corner);
        out.writeDouble(gforce_acc);
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getActivityConfidence() {
        return activityConfidence;
    }

    public void setActivityConfidence(int activityConfidence) {
        this.activityConfidence = activityConfidence;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances;
     * createFromParcel delegates to the Parcel constructor and newArray returns an array of nulls.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public PositionModel createFromParcel(Parcel parcel) {
            return new PositionModel(parcel);
        }

        @Override
        public PositionModel[] newArray(int size) {
            return new PositionModel[size];
        }
    };
}
