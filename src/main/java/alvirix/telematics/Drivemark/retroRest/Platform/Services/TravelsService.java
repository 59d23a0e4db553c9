/*
 * Retrofit endpoints for one vehicle's travels: a single Travels by trip id, or a TravelsRoot for
 * one calendar day.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Services;

import java.util.HashMap;

import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.Drivemark.Model.Platform.TravelsRoot;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface TravelsService {
    @GET("vehicles/{id}/travels/{tripId}")
    Call<Travels> tripId(@Path("id") int id, @Path("tripId") int tripId);

    /**
     * Integer date parts are written as plain decimals, so month 3 gives the segment 3, not 03;
     * params adds further query entries.
     */
    @GET("vehicles/{id}/travels/{year}/{month}/{day}")
    Call<TravelsRoot> date(@Path("id") int id, @Path("year") int year, @Path("month") int month,@Path("day") int day, @QueryMap HashMap<String,String> params);

}
