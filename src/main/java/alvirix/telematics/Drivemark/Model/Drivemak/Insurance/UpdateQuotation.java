/*
 * Holds a chosen sum covered, add-on choices and declarations. Declarations starts filled with a
 * new instance whose flags are all true, while addons stays null until set.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

public class UpdateQuotation
{
    /**
     * An int, so only whole amounts are held; it defaults to 0 if never set.
     */
    @SerializedName("sum_covered")
    private int sumCovered;

    private UpdateAddOns addons;

    /**
     * Created eagerly so the declaration flags are present as true even when callers never touch
     * them.
     */
    private Declarations declarations = new Declarations();

    public int getSumCovered() {
        return sumCovered;
    }

    public void setSumCovered(int sumCovered) {
        this.sumCovered = sumCovered;
    }

    public UpdateAddOns getAddons() {
        return addons;
    }

    public void setAddons(UpdateAddOns addons) {
        this.addons = addons;
    }

    public Declarations getDeclarations() {
        return declarations;
    }

    public void setDeclarations(Declarations declarations) {
        this.declarations = declarations;
    }
}
