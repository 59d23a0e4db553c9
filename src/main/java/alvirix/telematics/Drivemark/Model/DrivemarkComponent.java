/*
 * One scoring component of a trip: an event count plus a score, mapped from JSON by Gson and
 * passed around as a Parcelable. The type label has no @Expose and is not written to the parcel,
 * so it stays null after unparcelling until someone sets it.
 */
package alvirix.telematics.Drivemark.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrivemarkComponent implements Parcelable {
    @Expose
    @SerializedName("count")
    private DrivemarkCount count;
    @Expose
    @SerializedName("score")
    private double score;
    private String type;

    public DrivemarkComponent() {
        // Starts with an empty count, so getCount() is not null on a freshly built component.
        count = new DrivemarkCount();
    }

    public DrivemarkCount getCount() {
        return count;
    }

    public void setCount(DrivemarkCount count) {
        this.count = count;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DrivemarkComponent(Parcel in) {
        // The count goes first, then the score, matching writeToParcel. The class loader lets the
        // nested DrivemarkCount be found.
        count = in.readParcelable(DrivemarkCount.class.getClassLoader());
        score = in.readDouble();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(count, flags);
        dest.writeDouble(score);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public DrivemarkComponent createFromParcel(Parcel in) {
            return new DrivemarkComponent(in);
        }

        public DrivemarkComponent[] newArray(int size) {
            return new DrivemarkComponent[size];
        }
    };
}
