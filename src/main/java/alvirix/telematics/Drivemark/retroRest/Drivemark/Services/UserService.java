/*
 * User account calls. The account is created either alone or with a vehicle through users_vehicle.
 * Fetch, update, push-token, card and photo calls are keyed by a user id in the path. Request
 * bodies are the ServiceBody types; responses are model types such as User, Cards and LoyaltyCard.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Services;

import alvirix.telematics.Drivemark.Model.Drivemak.Cards;
import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.LoyaltyCard;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.CardsServiceBody;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.UserPushTokenServiceBody;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.UserServiceBody;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UserService
{
    @POST("users")
    Call<User> create(@Body UserServiceBody user);

    @POST("users_vehicle")
    Call<User> createWithVehicle(@Body UserServiceBody user);

    @PUT("users/{userId}")
    Call<User> update(@Path("userId") String user, @Body UserServiceBody updates);

    @PUT("users/{userId}/push/token")
    Call<UserPushTokenServiceBody> pushToken(@Path( "userId" ) String userId, @Body UserPushTokenServiceBody updates);

    @GET("users/{userId}")
    Call<User> get(@Path("userId") String userId);

    @PUT("users/{userId}/cards")
    Call<Cards> updateCards(@Path("userId") String user, @Body CardsServiceBody updates);

    @GET("users/{userId}/cards/petronas_mesra")
    Call<LoyaltyCard> getMesraCard(@Path("userId") String user);

    @PUT("users/{userId}/cards/petronas_mesra")
    Call<LoyaltyCard> updateMesraCard(@Path("userId") String user, @Body LoyaltyCard content);

    @Multipart @PUT("users/{userId}/photo")
    Call<Photo> uploadPhoto(@Path("userId") String userId, @Part MultipartBody.Part file);

}
