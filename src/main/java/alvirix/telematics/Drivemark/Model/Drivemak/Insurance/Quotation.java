/*
 * Models a quotation: available options, the current proposal, discounts, stamp duty, four
 * percentages and a ProposedSumCovered. Options and SumCovered each use the key sum_covered with a
 * different type, so the same key name holds different data depending on where it sits in the
 * JSON. UpdateQuotation carries a smaller set of fields: an int sum, an UpdateAddOns and
 * Declarations.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

public class Quotation
{
    /**
     * Options, proposed and discounts have no initialiser, so each stays null when its key is
     * absent.
     */
    private Options options;
    private Proposed proposed;
    private Discounts discounts;

    /**
     * Numeric fields default to 0.0 when their key is absent, so a missing value cannot be told
     * apart from a real zero.
     */
    @SerializedName("stamp_duty")
    private double stampDuty;

    @SerializedName("ncd_percent")
    private double ncdPercent;

    @SerializedName("sst_percent")
    private double sstPercent;

    @SerializedName("rebate_percent")
    private double rebatePercent;

    @SerializedName("cashback_percent")
    private double cashbackPercent;

    /**
     * Here sum_covered is parsed as an object, whereas in Options it is a list and in Proposed a
     * number.
     */
    @SerializedName("sum_covered")
    private ProposedSumCovered sumCovered;

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public Proposed getProposed() {
        return proposed;
    }

    public void setProposed(Proposed proposed) {
        this.proposed = proposed;
    }

    public Discounts getDiscounts() {
        return discounts;
    }

    public void setDiscounts(Discounts discounts) {
        this.discounts = discounts;
    }

    public double getStampDuty() {
        return stampDuty;
    }

    public void setStampDuty(double stampDuty) {
        this.stampDuty = stampDuty;
    }

    public double getNcdPercent() {
        return ncdPercent;
    }

    public void setNcdPercent(double ncdPercent) {
        this.ncdPercent = ncdPercent;
    }

    public double getSstPercent() {
        return sstPercent;
    }

    public void setSstPercent(double sstPercent) {
        this.sstPercent = sstPercent;
    }

    public ProposedSumCovered getSumCovered() {
        return sumCovered;
    }

    public void setSumCovered(ProposedSumCovered sumCovered) {
        this.sumCovered = sumCovered;
    }

    public double getRebatePercent() {
        return rebatePercent;
    }

    public void setRebatePercent(double rebatePercent) {
        this.rebatePercent = rebatePercent;
    }

    public double getCashbackPercent() {
        return cashbackPercent;
    }

    public void setCashbackPercent(double cashbackPercent) {
        this.cashbackPercent = cashbackPercent;
    }
}
