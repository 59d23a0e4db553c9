/*
 * Drives one step of a policy renewal, where the user sets windscreen cover, the flood and
 * extended flood add-ons and the sum covered, and sees the total payable. All state lives on the
 * host activity's selectedQuotation. populateData reads it into local fields the first time the
 * page is shown, and again on each later resume. Each change then goes through
 * recalculateQuotation, which rebuilds the contribution and amount, writes the chosen add-ons back
 * into the proposal, and copies the choices to the host through shareAddOns. The sum covered is
 * picked in a separate wheel activity whose index comes back in onActivityResult.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import alvirix.telematics.Adapters.WeatherAdapter;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceInfoWindowActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceRenewalActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceSumCoveredActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Flood;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.SumCovered;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.WindScreen;
import alvirix.telematics.R;
import alvirix.telematics.utils.InsuranceFormula;
import alvirix.telematics.utils.StatsFormatter;

public class InsuranceRenewal2Fragment extends Fragment {
    /**
     * Static, and set in every onCreateView; every method reads selectedQuotation,
     * latestContribution and latestAmount through it.
     */
    private static InsuranceRenewalActivity activity;
    private ArrayList<SumCovered> sumCovereds;
    private ArrayList<WindScreen> windScreens;
    private double windscreenPrice=0;
    private double windscreenCovered=0;
    /**
     * One-based position in windScreens, where 0 means no windscreen cover. With three options,
     * positions 1 to 3 map to windScreens.get(0) to get(2).
     */
    private int windscreenPosition;

    public static final int INFO_WINDOW_CODE = 0;
    public static final int SUM_COVERED_CODE = 1;

    @BindView(R.id.iSelectPA) ImageView iSelectPA;
    @BindView(R.id.iUnselectPA) ImageView iUnselectPA;
    @BindView(R.id.lPA) FrameLayout lPA;
    @BindView(R.id.tWindshieldPrice) TextView tWindshieldPrice;
    @BindView(R.id.tWindshieldSumCovered) TextView tWindshieldSumCovered;
    @BindView(R.id.tWindshieldSumCoveredTitle) TextView tWindshieldSumCoveredTitle;
    @BindView(R.id.tTotalPayable) TextView tTotalPayable;
    private TextView tSumCovered;

    @BindView(R.id.rWeather) RecyclerView rWeather;
    @BindView(R.id.lWindsheildMinus) FrameLayout lWindsheildMinus;
    @BindView(R.id.lWindsheildPlus) FrameLayout lWindsheildPlus;

    /**
     * Set from the proposal in setWeatherCoverage and read by recalculateQuotation to decide which
     * flood price goes into the totals.
     */
    public boolean isFlood;
    public boolean isExtendedFlood;

    /**
     * Stays false until the page is first shown with its view in place; after that, onResume
     * repopulates.
     */
    private boolean hasLoaded=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_insurance_renewal_2,container,false);
        ButterKnife.bind(this,view);
        // The cast requires the fragment to be hosted by InsuranceRenewalActivity, otherwise it
        // throws ClassCastException.
        activity= (InsuranceRenewalActivity) getActivity();
        // Looked up by hand rather than through @BindView, so the binder neither sets nor clears
        // it; its click opens the sum covered wheel.
        tSumCovered = view.findViewById(R.id.tSumCovered);
        tSumCovered.setOnClickListener(v -> onSumCoveredClick());
        return view;
    }

    /**
     * Loads the option lists, restores the windscreen choice from the proposal, builds the flood
     * list and fills the sum covered and total texts.
     */
    private void populateData(){
        sumCovereds=activity.selectedQuotation.getQuotation().getOptions().getSumCovered();
        windScreens =activity.selectedQuotation.getQuotation().getOptions().getAddons().getWindscreen();
        //Init Windscreen View
        if(activity.selectedQuotation.getQuotation().getProposed().getAddons().getWindscreen()!=null){
            windscreenPrice =activity.selectedQuotation.getQuotation().getProposed().getAddons().getWindscreen().getPrice();
            windscreenCovered=activity.selectedQuotation.getQuotation().getProposed().getAddons().getWindscreen().getCovered();

            // Matches the proposed price exactly against each option, and the last match wins.
            // Storing i+1 keeps 0 free to mean none, so a match at index 0 gives position 1.
            for(int i = 0; i< windScreens.size(); i++){
                if(windScreens.get(i).getPrice()== windscreenPrice){
                    windscreenPosition=i+1;
                }
            }
        }
        // Amounts are shown only when both price and cover are positive; otherwise the empty-state
        // and nil texts are used.
        if(windscreenPrice >0 && windscreenCovered >0){
            setWindSheildText(StatsFormatter.toRM(windscreenPrice),StatsFormatter.toRM(windscreenCovered));
        }
        else {
            setWindSheildText(getString(R.string.profile_stat_empty_state),getString(R.string.insurance_coverage_windshield_nil));
        }
        // Must run before shareAddOns, since it sets isFlood and isExtendedFlood, which
        // shareAddOns copies to the host.
        setWeatherCoverage();
        shareAddOns();
        tSumCovered.setText(StatsFormatter.toRM(activity.selectedQuotation.getQuotation().getProposed().getSumCovered()));
        tTotalPayable.setText(StatsFormatter.toRM(activity.selectedQuotation.getQuotation().getProposed().getAmount().getTotal()));
    }

    /**
     * Builds a two-item list, flood first and extended flood second, for the horizontal adapter. A
     * proposed add-on supplies both cover and price. Otherwise cover is false, and the price is
     * the option price for the proposed sum covered, passed through addOnDiscount when the
     * quotation has a discount for that add-on. When discounts exist but none for that add-on, the
     * price is left unset.
     */
    private void setWeatherCoverage(){
        double proposedSumCovered=activity.selectedQuotation.getQuotation().getProposed().getSumCovered();
        //Init Weather Adapter
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rWeather.setLayoutManager(layoutManager);
        rWeather.setNestedScrollingEnabled(false);
        // Paging slop makes the horizontal list need a longer drag before it starts scrolling.
        rWeather.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);

        ArrayList<Flood> weather=new ArrayList<>();
        Flood flood=new Flood();
        if(activity.selectedQuotation.getQuotation().getProposed().getAddons().getFlood()!=null){
            flood.setCovered(activity.selectedQuotation.getQuotation().getProposed().getAddons().getFlood().isCovered());
            flood.setPrice(activity.selectedQuotation.getQuotation().getProposed().getAddons().getFlood().getPrice());
        }
        else {
            flood.setCovered(false);

            if(activity.selectedQuotation.getQuotation().getDiscounts()!=null){
                if(activity.selectedQuotation.getQuotation().getDiscounts().getAddons().getFlood()!=null){
                    double floodDiscount=activity.selectedQuotation.getQuotation().getDiscounts().getAddons().getFlood().getDiscountPercent();
                    double sumCoveredFloodPrice= 0;

                    // Exact double comparison against the proposed sum covered; if no option
                    // matches, the price stays 0 before the discount is applied.
                    for(SumCovered sumCoveredObj: sumCovereds){
                        if(sumCoveredObj.getSumCovered()==proposedSumCovered){
                            sumCoveredFloodPrice=sumCoveredObj.getAddons().getFlood();
                        }
                    }
                    flood.setPrice(InsuranceFormula.addOnDiscount(sumCoveredFloodPrice,floodDiscount));
                }
            }
            else {
                for(SumCovered sumCoveredObj: sumCovereds){
                    if(sumCoveredObj.getSumCovered()==proposedSumCovered){
                        flood.setPrice(sumCoveredObj.getAddons().getFlood());
                    }
                }
            }
        }

        Flood extendedFlood=new Flood();
        if(activity.selectedQuotation.getQuotation().getProposed().getAddons().getExtendedFlood()!=null){
            extendedFlood.setCovered(activity.selectedQuotation.getQuotation().getProposed().getAddons().getExtendedFlood().isCovered());
            extendedFlood.setPrice(activity.selectedQuotation.getQuotation().getProposed().getAddons().getExtendedFlood().getPrice());
        }
        else {
            extendedFlood.setCovered(false);

            // Same three-way choice as for flood, using the extended flood entries.
            if(activity.selectedQuotation.getQuotation().getDiscounts()!=null){
                if(activity.selectedQuotation.getQuotation().getDiscounts().getAddons().getExtendedFlood()!=null){
                    double extendedFloodDiscount=activity.selectedQuotation.getQuotation().getDiscounts().getAddons().getExtendedFlood().getDiscountPercent();
                    double sumCoveredExtendedFloodPrice= 0;

                    for(SumCovered sumCoveredObj: sumCovereds){
                        if(sumCoveredObj.getSumCovered()==proposedSumCovered){
                            sumCoveredExtendedFloodPrice=sumCoveredObj.getAddons().getExtendedFlood();
                        }
                    }
                    extendedFlood.setPrice(InsuranceFormula.addOnDiscount(sumCoveredExtendedFloodPrice,extendedFloodDiscount));
                }
            }
            else {
                for(SumCovered sumCoveredObj: sumCovereds){
                    if(sumCoveredObj.getSumCovered()==proposedSumCovered){
                        extendedFlood.setPrice(sumCoveredObj.getAddons().getExtendedFlood());
                    }
                }
            }
        }

        // The adapter sees flood at index 0 and extended flood at index 1, and it also gets this
        // fragment.
        weather.add(flood);
        weather.add(extendedFlood);

        WeatherAdapter weatherAdapter =new WeatherAdapter(weather,activity,InsuranceRenewal2Fragment.this);
        rWeather.setAdapter(weatherAdapter);

        isFlood=flood.isCovered();
        isExtendedFlood=extendedFlood.isCovered();
    }

    /**
     * Picks the option whose sum covered equals the proposal and feeds its price, the NCD, rebate,
     * SST, stamp duty and cashback percents, one flood price and the windscreen price into
     * InsuranceFormula. If isFlood and isExtendedFlood are both true, only the flood price is used
     * as extraPrice. If no option matches, a new empty SumCovered is priced instead.
     */
    public void recalculateQuotation(){
        SumCovered sumCovered=new SumCovered();
        double extraPrice=0; //Extra add on price like flood, extended flood

        //Get contribution after add on
        for(SumCovered sc:sumCovereds){
            if(sc.getSumCovered()==activity.selectedQuotation.getQuotation().getProposed().getSumCovered()){
                if(isFlood){
                    //get flood
                    extraPrice=sc.getAddons().getFlood();
                    sumCovered=sc;
                }
                else if(isExtendedFlood){
                    //get extended flood
                    extraPrice=sc.getAddons().getExtendedFlood();
                    sumCovered=sc;
                }
                else {
                    sumCovered=sc;
                }
            }
        }

        // Order matters at the end: cashback is computed from latestAmount.getTotal(), so setTotal
        // must come before it.
        activity.latestContribution.setBasic(InsuranceFormula.basicContribution(sumCovered.getPrice()));
        activity.latestContribution.setGross(InsuranceFormula.grossContribution(sumCovered.getPrice(),activity.selectedQuotation.getQuotation().getNcdPercent(),extraPrice, windscreenPrice));
        activity.latestContribution.setAfterRebate(InsuranceFormula.contributionAfterRebate(activity.selectedQuotation.getQuotation().getRebatePercent(),sumCovered.getPrice(),activity.selectedQuotation.getQuotation().getNcdPercent(),extraPrice, windscreenPrice));

        activity.latestAmount.setNcd(InsuranceFormula.ncd(activity.selectedQuotation.getQuotation().getNcdPercent(),sumCovered.getPrice()));
        activity.latestAmount.setSst(InsuranceFormula.sst(activity.selectedQuotation.getQuotation().getSstPercent(),activity.selectedQuotation.getQuotation().getRebatePercent(),sumCovered.getPrice(),activity.selectedQuotation.getQuotation().getNcdPercent(),extraPrice, windscreenPrice));
        activity.latestAmount.setTotal(InsuranceFormula.totalPayable(activity.selectedQuotation.getQuotation().getStampDuty(),activity.selectedQuotation.getQuotation().getSstPercent(),activity.selectedQuotation.getQuotation().getRebatePercent(),sumCovered.getPrice(),activity.selectedQuotation.getQuotation().getNcdPercent(),extraPrice, windscreenPrice));
        activity.latestAmount.setCashback(InsuranceFormula.cashback(activity.latestAmount.getTotal(),activity.selectedQuotation.getQuotation().getCashbackPercent()));

        // The proposal takes the new figures, so populateData and the info window show them later.
        activity.selectedQuotation.getQuotation().getProposed().setAmount(activity.latestAmount);
        activity.selectedQuotation.getQuotation().getProposed().setContribution(activity.latestContribution);

        //Set Windscreen
        if(windscreenCovered==0){
            activity.selectedQuotation.getQuotation().getProposed().getAddons().setWindscreen(null);
        }
        else {
            if (activity.selectedQuotation.getQuotation().getProposed().getAddons().getWindscreen() == null) {
                activity.selectedQuotation.getQuotation().getProposed().getAddons().setWindscreen(new WindScreen());
            }
            activity.selectedQuotation.getQuotation().getProposed().getAddons().getWindscreen().setCovered(windscreenCovered);
            activity.selectedQuotation.getQuotation().getProposed().getAddons().getWindscreen().setPrice(windscreenPrice);
        }

        //Set Flood
        if (isFlood){
            if (activity.selectedQuotation.getQuotation().getProposed().getAddons().getFlood() == null) {
                activity.selectedQuotation.getQuotation().getProposed().getAddons().setFlood(new Flood());
            }

            activity.selectedQuotation.getQuotation().getProposed().getAddons().getFlood().setCovered(true);
            if(activity.selectedQuotation.getQuotation().getProposed().getAddons().getWindscreen()!=null){
                activity.selectedQuotation.getQuotation().getProposed().getAddons().getFlood().setPrice(InsuranceFormula.addOnDiscount(extraPrice,10));
            }
            else {
                activity.selectedQuotation.getQuotation().getProposed().getAddons().getFlood().setPrice(InsuranceFormula.addOnDiscount(extraPrice,0));
            }
        }
        else {
            activity.selectedQuotation.getQuotation().getProposed().getAddons().setFlood(null);
        }

        //Set Extended Flood
        if (isExtendedFlood){
            if (activity.selectedQuotation.getQuotation().getProposed().getAddons().getExtendedFlood() == null) {
                activity.selectedQuotation.getQuotation().getProposed().getAddons().setExtendedFlood(new Flood());
            }

            activity.selectedQuotation.getQuotation().getProposed().getAddons().getExtendedFlood().setCovered(true);
            if(activity.selectedQuotation.getQuotation().getProposed().getAddons().getWindscreen()!=null){
                activity.selectedQuotation.getQuotation().getProposed().getAddons().getExtendedFlood().setPrice(InsuranceFormula.addOnDiscount(extraPrice,10));
            }
            else {
                activity.selectedQuotation.getQuotation().getProposed().getAddons().getExtendedFlood().setPrice(InsuranceFormula.addOnDiscount(extraPrice,0));
            }
        }
        else{
            activity.selectedQuotation.getQuotation().getProposed().getAddons().setExtendedFlood(null);
        }

        // Recopies the flags and windscreen cover so the host matches what was just written.
        shareAddOns();
        tTotalPayable.setText(StatsFormatter.toRM(activity.latestAmount.getTotal()));
    }

    /**
     * The summaries and the payment read the chosen add-ons from the host.
     */
    private void shareAddOns(){
        activity.isBasicFlood=isFlood;
        activity.isExtFlood=isExtendedFlood;
        // Windscreen counts as selected exactly when its cover is above 0.
        activity.isSelectWindscreen=windscreenCovered>0;
        activity.windscreenSumCovered=windscreenCovered;
    }

    /**
     * The title depends on windscreenPosition, not on the texts passed in. With three options,
     * position 1 gives the minimum title, position 3 the maximum, and 0 or 2 the generic one.
     * Position 1 is checked first, so a single option shows minimum, and an empty list with
     * position 0 shows maximum.
     */
    private void setWindSheildText(String windsheildPrice,String windsheildCovered){
        tWindshieldPrice.setText(windsheildPrice);
        tWindshieldSumCovered.setText(windsheildCovered);
        if(windscreenPosition ==1){
            tWindshieldSumCoveredTitle.setText(R.string.insurance_coverage_windshield_min);
        }
        else if(windscreenPosition == windScreens.size()){
            tWindshieldSumCoveredTitle.setText(R.string.insurance_coverage_windshield_max);
        }
        else {
            tWindshieldSumCoveredTitle.setText(R.string.insurance_quotation_sum_covered);
        }
    }

    /**
     * Shows the latest total unless it is 0, as it is before any recalculation, in which case the
     * proposal's total is shown; an OK result from this window moves on to the summary.
     */
    @OnClick(R.id.iInfoPA)
    void onInfoPAClick(){
        Intent intent=new Intent(getContext(),InsuranceInfoWindowActivity.class);
        intent.putExtra(InsuranceInfoWindowActivity.TITLE,getString(R.string.insurance_info_pa_title));
        intent.putExtra(InsuranceInfoWindowActivity.DESCRIPTION,getString(R.string.insurance_info_pa_description));
        intent.putExtra(InsuranceInfoWindowActivity.TOTAL_PAYABLE,activity.latestAmount.getTotal()==0?StatsFormatter.toRM(activity.selectedQuotation.getQuotation().getProposed().getAmount().getTotal()):StatsFormatter.toRM(activity.latestAmount.getTotal()));
        startActivityForResult(intent,INFO_WINDOW_CODE);
    }

    /**
     * Opens the wheel of the sums covered on offer; the chosen index comes back in onActivityResult.
     */
    void onSumCoveredClick(){
        double proposed=activity.selectedQuotation.getQuotation().getProposed().getSumCovered();
        String[] list=new String[sumCovereds.size()];
        // Stays 0 when no option equals the proposal, so the wheel then opens on the first entry.
        int selected=0;
        for(int i=0;i<list.length;i++){
            list[i]=StatsFormatter.toRM(sumCovereds.get(i).getSumCovered());
            if(sumCovereds.get(i).getSumCovered()==proposed){
                selected=i;
            }
        }
        Intent intent=new Intent(getContext(),InsuranceSumCoveredActivity.class);
        intent.putExtra(InsuranceSumCoveredActivity.WHEEL_LIST,list);
        intent.putExtra(InsuranceSumCoveredActivity.SELECTED_ITEM,selected);
        intent.putExtra(InsuranceSumCoveredActivity.SUM_COVERED,proposed);
        startActivityForResult(intent,SUM_COVERED_CODE);
    }

    @OnClick({R.id.bNext})
    void onNextClick(){
        // Navigation to the first summary is left to the host.
        activity.viewSummary1();
    }

    /**
     * Steps the windscreen down one option. From 0 it goes to -1, is put back, and returns without
     * recalculating. From 1 it reaches 0 and clears price and cover. From 2 it loads
     * windScreens.get(0).
     */
    @OnClick(R.id.lWindsheildMinus)
    void onWindsheildMinus(){
        windscreenPosition--;

        if(windscreenPosition<0){
            windscreenPosition++;
            return;
        }
        else if(windscreenPosition<=0){
            windscreenPrice =0;
            windscreenCovered=0;
            setWindSheildText(getString(R.string.profile_stat_empty_state),getString(R.string.insurance_coverage_windshield_nil));
        }
        else {
            windscreenPrice =windScreens.get(this.windscreenPosition -1).getPrice();
            windscreenCovered=windScreens.get(this.windscreenPosition -1).getSumCovered();
            setWindSheildText(StatsFormatter.toRM(windscreenPrice),StatsFormatter.toRM(windscreenCovered));
        }

        recalculateQuotation();
    }

    /**
     * At the last option it returns without recalculating. Otherwise, from 0 with three options
     * the position becomes 1 and loads windScreens.get(0).
     */
    @OnClick(R.id.lWindsheildPlus)
    void onWindsheildPlus(){
        if (this.windscreenPosition == windScreens.size()){
            return;
        }

        windscreenPosition++;
        if(windscreenPosition<=windScreens.size()){
            windscreenPrice =windScreens.get(this.windscreenPosition -1).getPrice();
            windscreenCovered=windScreens.get(this.windscreenPosition -1).getSumCovered();
            setWindSheildText(StatsFormatter.toRM(windscreenPrice),StatsFormatter.toRM(windscreenCovered));
        }

        recalculateQuotation();
    }

    /**
     * isVisible() is false until the view exists, so the first load waits until the page both has
     * a view and is shown; hasLoaded stops it from running twice.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisible() && isVisibleToUser && !hasLoaded){
            populateData();
            hasLoaded=true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first load, each resume reloads from the proposal, for example after the wheel
        // or the info window closes.
        if(hasLoaded){
            populateData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==SUM_COVERED_CODE && resultCode==Activity.RESULT_OK){
            // The returned index points into sumCovereds, which was used to build the wheel list,
            // and defaults to 0. The proposal is updated before recalculating, because
            // recalculateQuotation looks the option up by the proposed sum covered.
            SumCovered chosen=sumCovereds.get(data.getIntExtra(InsuranceSumCoveredActivity.SELECTED_ITEM,0));
            activity.selectedQuotation.getQuotation().getProposed().setSumCovered(chosen.getSumCovered());
            tSumCovered.setText(StatsFormatter.toRM(chosen.getSumCovered()));
            recalculateQuotation();
        }
        if(requestCode==INFO_WINDOW_CODE){
            if(resultCode==Activity.RESULT_OK){
                onNextClick();
            }
        }
    }
}
