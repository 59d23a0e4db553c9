/*
 * Models payment data as a BaseModel subclass: payment and completion URLs, stamp duty, four
 * percentages, and a PayProposed with the chosen cover. Each field maps to a snake_case JSON key.
 * Values are stored exactly as received, with no conversion or checks.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

import alvirix.telematics.Drivemark.Model.BaseModel;

public class Pay extends BaseModel
{
    /**
     * Kept as a plain string; nothing here parses or checks the URL.
     */
    @SerializedName("pay_url")
    private String payUrl;

    @SerializedName("completion_url")
    private String completionUrl;

    /**
     * stamp_duty and the four percent fields use the same keys as Quotation, so one JSON shape
     * fills both classes.
     */
    @SerializedName("stamp_duty")
    private double stampDuty;

    @SerializedName("ncd_percent")
    private double ncdPercent;

    /**
     * Stored as the raw number received; nothing here divides by 100 or clamps the value.
     */
    @SerializedName("sst_percent")
    private double sstPercent;

    @SerializedName("rebate_percent")
    private double rebatePercent;

    @SerializedName("cashback_percent")
    private double cashbackPercent;

    /**
     * Has no SerializedName, so it is read from the key proposed, and it stays null if that key is
     * absent.
     */
    private PayProposed proposed;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getCompletionUrl() {
        return completionUrl;
    }

    public void setCompletionUrl(String completionUrl) {
        this.completionUrl = completionUrl;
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

    public PayProposed getProposed() {
        return proposed;
    }

    public void setProposed(PayProposed proposed) {
        this.proposed = proposed;
    }
}
