/*
 * Reads personal accident coverage for the current or the previous month and files coverage
 * claims. Each month read records which month was asked for in categoryId. toCache then tags each
 * server record with that value before storing it, so stored records carry the month they came
 * from.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import alvirix.telematics.Drivemark.DataSources.PersonalAccidentsDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.PersonalAccident;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class PersonalAccidentsRepository extends BaseRepository<PersonalAccident> {
    /**
     * Shared across calls on this instance: it holds the value set by the latest month read, and
     * claimCoverage leaves it unchanged.
     */
    private String categoryId;

    public void getCurrentMonth(RepositoryResponse<PersonalAccident> repositoryResponse) {
        // Set before the request starts, because toCache reads it when server data arrives.
        categoryId = "current";
        callOneResponse(
                PersonalAccidentsDataSource.getCurrentMonth(),
                DrivemarkRest.getPersonalAccidentsService().getCurrentMonth(),
                repositoryResponse
        );
    }

    public void getPreviousMonth(RepositoryResponse<PersonalAccident> repositoryResponse) {
        categoryId = "previous";
        callOneResponse(
                PersonalAccidentsDataSource.getPreviousMonth(),
                DrivemarkRest.getPersonalAccidentsService().getPreviousMonth(),
                repositoryResponse
        );
    }

    public void claimCoverage(PersonalAccident personalAccident, RepositoryResponse<PersonalAccident> repositoryResponse) {
        callOneResponse(
                DrivemarkRest.getPersonalAccidentsService().claimCoverage(personalAccident),
                repositoryResponse
        );
    }

    @Override
    protected void toCache(PersonalAccident personalAccident) {
        personalAccident.setCategory(categoryId);
        PersonalAccidentsDataSource.create(personalAccident);
    }
}
