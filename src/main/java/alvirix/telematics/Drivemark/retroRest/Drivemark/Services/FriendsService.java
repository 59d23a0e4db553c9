/*
 * Friend endpoints under "friends": list, share info, recommendations built from a request body,
 * and per-user request, accept and unfriend calls. The per-user calls put the id in the path.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Services;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.People.RecommendedFriend;
import alvirix.telematics.Drivemark.Model.Drivemak.People.RecommendedFriendRequest;
import alvirix.telematics.Drivemark.Model.Drivemak.Share;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface FriendsService{

	@GET("friends")
	Call<ArrayList<Friend>> list();

	@GET("friends/share")
	Call<Share> getShare();

	@POST("friends/recommend")
	Call<ArrayList<RecommendedFriend>> recommend(@Body RecommendedFriendRequest body);

	@POST("friends/{userId}")
	Call<Friend> request( @Path( "userId" ) String userId );
	
	/**
	 * The parameter named userId fills the {code} segment, so a code is what goes into the path
	 * here.
	 */
	@POST("friends/code/{code}")
	Call<Friend> friendsByCode( @Path( "code" ) String userId );
	
	@PUT("friends/{userId}/accept")
	Call<Friend> accept( @Path( "userId" ) String userId );
	
	@DELETE( "friends/{userId}" )
	Call<Friend> unfriend( @Path( "userId" ) String userId );
}
