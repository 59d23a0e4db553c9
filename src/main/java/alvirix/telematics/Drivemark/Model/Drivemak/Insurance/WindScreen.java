/*
 * Describes one windscreen option with its price, sum_covered amount and covered value, all stored
 * as doubles. AddOns holds a list of these, while ProposedAddOns holds a single one.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

public class WindScreen
{
    private double price;

    /**
     * Read from sum_covered; it defaults to 0.0 when that key is missing.
     */
    @SerializedName("sum_covered")
    private double sumCovered;

    private double covered;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSumCovered() {
        return sumCovered;
    }

    public void setSumCovered(double sumCovered) {
        this.sumCovered = sumCovered;
    }

    public double getCovered() {
        return covered;
    }

    public void setCovered(double covered) {
        this.covered = covered;
    }
}
