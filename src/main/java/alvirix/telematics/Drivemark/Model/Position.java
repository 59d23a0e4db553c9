/*
 * A tracked trip point that Gson fills from JSON and that can pass between Android components as a
 * Parcelable. @Expose on every field means that a Gson instance set to honour only exposed fields
 * still maps all of them. The nested Harsh is parceled through its own Parcelable implementation,
 * so Harsh must stay Parcelable. The Parcel constructor and writeToParcel must read and write the
 * fields in the same order.
 */
package alvirix.telematics.Drivemark.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracked point of a trip: where and when, the speed (knots) and the harsh event recorded
 * there, if any. Latitude and longitude are boxed so an absent point reads as null.
 */
public class Position implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("vehicleId")
    @Expose
    private int vehicleId;

    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    /**
     * A primitive, so a missing speed key reads as 0.
     */
    @SerializedName("speed")
    @Expose
    private double speed;

    /**
     * Kept as the server's text; it is not parsed here.
     */
    @SerializedName("tracked_at")
    @Expose
    private String trackedAt;

    @SerializedName("harsh")
    @Expose
    private Harsh harsh;

    public Position() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getTrackedAt() {
        return trackedAt;
    }

    public void setTrackedAt(String trackedAt) {
        this.trackedAt = trackedAt;
    }

    public Harsh getHarsh() {
        return harsh;
    }

    public void setHarsh(Harsh harsh) {
        this.harsh = harsh;
    }

    /**
     * Returns false exactly when getHarsh() would return null.
     */
    public boolean hasHarsh() {
        return harsh != null;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Position(Parcel in) {
        id = in.readInt();
        vehicleId = in.readInt();
        // readValue pairs with writeValue, which can carry null; readDouble has no way to
        // represent a missing coordinate.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        speed = in.readDouble();
        trackedAt = in.readString();
        // readParcelable returns null when writeParcelable was given null, so a point without a
        // harsh event stays null.
        harsh = in.readParcelable(Harsh.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(vehicleId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeDouble(speed);
        dest.writeString(trackedAt);
        // The flags are passed on so that Harsh writes itself under the same parcelable flags.
        dest.writeParcelable(harsh, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by name through reflection during unparcelling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<Position> CREATOR = new Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel in) {
            return new Position(in);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
