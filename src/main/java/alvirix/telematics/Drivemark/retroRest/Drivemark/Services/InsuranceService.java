/*
 * Insurance calls: insurers by country, renewal lists, a quotation update and payment for one
 * renewal and insurer code, and a profile update. updateQuotation and pay take the same path
 * values and UpdateQuotation body. They differ in HTTP method (PATCH vs POST), the trailing /pay
 * segment, and the response type.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Services;

import java.util.ArrayList;
import java.util.Map;

import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.InsuranceQuotation;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Pay;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Renewals;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.UpdateQuotation;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.UserProfileServiceBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface InsuranceService
{
	 @GET("insurance/insurers")
	 Call<ArrayList<Insurance>> insurerList(@Query("country") String countryId);

	 @GET("insurance/renewals")
	 Call<ArrayList<Renewals>> renewals();

	 /**
	  * Uses the same path as renewals(), but each map entry becomes a query parameter. Retrofit
	  * throws on a null key or value in the map.
	  */
	 @GET("insurance/renewals")
	 Call<ArrayList<Renewals>> renewalsByStatus(@QueryMap Map<String ,String> options);

	 @PATCH("insurance/renewals/{renewalId}/{insurerCode}")
	 Call<InsuranceQuotation> updateQuotation(@Path("renewalId") int renewalId, @Path("insurerCode") String insurerCode, @Body UpdateQuotation body);

	 @POST("insurance/renewals/{renewalId}/{insurerCode}/pay")
	 Call<Pay> pay(@Path("renewalId") int renewalId, @Path("insurerCode") String insurerCode, @Body UpdateQuotation body);

	 @PUT("insurance/profile")
	 Call<User> updateProfile(@Body UserProfileServiceBody serviceBody);
}
