/*
 * Describes the backend's HTTP endpoints for Retrofit, which builds the implementation at runtime
 * from these annotations. Placeholders in braces are filled from the @Path arguments. Fixed
 * includes query strings travel inside the annotation paths.
 */
package alvirix.telematics.core.Rest;

import java.util.List;

import alvirix.telematics.Drivemark.Model.Platform.PlatformVehicle;
import alvirix.telematics.Drivemark.Model.SummaryDuration;
import alvirix.telematics.Drivemark.Model.SummaryResponse;
import alvirix.telematics.Drivemark.Model.TravelResponse;
import alvirix.telematics.Drivemark.Model.TravelSummaries.TravelSummariesResponse;
import alvirix.telematics.Users.Models.LoginResponse;
import alvirix.telematics.Users.Models.UserLoginRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RestServices {

    /**
     * Only the login call declares a versioned Accept type and a JSON content type; the
     * Authorization header on every call comes from the client interceptor.
     */
    @Headers({
            "Accept: application/vnd.ALVIRIX.v1+json",
            "Content-Type: application/json",
    })
    @POST("/drivemark/auth")
    Observable<LoginResponse> LoginRequest(@Body UserLoginRequest params);

    /**
     * Paths with a leading slash resolve from the host root and drop any path in the base URL,
     * while the later ones without a slash are appended to the base URL's path.
     */
    @GET("/vehicles/{current-vehicle}/travels/today")
    Observable<TravelResponse> TravelTodayRequest(@Path("current-vehicle") String vehicle_id);

    @GET("/vehicles/{current-vehicle}/summaries/duration")
    Observable<List<SummaryResponse>> TripSummaryRequest(@Path("current-vehicle") String vehicle_id);

    @PUT("/vehicles/{current-vehicle}?includes=features,tags,score,drivemark")
    Observable<PlatformVehicle> VehicleSummaryRequest(@Path("current-vehicle") String vehicle_id);

    @GET("/vehicles/{vehicle}/summaries/{year}/{month}")
    Observable<List<SummaryResponse>> TripByMonthRequest(@Path("vehicle") String vehicle_id, @Path("year") String year, @Path("month") String month);

    @GET("vehicles/{id}/travels/{year}/{month}/{day}?includes=harsh,drivemark")
    Observable<TravelResponse> TravelByDate(@Path("id") String vehicle_id, @Path("year") String year, @Path("month") String month, @Path("day") String day);

    /**
     * Same path as TripSummaryRequest, but start and end are added as query parameters, as in
     * ?start=a&end=b; Retrofit leaves out a parameter whose value is null.
     */
    @GET("vehicles/{id}/summaries/duration")
    Observable<List<SummaryDuration>> SummaryDuration(@Path("id") String vehicle_id, @Query("start") String date_start, @Query("end") String date_end);

    @GET("vehicles/{id}/travels/summaries/{year}/{month}/{day}?includes=drivemark")
    Observable<List<TravelSummariesResponse>> TravelSummariesDrivemark(@Path("id") String vehicle_id, @Path("year") String year, @Path("month") String month, @Path("day") String day);



}
