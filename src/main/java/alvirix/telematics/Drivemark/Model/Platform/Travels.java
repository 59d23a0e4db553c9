/*
 * Holds one trip's data as mapped from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, because a Parcel is read back positionally. Only the ten scalar and Position fields plus
 * histories travel through a Parcel, so adding a field means editing both methods together.
 */
package alvirix.telematics.Drivemark.Model.Platform;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.BaseModel;
import alvirix.telematics.Drivemark.Model.DrivemarkTrip;
import alvirix.telematics.Drivemark.Model.Position;

public class Travels extends BaseModel implements Parcelable {

    private Position start;
    private Position end;
    private int vehicleId;
    private int distance;
    private int duration;

    /**
     * JSON key "idle_duration" fills idleDuration; renaming the key changes which value Gson reads
     * into it.
     */
    @SerializedName("idle_duration")
    private int idleDuration;

    /**
     * Gson fills maxSpeed from the "max_speed" key; averageSpeed below uses "average_speed" the
     * same way.
     */
    @SerializedName("max_speed")
    private double maxSpeed;

    @SerializedName("average_speed")
    private double averageSpeed;

    /**
     * Boxed so that an absent score can stay null instead of defaulting to 0.0.
     */
    private Double score;

    private int id;

    /**
     * Not written to or read from the Parcel, so an instance rebuilt from a Parcel has a null
     * drivemark.
     */
    private DrivemarkTrip drivemark;

    /**
     * Null after the no-argument constructor, but never null after the Parcel constructor.
     */
    private ArrayList<Position> histories;

    /**
     * Not included in the Parcel, so it reads false after a Parcel round trip.
     */
    private boolean update = false;

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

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

    public int getIdleDuration() {
        return idleDuration;
    }

    public void setIdleDuration(int idleDuration) {
        this.idleDuration = idleDuration;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * Reads start, end, vehicleId, distance, duration, idleDuration, maxSpeed, averageSpeed,
     * score, id and histories, mirroring the write order in writeToParcel.
     */
    public Travels(Parcel in) {
        start = in.readParcelable(Position.class.getClassLoader());
        end = in.readParcelable(Position.class.getClassLoader());
        vehicleId = in.readInt();
        distance = in.readInt();
        duration = in.readInt();
        idleDuration = in.readInt();
        maxSpeed = in.readDouble();
        averageSpeed = in.readDouble();
        // Reads a boxed value, so a null score stays null.
        score = (Double) in.readValue(Double.class.getClassLoader());
        id = in.readInt();
        // The list is created before readTypedList fills it, so an empty parcelled list yields an
        // empty list rather than null.
        histories = new ArrayList<Position>();
        in.readTypedList(histories, Position.CREATOR);
    }

    /**
     * Pre-fills start, end and drivemark with empty objects so callers can set their fields
     * without null checks; histories is left null.
     */
    public Travels() {
        this.start = new Position();
        this.end = new Position();
        this.drivemark = new DrivemarkTrip();
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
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

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DrivemarkTrip getDrivemark() {
        return drivemark;
    }

    public void setDrivemark(DrivemarkTrip drivemark) {
        this.drivemark = drivemark;
    }

    public ArrayList<Position> getHistories() {
        return histories;
    }

    public void setHistories(ArrayList<Position> histories) {
        this.histories = histories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added, removed or reordered here must be changed in the Parcel constructor too, or
     * every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeInt(vehicleId);
        dest.writeInt(distance);
        dest.writeInt(duration);
        dest.writeInt(idleDuration);
        dest.writeDouble(maxSpeed);
        dest.writeDouble(averageSpeed);
        // Written as a boxed value, so a null score is kept.
        dest.writeValue(score);
        dest.writeInt(id);
        dest.writeTypedList(histories);
    }

    /**
     * newArray returns a Travels[] so that Android can rebuild typed arrays of trips.
     */
    public static final Creator CREATOR = new Creator() {
        public Travels createFromParcel(Parcel in) {
            return new Travels(in);
        }

        public Travels[] newArray(int size) {
            return new Travels[size];
        }
    };

}
