/*
 * Registers a user by email with Firebase Auth, then creates the matching record through
 * UserRepository and reports through AuthResponse. If Firebase rejects the email as already used,
 * it signs in through EmailAuthRepository instead, and creates a record under the existing uid
 * when none exists. Subclasses finish their own sign-in flows with the protected createUser and
 * updateUser, and every result arrives on an asynchronous callback.
 */
package alvirix.telematics.Drivemark.retroRest.Repositories;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;

import java.net.HttpURLConnection;
import java.util.List;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.BaseRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsCreateUserDatabaseSuccessEvent;
import alvirix.telematics.utils.Analytics.AnalyticsRegisterEmailSuccessEvent;

public class AuthRepository extends BaseRepository<User> {
    private static final String TAG = "AuthRepository";
    AppPreferences pref;
    /**
     * Scopes the Firebase completion listeners, here and in subclasses.
     */
    Activity activity;
    public AuthRepository(Activity activity, AppPreferences pref){
        this.activity = activity;
        this.pref = pref;
    }

    /**
     * response1 gets isNew true when a new database record is created, and false when an
     * already-registered account signs in.
     */
    public void createUser(User clientUser, String password, AuthResponse response1){
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        mAuth.createUserWithEmailAndPassword(clientUser.getUserData().getEmail(), password.trim())
            .addOnCompleteListener(activity, task -> {
                if (task.isSuccessful()){
                    Analytics.addEvent(new AnalyticsRegisterEmailSuccessEvent());
                    // The Firebase uid becomes the record id, so the record and the Firebase
                    // account share one key.
                    clientUser.setId(task.getResult().getUser().getUid());
                    createUser(clientUser,response1);
                }else{
                    // Built before the branch so the collision path can still report Firebase's
                    // original message if its fallbacks fail too.
                    Error error = new Error();
                    error.setServerMessage(task.getException().getMessage());
                    if(task.getException() instanceof FirebaseAuthUserCollisionException){
                        //failed to createUser
                        //use login to get the current firebase Account
                        new EmailAuthRepository(activity,pref).login(clientUser.getUserData().getEmail(), password, new AuthResponse() {
                            @Override
                            public void onSuccess(boolean isCreated) {
                                response1.onSuccess(false);
                            }

                            @Override
                            public void onFailure(Error error1, boolean errorReachBottom) {
                                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                                // A 401 comes from EmailAuthRepository when Firebase sign-in
                                // worked but UserRepository has no record, so the record is
                                // created now under the current Firebase uid.
                                if(error1.getHttpCode() == HttpURLConnection.HTTP_UNAUTHORIZED && firebaseUser != null){
                                    //cannot find the user in our db
                                    clientUser.setId(firebaseUser.getUid());
                                    createUser(clientUser,response1);

                                }else{
                                    // Any other failure checks which providers Firebase lists for
                                    // the email to choose the message.
                                    mAuth.fetchProvidersForEmail(clientUser.getUserData().getEmail()).addOnCompleteListener(task1 -> {
                                        List<String> providers = task1.isSuccessful() ? task1.getResult().getProviders() : null;
                                        // Only the first provider is compared; a failed lookup or
                                        // an empty list falls to the generic case.
                                        if(providers != null && providers.size() > 0 && providers.get(0).equals("facebook.com")){
                                            error.setServerMessage("This email has been registered with Facebook. Please log in using that instead.");
                                            response1.onFailure(error,false);
                                        }else{
                                            // errorReachBottom is true only here across these
                                            // repositories, after every fallback failed; the error
                                            // still carries Firebase's account-creation message.
                                            response1.onFailure(error,true);
                                        }
                                    });
                                }

                            }
                        });
                    }else{
                        response1.onFailure(error,false);
                    }
                }
            });

    }

    /**
     * clientUser must already carry its id; success reports isNew true, and failure passes the
     * repository's error on with errorReachBottom false.
     */
    protected void createUser(User clientUser, AuthResponse response){
        new UserRepository().create(clientUser, new RepositoryResponse<User>() {
            @Override
            public void onServerData(User serverUser) {
                Analytics.addEvent(new AnalyticsCreateUserDatabaseSuccessEvent());
                response.onSuccess(true);
            }

            @Override
            public void onCacheData(User user) {

            }

            @Override
            public void onFailure(Error error) {
                response.onFailure(error, false);
            }
        });
    }

    /**
     * Saves changes to an existing record, so success reports isNew false.
     */
    protected void updateUser(User user, AuthResponse response){
        new UserRepository().update(user, new RepositoryResponse<User>() {
            @Override
            public void onServerData(User serverUser) {
                response.onSuccess(false);
            }

            @Override
            public void onCacheData(User user) {

            }

            @Override
            public void onFailure(Error error) {
                response.onFailure(error,false);
            }
        });
    }

    @Override
    protected void toCache(User value) {}

    /**
     * isNew is true when a user or vehicle record was just created; errorReachBottom marks failure
     * after the collision fallbacks are exhausted.
     */
    public interface AuthResponse{
        void onSuccess(boolean isNew);
        void onFailure(Error error, boolean errorReachBottom);
    }
}
