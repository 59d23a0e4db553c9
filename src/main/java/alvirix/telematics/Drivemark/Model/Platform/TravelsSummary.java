/*
 * Extends Summary with start and end positions and a type tag, and converts trips recorded by the
 * beacon SDK into this form. fromBeacon fetches each trip's details, picks endpoints from its
 * recorded positions or its stored coordinates, and marks the result as local with a score of -1.
 * Parcel support writes Summary's fields first and then this class's fields.
 */
package alvirix.telematics.Drivemark.Model.Platform;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;

import java.util.ArrayList;

import alvirix.telematics.Adapters.TripHistoryAdapter;
import alvirix.telematics.Drivemark.Model.Position;
import alvirix.telematics.utils.DateFormatter;

public class TravelsSummary extends Summary implements Parcelable {

    private Position start;

    private Position end;

    private String type;

    public TravelsSummary() {
        super();
    }

    public Position getStart() {
        return start;
    }

    public void setStart(Position start) {
        this.start = start;
    }

    public Position getEnd() {
        return end;
    }

    public void setEnd(Position end) {
        this.end = end;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads Summary's fields first, then start, end and type.
     */
    public TravelsSummary(Parcel in) {
        super(in);
        start = in.readParcelable(Position.class.getClassLoader());
        end = in.readParcelable(Position.class.getClassLoader());
        type = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public TravelsSummary createFromParcel(Parcel in) {
            return new TravelsSummary(in);
        }

        @Override
        public TravelsSummary[] newArray(int size) {
            return new TravelsSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Summary's fields, then start, end and type, in the order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeString(type);
    }

    /**
     * Returns one summary per input trip, in input order; an empty input list gives an empty
     * result.
     */
    public static ArrayList<TravelsSummary> fromBeacon(ArrayList<TripModel> schradroTrip) {

        ArrayList<TravelsSummary> trips = new ArrayList<TravelsSummary>();
        for (TripModel trip : schradroTrip) {

            // Distance, duration and history points all come from this detailed record rather than
            // from the list entry.
            TripModel tripDetail = BeaconSDK.trip.get(trip.getId());

            TravelsSummary summary = new TravelsSummary();

            // The trip's start time is parsed and reformatted into the date format the server side
            // uses.
            summary.setDate(DateFormatter.toServerDate(DateFormatter.parse(trip.getStartedAt())));

            // With recorded points, the first and last points become the endpoints; with a single
            // point, start and end share the same coordinates.
            if(tripDetail.getHistories().size() > 0) {

                Position start = new Position();
                start.setLatitude(((PositionModel) tripDetail.getHistories().get(0)).getLatitude());
                start.setLongitude(((PositionModel) tripDetail.getHistories().get(0)).getLongitude());
                // Only start receives a tracked time; end is left without one in both branches.
                start.setTrackedAt(trip.getStartedAt());
                summary.setStart(start);

                Position end = new Position();
                // Elements are cast to PositionModel, so the history list must hold PositionModel
                // objects.
                end.setLatitude(((PositionModel) tripDetail.getHistories().get(tripDetail.getHistories().size() - 1)).getLatitude());
                end.setLongitude(((PositionModel) tripDetail.getHistories().get(tripDetail.getHistories().size() - 1)).getLongitude());
                summary.setEnd(end);

            } else {

                // Without history points, the trip's own stored start and end coordinates are used
                // instead.
                Position start = new Position();
                start.setLatitude(trip.getStartLatitude());
                start.setLongitude(trip.getStartLongitude());
                start.setTrackedAt(trip.getStartedAt());
                summary.setStart(start);

                Position end = new Position();
                end.setLatitude(trip.getEndLatitude());
                end.setLongitude(trip.getEndLongitude());
                summary.setEnd(end);

            }

            // Casting truncates toward zero, so a distance of 1234.9 becomes 1234.
            summary.setDistance((int) tripDetail.getDistance());
            summary.setDuration((int) tripDetail.getDuration());
            // -1 marks the summary as having no score yet, and the type tags it as a local trip
            // for the history adapter.
            summary.setScore(-1);
            summary.setType(TripHistoryAdapter.TYPE_LOCAL);
            trips.add(summary);

        }

        return trips;

    }
}
