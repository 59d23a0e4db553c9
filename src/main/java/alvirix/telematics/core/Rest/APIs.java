/*
 * Declares the remote operations the app relies on: login, travel and summary queries for a
 * vehicle, access to the Retrofit instance, and a token check. Each query returns an rx Observable
 * of a response model. Dates are passed as separate year, month and day strings, or as start and
 * end strings.
 */
package alvirix.telematics.core.Rest;

import java.util.List;

import alvirix.telematics.Drivemark.Model.Platform.PlatformVehicle;
import alvirix.telematics.Drivemark.Model.SummaryDuration;
import alvirix.telematics.Drivemark.Model.SummaryResponse;
import alvirix.telematics.Drivemark.Model.TravelResponse;
import alvirix.telematics.Drivemark.Model.TravelSummaries.TravelSummariesResponse;
import alvirix.telematics.Users.Models.LoginResponse;

import retrofit2.Retrofit;

import rx.Observable;

public interface APIs {

    Retrofit getRetrofit();

    /**
     * In RestRepository this decides whether requests go out without an Authorization header.
     */
    boolean authorizationTokenIsEmpty();

    Observable<LoginResponse> getLoginCredentials(String email, String password);

    Observable<TravelResponse> getTravelToday(String vehicle_id);

    Observable<List<SummaryResponse>> getTripSummary(String vehicle_id);

    Observable<PlatformVehicle> getVehicleSummary(String vehicle_id);

    Observable<List<SummaryResponse>> getTripMonthSummary(String vehicle_id, String year, String month);

    Observable<TravelResponse> getTravelByDate(String vehicle_id, String year, String month, String day);

    Observable<List<SummaryDuration>> getSummaryDuration(String vehicle_id, String start, String end);

    Observable<List<TravelSummariesResponse>> getTravelSummaries(String vehicle_id, String year, String month, String day);
}
