/*
 * One harsh-driving event: its kind, read from the JSON key "harsh", and an integer velocity. It
 * is Parcelable so it can be passed between components.
 */
package alvirix.telematics.Drivemark.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Harsh implements Parcelable {
    @Expose
    @SerializedName("harsh")
    private String type;

    @Expose
    @SerializedName("velocity")
    private int velocity;

    public Harsh(String type, int velocity) {
        this.type = type;
        this.velocity = velocity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getVelocity() {
        return velocity;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    /**
     * The string is read before the int, mirroring writeToParcel. Changing one side without the
     * other corrupts both fields.
     */
    protected Harsh(Parcel in) {
        type = in.readString();
        velocity = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(velocity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A typed Creator, so createFromParcel and newArray need no casts.
     */
    public static final Creator<Harsh> CREATOR = new Creator<Harsh>() {
        @Override
        public Harsh createFromParcel(Parcel in) {
            return new Harsh(in);
        }

        @Override
        public Harsh[] newArray(int size) {
            return new Harsh[size];
        }
    };
}
