package alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies;

/**
 * Registers a beacon-registered vehicle with the DriveMark API: its beacon id, credentials and the
 * endpoint it uploads to.
 */
public class VehicleServiceBody
{
	private int vehicleId;
	private String imei;
	private String password;
	private String endpoint;

	public void setVehicleId(int vehicleId) {
		this.vehicleId = vehicleId;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}
}
