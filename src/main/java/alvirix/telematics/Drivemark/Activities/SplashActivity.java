/*
 * Shows the splash screen and then decides where the app goes next. In onCreate, any launch extras
 * are saved as a PushNotification, stored as JSON in the default shared preferences, and the
 * current Firebase user is captured. In onStart, a Branch session is started. Its callback may
 * store an invite code or a pending "insurance_renewals" push, then routes on the captured user.
 * With no user, onboarding opens after a one-second delay. With a user, a UserRepository fetch is
 * made, and both its server reply and its failure open the dashboard. onNewIntent swaps in the new
 * intent so the next onStart hands its link data to Branch.
 */
package alvirix.telematics.Drivemark.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import io.branch.referral.Branch;

import alvirix.telematics.Drivemark.Activities.Onboarding.OnboardingActivity;
import alvirix.telematics.Drivemark.Activities.Onboarding.PDPAFBActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.Share;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.PushNotification;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Logger;

import org.json.JSONException;

public class SplashActivity extends BaseActivity
{
    /**
     * Log tag passed to Log and Logger calls in this activity.
     */
    static final String TAG = "SplashActivity";

    @BindView(R.id.iSplash)
    ImageView splash;

    @BindView(R.id.tVersion)
    TextView tVersion;

    /**
     * Null when nobody is signed in. It is set in onCreate and read only in the Branch callback
     * from onStart, which runs after onCreate.
     */
    private FirebaseUser firebaseAuth;
    /**
     * Created with the no-argument constructor while the activity is built, so delayed posts run
     * on the thread that constructed the activity.
     */
    private Handler mHandler = new Handler();

    /**
     * Built only when the launch intent has extras; otherwise it stays null.
     */
    private PushNotification pushNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Any extras at all produce a PushNotification, even a normal launcher start that carries
        // unrelated keys; absent keys simply leave the matching fields null.
        if (getIntent().getExtras() != null)
        {
            Bundle extras = getIntent().getExtras();

            pushNotification = new PushNotification();
            pushNotification.setActivity(extras.getString("activity"));
            pushNotification.setUserId(extras.getString("user"));
            pushNotification.setPushType(extras.getString("pushType"));
            pushNotification.setDateTime(extras.getString("datetime"));
            pushNotification.setType(extras.getString("type"));
            pushNotification.setUrl(extras.getString("webview_url"));
            pushNotification.setStatus(extras.getString("status"));

            // commit writes synchronously, so the stored "pushNotification" JSON is in place
            // before routing in onStart can open another screen that reads it.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            Gson gson = new Gson();
            String json = gson.toJson(pushNotification);
            editor.putString("pushNotification", json);
            editor.commit();

        }
        else
        {
            Log.d(TAG, "no bundle");
        }

        // Read once here; signing in or out after this point is not seen by the routing in
        // onStart.
        firebaseAuth = FirebaseAuth.getInstance().getCurrentUser();
        tVersion.setText("2.2.33");

        splash.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error)
    {
        // Ignore ...
    }

    /**
     * A missing "newUser" flag defaults to false, so users without the flag go to MainActivity
     * rather than PDPAFBActivity.
     */
    final void launchDashboard()
    {
        Intent homeIntent;
        boolean isNewUser = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("newUser", false);
        if (isNewUser)
        {
            homeIntent = new Intent(getApplicationContext(), PDPAFBActivity.class);
        }
        else
        {
            homeIntent = new Intent(getApplicationContext(), MainActivity.class);
        }

        // NEW_TASK with CLEAR_TOP, plus finish below, keeps the splash screen off the back stack.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        finish();
    }

    /**
     * Waits 1000 ms before opening onboarding so the splash stays visible for a second; the delay
     * runs through mHandler.
     */
    void launchLogin()
    {
        SplashActivity activity = this;
        mHandler.postDelayed(()-> {
            Intent loginIntent = new Intent(activity.getApplicationContext(), OnboardingActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(loginIntent);
            activity.finish();
        }, 1000);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        SplashActivity activity = this;

        // Every route out of the splash screen is taken inside this callback, so the screen waits
        // for Branch to answer; the current intent's data is passed as the link to resolve.
        Branch.getInstance().initSession((referringParams, error) -> {
            if (error == null)
            {
                try
                {
                    // An invite code is saved, then routing goes on through the Firebase user
                    // check below like any other start.
                    if (referringParams.has( "code" ))
                    {
                        String inviteCode = referringParams.getString("code");

                        Share share = new Share();
                        share.setCode(inviteCode);

                        // The invite goes into its own "invite" preferences file, not the default
                        // preferences used for push data.
                        SharedPreferences pref = getSharedPreferences("invite", MODE_MULTI_PROCESS);
                        SharedPreferences.Editor editor = pref.edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(share);
                        editor.putString("invite", json);
                        editor.commit();
                    }
                    else if (referringParams.has( "type" ))
                    {
                        String type = referringParams.getString("type");
                        // An "insurance_renewals" link is stored as a pending push, then routing goes
                        // on through the Firebase user check below, as for any other type.
                        if (type.equals("insurance_renewals"))
                        {
                            PushNotification pushNotification = new PushNotification();
                            pushNotification.setType(type);
                            pushNotification.setStatus("pending");

                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(pushNotification);
                            editor.putString("pushNotification", json);
                            editor.commit();
                        }

                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                // After a Branch error routing falls through to the sign-in check below.
                Logger.e(TAG, error.getMessage());
            }

            // Routing runs after both branches of the Branch result, so a failed session or an
            // unrecognised link still reaches login or dashboard.
            if (activity.firebaseAuth == null)
            {
                activity.launchLogin();
            }
            else
            {
                // onCacheData does nothing, so a cached user alone never routes. Only the server
                // reply or a failure leaves the screen, and both open the dashboard.
                new UserRepository().get(activity.firebaseAuth.getUid(), new RepositoryResponse<User>() {

                    /**
                     * Handle local data
                     *
                     * @param data local data
                     */
                    @Override
                    public void onCacheData(User data) {
                    }

                    /**
                     * Handle server data
                     *
                     * @param data server data
                     */
                    @Override
                    public void onServerData(User data) {
                        activity.launchDashboard();
                    }

                    /**
                     * Handle on failure scenario
                     *
                     * @param error error
                     */
                    @Override
                    public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                        activity.launchDashboard();
                        Logger.e(TAG, "Failed to load user: " + error.getMessageForLog());
                    }
                });
            }
        }, this.getIntent().getData(), this);
    }

    /**
     * Replacing the stored intent lets the next onStart pass the new intent's link data to Branch
     * instead of the data from the first launch.
     */
    @Override
    public void onNewIntent(Intent intent)
    {
        this.setIntent(intent);
    }
}
