/*
 * Supplies the platform token step that each platform repository runs before its request. prep
 * reads the stored token, decodes its JWT payload and drops the token when it is within the expiry
 * buffer. With a usable token it sets the token on PlatformRest and calls back at once. Otherwise
 * it logs in with the current vehicle's credentials and calls back only after the new token is
 * stored. The stored setting and the static token in PlatformRest are the state it shares.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Repositories;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.Model.BaseModel;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Local.Setting;
import alvirix.telematics.Drivemark.retroRest.GetLogin;
import alvirix.telematics.Drivemark.retroRest.Platform.PlatformRest;
import alvirix.telematics.Users.Models.LoginResponse;
import alvirix.telematics.core.Rest.RestRepository;
import alvirix.telematics.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public abstract class BaseRepository<T extends BaseModel> extends alvirix.telematics.Drivemark.retroRest.BaseRepository<T> {

    private static final String TAG = "Platform.BaseRepository";

    /**
     * Ten days in seconds (864000); tokens are renewed that long before their exp claim.
     */
    private static final long TOKEN_EXPIRY_BUFFER = 86400L * 10;

    private Context context;
    private AppPreferences pref = null;

    public BaseRepository(Context context) {
        this.context = context;
    }

    public BaseRepository(AppPreferences pref) {
        this.pref = pref;
        this.context = pref.getApplicationContext();
    }

    @Override
    protected void prep(TokenCallback callback) {
        String token = Setting.getPlatformToken();
        boolean tokenExist = (token != null && !token.isEmpty());
        if (tokenExist) {
            try {
                // Check JWT expiry date
                String[] data = token.split("\\.");
                // The payload is the second dot-separated part, decoded as URL-safe Base64 into
                // JSON; a token without a dot throws ArrayIndexOutOfBoundsException, which the
                // catch below absorbs.
                String decoded = new String(Base64.decode(data[1], Base64.URL_SAFE), "UTF-8");
                JSONObject obj = new JSONObject(decoded);
                long expiry = obj.getLong("exp");
                long now = System.currentTimeMillis() / 1000L;
                // Example: with exp at now plus five days, exp minus 864000 falls before now, so
                // the token is treated as expired five days early.
                if (expiry - TOKEN_EXPIRY_BUFFER <= now) {
                    // Token has expired, remove it and re-get.
                    Logger.fi(TAG, "Platform token has expired, renewing.");
                    token = "";

                    // Immediately store the empty token so the stale one is not reused
                    Setting.updatePlatformToken(token);
                }
            } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException
                    | ArrayIndexOutOfBoundsException e) {
                // Nothing, let token remain, re-login if server require.
                Logger.e(TAG, "Failed to process Platform token: " + e.getMessage());
            }
        }

        // Reached with an absent, cleared or empty token; a token that failed to parse skips this
        // branch and is used as it is.
        if (token == null || token.isEmpty()) {

            Logger.fi(TAG, "Obtaining Platform token.");
            DrivemarkVehicle current = DrivemarkVehicleDataSource.getCurrent();

            // Without a current vehicle there are no credentials to log in with, so prep returns
            // and the callback is not called.
            if (current == null) {
                return;
            }

            // log in against the current vehicle's endpoint
            AppPreferences.setEndpoint(context, current.getEndpoint());

            // Built with whatever token is stored now, which is empty if it was cleared above.
            RestRepository repository = new RestRepository(context, Setting.getPlatformToken());

            GetLogin login = new GetLogin(repository);
            login.setLogin(current.getImei(), current.getPassword());
            login.execute(new Subscriber<LoginResponse>() {
                @Override
                public void onCompleted() {
                }

                // A failed login is only logged; the callback is not invoked on this path.
                @Override
                public void onError(Throwable e) {
                    alvirix.telematics.Drivemark.Model.Error err = new alvirix.telematics.Drivemark.Model.Error();
                    err.setServerMessage(e.getMessage());
                    Logger.e(TAG, "Failed to login to platform: " + err.getMessageForLog());
                    return;
                }

                @Override
                public void onNext(LoginResponse response) {
                    // store the token for later use
                    Setting.updatePlatformToken(response.getToken());

                    // success, so clear out the count.
                    Setting.resetPlatformReloginRetry();

                    // The static token is set before the callback runs, so any request made from
                    // the callback carries it in its header.
                    PlatformRest.setToken(response.getToken());

                    callback.onResult();
                    return;
                }
            });

            return;
        }

        PlatformRest.setToken(token);

        callback.onResult();
    }
}
