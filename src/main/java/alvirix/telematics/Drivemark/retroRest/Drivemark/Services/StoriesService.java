/*
 * Fetches Story lists. The category id and the _embed flag are written into each path, so every
 * method is a parameterless GET.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Services;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.Story;

import retrofit2.Call;
import retrofit2.http.GET;

public interface StoriesService{

    /**
     * The query string is part of the annotation literal, so changing a category means editing
     * this text. The ID and TH variants use other fixed category values.
     */
    @GET("posts/?categories=31&_embed")
    Call<ArrayList<Story>> stories1();

    @GET("posts/?categories=6&_embed")
    Call<ArrayList<Story>> stories1ID();

    @GET("posts/?categories=4&_embed")
    Call<ArrayList<Story>> stories1TH();

    @GET("posts/?categories=32&_embed")
    Call<ArrayList<Story>> stories2();

    @GET("posts/?categories=4&_embed")
    Call<ArrayList<Story>> stories2ID();

    @GET("posts/?categories=6&_embed")
    Call<ArrayList<Story>> stories2TH();

    @GET("posts/?categories=33&_embed")
    Call<ArrayList<Story>> quotes();

    @GET("posts/?categories=5&_embed")
    Call<ArrayList<Story>> quotesID();

    @GET("posts/?categories=5&_embed")
    Call<ArrayList<Story>> quotesTH();

}
