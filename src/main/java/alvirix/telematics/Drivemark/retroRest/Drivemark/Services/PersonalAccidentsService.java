/*
 * Reads the previous and current monthly personal-accident policy, and POSTs a PersonalAccident to
 * claim coverage. All three calls exchange the PersonalAccident type.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Services;

import alvirix.telematics.Drivemark.Model.Drivemak.PersonalAccident;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PersonalAccidentsService
{

    @GET("personal_accidents/policies/monthly/previous")
    Call<PersonalAccident> getPreviousMonth( );

    @GET("personal_accidents/policies/monthly/current")
    Call<PersonalAccident> getCurrentMonth( );

    @POST("personal_accidents/policies/monthly")
    Call<PersonalAccident> claimCoverage( @Body PersonalAccident personalAccident );

}
