/*
 * Reads the device record with GET on "device" and changes it with PATCH, sending the given
 * DeviceInfo as the body. Both calls return a DeviceInfo.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Services;

import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.DeviceInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;

public interface DeviceInfoService
{
	@GET("device")
	Call<DeviceInfo> getDeviceInfo();

	@PATCH( "device" )
	Call<DeviceInfo> updateDeviceInfo( @Body DeviceInfo deviceInfo );
}
