/*
 * Monthly summaries. oneYear and duration hit the same path, and duration adds query parameters
 * from a map. monthly returns a single summary for the date string placed in the path.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Services;

import java.util.ArrayList;
import java.util.Map;

import alvirix.telematics.Drivemark.Model.Drivemak.SummariesMonthly;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface SummariesMonthlyService
{
	@GET("summaries/monthly")
	Call<ArrayList<SummariesMonthly>> oneYear();
	
	@GET("summaries/monthly")
	Call<ArrayList<SummariesMonthly>> duration( @QueryMap Map<String ,String> options );
	
	@GET("summaries/monthly/{date}")
	Call<SummariesMonthly> monthly( @Path( "date" ) String date );


}
