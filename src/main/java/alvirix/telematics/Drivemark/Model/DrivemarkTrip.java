/*
 * A trip's score broken into four components (harsh acceleration, braking, cornering and speed),
 * mapped from JSON and passed as a Parcelable. Each getter stamps its component's type label
 * before returning it, which puts back the label that parcelling drops. getAllBreakdown gathers
 * the four into a list it caches on first use.
 */
package alvirix.telematics.Drivemark.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DrivemarkTrip implements Parcelable {

    @Expose
    @SerializedName("harsh_accelerate")
    private DrivemarkComponent harshAccelerate;

    @Expose
    @SerializedName("harsh_brake")
    private DrivemarkComponent harshBrake;

    @Expose
    @SerializedName("harsh_corner")
    private DrivemarkComponent harshCorner;

    @Expose
    @SerializedName("speed")
    private DrivemarkComponent speed;

    /**
     * This getter writes to the component, so harshAccelerate must be non-null. The other three
     * getters follow the same pattern.
     */
    public DrivemarkComponent getHarshAccelerate() {
        harshAccelerate.setType("harsh-accelerate");
        return harshAccelerate;
    }

    public void setHarshAccelerate(DrivemarkComponent harshAccelerate) {
        this.harshAccelerate = harshAccelerate;
    }

    public DrivemarkComponent getHarshBrake() {
        harshBrake.setType("harsh-brake");
        return harshBrake;
    }

    public void setHarshBrake(DrivemarkComponent harshBrake) {
        this.harshBrake = harshBrake;
    }

    public DrivemarkComponent getHarshCorner() {
        harshCorner.setType("harsh-corner");
        return harshCorner;
    }

    public void setHarshCorner(DrivemarkComponent harshCorner) {
        this.harshCorner = harshCorner;
    }

    public DrivemarkComponent getSpeed() {
        speed.setType("speed");
        return speed;
    }

    public void setSpeed(DrivemarkComponent speed) {
        this.speed = speed;
    }

    /**
     * A cache filled on the first getAllBreakdown call. Later setter calls do not refresh it, and
     * it is not parcelled.
     */
    private ArrayList<DrivemarkComponent> allComponents;

    /**
     * The list order is accelerate, corner, brake, speed, which differs from the field and parcel
     * order. Code indexing into the result depends on it.
     */
    public ArrayList<DrivemarkComponent> getAllBreakdown() {
        if (allComponents == null) {
            allComponents = new ArrayList<>();
            if (getHarshAccelerate() != null)
                allComponents.add(getHarshAccelerate());
            if (getHarshCorner() != null)
                allComponents.add(getHarshCorner());
            if (getHarshBrake() != null)
                allComponents.add(getHarshBrake());
            if (getSpeed() != null)
                allComponents.add(getSpeed());
        }
        return allComponents;
    }

    /**
     * Fills all four components with empty instances so the getters have something to label.
     */
    public DrivemarkTrip(){
        setHarshAccelerate(new DrivemarkComponent());
        setHarshBrake(new DrivemarkComponent());
        setHarshCorner(new DrivemarkComponent());
        setSpeed(new DrivemarkComponent());
    }

    /**
     * The read order accelerate, brake, corner, speed must match writeToParcel.
     */
    public DrivemarkTrip(Parcel in) {
        harshAccelerate = in.readParcelable(DrivemarkComponent.class.getClassLoader());
        harshBrake = in.readParcelable(DrivemarkComponent.class.getClassLoader());
        harshCorner = in.readParcelable(DrivemarkComponent.class.getClassLoader());
        speed = in.readParcelable(DrivemarkComponent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(harshAccelerate, flags);
        dest.writeParcelable(harshBrake, flags);
        dest.writeParcelable(harshCorner, flags);
        dest.writeParcelable(speed, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public DrivemarkTrip createFromParcel(Parcel in) {
            return new DrivemarkTrip(in);
        }

        @Override
        public DrivemarkTrip[] newArray(int size) {
            return new DrivemarkTrip[size];
        }
    };
}
