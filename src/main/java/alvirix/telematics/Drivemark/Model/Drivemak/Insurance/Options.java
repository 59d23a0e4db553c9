/*
 * Holds the offered add-ons and the list of SumCovered choices. The list is read from the
 * sum_covered key, so each element carries its own price, add-ons and amount.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Options
{
    private AddOns addons;

    @SerializedName("sum_covered")
    private ArrayList<SumCovered> sumCovered;

    public AddOns getAddons() {
        return addons;
    }

    public void setAddons(AddOns addons) {
        this.addons = addons;
    }

    public ArrayList<SumCovered> getSumCovered() {
        return sumCovered;
    }

    public void setSumCovered(ArrayList<SumCovered> sumCovered) {
        this.sumCovered = sumCovered;
    }
}
