/*
 * Submits payment for one insurance record, sending its id, a code and the quotation update to the
 * server and passing on the single response; no local store is used.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Pay;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.UpdateQuotation;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class InsurancePayRepository extends BaseRepository<Pay> {
    public void pay(int insuranceId, String code, UpdateQuotation updateQuotation, RepositoryResponse<Pay> repositoryResponse) {
        callOneResponse(
                DrivemarkRest.getInsuranceService().pay(insuranceId, code, updateQuotation),
                repositoryResponse);
    }
}
