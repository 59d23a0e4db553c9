/*
 * Holds three premium figures as doubles. afterRebate is bound to the JSON key after_rebate
 * through Gson's SerializedName, while basic and gross use their own names.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

/**
 * Contribution (premium) of a proposal: basic, gross and after the rebate.
 */
public class Contribution
{
    private double basic;
    private double gross;
    /**
     * Without this annotation Gson would look for an afterRebate key and leave the value at 0.0.
     */
    @SerializedName("after_rebate")
    private double afterRebate;

    public double getBasic() {
        return basic;
    }

    public void setBasic(double basic) {
        this.basic = basic;
    }

    public double getGross() {
        return gross;
    }

    public void setGross(double gross) {
        this.gross = gross;
    }

    public double getAfterRebate() {
        return afterRebate;
    }

    public void setAfterRebate(double afterRebate) {
        this.afterRebate = afterRebate;
    }
}
