/*
 * Declares a Retrofit GET on the relative path address that returns one PlatformAddress, with each
 * map entry sent as a query parameter.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Services;

import java.util.Map;

import alvirix.telematics.Drivemark.Model.Platform.PlatformAddress;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AddressService {
    @GET("address")
    Call<PlatformAddress> get(@QueryMap Map<String,String> queryMap);
}
