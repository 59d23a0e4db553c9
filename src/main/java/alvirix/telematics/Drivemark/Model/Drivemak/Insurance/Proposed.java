/*
 * Describes the proposal inside a quotation: sum covered, contribution, amount and proposed
 * add-ons. It matches PayProposed except that the sum here is a double.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

public class Proposed
{
    /**
     * A double, so fractional amounts such as 50000.5 are kept as received.
     */
    @SerializedName("sum_covered")
    private double sumCovered;
    private Contribution contribution;
    private Amount amount;
    private ProposedAddOns addons;

    public ProposedAddOns getAddons() {
        return addons;
    }

    public void setAddons(ProposedAddOns addons) {
        this.addons = addons;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public double getSumCovered() {
        return sumCovered;
    }

    public void setSumCovered(double sumCovered) {
        this.sumCovered = sumCovered;
    }

    public Contribution getContribution() {
        return contribution;
    }

    public void setContribution(Contribution contribution) {
        this.contribution = contribution;
    }
}
