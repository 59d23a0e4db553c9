package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

/**
 * A flood add-on: its price, whether it is taken, and (in a quotation's discounts) its discount.
 */
public class Flood
{
    private double price;
    private boolean covered;
    @SerializedName("discount_percent")
    private double discountPercent;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isCovered() {
        return covered;
    }

    public void setCovered(boolean covered) {
        this.covered = covered;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }
}
