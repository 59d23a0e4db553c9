/*
 * Shown while the signed-in user's record is fetched. With no Firebase user it logs out at once.
 * Otherwise it refreshes the stored platform token and requests the user by uid. A server answer
 * pops this fragment off the stack and starts the main activity's setup. A failure shows an error
 * text and logs out five seconds later. Cached data is ignored, so only a server answer or a
 * failure moves the flow on.
 */
package alvirix.telematics.Drivemark.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Local.Setting;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;

public class SynchronizeUserFragment extends StackFragment {
    private static final String TAG = "SynchronizeUserFragment";

    @BindView(R.id.tText)
    TextView tText;

    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_synchronize_user, container, false);
        ButterKnife.bind(this, rootView);

        activity = (MainActivity) getActivity();
        AppPreferences tokenStorage = ((AppPreferences) activity.getApplication());

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Returns without starting a request, so tText keeps its layout text.
        if(currentUser == null){
            activity.doLogout();
            return rootView;
        }

        Setting.updatePlatformToken(AppPreferences.getToken());

        UserRepository userRepository = new UserRepository();
        userRepository.get(currentUser.getUid(), new RepositoryResponse<User>() {
            @Override
            public void onCacheData(User body) {
            }

            @Override
            public void onServerData(User body) {
                done();
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                error();
            }
        });

        return rootView;
    }

    private void error() {
        tText.setText(R.string.error_upgrade_synchronize);

        // The 5000 ms delay leaves the error message on screen before logout runs.
        new Handler().postDelayed(() -> activity.doLogout(), 5000);
    }

    private void done() {
        // This fragment is removed from the stack before the activity is initialised.
        getStacker().removeTopStack();

        activity.initActivity();
    }
}
