/*
 * Retrofit calls for vehicles: list, create, update by id, and maker and model lookups. Each Call
 * does nothing until it is executed or enqueued, and it may run only once.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Services;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.VehicleProfileServiceBody;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.VehicleServiceBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DrivemarkVehicleService
{
	@GET("vehicles")
	Call<ArrayList<DrivemarkVehicle>> list();

	@GET("vehicles/makers")
	Call<ArrayList<Insurance>> carMakeList();

	/**
	 * makerId fills the path segment and countryId is added as ?country=. Retrofit leaves out a
	 * null query value, so a null country sends no filter.
	 */
	@GET("vehicles/models/{makerId}")
	Call<ArrayList<Insurance>> carModelList(@Path("makerId")  long makerId, @Query("country") String countryId);

	@GET("vehicles/models")
	Call<ArrayList<Insurance>> allModelList(@Query("country") String countryId);
	
	@POST("vehicles")
	Call<DrivemarkVehicle> create( @Body VehicleServiceBody vehicle );
	
	@PUT( "vehicles/{vehicleId}" )
	Call<DrivemarkVehicle> update( @Path( "vehicleId" ) int vehicleId, @Body VehicleProfileServiceBody update );


}
