/*
 * Pairs a total count with a safe count and lets both cross component boundaries as a Parcelable,
 * written and read back as two ints in the same order.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import android.os.Parcel;
import android.os.Parcelable;

public class StatsTrips implements Parcelable{
    private int total, safe;

    public StatsTrips(){

    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the int boxed as an Integer, so the result is never null; like total, it starts at
     * 0.
     */
    public Integer getSafe() {
        return safe;
    }

    public void setSafe(int safe) {
        this.safe = safe;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(total);
        parcel.writeInt(safe);
    }

    protected StatsTrips(Parcel in) {
        // Order must match writeToParcel, total first and then safe; swapping either side would
        // exchange the two values.
        total = in.readInt();
        safe = in.readInt();
    }

    public static final Creator<StatsTrips> CREATOR = new Creator<StatsTrips>() {
        @Override
        public StatsTrips createFromParcel(Parcel in) {
            return new StatsTrips(in);
        }

        @Override
        public StatsTrips[] newArray(int size) {
            return new StatsTrips[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
