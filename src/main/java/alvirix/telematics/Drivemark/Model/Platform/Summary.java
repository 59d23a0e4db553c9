/*
 * Carries one summary in two forms: as JSON mapped by Gson, and as a Parcelable that can pass
 * between Android components in an Intent or Bundle. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order. A new field must be added at the same position in both
 * methods; otherwise every later field is read from the wrong offset.
 */
package alvirix.telematics.Drivemark.Model.Platform;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import alvirix.telematics.Drivemark.Model.BaseModel;

/**
 * Driving totals of a vehicle for one day or one trip: distance (m), durations (s), top speed,
 * trip count and score. score is boxed: null means the trip has no score.
 */
public class Summary extends BaseModel implements Parcelable {

    private int id;

    private int vehicleId;

    /**
     * The date is kept as text from the server; nothing here parses it or checks its format.
     */
    private String date;

    private int distance;

    private int duration;

    @SerializedName("idle_duration")
    private int idleDuration;

    @SerializedName("max_speed")
    private double maxSpeed;

    private int trip;

    /**
     * Boxed so that null can mean "no score". For that reason it is parceled with writeValue and
     * readValue rather than writeInt and readInt.
     */
    private Integer score;

    public Summary() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public int getTrip() {
        return trip;
    }

    public void setTrip(int trip) {
        this.trip = trip;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public Summary(Parcel in) {
        id = in.readInt();
        vehicleId = in.readInt();
        date = in.readString();
        distance = in.readInt();
        duration = in.readInt();
        idleDuration = in.readInt();
        maxSpeed = in.readDouble();
        trip = in.readInt();
        // readValue returns an Object, which is cast here. The result is null when writeValue was
        // given null, so a missing score survives the round trip.
        score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(vehicleId);
        dest.writeString(date);
        dest.writeInt(distance);
        dest.writeInt(duration);
        dest.writeInt(idleDuration);
        dest.writeDouble(maxSpeed);
        dest.writeInt(trip);
        // writeValue writes a type tag before the value, so null can be recorded. writeInt(score)
        // would unbox the value and throw on null.
        dest.writeValue(score);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR through reflection when unparcelling. Renaming
     * it, or making it non-static, breaks reading a Summary from a Parcel.
     */
    public static final Parcelable.Creator<Summary> CREATOR = new Parcelable.Creator<Summary>() {
        @Override
        public Summary createFromParcel(Parcel in) {
            return new Summary(in);
        }

        @Override
        public Summary[] newArray(int size) {
            // Returns a typed array of the requested size with every element null.
            return new Summary[size];
        }
    };
}
