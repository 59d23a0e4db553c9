/*
 * Vehicle details sent as the body of DrivemarkVehicleService.update and nested in
 * UserProfileServiceBody. The accessor names differ from the field names: getModel reads modelId,
 * getMaker reads makerId and getChassisNo reads chasisNumber. With Gson's default naming the keys
 * follow the fields, so renaming a field changes the wire key while renaming an accessor does not.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies;

import alvirix.telematics.Drivemark.Model.Insurer;

public class VehicleProfileServiceBody
{
	
	private String plateNumber;
	/**
	 * These are primitives, so an unset value is sent as 0 instead of being left out.
	 */
	private long year;
	private long modelId;
	private long makerId;
	private Insurer insurance;
	private String chasisNumber;
	private String engineNumber;
	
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
	public String getChassisNo() {
		return chasisNumber;
	}
	public void setChassisNo(String chassisNo) {
		this.chasisNumber = chassisNo;
	}
	public String getEngineNo() {
		return engineNumber;
	}
	public void setEngineNo(String engineNo) {
		this.engineNumber = engineNo;
	}

}
