/*
 * Fills the second renewal summary from state held by the host InsuranceRenewalActivity: its
 * selected quotation, its flood and windscreen add-on flags and its windscreen sum covered.
 * onCreateView captures the host reference. onResume redraws every field whenever a quotation is
 * selected, and the Next button hands control back to the host to show the third summary. The
 * fragment keeps no data of its own, so what it shows is only as current as the last onResume.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceRenewalActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Amount;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.InsuranceQuotation;
import alvirix.telematics.R;
import alvirix.telematics.utils.StatsFormatter;

/**
 * Second summary page: the chosen insurer, the new expiry, the sum covered and the add-ons, with
 * the quotation totals; moves on to the third summary.
 */
public class InsuranceRenewalSummary2Fragment extends Fragment {

    @BindView(R.id.tInsurerComplete) TextView tInsurerComplete;
    @BindView(R.id.tExpiryComplete) TextView tExpiryComplete;
    @BindView(R.id.tSumCoveredComplete) TextView tSumCoveredComplete;
    @BindView(R.id.tAddOnsComplete) TextView tAddOnsComplete;
    @BindView(R.id.tTotalPayable) TextView tTotalPayable;
    @BindView(R.id.tCashback) TextView tCashback;

    private InsuranceRenewalActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance_renewal_summary_2, container, false);
        ButterKnife.bind(this, view);

        // Throws ClassCastException if another activity hosts this fragment; the reference stays
        // null until the view is created, which the onResume guard relies on.
        activity = (InsuranceRenewalActivity) getActivity();
        return view;
    }

    @OnClick(R.id.bNext)
    void onNextClick() {
        activity.viewSummary3();
    }

    private void populateQuotation() {
        InsuranceQuotation quotation = activity.selectedQuotation;

        // Any insurer code other than the Etiqa Insurance constant shows the Takaful label; the
        // code must be non-null for equals to run.
        tInsurerComplete.setText(quotation.getInsurerCode().equals(InsuranceRenewalActivity.ETIQA_INSURANCE)
                ? R.string.insurance_etiqa_insurance : R.string.insurance_etiqa_takaful);
        tExpiryComplete.setText(quotation.getEndsAt());
        tSumCoveredComplete.setText(StatsFormatter.toRM(quotation.getQuotation().getProposed().getSumCovered()));

        StringBuilder addOns = new StringBuilder();
        // Basic and extended flood are exclusive here: if both flags are set, only basic flood is
        // listed.
        if (activity.isBasicFlood) {
            addOns.append(getString(R.string.insurance_coverage_basic_flood)).append('\n');
        } else if (activity.isExtFlood) {
            addOns.append(getString(R.string.insurance_coverage_extended_flood)).append('\n');
        }
        if (activity.isSelectWindscreen) {
            // The windscreen line has no trailing newline, so it always comes last. The trim below
            // strips the newline left when only a flood line is present, e.g. "Basic flood\n"
            // becomes "Basic flood".
            addOns.append(getString(R.string.insurance_summary_windscreen, StatsFormatter.toRM(activity.windscreenSumCovered)));
        }
        tAddOnsComplete.setText(addOns.length() == 0 ? getString(R.string.insurance_summary_no_addons) : addOns.toString().trim());

        Amount amount = quotation.getQuotation().getProposed().getAmount();
        tTotalPayable.setText(StatsFormatter.toRM(amount.getTotal()));
        tCashback.setText(StatsFormatter.toRM(amount.getCashback()));
    }

    /**
     * Public because the host calls it by hand when this page is selected; the quotation may have
     * changed on the coverage page since the last call.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Without a selected quotation the fields keep whatever text they showed before, so a
        // manual call on page selection is harmless.
        if (activity != null && activity.selectedQuotation != null) {
            populateQuotation();
        }
    }
}
