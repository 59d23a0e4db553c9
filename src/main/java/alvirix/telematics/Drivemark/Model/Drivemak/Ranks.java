/*
 * Carries a single int level between Android components as a Parcelable; the parcel holds only
 * that int, and CREATOR rebuilds an instance from it.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import android.os.Parcel;
import android.os.Parcelable;

public class Ranks implements Parcelable{
    private int level;

    /**
     * level starts at 0 until setLevel is called.
     */
    public Ranks(){

    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(level);
    }

    protected Ranks(Parcel in) {
        level = in.readInt();
    }

    public static final Creator<Ranks> CREATOR = new Creator<Ranks>() {
        @Override
        public Ranks createFromParcel(Parcel in) {
            return new Ranks(in);
        }

        @Override
        public Ranks[] newArray(int size) {
            return new Ranks[size];
        }
    };
}
