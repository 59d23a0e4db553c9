/*
 * Shows the first insurance renewal step: a list of four insurer rows and two next buttons, one of
 * which is meant to be visible at a time. The list is handed this fragment, so InsurerAdapter can
 * call enableButton, which hides the incomplete button and shows the active one. Tapping the
 * active button asks the hosting renewal activity to show the coverage step.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import alvirix.telematics.Adapters.InsurerAdapter;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceRenewalActivity;
import alvirix.telematics.R;

public class InsuranceRenewal1Fragment extends Fragment {

    @BindView(R.id.rInsurer)
    RecyclerView rInsurer;
    @BindView(R.id.bNext)
    Button bNext;
    @BindView(R.id.bNextIncomplete)
    Button bNextIncomplete;

    private InsuranceRenewalActivity activity;

    public InsuranceRenewal1Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_insurance_renewal_1, container, false);
        ButterKnife.bind(this, rootView);

        activity = (InsuranceRenewalActivity) getActivity();

        LinearLayoutManager layoutManagerInsurer = new LinearLayoutManager(activity);
        rInsurer.setLayoutManager(layoutManagerInsurer);
        // With nested scrolling off, the list does not run its own nested scroll inside an
        // enclosing scrolling view.
        rInsurer.setNestedScrollingEnabled(false);
        // The list size sets the row count: four entries give four rows, each starting with the
        // value false.
        List<Boolean> dummyInsurer = new ArrayList<>();

        //hardcode insurer comapanies
        dummyInsurer.add(false);
        dummyInsurer.add(false);
        dummyInsurer.add(false);
        dummyInsurer.add(false);

        InsurerAdapter insurerAdapter = new InsurerAdapter(dummyInsurer, this, activity);
        rInsurer.setAdapter(insurerAdapter);

        return rootView;
    }

    /**
     * Nothing here reverses this, so once shown the active button stays visible for the life of
     * the view.
     */
    public void enableButton(){
        bNext.setVisibility(View.VISIBLE);
        bNextIncomplete.setVisibility(View.GONE);
    }

    /**
     * Wired by the view binding through a debouncing listener; it relies on the host being an
     * InsuranceRenewalActivity, as cast in onCreateView.
     */
    @OnClick(R.id.bNext)
    void onNextClick(){
        activity.viewCoverage();
    }
}
