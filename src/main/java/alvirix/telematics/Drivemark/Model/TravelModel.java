/*
 * Holds one tracked sample of position, altitude, speed, g-force and text fields, and flattens it
 * into a Parcel so it can be passed between Android components. writeToParcel and the Parcel
 * constructor walk the fields in one fixed order, and CREATOR uses that constructor to rebuild
 * instances.
 */
package alvirix.telematics.Drivemark.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TravelModel implements Parcelable{
    int id = 0;
    /**
     * log holds the longitude: setLongitude writes it and getLog reads it back.
     */
    double lat, log, altitude, gForce;
    float speed;
    String indicator, location, trackedAt;
    Date timeStamp;

    public TravelModel(){

    }

    /**
     * Reads in the exact order writeToParcel writes: id, lat, log, altitude, speed, the three
     * strings, then gForce last; moving any read corrupts every value after it.
     */
    protected TravelModel(Parcel in) {
        id = in.readInt();
        lat = in.readDouble();
        log = in.readDouble();
        altitude = in.readDouble();
        speed = in.readFloat();
        indicator = in.readString();
        location = in.readString();
        trackedAt = in.readString();
        gForce = in.readDouble();
    }

    public static final Creator<TravelModel> CREATOR = new Creator<TravelModel>() {
        @Override
        public TravelModel createFromParcel(Parcel in) {
            return new TravelModel(in);
        }

        @Override
        public TravelModel[] newArray(int size) {
            return new TravelModel[size];
        }
    };

    public int getId() { return id; }

    public void setId(int id) {
        this.id = id;
    }

    public double getLat() { return lat; }

    /**
     * Setter and getter names differ here and below: setLatitude pairs with getLat, setLongitude
     * with getLog, and setAddress with getLocation.
     */
    public void setLatitude(double lat) {
        this.lat = lat;
    }

    public double getLog() {
        return log;
    }

    public void setLongitude(double log) {
        this.log = log;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public String getLocation() {
        return location;
    }

    public void setAddress(String location) {
        this.location = location;
    }

    public String getTrackedAt() {
        return trackedAt;
    }

    public void setTrackedAt(String trackedAt) {
        this.trackedAt = trackedAt;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getgForce() {
        return gForce;
    }

    public void setgForce(double gForce) {
        this.gForce = gForce;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read at the same position in the Parcel
        // constructor.
        dest.writeInt(id);
        dest.writeDouble(lat);
        dest.writeDouble(log);
        dest.writeDouble(altitude);
        dest.writeFloat(speed);
        dest.writeString(indicator);
        dest.writeString(location);
        dest.writeString(trackedAt);
        dest.writeDouble(gForce);
    }
}
