/*
 * Pairs a user body with a vehicle profile body as the request for InsuranceService.updateProfile.
 * Under Gson's default naming the JSON keys are "user" and "vehicle", the field names, not the
 * accessor names. No null check is made on either part.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies;

public class UserProfileServiceBody
{
	private UserServiceBody user;
	private VehicleProfileServiceBody vehicle;


	public UserProfileServiceBody(UserServiceBody userServiceBody, VehicleProfileServiceBody vehicleProfileServiceBody)
	{
		this.user = userServiceBody;
		this.vehicle = vehicleProfileServiceBody;
	}

	public UserServiceBody getUserServiceBody() {
		return user;
	}

	public void setUserServiceBody( UserServiceBody value ) {
		this.user = value;
	}

	public VehicleProfileServiceBody getVehicleProfileServiceBody() {
		return vehicle;
	}

	public void setVehicleProfileServiceBody(VehicleProfileServiceBody value) {
		this.vehicle = value;
	}
}
