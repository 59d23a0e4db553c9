/*
 * Stores a vehicle's plate, engine and chassis strings, its year, model and maker ids, and an
 * Insurer. The plate, the model and maker ids and the Insurer are flattened into a Parcel for
 * passing between Android components. writeToParcel and the Parcel constructor agree on one field
 * order, and CREATOR rebuilds instances through that constructor.
 */
package alvirix.telematics.Drivemark.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleProfile implements Parcelable {
    /**
     * chasisNumber backs getChassisNo and setChassisNo, and engineNumber backs getEngineNo and
     * setEngineNo.
     */
    private String plateNumber, engineNumber, chasisNumber;
    /**
     * modelId and makerId are reached through getModel and setModel, and through getMaker and
     * setMaker.
     */
    private long year, modelId, makerId;
    private Insurer insurance;

    public VehicleProfile() {
    }

    public VehicleProfile(Parcel in) {
        // read in the same order as writeToParcel
        plateNumber = in.readString();
        modelId = in.readLong();
        makerId = in.readLong();
        // Insurer's own class loader lets readParcelable find that class when the parcel is
        // unmarshalled; a null insurance written by writeParcelable comes back as null.
        insurance = in.readParcelable(Insurer.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public VehicleProfile createFromParcel(Parcel in) {
            return new VehicleProfile(in);
        }

        @Override
        public VehicleProfile[] newArray(int size) {
            return new VehicleProfile[size];
        }
    };

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public long getYear() {
        return year;
    }

    public void setYear(long year) {
        this.year = year;
    }

    public long getModel() {
        return modelId;
    }

    public void setModel(long model) {
        this.modelId = model;
    }

    public long getMaker() {
        return makerId;
    }

    public void setMaker(long maker) {
        this.makerId = maker;
    }

    public Insurer getInsurance() {
        return insurance;
    }

    public void setInsurance(Insurer insurance) {
        this.insurance = insurance;
    }

    public String getEngineNo() {
        return engineNumber;
    }

    public void setEngineNo(String engineNo) {
        this.engineNumber = engineNo;
    }

    public String getChassisNo() {
        return chasisNumber;
    }

    public void setChassisNo(String chassisNo) {
        this.chasisNumber = chassisNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plateNumber);
        dest.writeLong(modelId);
        dest.writeLong(makerId);
        // Written last, after the string and the two longs, to match its last read in the Parcel
        // constructor.
        dest.writeParcelable(insurance, flags);
    }
}
