/*
 * Scoreboard calls for friends and for a country: ranked point lists, the caller's own entry
 * ("me") and score distributions. The country string fills the {country} segment. The list calls
 * take a query map for extra parameters. Four endpoints whose paths lack "points" are marked
 * deprecated.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Services;

import java.util.ArrayList;
import java.util.Map;

import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.Scoreboard;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.ScoreboardDistributions;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ScoreboardService {
    @GET("scoreboard/friends/points")
    Call<ArrayList<Scoreboard>> friendsPoints(@QueryMap Map<String, String> q);

    @GET("scoreboard/friends/points/me")
    Call<Scoreboard> meFriendsPoints();

    @GET("scoreboard/country/{country}/points/me")
    Call<Scoreboard> meCountryPoints(@Path("country") String country);

    @GET("scoreboard/country/{country}/points")
    Call<ArrayList<Scoreboard>> countryPoints(@Path("country") String country, @QueryMap Map<String, String> q);

    @GET("scoreboard/friends/distributions")
    Call<ArrayList<ScoreboardDistributions>> distributionFriends();

    @GET("scoreboard/country/{country}/distributions")
    Call<ArrayList<ScoreboardDistributions>> distributionCountry(@Path("country") String country);

    @Deprecated
    @GET("scoreboard/friends/me")
    Call<Scoreboard> meFriends();

    @Deprecated
    @GET("scoreboard/friends")
    Call<ArrayList<Scoreboard>> friends();

    @Deprecated
    @GET("scoreboard/country/{country}/me")
    Call<Scoreboard> meCountry(@Path("country") String country);

    @Deprecated
    @GET("scoreboard/country/{country}")
    Call<ArrayList<Scoreboard>> country(@Path("country") String country);
}
