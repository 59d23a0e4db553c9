/*
 * Carries one day's driving figures (harsh accelerate, brake and corner values and speed), read
 * from snake_case JSON keys and also passable as a Parcelable. All four doubles are written to and
 * read from the Parcel in the same fixed order: accelerate, brake, corner, speed.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Drivemark;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrivemarkDay implements Parcelable
{
    @Expose
    @SerializedName("harsh_accelerate")
    private double harshAccelerate;

    @Expose
    @SerializedName("harsh_brake")
    private double harshBrake;

    @Expose
    @SerializedName("harsh_corner")
    private double harshCorner;

    @Expose
    @SerializedName("speed")
    private double speed;

    public double getHarshAccelerate() {
        return harshAccelerate;
    }

    public void setHarshAccelerate(double harshAccelerate) {
        this.harshAccelerate = harshAccelerate;
    }

    public double getHarshBrake() {
        return harshBrake;
    }

    public void setHarshBrake(double harshBrake) {
        this.harshBrake = harshBrake;
    }

    public double getHarshCorner() {
        return harshCorner;
    }

    public void setHarshCorner(double harshCorner) {
        this.harshCorner = harshCorner;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Leaves all four values at 0.0, so a JSON object with a missing key yields 0.0 for that
     * field.
     */
    public DrivemarkDay()
    {

    }

    /**
     * The reads follow the order of writeToParcel. Swapping two lines in only one of the methods
     * would silently exchange values, for example brake landing in corner.
     */
    public DrivemarkDay(Parcel in)
    {
        this.harshAccelerate = in.readDouble();
        this.harshBrake = in.readDouble();
        this.harshCorner = in.readDouble();
        this.speed = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The write order must match the Parcel constructor's read order exactly.
        out.writeDouble(this.harshAccelerate);
        out.writeDouble(this.harshBrake);
        out.writeDouble(this.harshCorner);
        out.writeDouble(this.speed);
    }

    /**
     * Android finds this by name when rebuilding instances from a Parcel; newArray allocates a
     * typed array of the requested size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {
        public DrivemarkDay createFromParcel(Parcel in)
        {
            return new DrivemarkDay(in);
        }

        public DrivemarkDay[] newArray(int size)
        {
            return new DrivemarkDay[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }
}
