/*
 * Carries a user's profile, photo, location, vehicles, stats and ranks, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor form a pair: the
 * constructor reads back the fields in exactly the order and types they were written, so a change
 * to one must be mirrored in the other. The drivemark and facebookId fields are not written, so
 * they are null on a copy rebuilt from a Parcel.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.User;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.BaseModel;
import alvirix.telematics.Drivemark.Model.Drivemak.Drivemark.Drivemark;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.Location;
import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.Ranks;
import alvirix.telematics.Drivemark.Model.Drivemak.Stats;

public class User extends BaseModel implements Parcelable {

    private String id;

    private UserUserData userData;

    private Photo photo;

    private Drivemark drivemark;

    private Location location;

    private ArrayList<DrivemarkVehicle> vehicles;

    private String createdAt;

    private String facebookId;

    private Stats stats;

    private Ranks ranks;

    /**
     * Creates an empty UserUserData so getUserData is not null on a freshly built user.
     */
    public User() {
        userData = new UserUserData();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserUserData getUserData() {
        return userData;
    }

    public void setUserData(UserUserData userData) {
        this.userData = userData;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public Drivemark getDrivemark() {
        return drivemark;
    }

    public void setDrivemark(Drivemark drivemark) {
        this.drivemark = drivemark;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public ArrayList<DrivemarkVehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(ArrayList<DrivemarkVehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public Ranks getRanks() {
        return ranks;
    }

    public void setRanks(Ranks ranks) {
        this.ranks = ranks;
    }

    /**
     * Android uses this to rebuild User instances and arrays from a Parcel; single objects go
     * through the User(Parcel) constructor.
     */
    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them. A mismatch in order or type would shift
     * every later read and corrupt the object. Each nested object is read with its own class's
     * loader. vehicles is always replaced with a new list that is then filled through
     * DrivemarkVehicle.CREATOR.
     */
    public User(Parcel in){
        userData = in.readParcelable(UserUserData.class.getClassLoader());
        photo = in.readParcelable(Photo.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        stats = in.readParcelable(Stats.class.getClassLoader());
        ranks = in.readParcelable(Ranks.class.getClassLoader());
        id = in.readString();
        createdAt = in.readString();
        vehicles = new ArrayList<>();
        in.readTypedList(vehicles, DrivemarkVehicle.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format that User(Parcel) reads back: five nested parcelables,
        // then two strings, then the vehicle list.
        dest.writeParcelable(userData, flags);
        dest.writeParcelable(photo, flags);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(stats, flags);
        dest.writeParcelable(ranks, flags);
        dest.writeString(id);
        dest.writeString(createdAt);
        dest.writeTypedList(vehicles);
    }
}
