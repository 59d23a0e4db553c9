/*
 * Shows the last renewal summary step: the proposed total and cashback from the host activity's
 * selected quotation, and three consent checkboxes. A fourth lapse checkbox appears only when the
 * current policy expired at least a full day earlier. The fragment reads the host's quotation and
 * add-on choices the first time the user sees the page. Every checkbox change reruns the rule that
 * swaps the incomplete button for Pay Now. Pay Now sends the quotation and add-ons to the pay
 * repository; on success it opens the payment screen with the returned URLs, and on failure it
 * shows the lapse block and an alert.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import alvirix.telematics.Drivemark.Activities.Insurance.InsurancePaymentActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceRenewalActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.TermsActivity;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Amount;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Pay;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.SumCovered;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.UpdateAddOns;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.UpdateQuotation;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.InsurancePayRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.StatsFormatter;

public class InsuranceRenewalSummary4Fragment extends Fragment {

    private final String TAG = InsuranceRenewalSummary4Fragment.class.getSimpleName();

    @BindView(R.id.tTotalPayable) TextView tTotalPayable;
    @BindView(R.id.tCashback) TextView tCashback;
    @BindView(R.id.cPds) CheckBox cPds;
    @BindView(R.id.cInd) CheckBox cInd;
    @BindView(R.id.cPdpa) CheckBox cPdpa;
    @BindView(R.id.cLapse) CheckBox cLapse;
    @BindView(R.id.bPayNow) Button bPayNow;
    @BindView(R.id.bNextIncomplete) Button bNextIncomplete;

    @BindView(R.id.vLapse) View vLapse;
    @BindView(R.id.lLapse) FrameLayout lLapse;
    @BindView(R.id.pLoading) ProgressBar pLoading;

    /**
     * Host activity, cast in onCreateView, so this fragment only works inside
     * InsuranceRenewalActivity; it reads that activity's selectedQuotation, add-on flags and
     * renewals.
     */
    private InsuranceRenewalActivity activity;
    private DrivemarkVehicle vehicle;
    /**
     * Guards the one-time setup in setUserVisibleHint, and lets onResume refresh the totals only
     * after that setup has run.
     */
    private boolean hasLoaded = false;

    /**
     * Reused across Pay Now taps: each tap overwrites its sum covered and add-ons before sending.
     */
    private UpdateQuotation updateQuotation = new UpdateQuotation();

    private ArrayList<SumCovered> sumCovereds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_insurance_renewal_summary_4, container, false);
        ButterKnife.bind(this, v);

        activity = (InsuranceRenewalActivity) getActivity();

        return v;
    }

    private void populateQuotation() {
        sumCovereds = activity.selectedQuotation.getQuotation().getOptions().getSumCovered();

        Amount amount = activity.selectedQuotation.getQuotation().getProposed().getAmount();
        tTotalPayable.setText(StatsFormatter.toRM(amount.getTotal()));
        tCashback.setText(StatsFormatter.toRM(amount.getCashback()));
    }

    /**
     * One listener is shared by all four checkboxes, and any toggle re-evaluates the whole set, so
     * the order of ticking does not matter.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> checkProceed();

    /**
     * The lapse box counts only while the lapse block is visible. With the block hidden, ticking
     * PDS, IND and PDPA shows Pay Now; once showLapse has run, the same three leave the incomplete
     * button up.
     */
    private void checkProceed() {
        if (lLapse.getVisibility() == View.VISIBLE) {
            if(cPds.isChecked() && cInd.isChecked() && cPdpa.isChecked() && cLapse.isChecked()) {
                enableButton();
            } else {
                disableButton();
            }
        } else {
            if(cPds.isChecked() && cInd.isChecked() && cPdpa.isChecked()) {
                enableButton();
            } else {
                disableButton();
            }
        }
    }

    /**
     * Pay Now and the incomplete button share a slot, and the two are toggled together here and in
     * disableButton, so exactly one is visible.
     */
    private void enableButton() {
        bNextIncomplete.setVisibility(View.GONE);
        bPayNow.setVisibility(View.VISIBLE);
    }

    private void disableButton() {
        bNextIncomplete.setVisibility(View.VISIBLE);
        bPayNow.setVisibility(View.GONE);
    }

    /**
     * Returns early, leaving the lapse block as the layout has it, when the vehicle has no profile
     * or no insurance record.
     */
    private void checkExpiry() {
        VehicleProfile vehicleProfile = vehicle.getProfile();
        if(vehicleProfile == null) {
            return;
        }

        if(vehicleProfile.getInsurance() == null) {
            return;
        }

        String currentExpiry = vehicleProfile.getInsurance().getExpiredBy();

        // A parsed date lands at local midnight of the expiry day.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");

        // If parsing fails, start keeps this moment, taken just before end, so diff is a few
        // milliseconds negative and truncates to 0 days, which hides the lapse block.
        Date start = new Date();
        try {
            start = formater.parse(currentExpiry);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date end = new Date();

        // Days remaining until the current insurance expires
        long diff = start.getTime() - end.getTime();

        // Integer division truncates toward zero, so the block appears only a full day after
        // expiry. Expiry at midnight today gives diff between -86,399,999 and 0 ms, which is 0
        // days and hidden. Expiry at midnight yesterday gives diff between -86,400,000 and
        // -172,799,999 ms, which is -1 and shown.
        long diffDays = diff / (24 * 60 * 60 * 1000);

        if(diffDays >= 0) {
            hideLapse();
        } else {
            showLapse();
        }
    }

    /**
     * vLapse and lLapse are always switched as a pair, here and in showLapse, so the two views
     * never disagree.
     */
    private void hideLapse() {
        vLapse.setVisibility(View.GONE);
        lLapse.setVisibility(View.GONE);
    }

    private void showLapse() {
        vLapse.setVisibility(View.VISIBLE);
        lLapse.setVisibility(View.VISIBLE);
    }

    /**
     * Each read link opens TermsActivity with the matching string resource under the "terms"
     * extra.
     */
    @OnClick(R.id.tReadPDS)
    void onPDSClick() {
        Intent i = new Intent(activity, TermsActivity.class);
        i.putExtra("terms", getString(R.string.insurance_quotation_product_disclosure));
        startActivity(i);
    }

    @OnClick(R.id.tReadIND)
    void onINDClick() {
        Intent i = new Intent(activity, TermsActivity.class);
        i.putExtra("terms", getString(R.string.insurance_quotation_notice_declaration));
        startActivity(i);
    }

    @OnClick(R.id.tReadPDPA)
    void onPDPAClick() {
        Intent i = new Intent(activity, TermsActivity.class);
        i.putExtra("terms", getString(R.string.insurance_quotation_pdpa));
        startActivity(i);
    }

    @OnClick(R.id.tReadLapse)
    void onLapseClick() {

    }

    @OnClick(R.id.bPayNow)
    void onPayNowClick() {
        // The spinner is hidden again in onServerData and in onFailure; onCacheData leaves it
        // showing.
        pLoading.setVisibility(View.VISIBLE);

        // The proposed sum covered is cast to int, which drops any fraction: 35000.75 is sent as
        // 35000.
        updateQuotation.setSumCovered((int) activity.selectedQuotation.getQuotation().getProposed().getSumCovered());
        UpdateAddOns updateAddOns = new UpdateAddOns();
        // Flood add-ons are sent as true or null, never false. Basic flood takes precedence, so
        // extended flood is set only when basic is off and extended is on; with neither, both stay
        // null. Windscreen carries the selected windscreen sum, or 0 when it is not selected.
        updateAddOns.setFlood(activity.isBasicFlood ? true : null);
        updateAddOns.setExtendedFlood(activity.isBasicFlood ? null : (activity.isExtFlood ? true : null));
        updateAddOns.setWindscreen(activity.isSelectWindscreen ? (int) activity.windscreenSumCovered : 0);
        updateQuotation.setAddons(updateAddOns);

        InsurancePayRepository insurancePayRepository = new InsurancePayRepository();
        // Payment targets the first entry in the host's renewals list, using the selected
        // quotation's insurer code.
        insurancePayRepository.pay(activity.renewals.get(0).getId(), activity.selectedQuotation.getInsurerCode(), updateQuotation, new RepositoryResponse<Pay>() {
            @Override
            public void onCacheData(Pay cacheData) {

            }

            @Override
            public void onServerData(Pay serverData) {
                Intent intent = new Intent(activity, InsurancePaymentActivity.class);
                intent.putExtra(InsurancePaymentActivity.PAY_URL, serverData.getPayUrl());
                intent.putExtra(InsurancePaymentActivity.COMPLETION_URL, serverData.getCompletionUrl());
                // The quotation's end date and insurer code travel with the two URLs as extras for
                // the payment screen.
                intent.putExtra(InsurancePaymentActivity.NEW_EXPIRY, activity.selectedQuotation.getEndsAt());
                intent.putExtra(InsurancePaymentActivity.NEW_INSURER, activity.selectedQuotation.getInsurerCode());
                // The host hands the result to the first summary, which handles PAY_CODE.
                activity.startActivityForResult(intent, InsuranceRenewalSummary1Fragment.PAY_CODE);
                pLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                pLoading.setVisibility(View.GONE);
                // Any payment failure also reveals the lapse block, and the buttons are re-checked
                // so the lapse box is then required before Pay Now shows.
                showLapse();
                checkProceed();
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.common_warning)
                        .setMessage(error.getMessage())
                        .setPositiveButton(R.string.common_ok, (dialog, which) -> dialog.dismiss())
                        .show();

                Logger.e(TAG, "Failed to load pay url: " + error.getMessageForLog());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false until the fragment's view exists and is attached, so a hint that
        // arrives before onCreateView is ignored and setup waits for a later hint. hasLoaded then
        // stops the listeners and the expiry check from running twice.
        if(isVisible() && isVisibleToUser && !hasLoaded) {
            vehicle = DrivemarkVehicleDataSource.getCurrent();

            // The expiry check runs before the listeners are attached, so the lapse block's
            // visibility is settled before any checkbox event calls checkProceed.
            checkExpiry();

            cPds.setOnCheckedChangeListener(onCheckedChangeListener);
            cInd.setOnCheckedChangeListener(onCheckedChangeListener);
            cPdpa.setOnCheckedChangeListener(onCheckedChangeListener);
            cLapse.setOnCheckedChangeListener(onCheckedChangeListener);

            populateQuotation();
            hasLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the totals when the user returns here, for example from TermsActivity, but
        // only after the first visible setup has bound the data.
        if(hasLoaded) {
            populateQuotation();
        }
    }
}
