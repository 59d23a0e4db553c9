package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

/**
 * The sum-covered level a quotation proposes; same shape as the levels offered in Options.
 */
public class ProposedSumCovered extends SumCovered
{
}
