/*
 * Describes the proposal attached to a payment: sum covered, contribution, amount and proposed
 * add-ons. Proposed holds the same fields with a double sum.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

public class PayProposed
{
    /**
     * Being an int, this field accepts only whole numbers from JSON; 50000 parses, but 50000.5
     * does not.
     */
    @SerializedName("sum_covered")
    private int sumCovered;
    private Contribution contribution;
    private Amount amount;
    private ProposedAddOns addons;

    public int getSumCovered() {
        return sumCovered;
    }

    public void setSumCovered(int sumCovered) {
        this.sumCovered = sumCovered;
    }

    public Contribution getContribution() {
        return contribution;
    }

    public void setContribution(Contribution contribution) {
        this.contribution = contribution;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public ProposedAddOns getAddons() {
        return addons;
    }

    public void setAddons(ProposedAddOns addons) {
        this.addons = addons;
    }
}
