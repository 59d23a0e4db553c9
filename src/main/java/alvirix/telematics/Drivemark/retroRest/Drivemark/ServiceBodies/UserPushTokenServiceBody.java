package alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies;

/**
 * The device's push token, sent so the server can reach this device.
 */
public class UserPushTokenServiceBody
{
	private String token;

	public UserPushTokenServiceBody(String token)
	{
		this.token = token;
	}
}
