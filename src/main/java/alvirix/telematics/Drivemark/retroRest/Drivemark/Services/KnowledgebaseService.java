/*
 * Fetches knowledge-base categories, and articles filtered by query parameters taken from a map.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Services;

import java.util.ArrayList;
import java.util.Map;

import alvirix.telematics.Drivemark.Model.Drivemak.Article;
import alvirix.telematics.Drivemark.Model.Drivemak.Knowledgebase;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface KnowledgebaseService
{

   @GET("knowledgebase_category")
   Call<ArrayList<Knowledgebase>> list(  );

   /**
    * An empty map sends the request with no query string.
    */
   @GET("knowledgebase")
   Call<ArrayList<Article>> getArticles(@QueryMap  Map<String ,String> options );

}
