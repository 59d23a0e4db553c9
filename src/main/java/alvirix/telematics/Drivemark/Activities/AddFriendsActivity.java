/*
 * Shows the screen for finding friends through a linked Facebook account or the phone's contacts.
 * It also links or unlinks Facebook as a sign-in provider of the current Firebase user and fetches
 * a share link. Facebook login results from the login button and from LoginManager both arrive
 * through onActivityResult and the one callbackManager. Link and unlink outcomes then call
 * setFacebookButton, which toggles the connect/disconnect layouts and reloads the friend count.
 * Contacts are read only once READ_CONTACTS is granted. Their numbers are sent to the friends
 * service, which returns recommendations. isUpdated records whether anything changed, and
 * onBackPressed turns that into the activity result.
 */
package alvirix.telematics.Drivemark.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import alvirix.telematics.Drivemark.Model.Drivemak.People.RecommendedFriend;
import alvirix.telematics.Drivemark.Model.Drivemak.People.RecommendedFriendRequest;
import alvirix.telematics.Drivemark.Model.Drivemak.Share;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsShowFindFriends;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFriendsActivity extends BaseActivity
{
    /**
     * Log tag used by every Logger call in this class.
     */
    static final String TAG = AddFriendsActivity.class.getSimpleName();

    /**
     * Firebase provider ids compared against getProviderData(); the Facebook id is also passed to
     * unlink().
     */
    private final String PROVIDER_PASSWORD    = "password";
    private final String PROVIDER_FACEBOOK   = "facebook.com";

    /**
     * Request code sent with the contacts permission request and matched again in
     * onRequestPermissionsResult.
     */
    private final int CONTACT_PERMISSION_CODE = 1;
    /**
     * Set in onPause and cleared in onResume so that a late share response does not open a dialog
     * over a paused activity.
     */
    boolean isPaused = false;
    /**
     * Becomes true after a Facebook link or unlink, or after a contact sync, and decides between
     * RESULT_OK and RESULT_CANCELED on back.
     */
    private boolean isUpdated                 = false;
    /**
     * Shared by the login button and the LoginManager callback in checkFacebookConnect, and fed by
     * onActivityResult.
     */
    private CallbackManager callbackManager;
    
    @BindView(R.id.lParent)             LinearLayout lParent;
    @BindView(R.id.toolbar)             Toolbar toolbar;
    @BindView(R.id.lConnectFacebook)    FrameLayout lConnectFacebook;
    @BindView(R.id.lDisconnectFacebook) FrameLayout lDisconnectFacebook;
    @BindView(R.id.bFacebook)           LoginButton bFacebook;
    @BindView(R.id.tTotalFacebook)      TextView tTotalFacebook;
    @BindView(R.id.lSyncContactEmpty)   FrameLayout lSyncContactEmpty;
    @BindView(R.id.lSyncContactFilled)  FrameLayout lSyncContactFilled;
    @BindView(R.id.tSyncDate)           TextView tSyncDate;
    @BindView(R.id.tTotalContacts)      TextView tTotalContacts;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        // Binding must come before any setup call below, because each of them touches the bound
        // views.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Runs first because it creates callbackManager, which checkFacebookConnect registers
        // with; in the other order, registration would get a null manager.
        setFacebookLoginButton();
        setFacebookButton();
        setPhoneContactButton();
        // May start a Facebook login at once if Firebase already has Facebook linked but the SDK
        // holds no token.
        checkFacebookConnect();

        Analytics.addEvent(new AnalyticsShowFindFriends());
    }

    /**
     * Sets up the Facebook LoginButton; a successful login ends in linkToFirebase, while a cancel
     * or error shows a message on lParent.
     */
    private void setFacebookLoginButton()
    {
        callbackManager = CallbackManager.Factory.create();

        //Facebook
        bFacebook.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Avenir-Next-DemiBold.ttf"));
        // Same read permissions that checkFacebookConnect asks for through LoginManager.
        bFacebook.setReadPermissions(Arrays.asList("email", "public_profile", "user_friends"));

        // Makes the Facebook SDK log its Graph requests.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
        bFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                // The me request's response is not read; its completion only triggers
                // linkToFirebase with the new login's token.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> linkToFirebase(loginResult.getAccessToken()));

                Bundle parameters = new Bundle();
                parameters.putString("fields", "id, friends, members");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel()
            {
                showError(getString(R.string.error_failed_login_facebook));
            }

            @Override
            public void onError(FacebookException error)
            {
                showError(error.getMessage());
                Logger.e(TAG, "Failed to Connect to Facebook: " + error.getMessage());
            }
        });
    }

    /**
     * Restores a Facebook session when the Firebase user already has Facebook linked but the SDK
     * has no current token, for example after a reinstall. Nothing happens when a token is present
     * or no provider entry is Facebook.
     */
    private void checkFacebookConnect()
    {
        if (AccessToken.getCurrentAccessToken() == null)
        {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // Assumes a signed-in Firebase user; each Facebook entry found starts one login.
            for(UserInfo info : user.getProviderData())
            {
                if(info.getProviderId().equals(PROVIDER_FACEBOOK))
                {
                    LoginManager loginManager = LoginManager.getInstance();
                    // The login result comes back later through onActivityResult and
                    // callbackManager, so registering the callback right after this call still
                    // catches it.
                    loginManager.logInWithReadPermissions(this, Arrays.asList("email", "public_profile", "user_friends"));
                    loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>()
                    {
                        @Override
                        public void onSuccess(LoginResult loginResult)
                        {
                            // For a provider entry, getUid is the id at that provider, so this
                            // compares the Facebook id stored in Firebase with the id of the
                            // account just logged in.
                            String firebaseId = info.getUid();
                            String facebookId = loginResult.getAccessToken().getUserId();

                            // A different Facebook account was chosen; the user picks between
                            // replacing the linked account and backing out.
                            if(!firebaseId.equals(facebookId))
                            {
                                Logger.e(TAG, "Failed to Connect to Facebook: Facebook id mismatch.");
                                AlertDialog.Builder builder = new AlertDialog.Builder(AddFriendsActivity.this);
                                builder.setTitle(R.string.people_facebook_mismatch_title)
                                        .setMessage(R.string.people_facebook_mismatch_description)
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.common_yes, (dialog, id) -> {
                                            // Replaces the linked account: unlink the old Facebook
                                            // provider, then link the new token, with isUpdate set
                                            // to true.
                                            unlinkFromFirebase(loginResult.getAccessToken(), true);
                                            dialog.dismiss();
                                            Logger.i(TAG, "Linked Facebook account updated.");
                                        })
                                        .setNegativeButton(R.string.common_no, (dialog, id) -> {
                                            // Backing out drops the new Facebook session so the
                                            // layout goes back to its connect state.
                                            loginManager.logOut();
                                            dialog.dismiss();
                                            setFacebookButton();
                                            Logger.i(TAG, "Connect to Facebook cancelled.");
                                        });
                                AlertDialog dialog = builder.create();
                                dialog.setOnShowListener(arg0 -> {
                                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue_light));
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_light));
                                });
                                dialog.show();
                            }
                            // Runs for both a match and a mismatch, so the disconnect layout and
                            // friend count appear as soon as the SDK holds a token.
                            setFacebookButton();
                        }

                        @Override
                        public void onCancel()
                        {
                            showError(getString(R.string.error_failed_login_facebook));
                        }

                        @Override
                        public void onError(FacebookException error)
                        {
                            showError(error.getMessage());
                            Logger.e(TAG, "Failed to Connect to Facebook: " + error.getMessage());
                        }
                    });
                }
            }
        }
    }

    //LINK FACEBOOK ACCOUNT
    final void linkToFirebase(AccessToken token)
    {
        // Links the Facebook token to the current Firebase user. On success isUpdated is set and
        // the layout refreshed; on failure the Facebook session is logged out and the error is
        // shown in a dialog.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        user.linkWithCredential(credential).addOnCompleteListener(task -> {
            if(task.isSuccessful())
            {
                isUpdated = true;
                setFacebookButton();
            }

            // The listener is added to a task that has already completed, so it fires only when
            // the link failed.
            task.addOnFailureListener(e -> {
                LoginManager.getInstance().logOut();
                setFacebookButton();

                AlertDialog.Builder builder = new AlertDialog.Builder(AddFriendsActivity.this);
                builder.setTitle("Connect to Facebook Error")
                        .setMessage(e.getMessage())
                        .setCancelable(false)
                        .setPositiveButton(R.string.common_ok, (dialog, id) -> dialog.dismiss());
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(arg0 -> {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue_light));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_light));
                });
                dialog.show();
                Logger.e(TAG, "Failed to Connect to Facebook: " + e.getMessage());
            });
        });
    }

    //DISCONNECT FACEBOOK
    final void unlinkFromFirebase(AccessToken token, boolean isUpdate)
    {
        // Unlinks Facebook only when the user also has a password provider, so that a
        // Facebook-only account keeps a way to sign in. With no password entry the call does
        // nothing at all.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        for(UserInfo info : user.getProviderData())
        {
            if(info.getProviderId().equals(PROVIDER_PASSWORD))
            {
                FirebaseAuth.getInstance().getCurrentUser().unlink(PROVIDER_FACEBOOK).addOnCompleteListener(task -> {

                    if(task.isSuccessful())
                    {
                        // isUpdate true comes from the mismatch dialog and relinks with the new
                        // token; false comes from the disconnect button and ends the Facebook
                        // session.
                        if (isUpdate)
                            linkToFirebase(token);
                        else
                            LoginManager.getInstance().logOut();
                        // Runs right after linkToFirebase starts but before it ends, so the layout
                        // reflects the current token and not the outcome of the relink.
                        setFacebookButton();
                        isUpdated = true;
                    }

                    // Added to the completed task, so it reports only a failed unlink.
                    task.addOnFailureListener(e -> {
                        showError(e.getMessage());
                        Logger.e(TAG, "Failed to Disconnect Facebook: " + e.getMessage());
                    });
                });
            }
        }
    }

    /**
     * Asks the Graph API for /me/friends with the current token and writes the length of the
     * "data" array into tTotalFacebook through the friends_found plural. An empty array or a null
     * JSON body leaves the text as it was.
     */
    private void getFriendsList()
    {
        // Graph API call for the Facebook friend list
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/friends",
                null,
                HttpMethod.GET,
                 response -> {
                    Log.d("Friends List: ", response.toString());
                    try
                    {
                        JSONObject jsonFriendsList = response.getJSONObject();
                        if (jsonFriendsList != null)
                        {
                            JSONArray arrayFriends = jsonFriendsList.getJSONArray("data");
                            if (arrayFriends.length() > 0)
                            {
                                tTotalFacebook.setText(String.format(Locale.US,
                                        getResources().getQuantityString(R.plurals.friends_found, arrayFriends.length(), arrayFriends.length()))); // 4 friends found.
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
        ).executeAsync();
    }

    /**
     * Reads every phone number from the Contacts provider and strips dashes and spaces, so
     * "555-123 4567" becomes "5551234567". Other characters such as "+" or parentheses stay.
     * Duplicates are kept, and empty numbers are skipped.
     */
    private List<String> getContactList()
    {
        List<String> contactList = new ArrayList<>();

        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null))
        {
            if (phones != null)
            {
                while (phones.moveToNext())
                {
                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    if(!TextUtils.isEmpty(phoneNumber)) {
                        contactList.add(phoneNumber.replace("-", "").replace(" ", ""));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, including one in the middle of the cursor, is logged and the numbers
            // gathered so far are still returned.
            Logger.e(TAG, "Failed to get contact list");
            Logger.e(TAG, e);
        }

        Log.d("contact", "Contacts read: " + contactList.size());
        return contactList;
    }

    /**
     * Sends the phone numbers, with an empty Facebook list, to the friends service's recommend
     * call. The size of the returned list goes into tTotalContacts through the address_book
     * plural. An empty list, a failed response or a network failure leaves the text unchanged.
     */
    private void getRecommended(List<String> contactList)
    {
        ArrayList<String> facebookFriendsList = new ArrayList<>();

        RecommendedFriendRequest mRequest = new RecommendedFriendRequest();
        mRequest.setFacebook(facebookFriendsList);
        mRequest.setPhone(contactList);

        Call<ArrayList<RecommendedFriend>> call = DrivemarkRest.getFriendsService().recommend(mRequest);
        call.enqueue(new Callback<ArrayList<RecommendedFriend>>()
        {
            @Override
            public void onResponse(Call<ArrayList<RecommendedFriend>> call, Response<ArrayList<RecommendedFriend>> response)
            {
                if(response.isSuccessful())
                {
                    if(response.body() != null && response.body().size() > 0)
                    {
                        tTotalContacts.setText((
                                String.format(Locale.US, getResources().getQuantityString(R.plurals.address_book, response.body().size(), response.body().size()) )));
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RecommendedFriend>> call, Throwable t)
            {

            }
        });
    }

    //Sets facebook Button based on user status
    final void setFacebookButton()
    {
        // The presence of an SDK token alone decides the layout; Firebase link state is not
        // checked here.
        if (AccessToken.getCurrentAccessToken() != null)
        {
            lConnectFacebook.setVisibility(View.GONE);
            lDisconnectFacebook.setVisibility(View.VISIBLE);
            // Reloads the friend count each time the connected layout is shown.
            getFriendsList();
        }
        else
        {
            lConnectFacebook.setVisibility(View.VISIBLE);
            lDisconnectFacebook.setVisibility(View.GONE);
        }
    }

    //Sets phone contact button based on user status
    private void setPhoneContactButton()
    {
        // Without READ_CONTACTS only the empty sync layout shows. With it, the contacts are read
        // on the calling thread, sent for recommendations, and the filled layout shows today's
        // date as the sync date.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
        {
            lSyncContactEmpty.setVisibility(View.VISIBLE);
            lSyncContactFilled.setVisibility(View.GONE);
        }
        else
        {
                List<String> contactList = getContactList();

            getRecommended(contactList);
            lSyncContactEmpty.setVisibility(View.GONE);
            lSyncContactFilled.setVisibility(View.VISIBLE);
            // The "d MMM yyyy" pattern gives the day without a leading zero, the short month name
            // and the four-digit year.
            tSyncDate.setText(DateFormatter.format(new DateTime(), "d MMM yyyy"));
        }
    }

    /**
     * Shows an explanation dialog before the system permission prompt. If the permission is
     * already granted, OK syncs at once and marks the screen updated.
     */
    @OnClick(R.id.bConnectContact)
    void OnSyncContact()
    {
        // Explain contact access before requesting the permission
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.people_contact_permission)
                .setMessage(R.string.people_contact_permission_description)
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok, (dialog, id) -> {
                    if (ActivityCompat.checkSelfPermission(AddFriendsActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                    {
                        // The answer comes back in onRequestPermissionsResult under
                        // CONTACT_PERMISSION_CODE.
                        ActivityCompat.requestPermissions(AddFriendsActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, CONTACT_PERMISSION_CODE);
                    }
                    else
                    {
                        isUpdated = true;
                        setPhoneContactButton();
                    }
                })
                .setNegativeButton(R.string.common_dont_allow, (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(arg0 -> {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue_light));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_light));
        });
        dialog.show();
    }

    /**
     * Asks for confirmation, then unlinks Facebook without relinking, which also ends the Facebook
     * session. Without a current token, confirming does nothing.
     */
    @OnClick(R.id.bDisconnectFacebook)
    void OnDisconnectFacebook()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.people_facebook_disconnect)
                .setMessage(R.string.people_facebook_disconnect_description)
                .setCancelable(false)
                .setPositiveButton(R.string.common_yes, (dialog, id) -> {
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    if (accessToken != null)
                        unlinkFromFirebase(accessToken, false);
                })
                .setNegativeButton(R.string.common_no, (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(arg0 ->
        {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue_light));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_light));
        });
        dialog.show();
    }

    /**
     * Fetches the user's share link and shows it as the dialog title. Its main button sends the
     * link as plain text through an ACTION_SEND intent.
     */
    @OnClick(R.id.bShareCode)
    void OnShareClick()
    {
        Call<Share> call = DrivemarkRest.getFriendsService().getShare();
        call.enqueue(new Callback<Share>()
        {
            @Override
            public void onResponse(Call<Share> call, Response<Share> response)
            {
                // The response can arrive after the user has left the screen; showing a dialog
                // then is skipped.
                if(isPaused)
                    return;

                if(response.isSuccessful())
                {
                    final Share share = response.body();
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddFriendsActivity.this);
                    builder.setTitle(share.getUrl())
                            .setMessage(R.string.people_share_link_description)
                            .setCancelable(false)
                            .setPositiveButton(R.string.people_copy_share, (dialog, id) -> {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, share.getUrl());
                                sendIntent.setType("text/plain");
                                startActivity(sendIntent);
                            })
                            .setNegativeButton(R.string.common_close, (dialog, id) -> dialog.dismiss());
                    AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(arg0 -> {
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue_light));
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_light));
                    });
                    dialog.show();
                }
                else
                {
                    // A non-success HTTP response is shown and logged with its code; a network
                    // failure below is only logged.
                    showError(response.message());
                    Logger.e(TAG, "Failed to get Share Code: " + response.code() + " " +response.message());
                }
            }

            @Override
            public void onFailure(Call<Share> call, Throwable t)
            {
                Logger.e(TAG, "Failed to get Share Code: " + t.getMessage());
            }
        });
    }

    /**
     * Forwards every result to callbackManager. Without it, neither the login button nor the
     * LoginManager login started in checkFacebookConnect would ever get its result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty grantResults array, as when the request is interrupted, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case CONTACT_PERMISSION_CODE:
            {
                // Granting marks the screen updated and runs the same contact sync as the
                // already-granted path.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    isUpdated = true;
                    setPhoneContactButton();
                }
                else
                {
                    showError(getString(R.string.people_contact_permission_needed));
                }
                break;
            }
            default:
            {
                // ignore
                break;
            }
        }
    }

    /**
     * Anchors every error message of this screen to the root layout lParent.
     */
    @Override
    public void showError(String message)
    {
        showError(lParent, message);
    }

    /**
     * Returns RESULT_OK when a link, unlink or contact sync took place and RESULT_CANCELED
     * otherwise, so the launching activity can tell whether something changed.
     */
    @Override
    public void onBackPressed()
    {
        Intent resultIntent = new Intent();

        if (!isUpdated) setResult(Activity.RESULT_CANCELED, resultIntent);
        else setResult(Activity.RESULT_OK, resultIntent);

        finish();
    }

    /**
     * Clearing the flag lets share responses show their dialog again.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        isPaused = false;
    }

    /**
     * Set before any later network callback checks it in OnShareClick.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        isPaused = true;
    }
}
