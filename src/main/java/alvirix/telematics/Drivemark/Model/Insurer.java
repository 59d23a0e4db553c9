/*
 * Links an insurer id to an expiry string and passes the pair as a Parcelable. The id field is
 * reached through getInsurance and setInsurance.
 */
package alvirix.telematics.Drivemark.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class Insurer implements Parcelable {
    private String expiredBy;
    private long insurer;

    public long getInsurance() {
        return insurer;
    }

    public void setInsurance(long insurance) {
        this.insurer = insurance;
    }

    public String getExpiredBy() {
        return expiredBy;
    }

    public void setExpiredBy(String expiredBy) {
        this.expiredBy = expiredBy;
    }

    public Insurer() {
    }

    /**
     * The long is read before the string, mirroring writeToParcel rather than the declaration
     * order.
     */
    public Insurer(Parcel in) {
        insurer = in.readLong();
        expiredBy = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(insurer);
        dest.writeString(expiredBy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Insurer createFromParcel(Parcel in) {
            return new Insurer(in);
        }

        @Override
        public Insurer[] newArray(int size) {
            return new Insurer[size];
        }
    };

}
