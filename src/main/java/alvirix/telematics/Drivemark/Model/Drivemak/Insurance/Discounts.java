/*
 * Groups proposed add-ons with a list of SumCovered entries. sumCovered has no SerializedName, so
 * Gson matches it by its field name under default naming.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import java.util.ArrayList;

public class Discounts
{
    private ProposedAddOns addons;
    private ArrayList<SumCovered> sumCovered;

    public ProposedAddOns getAddons() {
        return addons;
    }

    public void setAddons(ProposedAddOns addons) {
        this.addons = addons;
    }

    public ArrayList<SumCovered> getSumCovered() {
        return sumCovered;
    }

    public void setSumCovered(ArrayList<SumCovered> sumCovered) {
        this.sumCovered = sumCovered;
    }

}
