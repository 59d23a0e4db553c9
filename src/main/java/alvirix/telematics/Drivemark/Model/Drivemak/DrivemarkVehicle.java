/*
 * Holds a vehicle's identifiers, connection fields and the nested profile, score, stats and
 * location, and lets Android pass it between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same ten fields in the same order with matching types,
 * because a Parcel keeps no field names. CREATOR is what the platform calls to rebuild an
 * instance. The four nested objects go through writeParcelable, so each must itself be Parcelable,
 * and one that is null comes back null.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import android.os.Parcel;
import android.os.Parcelable;

import alvirix.telematics.Drivemark.Model.BaseModel;
import alvirix.telematics.Drivemark.Model.Drivemak.Drivemark.Drivemark;
import alvirix.telematics.Drivemark.Model.VehicleProfile;

/**
 * A user's vehicle as the DriveMark API returns it: the beacon credentials (vehicleId, imei,
 * password, endpoint) with the profile, score, stats and last location. id is the local row key.
 */
public class DrivemarkVehicle extends BaseModel implements Parcelable {

    /**
     * A long that stays 0 until set, since primitive fields default to zero.
     */
    private long id;

    private String userId;

    private int vehicleId;

    private String imei;

    private String password;

    private String endpoint;

    private VehicleProfile profile;

    private Drivemark drivemark;

    private Stats stats;

    private Location location;

    /**
     * Leaves every field at its default, so an instance can be built empty and then filled through
     * the setters.
     */
    public DrivemarkVehicle() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public VehicleProfile getProfile() {
        return profile;
    }

    public void setProfile(VehicleProfile profile) {
        this.profile = profile;
    }

    public Drivemark getDrivemark() {
        return drivemark;
    }

    public void setDrivemark(Drivemark drivemark) {
        this.drivemark = drivemark;
    }

    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Reads every field in the order writeToParcel writes them.
     */
    protected DrivemarkVehicle(Parcel in) {
        // Types must line up with the writes: a long, a String, an int and three Strings, then
        // four parcelables. Swapping any two reads shifts every later value.
        id = in.readLong();
        userId = in.readString();
        vehicleId = in.readInt();
        imei = in.readString();
        password = in.readString();
        endpoint = in.readString();
        // Each class loader comes from the declared type, so readParcelable can find the concrete
        // class while unparceling.
        profile = in.readParcelable(VehicleProfile.class.getClassLoader());
        drivemark = in.readParcelable(Drivemark.class.getClassLoader());
        stats = in.readParcelable(Stats.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be written here and read back at the same position in the Parcel
        // constructor.
        dest.writeLong(id);
        dest.writeString(userId);
        dest.writeInt(vehicleId);
        dest.writeString(imei);
        dest.writeString(password);
        dest.writeString(endpoint);
        dest.writeParcelable(profile, flags);
        dest.writeParcelable(drivemark, flags);
        dest.writeParcelable(stats, flags);
        dest.writeParcelable(location, flags);
    }

    @Override
    public int describeContents() {
        // 0 tells the platform that the contents hold no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract needs a public static field named CREATOR; without it, unparceling a
     * vehicle fails at runtime.
     */
    public static final Creator<DrivemarkVehicle> CREATOR = new Creator<DrivemarkVehicle>() {
        @Override
        public DrivemarkVehicle createFromParcel(Parcel in) {
            return new DrivemarkVehicle(in);
        }

        @Override
        public DrivemarkVehicle[] newArray(int size) {
            // The platform calls this to allocate a typed array when it unparcels an array of
            // vehicles.
            return new DrivemarkVehicle[size];
        }
    };
}
