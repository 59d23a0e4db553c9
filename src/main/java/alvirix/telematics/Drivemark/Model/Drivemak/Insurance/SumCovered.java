/*
 * Describes one sum-covered choice: its price, the add-ons offered with it, and the amount
 * covered. Options and Discounts each hold a list of these.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

public class SumCovered
{
    private double price;

    /**
     * Stays null when the entry has no addons key.
     */
    private AddOns addons;

    @SerializedName("sum_covered")
    private double sumCovered;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public AddOns getAddons() {
        return addons;
    }

    public void setAddons(AddOns addons) {
        this.addons = addons;
    }

    public double getSumCovered() {
        return sumCovered;
    }

    public void setSumCovered(double sumCovered) {
        this.sumCovered = sumCovered;
    }
}
