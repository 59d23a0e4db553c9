/*
 * Holds the shared HTTP setup for the app's REST calls: one lazily built Retrofit client for the
 * main API, fresh clients for the content sites, and getters that turn each service interface into
 * a callable proxy. Every client adds a bearer header from one static token, which setToken stores
 * and the interceptor reads as each request is sent, so a token set after a client was built still
 * applies to later requests. Main-API getters share the cached client, while the knowledgebase and
 * stories getters build a new client per call against a site picked by country.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import alvirix.telematics.Drivemark.retroRest.Drivemark.Services.DeviceInfoService;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Services.DrivemarkVehicleService;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Services.FriendsService;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Services.InsuranceService;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Services.KnowledgebaseService;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Services.PersonalAccidentsService;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Services.ScoreboardService;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Services.StoriesService;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Services.SummariesMonthlyService;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Services.UserService;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DrivemarkRest {

    /**
     * Shared by every client built here and read at send time, not copied when a client is built.
     */
    private static String token;
    private static String TAG = "DrivemarkRest";
    /**
     * Built once by getRetrofit and reused by every main-API service getter.
     */
    private static Retrofit retrofit;
    /**
     * Overwritten by each getRetrofitForBlog call; the getters use the returned client, not this
     * field.
     */
    private static Retrofit retrofitKnowledgebase;

    /**
     * Content site roots; each ends in a slash because getRetrofitForBlog appends a relative path
     * to it.
     */
    private static String URL_ID = "https://www.telemetry-app.example/id/";
    private static String URL_MY = "https://www.telemetry-app.example/my/";
    private static String URL_TH = "https://www.telemetry-app.example/th/";

    public DrivemarkRest() {

    }

    public static Retrofit getRetrofit() {
        Log.d(TAG, "getRetrofit");
        // Once built, the cached client is returned, so the interceptor and timeouts below are set
        // up only on the first call.
        if (null != retrofit) {
            return retrofit;
        }

        // The interceptor copies each outgoing request with the same method and body and adds the
        // bearer header, reading token at that moment; reads and writes may each take up to 60
        // seconds.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder().method(request.method(), request.body());
            builder.addHeader("Authorization", "Bearer " + token);
            return chain.proceed(builder.build());
        }).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS);

        Log.d(TAG, "Building");
        // Gson maps JSON bodies to the service interfaces' types, and their relative paths resolve
        // against this base URL.
        retrofit = new Retrofit.Builder().client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.telemetry-app.example/v3/").build();

        return retrofit;
    }

    /**
     * Builds a new client on every call with the same header and timeouts as getRetrofit; baseURL
     * must end in a slash, e.g. a root ending in my/ gives a base ending in my/wp-json/wp/v2/.
     */
    public static Retrofit getRetrofitForBlog(String baseURL) {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder().method(request.method(), request.body());
            builder.addHeader("Authorization", "Bearer " + token);
            return chain.proceed(builder.build());
        }).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS);

        retrofitKnowledgebase = new Retrofit.Builder().client(okHttpClient.build()).addConverterFactory(GsonConverterFactory.create()).baseUrl(baseURL + "wp-json/wp/v2/").build();

        return retrofitKnowledgebase;
    }

    /**
     * Each getter asks the shared client for a new proxy built from the interface's annotations.
     */
    public static UserService getUserService() {
        return getRetrofit().create(UserService.class);
    }

    /**
     * Only writes the field: requests already sent keep their header, and later ones pick up the
     * new value.
     */
    public static void setToken(String token) {
        DrivemarkRest.token = token;
    }

    public static String getToken() {
        return DrivemarkRest.token;
    }

    public static DrivemarkVehicleService getVehicleService() {
        return getRetrofit().create(DrivemarkVehicleService.class);
    }

    public static InsuranceService getInsuranceService() {
        return getRetrofit().create(InsuranceService.class);
    }

    public static FriendsService getFriendsService() {
        return getRetrofit().create(FriendsService.class);
    }

    public static ScoreboardService getScoreboardService() {
        return getRetrofit().create(ScoreboardService.class);
    }

    /**
     * Always targets the URL_MY site, whatever the user's country.
     */
    public static KnowledgebaseService getKnowledgebaseService() {
        return getRetrofitForBlog(URL_MY).create(KnowledgebaseService.class);
    }

    /**
     * Picks the site by exact, case-sensitive country name: "Indonesia" gives URL_ID and
     * "Thailand" gives URL_TH. Null or any other value, e.g. "Malaysia" or "indonesia", falls back
     * to URL_MY.
     */
    public static StoriesService getStoriesService(String country) {
        String url = URL_MY;

        if (country != null) {
            if (country.equals("Indonesia")) {
                url = URL_ID;
            } else if (country.equals("Thailand")) {
                url = URL_TH;
            }
        }

        return getRetrofitForBlog(url).create(StoriesService.class);
    }

    public static SummariesMonthlyService getSummariesMonthlyService() {
        return getRetrofit().create(SummariesMonthlyService.class);
    }

    public static DeviceInfoService getDeviceInfoService() {
        return getRetrofit().create(DeviceInfoService.class);
    }

    public static PersonalAccidentsService getPersonalAccidentsService() {
        return getRetrofit().create(PersonalAccidentsService.class);
    }

    /**
     * A result hook with no payload: one method for success and one for failure.
     */
    public interface Callback {
        void onSuccess();

        void onFailed();
    }
}
