/*
 * Retrofit endpoints listing TravelsSummary values for one vehicle, either over a span chosen
 * through query parameters or for one day; both ask for the start and end includes.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Services;

import java.util.ArrayList;
import java.util.Map;

import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface TravelsSummariesService {
    @GET("vehicles/{id}/travels/summaries/duration?includes=start,end")
    Call<ArrayList<TravelsSummary>> duration(@Path("id") int id, @QueryMap Map<String,String> queryMap);
    /**
     * Date parts are strings used as given, so any zero padding is up to the caller; this call
     * also asks for the type include and takes no extra query parameters.
     */
    @GET("vehicles/{id}/travels/summaries/{year}/{month}/{day}?includes=start,end,type")
    Call<ArrayList<TravelsSummary>> date(@Path("id") int id,@Path("year") String year,@Path("month") String month,@Path("day") String day);
}
