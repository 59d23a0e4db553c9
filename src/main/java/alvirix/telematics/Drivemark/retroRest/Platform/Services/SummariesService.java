/*
 * Retrofit GET for a vehicle's list of DaySummary values; the id fills the path and each map entry
 * is added as a query parameter.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Services;

import java.util.ArrayList;
import java.util.Map;

import alvirix.telematics.Drivemark.Model.Platform.DaySummary;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface SummariesService {
    @GET("vehicles/{id}/summaries/duration")
    Call<ArrayList<DaySummary>>  duration(@Path("id") int id, @QueryMap Map<String,String> queryMap);
}
