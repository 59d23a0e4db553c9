/*
 * Shows a screen with one action: pressing the complete button sets RESULT_OK on the hosting
 * PAInsuranceActivity, with an Intent that has no extras, and then finishes that activity.
 */
package alvirix.telematics.Drivemark.Fragments.PAInsurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.Drivemark.Activities.PAInsurance.PAInsuranceActivity;
import alvirix.telematics.R;

public class PAInsurance5Fragment extends Fragment {

  private PAInsuranceActivity activity;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_pa_insurance_5, container, false);
    ButterKnife.bind(this, view);
    // This cast assumes the host is a PAInsuranceActivity. Any other host throws
    // ClassCastException at this line.
    activity = (PAInsuranceActivity) getActivity();
    return view;
  }

  @OnClick(R.id.bComplete)
  void onComplete() {
    // The Intent has no extras, so the caller learns only the result code.
    Intent intent=new Intent();
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
