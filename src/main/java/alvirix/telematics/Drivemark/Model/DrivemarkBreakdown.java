/*
 * Holds four per-category driving scores (speed, harsh acceleration, cornering and braking) and
 * carries them between Android components as a Parcelable. Values stay 0.0 until set.
 */
package alvirix.telematics.Drivemark.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class DrivemarkBreakdown implements Parcelable {
    private double speed;
    private double harsh_accelerate;
    private double harsh_corner;
    private double harsh_brake;

    public DrivemarkBreakdown() {
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getHarshAccelerate() {
        return harsh_accelerate;
    }

    public void setHarshAccelerate(double harsh_accelerate) {
        this.harsh_accelerate = harsh_accelerate;
    }

    public double getHarshCorner() {
        return harsh_corner;
    }

    public void setHarshCorner(double harsh_corner) {
        this.harsh_corner = harsh_corner;
    }

    public double getHarshBrake() {
        return harsh_brake;
    }

    public void setHarshBrake(double harsh_brake) {
        this.harsh_brake = harsh_brake;
    }

    /**
     * The read order must match writeToParcel exactly: speed, accelerate, corner, brake. Swapping
     * any two would silently put values in the wrong fields.
     */
    public DrivemarkBreakdown(Parcel in) {
        speed = in.readDouble();
        harsh_accelerate = in.readDouble();
        harsh_corner = in.readDouble();
        harsh_brake = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(speed);
        dest.writeDouble(harsh_accelerate);
        dest.writeDouble(harsh_corner);
        dest.writeDouble(harsh_brake);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so 0 is returned.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. It is declared with the raw
     * type, so the unchecked generic type comes from each method's return type.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public DrivemarkBreakdown createFromParcel(Parcel in) {
            return new DrivemarkBreakdown(in);
        }

        public DrivemarkBreakdown[] newArray(int size) {
            return new DrivemarkBreakdown[size];
        }
    };
}
