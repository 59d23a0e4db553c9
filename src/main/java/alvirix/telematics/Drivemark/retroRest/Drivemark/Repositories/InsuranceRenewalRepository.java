/*
 * Lists insurance renewals from the server, either all of them or only paid ones; no local store
 * is read or written.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;
import java.util.HashMap;

import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Renewals;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class InsuranceRenewalRepository extends BaseRepository<Renewals> {
    public void renewalList(RepositoryResponse<ArrayList<Renewals>> repositoryResponse) {
        callManyResponse(
                DrivemarkRest.getInsuranceService().renewals(),
                repositoryResponse);
    }

    public void renewalPaid(RepositoryResponse<ArrayList<Renewals>> repositoryResponse) {
        HashMap<String, String> filter = new HashMap<>();

        // Sent as the query filter status=paid, so the server does the filtering, not the app.
        filter.put("status", "paid");

        callManyResponse(
                DrivemarkRest.getInsuranceService().renewalsByStatus(filter),
                repositoryResponse);
    }
}
