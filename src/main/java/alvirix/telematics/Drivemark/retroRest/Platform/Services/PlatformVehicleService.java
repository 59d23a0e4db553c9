/*
 * Retrofit GET for one PlatformVehicle by numeric id, always asking for the score and drivemark
 * includes in the query.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Services;

import alvirix.telematics.Drivemark.Model.Platform.PlatformVehicle;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PlatformVehicleService {
    @GET("vehicles/{id}?includes=score,drivemark")
    Call<PlatformVehicle> get(@Path("id") int id);
}
