/*
 * Describes one trip as decoded by Gson from JSON: start and end positions, distance, duration,
 * speed figures, score, a DrivemarkTrip, position histories, idles and violations. It can also be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * share one field order, which differs from the declaration order, and CREATOR builds instances
 * through that constructor. The all-arguments constructor sets every JSON field directly from its
 * caller.
 */
package alvirix.telematics.Drivemark.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Trip implements Parcelable{

    @SerializedName("start")
    @Expose
    private Position start;
    @SerializedName("end")
    @Expose
    private Position end;
    @SerializedName("distance")
    @Expose
    private int distance;
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("max_speed")
    @Expose
    private double maxSpeed;
    @SerializedName("average_speed")
    @Expose
    private double averageSpeed;
    @SerializedName("idle_duration")
    @Expose
    private int idleDuration;
    @SerializedName("score")
    @Expose
    private int score;
    @SerializedName("drivemark")
    @Expose
    private DrivemarkTrip drivemark;
    @SerializedName("histories")
    @Expose
    private ArrayList<Position> histories = new ArrayList<>();
    @SerializedName("idles")
    @Expose
    private List<Idle> idles;
    @SerializedName("violations")
    @Expose
    private List<Violation> violations;
    private boolean isTrue;

    /**
     * Takes histories by reference and replaces the initialized empty list, so a null argument
     * leaves histories null.
     */
    public Trip(Position start, Position end, int distance, int duration, double maxSpeed,
                double averageSpeed, int idleDuration, int score, DrivemarkTrip drivemark,
                List<Idle> idles, ArrayList<Position> histories, List<Violation> violations) {
        this.start = start;
        this.end = end;
        this.distance = distance;
        this.duration = duration;
        this.maxSpeed = maxSpeed;
        this.averageSpeed = averageSpeed;
        this.idleDuration = idleDuration;
        this.score = score;
        this.drivemark = drivemark;
        this.idles = idles;
        this.histories = histories;
        this.violations = violations;
    }

    public Trip(Parcel in) {
        // Layout is start, end and drivemark, then distance, duration and idleDuration as ints,
        // maxSpeed and averageSpeed as doubles, then score, with histories last; each read must
        // stay at the position writeToParcel uses. Nested objects are read with their own class
        // loader so the parcel can resolve their classes.
        this.start = in.readParcelable(Position.class.getClassLoader());
        this.end = in.readParcelable(Position.class.getClassLoader());
        this.drivemark = in.readParcelable(DrivemarkTrip.class.getClassLoader());
        this.distance = in.readInt();
        this.duration = in.readInt();
        this.idleDuration = in.readInt();
        this.maxSpeed = in.readDouble();
        this.averageSpeed = in.readDouble();
        this.score = in.readInt();
        // Appends into the list the field initializer created, using Position.CREATOR to build
        // each element.
        in.readTypedList(histories, Position.CREATOR);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Trip createFromParcel(Parcel source) {
            return new Trip(source);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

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

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public int getIdleDuration() {
        return idleDuration;
    }

    public void setIdleDuration(int idleDuration) {
        this.idleDuration = idleDuration;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<Idle> getIdles() {
        return idles;
    }

    public void setIdles(List<Idle> idles) {
        this.idles = idles;
    }

    /**
     * Returns the live list, so changes a caller makes show up in this Trip.
     */
    public ArrayList<Position> getHistories() {
        return histories;
    }

    public void setHistories(ArrayList<Position> histories) {
        this.histories = histories;
    }

    public List<Violation> getViolations() {
        return violations;
    }

    public void setViolations(List<Violation> violations) {
        this.violations = violations;
    }

    public DrivemarkTrip getDrivemark() {
        return drivemark;
    }

    public void setDrivemark(DrivemarkTrip drivemark) {
        this.drivemark = drivemark;
    }

    public boolean isTrue() {
        return isTrue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null start, end or drivemark is written as a null marker and read back as null by
        // readParcelable.
        dest.writeParcelable(this.start, flags);
        dest.writeParcelable(this.end, flags);
        dest.writeParcelable(this.drivemark, flags);
        dest.writeInt(this.distance);
        dest.writeInt(this.duration);
        dest.writeInt(this.idleDuration);
        dest.writeDouble(this.maxSpeed);
        dest.writeDouble(this.averageSpeed);
        dest.writeInt(this.score);
        // Must stay last, to match the readTypedList call that ends the Parcel constructor.
        dest.writeTypedList(this.histories);
    }
}
