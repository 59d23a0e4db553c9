/*
 * Supplies the token step that runs before a repository request. It asks the signed-in user for a
 * freshly issued ID token, stores it as the bearer token for the REST clients, and then tells the
 * caller to go on. If the fetch fails, the caller still goes on, using the token stored earlier.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import alvirix.telematics.Drivemark.Model.BaseModel;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.utils.Logger;

public abstract class BaseRepository<T extends BaseModel> extends alvirix.telematics.Drivemark.retroRest.BaseRepository<T> {
    public static final String TAG = "Drivemark.BaseRepository";

    /**
     * With no signed-in user this returns without calling tokenCallback, so the waiting request is
     * not started from here.
     */
    @Override
    protected void prep(TokenCallback tokenCallback) {
        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        if (currentUser == null) return;

        // Passing true forces a new token from the server instead of reusing a locally held one.
        currentUser.getIdToken(true)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // The token must be stored before onResult, because the request started
                        // there reads it through the interceptor.
                        DrivemarkRest.setToken(task.getResult().getToken());
                        tokenCallback.onResult();
                        Log.d("DriveMark.BaseRepo", "Get Firebase Auth token success.");
                    } else {
                        Logger.fe(TAG, "Failed to get Firebase Auth token: " + task.getException().getMessage());
                        // The request still goes out with the token held so far, so the caller
                        // hears the server's answer or the connection's failure.
                        tokenCallback.onResult();
                    }
                })
                .addOnFailureListener(e -> Logger.fe(TAG, "Failed to get Firebase Auth token: " + e.getMessage()));
    }
}
