/*
 * Signs in to Firebase Auth with a Facebook credential, then copies the Facebook profile into the
 * user's record. An existing record has its blank names filled and profile fields merged before
 * updateUser saves it. A 401 from UserRepository instead builds a new record from the email,
 * network country and profile fields, and hands it to createUser. Outcomes go to the AuthResponse,
 * and a failed Firebase sign-in also shows an alert dialog.
 */
package alvirix.telematics.Drivemark.retroRest.Repositories;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.net.HttpURLConnection;

import alvirix.telematics.Adapters.CountryCodeAdapter;
import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Logger;

import org.json.JSONObject;

public class FacebookAuthRepository extends AuthRepository {
    private static final String TAG = "FacebookAuthRepository";
    public FacebookAuthRepository(Activity activity, AppPreferences pref) {
        super(activity, pref);
    }

    /**
     * context shows the error dialog and supplies the telephony service for a new user's country;
     * profileData is the JSON read by setFacebookDataToUser.
     */
    public void login(AuthCredential credential, JSONObject profileData, Context context, AuthRepository.AuthResponse response){
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener(activity, task -> {
                if(task.isSuccessful()){
                    updateUserData(mAuth.getCurrentUser(), profileData, response,context);
                }else{
                    Error error = new Error();
                    // Firebase's exception text is replaced by a localized string here; the dialog
                    // below shows the raw text.
                    error.setMessage(activity.getString(R.string.error_failed_login_firebase));
                    response.onFailure(error,false);
                }

                // The task is already complete inside this listener, so a failure listener added
                // now fires at once; a failed sign-in therefore reports through response and also
                // shows the dialog.
                task.addOnFailureListener(e -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Login Error")
                            .setMessage(e.getMessage())
                            .setCancelable(false)
                            .setPositiveButton("OK",((dialog, which) -> {
                                dialog.dismiss();

                            }));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    Logger.e(TAG,e.getMessage());
                });
            });
    }

    private void updateUserData(FirebaseUser fUser, JSONObject profileData, AuthRepository.AuthResponse response,Context context){
        new UserRepository().get(fUser.getUid(), new RepositoryResponse<User>() {
            @Override
            public void onServerData(User serverUser) {
                // A null user from the server is treated as a failed login, not as a new account.
                if(serverUser == null){
                    Error error = new Error();
                    error.setMessage(activity.getString(R.string.error_failed_login_firebase));
                    response.onFailure(error, false);
                    return;
                }
                //send to cloud to update fb data
                setFacebookDataToUser(serverUser,fUser,profileData);
                updateUser(serverUser,response);

            }

            @Override
            public void onCacheData(User cacheData) {

            }

            @Override
            public void onFailure(Error error) {
                // A 401 is how UserRepository reports that no record exists for this uid, so a new
                // one is built.
                if(error.getHttpCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    User newUser = new User();
                    newUser.setId(fUser.getUid());

                    // If Firebase has no email here, the name fallbacks in setFacebookDataToUser
                    // use the uid instead.
                    newUser.getUserData().setEmail(fUser.getEmail());

                    //get country
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Activity.TELEPHONY_SERVICE);
                    String countryCodeValue = manager.getNetworkCountryIso();
                    newUser.getUserData().setCountry(CountryCodeAdapter.getCountryName(countryCodeValue));

                    //set fb
                    setFacebookDataToUser(newUser,fUser,profileData);
                    //User data not available in server
                    createUser(newUser,response);
                }else{
                    // Other failures are passed on unchanged.
                    response.onFailure(error, false);
                }
            }
        });
    }

    /**
     * Merges in two passes. Blank name, first-name and last-name fields are first set to the
     * Firebase email, or to the uid when the email is blank. Then non-empty Facebook first and
     * last names overwrite the stored ones, even names already set, and fall back to the full
     * Facebook name. For example, an empty first_name with a non-empty name sets the first name to
     * the full name. The name field itself never takes a profile value.
     */
    private void setFacebookDataToUser(User serverUser,FirebaseUser fUser,JSONObject profileData){

        UserUserData oldData = serverUser.getUserData();

        if( oldData.getName() == null || oldData.getName().isEmpty()){
            String newName;

            if(fUser.getEmail() != null && !fUser.getEmail().isEmpty()){
                newName = fUser.getEmail();
            }else{
                newName = fUser.getUid();
            }
            oldData.setName(newName);
        }

        if( oldData.getFirstname() == null || oldData.getFirstname().isEmpty()){
            String newName;

            if(fUser.getEmail() != null && !fUser.getEmail().isEmpty()){
                newName = fUser.getEmail();
            }else{
                newName = fUser.getUid();
            }
            oldData.setFirstname(newName);
        }

        if(oldData.getLastname() == null || oldData.getLastname().isEmpty()){
            String newName;

            if(fUser.getEmail() != null && !fUser.getEmail().isEmpty()){
                newName = fUser.getEmail();
            }else{
                newName = fUser.getUid();
            }
            oldData.setLastname(newName);
        }

        // getString throws on a missing key, so without name, first_name or last_name no profile
        // field is applied; a missing gender or malformed birthday stops only the steps after it.
        // The error is logged to Crashlytics and the caller still saves the user.
        try {
            String facebookName = profileData.getString("name");
            String firstname = profileData.getString("first_name");
            String lastname = profileData.getString("last_name");


            if(!firstname.isEmpty()){
                oldData.setFirstname(firstname);
            }else if(!facebookName.isEmpty()){
                oldData.setFirstname(facebookName);
            }

            if(!lastname.isEmpty()) {
                oldData.setLastname(lastname);
            }else if(!facebookName.isEmpty()){
                oldData.setLastname(facebookName);
            }

            if(profileData.has("birthday")){
                Log.d(TAG,profileData.getString("birthday"));
                // The third slash-separated part goes first, then the first and second, joined
                // with hyphens: a/b/c becomes c-a-b; fewer than three parts throws into the catch
                // below.
                String[] date = profileData.getString("birthday").split("/");
                String birthday = date[2] +"-"+date[0]+"-"+date[1];
                oldData.setBirthday(birthday);
            }


            // Gender is copied as given, and only after the birthday step has not thrown.
            oldData.setGender(profileData.getString("gender"));
        }catch (Exception e){
            Crashlytics.logException(e);
            e.printStackTrace();
        }

    }
}
