package alvirix.telematics.Drivemark.Model.Drivemak;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Last known position of a user or vehicle. Latitude and longitude are boxed, so a missing value
 * stays null; they are parceled with writeValue for that reason.
 */
public class Location implements Parcelable {

    private Double latitude;

    private Double longitude;

    private String trackedAt;

    public Location() {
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

    public String getTrackedAt() {
        return trackedAt;
    }

    public void setTrackedAt(String trackedAt) {
        this.trackedAt = trackedAt;
    }

    /**
     * Reads latitude, longitude, trackedAt in the order writeToParcel writes them.
     */
    protected Location(Parcel in) {
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        trackedAt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(trackedAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
