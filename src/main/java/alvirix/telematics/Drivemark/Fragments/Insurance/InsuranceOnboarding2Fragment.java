/*
 * Inflates the second insurance onboarding page and records the hosting activity in a static
 * field, which every instance of this class shares and each view creation overwrites.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceOnboardingActivity;
import alvirix.telematics.R;

public class InsuranceOnboarding2Fragment extends Fragment {

    private static InsuranceOnboardingActivity activity;

    public InsuranceOnboarding2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_insurance_onboarding_2, container, false);
        // The cast throws ClassCastException if the host is any other activity.
        activity = (InsuranceOnboardingActivity) getActivity();
        return rootView;
    }
}
