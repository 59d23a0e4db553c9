/*
 * Holds one shared Retrofit client for the platform API and hands out service proxies built from
 * it. getRetrofit builds the client lazily and reuses it. setUrl clears the client so the next
 * call rebuilds it against the new base URL. setToken only swaps the static token that the request
 * interceptor reads on every call, so no rebuild is needed. Repositories set the token through
 * setToken before they use the services.
 */
package alvirix.telematics.Drivemark.retroRest.Platform;

import java.util.concurrent.TimeUnit;

import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.retroRest.Platform.Services.AddressService;
import alvirix.telematics.Drivemark.retroRest.Platform.Services.PlatformVehicleService;
import alvirix.telematics.Drivemark.retroRest.Platform.Services.SummariesService;
import alvirix.telematics.Drivemark.retroRest.Platform.Services.TravelsService;
import alvirix.telematics.Drivemark.retroRest.Platform.Services.TravelsSummariesService;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlatformRest {

    public interface Callback {
        void onSuccess();
        void onFailed();
    }

    private static String TAG = "PlatformRest";

    /**
     * Read by the interceptor at request time, so a change through setToken also reaches requests
     * made by a client that was already built.
     */
    private static String token;
    /**
     * Null means no base URL has been chosen yet; getRetrofit fills it once from the current
     * vehicle and keeps it until setUrl replaces it.
     */
    private static String url = null;
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {

        if (retrofit != null) {
            return retrofit;
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    Request.Builder requestBuilder = original.newBuilder()
                            .method(original.method(), original.body());
                    // Every request gets the current token after a fixed scheme word, added
                    // alongside whatever headers the original request already carries.
                    requestBuilder.addHeader("Authorization", "DRIVEMARK " + token);
                    Request request = requestBuilder.build();

                    return chain.proceed(request);
                })
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);

        // Only the endpoint value "carbon" selects the alternate host; a missing vehicle maps to
        // an empty endpoint and so to the default host.
        if (url == null) {

            DrivemarkVehicle vehicle = DrivemarkVehicleDataSource.getCurrent();
            String endpoint = vehicle == null ? "" : vehicle.getEndpoint();
            if ( endpoint != null && endpoint.equals("carbon")) {
                url = "https://carbon.api.drivemark.io";
            } else {
                url = "https://api.drivemark.io";
            }
        }

        retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url)
                .build();

        return retrofit;
    }

    public static void setToken(String t) {
        token = t;
    }

    public static void setUrl(String baseUrl) {
        url = baseUrl;
        retrofit = null;
    }

    /**
     * Each getter creates a fresh proxy on the shared client, so callers reach a new base URL only
     * after setUrl and a following getter call.
     */
    public static PlatformVehicleService getVehicleService() {
        return getRetrofit().create(PlatformVehicleService.class);
    }

    public static TravelsSummariesService getTravelsSummaryService() {
        return getRetrofit().create(TravelsSummariesService.class);
    }

    public static SummariesService getSummariesService() { return getRetrofit().create(SummariesService.class); }

    public static TravelsService getTravelsService() { return getRetrofit().create(TravelsService.class); }

    public static AddressService getAddressService() { return getRetrofit().create(AddressService.class); }
}
