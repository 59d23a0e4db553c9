/*
 * Records one tracked sample: position, speed and course, raw accelerometer, gyroscope and gravity
 * axes, derived g-force and harsh-event values, plus trip, sync and time bookkeeping. The uuid
 * doubles as the sample time in epoch milliseconds, which the getTrackedAt methods format. Harsh
 * values act as flags: any value above zero marks an event, and helper methods pick its type and
 * size. Cloneable gives a shallow copy, and Parcelable carries only a subset of the fields between
 * components.
 */
package alvirix.telematics.Drivemark.Model.Local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LocalPosition implements Cloneable, Parcelable {

    private long id;

    /**
     * Boxed Long, so it can be null. writeToParcel unboxes it with writeLong, so it must be set
     * before the object is parcelled.
     */
    private Long tripId;

    private double latitude;

    private double longitude;

    private float accuracy;

    private float acceleration_x;
    private float acceleration_y;
    private float acceleration_z;

    private float gyroscope_x;
    private float gyroscope_y;
    private float gyroscope_z;

    private float gravity_x;
    private float gravity_y;
    private float gravity_z;

    private float course;

    /**
     * Starts as a zero-filled three-element array. setAcceleration replaces the reference and
     * copies the values into the per-axis fields.
     */
    private float[] acceleration = new float[3];

    private double speed;

    /**
     * Epoch milliseconds of the sample. getTrackedAt, getTrackedAtUTC and getTrackedAtInDate all
     * build their time from it, so the default of 0 maps to the epoch start.
     */
    private long uuid = 0;

    private int sync = 0;

    private double gforce_gps_acc = 0d;

    private double gforce_gps_cnr = 0d;

    private double gforce_acc = 0d;

    private double harsh_accelerate = 0d;

    private double harsh_brake = 0d;

    private double harsh_corner = 0d;

    private double distance;

    private double duration;

    public LocalPosition() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getTripId() {
        return tripId;
    }

    public void setTripId(Long id) {
        this.tripId = id;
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
     * The array must have at least three elements, or indexing throws
     * ArrayIndexOutOfBoundsException. The array is stored, not copied, so later writes by the
     * caller change getAcceleration but not the x, y and z fields already copied here.
     */
    public void setAcceleration(float[] acceleration) {
        this.acceleration = acceleration;
        this.setAcceleration_x(this.acceleration[0]);
        this.setAcceleration_y(this.acceleration[1]);
        this.setAcceleration_z(this.acceleration[2]);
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

    public void setGforceGpsAcc(double g) {
        this.gforce_gps_acc = g;
    }

    public double getGforceGpsCnr() {
        return gforce_gps_cnr;
    }

    public void setGforceGpsCnr(double g) {
        this.gforce_gps_cnr = g;
    }

    public double getGforceAcc() {
        return gforce_acc;
    }

    public void setGforceAcc(double g) {
        this.gforce_acc = g;
    }

    public double getHarshAccelerate() {
        return harsh_accelerate;
    }

    public void setHarshAccelerate(double h) {
        this.harsh_accelerate = h;
    }

    public double getHarshBrake() {
        return harsh_brake;
    }

    public void setHarshBrake(double h) {
        this.harsh_brake = h;
    }

    public double getHarshCorner() {
        return harsh_corner;
    }

    public void setHarshCorner(double h) {
        this.harsh_corner = h;
    }

    /**
     * True when any of the three harsh values is positive; zero or negative values count as no
     * event.
     */
    public boolean hasHarsh() {
        return (getHarshAccelerate() > 0 || getHarshCorner() > 0 || getHarshBrake() > 0);
    }

    /**
     * Gives the largest of the three harsh values. For example, accelerate 0.3, corner 0 and brake
     * 0.5 gives 0.5.
     */
    public double getHarshVelocity() {
        return Math.max(Math.max(getHarshAccelerate(), getHarshCorner()), getHarshBrake());
    }

    /**
     * Checks accelerate, then corner, then brake, and returns the first that is positive, not the
     * largest. With accelerate 0.3 and brake 0.5 the result is "accelerate". Returns an empty
     * string when none is positive.
     */
    public String getHarshType() {
        if (getHarshAccelerate() > 0) {
            return "accelerate";
        } else if (getHarshCorner() > 0) {
            return "corner";
        } else if (getHarshBrake() > 0) {
            return "brake";
        } else {
            return "";
        }
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    /**
     * A Joda DateTime built from millis uses the default time zone, so this prints the device's
     * local wall-clock time for uuid.
     */
    public String getTrackedAt() {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        return formatter.print(new DateTime(uuid));
    }

    /**
     * The formatter is fixed to UTC, so the printed text is the UTC time of uuid whatever zone the
     * DateTime carries.
     */
    public String getTrackedAtUTC() {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZone(DateTimeZone.UTC);
        DateTime dt = new DateTime(uuid);

        dt.withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()));

        return formatter.print(dt);
    }

    public Date getTrackedAtInDate() {
        return new DateTime(uuid).toDate();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getCourse() {
        return course;
    }

    public float[] getAcceleration() {
        return acceleration;
    }

    public float getAcceleration_x() {
        return acceleration_x;
    }

    public float getAcceleration_y() {
        return acceleration_y;
    }

    public float getAcceleration_z() {
        return acceleration_z;
    }

    public float getGyroscope_x() {
        return gyroscope_x;
    }

    public float getGyroscope_y() {
        return gyroscope_y;
    }

    public float getGyroscope_z() {
        return gyroscope_z;
    }

    public float getGravity_x() {
        return gravity_x;
    }

    public float getGravity_y() {
        return gravity_y;
    }

    public float getGravity_z() {
        return gravity_z;
    }

    public double getSpeed() {
        return speed;
    }

    /**
     * Multiplies by 0.539957, the km/h-to-knots factor, so speed is taken as km/h. For example,
     * 100 gives 53.9957.
     */
    public double getSpeedInKnot() {
        return (this.speed * 0.539957);
    }

    public long getUuid() {
        return uuid;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    /**
     * Object.clone makes a shallow copy. Primitives are copied, but the acceleration array is
     * shared with the original, so writing into one changes the other.
     */
    @Override
    public LocalPosition clone() throws CloneNotSupportedException {
        return (LocalPosition) super.clone();
    }

    @Override
    public String toString() {
        return "lat: " + getLatitude() + ", lng: " + getLongitude();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values, and the Parcel constructor must read them in the same order and types.
     * Sensor axes, accuracy, course, id, sync and the GPS g-force values are not written, so they
     * come back at their field defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uuid);
        dest.writeLong(this.tripId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.distance);
        dest.writeDouble(this.duration);
        dest.writeDouble(this.speed);
        dest.writeDouble(this.harsh_accelerate);
        dest.writeDouble(this.harsh_brake);
        dest.writeDouble(this.harsh_corner);
        dest.writeDouble(this.gforce_acc);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        @Override
        public LocalPosition createFromParcel(Parcel in) {
            return new LocalPosition(in);
        }

        @Override
        public LocalPosition[] newArray(int size) {
            return new LocalPosition[size];
        }
    };

    /**
     * Reads in write order through the setters. Because readLong returns a primitive, tripId is
     * non-null afterwards.
     */
    public LocalPosition(Parcel in) {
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
}
