package alvirix.telematics.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The renewal quote's premium rules (InsuranceRenewal2Fragment feeds them). */
public class InsuranceFormulaTest {
    @Test
    public void addOnGetsTenPercentOnlyWithAPositiveExtra() {
        // base 1000 less 25% NCD = 750; add-on 200 less 10% = 180; extra 50
        assertEquals(980.00, InsuranceFormula.grossContribution(1000, 25, 200, 50), 0.001);
        // no extra: the add-on keeps its full price
        assertEquals(950.00, InsuranceFormula.grossContribution(1000, 25, 200, 0), 0.001);
    }

    @Test
    public void payableChainsRebateSurchargeAndFixedAmount() {
        assertEquals(882.00, InsuranceFormula.contributionAfterRebate(10, 1000, 25, 200, 50), 0.001);
        assertEquals(52.92, InsuranceFormula.sst(6, 10, 1000, 25, 200, 50), 0.001);
        assertEquals(979.02, InsuranceFormula.totalPayable(52.92, 5, 10, 1000, 25, 200, 50), 0.001);
        assertEquals(97.90, InsuranceFormula.cashback(979.02, 10), 0.001);
    }
}
