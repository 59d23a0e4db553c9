/*
 * Event tally for one component: how many times it occurred plus a speed value. It is mapped from
 * JSON by Gson and passed as a Parcelable.
 */
package alvirix.telematics.Drivemark.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrivemarkCount implements Parcelable {

    @Expose
    @SerializedName("occurrence")
    private int occurrence;
    @Expose
    @SerializedName("speed")
    private double speed;

    public int getOccurrence() {
        return occurrence;
    }

    public void setOccurrence(int occurrence) {
        this.occurrence = occurrence;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Needed alongside the Parcel constructor so that plain construction still works; both fields
     * start at 0.
     */
    public DrivemarkCount(){
    }
    /**
     * The parcel order is speed then occurrence, the reverse of the declaration order. Both this
     * constructor and writeToParcel must keep it.
     */
    public DrivemarkCount(Parcel in) {
        speed = in.readDouble();
        occurrence = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(speed);
        dest.writeInt(occurrence);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public DrivemarkCount createFromParcel(Parcel in) {
            return new DrivemarkCount(in);
        }

        @Override
        public DrivemarkCount[] newArray(int size) {
            return new DrivemarkCount[size];
        }
    };
}
