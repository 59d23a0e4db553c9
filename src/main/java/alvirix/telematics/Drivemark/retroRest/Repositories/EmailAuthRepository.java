/*
 * Signs a user in with email and password through Firebase Auth, then loads their record from
 * UserRepository by Firebase uid. A user with no vehicles gets a device registered through the
 * beacon SDK, which is then saved with DrivemarkVehicleRepository before success is reported. Each
 * step runs inside the previous step's callback, and every failure is reported with
 * errorReachBottom false.
 */
package alvirix.telematics.Drivemark.retroRest.Repositories;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.alvirix.beaconsdk.callbacks.BeaconRegisterCallback;
import com.alvirix.beaconsdk.models.DeviceModel;
import com.alvirix.beaconsdk.repositories.VehicleRepository;

import java.net.HttpURLConnection;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.DrivemarkVehicleRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.utils.Logger;

public class EmailAuthRepository extends AuthRepository {
    final static String TAG = "EmailAuthRepository";
    public EmailAuthRepository(Activity activity, AppPreferences pref) {
        super(activity, pref);
    }

    /**
     * Reports isNew true only when a vehicle was registered and saved during this call; a user who
     * already has vehicles signs in with isNew false.
     */
    public void login(String email, String password, AuthResponse response){
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // Both values are trimmed, so spaces around either field do not change the credentials
        // sent.
        mAuth.signInWithEmailAndPassword(email.trim(), password.trim())
            .addOnCompleteListener(activity, task -> {
                if(task.isSuccessful()){
                    FirebaseUser firebaseUser = mAuth.getCurrentUser();
                    if(firebaseUser != null){

                        //get data from server
                        new UserRepository().get(firebaseUser.getUid(), new RepositoryResponse<User>() {
                            @Override
                            public void onServerData(User serverUser) {
                                // An empty vehicle list triggers first-time device registration;
                                // any existing vehicle skips it.
                                if(serverUser.getVehicles().size() == 0){
                                    //register a device for the user
                                    new VehicleRepository()
                                            .register(new BeaconRegisterCallback() {
                                                @Override
                                                public void onCreated(DeviceModel device) {

                                                    //save the device
                                                    DrivemarkVehicle vehicle = new DrivemarkVehicle();
                                                    vehicle.setVehicleId(device.getVehicleId());
                                                    vehicle.setImei(device.getImei());
                                                    vehicle.setPassword(device.getPassword());
                                                    vehicle.setEndpoint(AppPreferences.getEndpoint());

                                                    new DrivemarkVehicleRepository().create(vehicle, new RepositoryResponse<DrivemarkVehicle>() {
                                                        @Override
                                                        public void onServerData(DrivemarkVehicle serverData) {
                                                            // Success is reported only after the vehicle record
                                                            // is saved on the server.
                                                            response.onSuccess(true);
                                                        }

                                                        @Override
                                                        public void onCacheData(DrivemarkVehicle cacheData) {

                                                        }

                                                        @Override
                                                        public void onFailure(Error error) {
                                                            // The caller sees a fixed message, while the
                                                            // repository's own error message is only logged.
                                                            Error error1 = new Error();
                                                            error1.setMessage("Failed to initialise vehicle.");
                                                            response.onFailure(error1,false);
                                                            Logger.e(TAG, error.getMessage());
                                                        }
                                                    });


                                                }

                                                @Override
                                                public void onFailed(Throwable t) {
                                                    // Reports the same fixed message as a failed save,
                                                    // so the caller cannot tell which of the two steps
                                                    // failed.
                                                    Error error = new Error();
                                                    error.setMessage("Failed to initialise vehicle.");
                                                    response.onFailure(error,false);
                                                    Logger.e(TAG, error.getMessage());
                                                }
                                            });

                                }else{
                                    response.onSuccess(false);
                                }

                            }

                            @Override
                            public void onCacheData(User cacheData) {

                            }

                            @Override
                            public void onFailure(Error error) {
                                // A 401 means Firebase accepted the credentials but UserRepository
                                // has no record; the HTTP code is copied into the new error
                                // because AuthRepository's registration fallback checks it before
                                // creating the record.
                                if(error.getHttpCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
                                    Error err = new Error();
                                    err.setHttpCode(error.getHttpCode());
                                    err.setMessage("Account not recognized. Please register.");
                                    response.onFailure(err,false);
                                    Logger.e(TAG, err.getMessage());
                                }else{
                                    // Other errors are passed on unchanged and logged.
                                    response.onFailure(error,false);
                                    Logger.e(TAG,error.getMessage());
                                }
                            }
                        });
                    }else{
                        Error error = new Error();
                        error.setMessage(task.getException().getMessage());
                        response.onFailure(error, false);
                    }
                }else {
                    // Firebase's own exception message is passed to the caller.
                    Error error = new Error();
                    error.setMessage(task.getException().getMessage());
                    response.onFailure(error, false);
                }
            });
    }
}
