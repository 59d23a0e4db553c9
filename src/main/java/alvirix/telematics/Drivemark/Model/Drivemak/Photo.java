/*
 * Carries three URL strings and makes them Parcelable, so a photo can travel inside parceled
 * objects. They are written and read in one fixed order, full, marker, thumb, because a Parcel
 * keeps only position. writeString and readString carry null through, so a missing size is still
 * null after the round trip.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * URLs of one profile photo in its three sizes; any of them may be null.
 */
public class Photo implements Parcelable {

    private String full;

    private String marker;

    private String thumb;

    public Photo() {
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Reads full, marker, thumb in the order writeToParcel writes them.
     */
    protected Photo(Parcel in) {
        full = in.readString();
        marker = in.readString();
        thumb = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(full);
        dest.writeString(marker);
        dest.writeString(thumb);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks this CREATOR up by name to rebuild a Photo, and readParcelable on a Photo
     * field relies on it.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
