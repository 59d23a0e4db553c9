package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

/**
 * Amounts of a proposal in RM: the total payable, the cashback, the no-claim discount and SST.
 */
public class Amount
{
    private double total;
    private double cashback;
    private double ncd;
    private double sst;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getCashback() {
        return cashback;
    }

    public void setCashback(double cashback) {
        this.cashback = cashback;
    }

    public double getNcd() {
        return ncd;
    }

    public void setNcd(double ncd) {
        this.ncd = ncd;
    }

    public double getSst() {
        return sst;
    }

    public void setSst(double sst) {
        this.sst = sst;
    }
}
