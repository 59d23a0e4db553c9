/*
 * Implements the remote API on top of Retrofit. The constructor builds a Gson with custom adapters
 * and an OkHttp client whose interceptor adds the token header. It then creates a Retrofit
 * instance aimed at the stored API URL and asks it for a RestServices proxy. Every data method
 * forwards its arguments to the matching RestServices call and returns that Observable unchanged.
 * The token is fixed at construction, and the interceptor reads it on each request.
 */
package alvirix.telematics.core.Rest;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alvirix.telematics.Adapters.AdapterDrivemark;
import alvirix.telematics.Adapters.AdapterDrivemark_;
import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Model.Platform.PlatformVehicle;
import alvirix.telematics.Drivemark.Model.SummaryDuration;
import alvirix.telematics.Drivemark.Model.SummaryResponse;
import alvirix.telematics.Drivemark.Model.TravelResponse;
import alvirix.telematics.Drivemark.Model.TravelSummaries.Drivemark_;
import alvirix.telematics.Drivemark.Model.TravelSummaries.TravelSummariesResponse;
import alvirix.telematics.Users.Models.LoginResponse;
import alvirix.telematics.Users.Models.UserLoginRequest;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class RestRepository implements APIs {

    private static final String TAG = RestRepository.class.getSimpleName();

    private Retrofit mRetrofit;
    private RestServices mRestServices;
    /**
     * Raw token placed after the DRIVEMARK scheme in the Authorization header; an empty value
     * sends requests without that header.
     */
    private String Token;

    public RestRepository(Context context, String Token) {
        this.Token = Token;

        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls makes request bodies carry null fields as explicit JSON nulls instead of
        // dropping them.
        gsonBuilder.serializeNulls();
        // Both List<Drivemark_> and a single Drivemark_ are handled by their own adapters wherever
        // those types appear in the models sent or received.
        Gson customGson = gsonBuilder
                .registerTypeAdapter(new TypeToken<List<Drivemark_>>() {
                        }.getType(),
                        new AdapterDrivemark())
                .registerTypeAdapter(Drivemark_.class, new AdapterDrivemark_())
                .create();

        final RestRepository repository = this;
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    // OkHttp requests are immutable, so the request is rebuilt with the same
                    // method and body to let a header be added.
                    Request.Builder requestBuilder = original.newBuilder().method(original.method(), original.body());

                    if (!repository.authorizationTokenIsEmpty()) {
                        requestBuilder.addHeader("Authorization", "DRIVEMARK " + repository.Token);
                    }
                    Request request = requestBuilder.build();

                    return chain.proceed(request);
                });

        String baseUrl = AppPreferences.getApiUrl();
        Log.d(TAG, "baseUrl: " + baseUrl);
        // When no URL is stored, setEndpoint is called with an empty value and the URL is read
        // again; Retrofit.Builder.baseUrl throws IllegalArgumentException if the final string is
        // not a valid HTTP URL.
        if (baseUrl.length() == 0) {
            AppPreferences.setEndpoint(context, "");
            baseUrl = AppPreferences.getApiUrl();
        }

        // RxJavaCallAdapterFactory.create() makes each call a lazy Observable: the HTTP request is
        // sent only on subscribe, on the subscribing thread, and the body is parsed with the
        // custom Gson.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create(customGson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mRestServices = mRetrofit.create(RestServices.class);

    }

    @Override
    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    @Override
    public boolean authorizationTokenIsEmpty() {
        boolean credentialsIsEmpty = false;
        try {
            // Returns true only for a non-null empty token. A null token makes isEmpty throw, and
            // the catch returns false, so the interceptor still adds the header.
            if (Token.isEmpty() || Token.equals("")) {
                credentialsIsEmpty = true;
            } else {
                credentialsIsEmpty = false;
            }
        } catch (Exception exception) {
            credentialsIsEmpty = false;
        }
        return credentialsIsEmpty;
    }

    @Override
    public Observable<LoginResponse> getLoginCredentials(String email, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("imei", email);
        params.put("password", password);

        // Only the UserLoginRequest object is sent, as the JSON body of the login POST, and
        // nothing is sent until the Observable is subscribed.
        return mRestServices.LoginRequest(
                new UserLoginRequest(email, password));
    }

    @Override
    public Observable<TravelResponse> getTravelToday(String vehicle_id) {
        return mRestServices.TravelTodayRequest(vehicle_id);
    }

    @Override
    public Observable<List<SummaryResponse>> getTripSummary(String vehicle_id) {
        return mRestServices.TripSummaryRequest(vehicle_id);
    }

    @Override
    public Observable<PlatformVehicle> getVehicleSummary(String vehicle_id) {
        return mRestServices.VehicleSummaryRequest(vehicle_id);
    }

    @Override
    public Observable<List<SummaryResponse>> getTripMonthSummary(String vehicle_id, String year, String month) {
        return mRestServices.TripByMonthRequest(vehicle_id, year, month);
    }

    @Override
    public Observable<TravelResponse> getTravelByDate(String vehicle_id, String year, String month, String day) {
        return mRestServices.TravelByDate(vehicle_id, year, month, day);
    }

    @Override
    public Observable<List<SummaryDuration>> getSummaryDuration(String vehicle_id, String start, String end) {
        return mRestServices.SummaryDuration(vehicle_id, start, end);
    }

    @Override
    public Observable<List<TravelSummariesResponse>> getTravelSummaries(String vehicle_id, String year, String month, String day) {
        return mRestServices.TravelSummariesDrivemark(vehicle_id, year, month, day);
    }


}
