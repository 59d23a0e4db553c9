/*
 * Inflates the third insurance onboarding page and, on every view creation, stores true under the
 * key profileAlert in the shared preferences file of the same name, using the hosting onboarding
 * activity's context.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceOnboardingActivity;
import alvirix.telematics.R;

public class InsuranceOnboarding3Fragment extends Fragment {

    private static InsuranceOnboardingActivity activity;

    public InsuranceOnboarding3Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_insurance_onboarding_3, container, false);
        activity = (InsuranceOnboardingActivity) getActivity();

        SharedPreferences sp = activity.getSharedPreferences("profileAlert", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("profileAlert", true);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // later readers in this process see true immediately.
        editor.apply();

        return rootView;

    }
}
