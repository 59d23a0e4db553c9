/*
 * Renders the premium breakdown of the host activity's selected quotation. The proposed
 * contribution, the proposed amount and the quotation-level stamp duty each feed their own
 * TextViews. onCreateView captures the host reference, onResume redraws once a quotation is
 * selected, and Next asks the host for the fourth summary. Nothing is cached here, so each resume
 * reads the host's current quotation again.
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
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Contribution;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Quotation;
import alvirix.telematics.R;
import alvirix.telematics.utils.StatsFormatter;

/**
 * Third summary page: the premium breakdown of the selected quotation (basic and gross
 * contribution, no-claim discount, contribution after rebate, SST, stamp duty and the totals);
 * moves on to the last summary.
 */
public class InsuranceRenewalSummary3Fragment extends Fragment {

    @BindView(R.id.tBasicContribution) TextView tBasicContribution;
    @BindView(R.id.tNcd) TextView tNcd;
    @BindView(R.id.tGrossContribution) TextView tGrossContribution;
    @BindView(R.id.tAfterRebate) TextView tAfterRebate;
    @BindView(R.id.tSst) TextView tSst;
    @BindView(R.id.tStampDuty) TextView tStampDuty;
    @BindView(R.id.tTotalPayable) TextView tTotalPayable;
    @BindView(R.id.tCashback) TextView tCashback;

    private InsuranceRenewalActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance_renewal_summary_3, container, false);
        ButterKnife.bind(this, view);

        // Stays null until the view is created, which the onResume guard checks; hosting this
        // fragment in another activity throws ClassCastException.
        activity = (InsuranceRenewalActivity) getActivity();
        return view;
    }

    @OnClick(R.id.bNext)
    void onNextClick() {
        activity.viewSummary4();
    }

    private void populateQuotation() {
        // Requires a non-null quotation with a proposed block and an amount; only the contribution
        // below is allowed to be absent.
        Quotation quotation = activity.selectedQuotation.getQuotation();
        Amount amount = quotation.getProposed().getAmount();
        Contribution contribution = quotation.getProposed().getContribution();

        // With no contribution block, the basic, gross and after-rebate fields keep their previous
        // text, while the NCD, SST, stamp duty and totals are still updated.
        if (contribution != null) {
            tBasicContribution.setText(StatsFormatter.toRM(contribution.getBasic()));
            tGrossContribution.setText(StatsFormatter.toRM(contribution.getGross()));
            tAfterRebate.setText(StatsFormatter.toRM(contribution.getAfterRebate()));
        }
        tNcd.setText(StatsFormatter.toRM(amount.getNcd()));
        tSst.setText(StatsFormatter.toRM(amount.getSst()));
        // Stamp duty is read from the quotation itself, not from the proposed amount like the
        // other charges.
        tStampDuty.setText(StatsFormatter.toRM(quotation.getStampDuty()));
        tTotalPayable.setText(StatsFormatter.toRM(amount.getTotal()));
        tCashback.setText(StatsFormatter.toRM(amount.getCashback()));
    }

    /**
     * Public because the host calls it by hand when this page is selected.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A manual call before a quotation is chosen leaves every field untouched.
        if (activity != null && activity.selectedQuotation != null) {
            populateQuotation();
        }
    }
}
