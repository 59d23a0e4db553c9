/*
 * Holds four declaration flags that all start as true. A new instance, such as the one
 * UpdateQuotation creates, therefore keeps every flag true unless a setter clears it.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

public class Declarations
{
    /**
     * The names are used as they stand, and their JSON keys are taken from these field names.
     */
    private boolean pds = true;
    private boolean ind = true;
    private boolean pdpa = true;
    private boolean lapse = true;

    public boolean isPds() {
        return pds;
    }

    public void setPds(boolean pds) {
        this.pds = pds;
    }

    public boolean isInd() {
        return ind;
    }

    public void setInd(boolean ind) {
        this.ind = ind;
    }

    public boolean isPdpa() {
        return pdpa;
    }

    public void setPdpa(boolean pdpa) {
        this.pdpa = pdpa;
    }

    public boolean isLapse() {
        return lapse;
    }

    public void setLapse(boolean lapse) {
        this.lapse = lapse;
    }
}
