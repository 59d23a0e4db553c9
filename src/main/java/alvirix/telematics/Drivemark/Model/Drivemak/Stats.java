/*
 * Holds distance and duration as ints plus a nested StatsTrips, and is Parcelable so it can sit
 * inside parceled objects such as vehicles. trips goes through writeParcelable, so a null trips
 * comes back null after a round trip.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Driving totals: distance in metres, duration in seconds, and the trip counts.
 */
public class Stats implements Parcelable {

    /**
     * As an int of metres it tops out at 2,147,483,647 m, about 2.1 million km.
     */
    private int distance;

    /**
     * As an int of seconds it reaches 2,147,483,647 s, about 68 years.
     */
    private int duration;

    private StatsTrips trips;

    public Stats() {
    }

    /**
     * ProfilePresenter.setStats passes distance and duration on only when trips is non-null and
     * its total is above 0.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Null unless set or present in the JSON.
     */
    public StatsTrips getTrips() {
        return trips;
    }

    public void setTrips(StatsTrips trips) {
        this.trips = trips;
    }

    /**
     * Reads distance, duration, trips in the order writeToParcel writes them.
     */
    protected Stats(Parcel in) {
        distance = in.readInt();
        duration = in.readInt();
        trips = in.readParcelable(StatsTrips.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        dest.writeInt(duration);
        // The nested trips must be written last, matching the constructor's final read.
        dest.writeParcelable(trips, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Stats> CREATOR = new Creator<Stats>() {
        @Override
        public Stats createFromParcel(Parcel in) {
            return new Stats(in);
        }

        @Override
        public Stats[] newArray(int size) {
            return new Stats[size];
        }
    };
}
