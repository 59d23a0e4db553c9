/*
 * Static premium arithmetic in which percentages are passed as whole numbers (25 means 25%) and
 * results are rounded to two decimals with Math.round(x * 100) / 100. The chain runs from the base
 * minus NCD, through add-ons cut by 10% only when a positive extra amount exists, plus that extra,
 * to the gross; rebate, SST and surcharge follow from there. Each method recomputes the chain from
 * raw inputs and shares no state.
 */
package alvirix.telematics.utils;

public class InsuranceFormula {

    /**
     * Only rounds the base premium to two decimals.
     */
    public static double basicContribution(double baseCovPremium) {
        return Math.round(baseCovPremium * 100.0) / 100.0;
    }

    /**
     * Rounded NCD amount; for example, ncd(25, 1000) gives 250.0.
     */
    public static double ncd(double ncd, double baseCovPremium) {
        return Math.round((ncd / 100) * baseCovPremium * 100.0) / 100.0;
    }

    /**
     * A zero discount returns the input unrounded; for example, 200 with discount 10 gives 180.0.
     */
    public static double addOnDiscount(double extraCovPremium, double discount) {
        if (discount == 0) {
            return extraCovPremium;
        }
        double ncd = (discount / 100) * extraCovPremium;
        extraCovPremium = (extraCovPremium - ncd);
        return Math.round(extraCovPremium * 100.0) / 100.0;
    }

    /**
     * For example, base 1000, ncd 25, extra 200 and extraExtra 50 give 750 + (180 + 50) = 980.0.
     */
    public static double grossContribution(
        double baseCovPremium, double ncd, double extraCovPremium, double extraCovPremiumExtra) {
        double ncdValue = (ncd / 100) * baseCovPremium;
        baseCovPremium = (baseCovPremium - ncdValue);
        if (extraCovPremiumExtra > 0) {
            extraCovPremium = addOnDiscount(extraCovPremium, 10);
        } else {
            extraCovPremium = addOnDiscount(extraCovPremium, 0);
        }
        extraCovPremium = (extraCovPremium + extraCovPremiumExtra);

        double gross = baseCovPremium + extraCovPremium;
        return Math.round(gross * 100.0) / 100.0;
    }

    /**
     * The same inputs with rebate 10 give 980 - 98 = 882.0, and rounding happens only at the end.
     */
    public static double contributionAfterRebate(
        double rebate, double baseCovPremium, double ncd, double extraCovPremium, double extraCovPremiumExtra) {
        double ncdValue = (ncd / 100) * baseCovPremium;
        baseCovPremium = (baseCovPremium - ncdValue);
        if (extraCovPremiumExtra > 0) {
            extraCovPremium = addOnDiscount(extraCovPremium, 10);
        } else {
            extraCovPremium = addOnDiscount(extraCovPremium, 0);
        }
        extraCovPremium = (extraCovPremium + extraCovPremiumExtra);

        double grossContribution = (baseCovPremium + extraCovPremium);
        double rebateValue = (rebate / 100) * grossContribution;
        double contribution = grossContribution - rebateValue;
        return Math.round(contribution * 100.0) / 100.0;
    }

    /**
     * Returns the SST amount, not a total: sst 6 on 882 gives 52.92.
     */
    public static double sst(
        double sst,
        double rebate,
        double baseCovPremium,
        double ncd,
        double extraCovPremium,
        double extraCovPremiumExtra) {
        double ncdValue = (ncd / 100) * baseCovPremium;
        baseCovPremium = (baseCovPremium - ncdValue);
        if (extraCovPremiumExtra > 0) {
            extraCovPremium = addOnDiscount(extraCovPremium, 10);
        } else {
            extraCovPremium = addOnDiscount(extraCovPremium, 0);
        }
        extraCovPremium = (extraCovPremium + extraCovPremiumExtra);

        double grossContribution = baseCovPremium + extraCovPremium;
        double rebateValue = (rebate / 100) * grossContribution;
        double contribution = grossContribution - rebateValue;
        double sstValue = ((sst / 100) * contribution);
        return Math.round(sstValue * 100.0) / 100.0;
    }

    /**
     * Here sst is added as an amount rather than a percentage, while surcharge is a percentage of
     * the post-rebate figure; with sst 52.92 and surcharge 0, the example totals 934.92.
     */
    public static double totalPayable(
        double sst,
        double surcharge,
        double rebate,
        double baseCovPremium,
        double ncd,
        double extraCovPremium,
        double extraCovPremiumExtra) {

        double ncdValue = (ncd / 100) * baseCovPremium;
        baseCovPremium = (baseCovPremium - ncdValue);
        if (extraCovPremiumExtra > 0) {
            extraCovPremium = addOnDiscount(extraCovPremium, 10);
        } else {
            extraCovPremium = addOnDiscount(extraCovPremium, 0);
        }
        extraCovPremium = (extraCovPremium + extraCovPremiumExtra);

        double gross = (baseCovPremium + extraCovPremium);
        double rebateValue = (rebate / 100) * gross;
        double contribution = gross - rebateValue;
        double Surcharge = (surcharge / 100) * contribution;
        double total = (contribution + Surcharge + sst);
        return Math.round(total * 100.0) / 100.0;
    }

    /**
     * For example, 5% of 934.92 is 46.746, which rounds to 46.75.
     */
    public static double cashback(double totalPayment, double cashback) {
        double cashbackValue = (cashback / 100) * totalPayment;
        return Math.round(cashbackValue * 100.0) / 100.0;
    }
}
