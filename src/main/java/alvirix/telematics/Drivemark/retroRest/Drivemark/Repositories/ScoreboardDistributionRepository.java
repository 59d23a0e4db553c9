package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.DataSources.ScoreboardDistributionCountryDataSource;
import alvirix.telematics.Drivemark.DataSources.ScoreboardDistributionFriendsDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.ScoreboardDistributions;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

/**
 * Loads scoreboard distributions for a country or for friends; each call passes a local query and
 * a remote call to callManyResponse, and toCache stores received items.
 */
public class ScoreboardDistributionRepository extends BaseRepository<ScoreboardDistributions> {

    /**
     * Stays set once country() has run, so later friends() results are cached in the country table
     * too; only a fresh instance starts as null.
     */
    private String country = null;

    public void country(String country, RepositoryResponse<ArrayList<ScoreboardDistributions>> response) {
        this.country = country;
        callManyResponse(
                ScoreboardDistributionCountryDataSource.all(),
                DrivemarkRest.getScoreboardService().distributionCountry(country),
                response
        );
    }

    public void friends(RepositoryResponse<ArrayList<ScoreboardDistributions>> response) {
        callManyResponse(
                ScoreboardDistributionFriendsDataSource.all(),
                DrivemarkRest.getScoreboardService().distributionFriends(),
                response
        );
    }

    @Override
    protected void toCache(ScoreboardDistributions element) {
        try {
            // Chooses the cache table by whether country() was ever called on this instance, not
            // by which request produced the element.
            if (country != null) {
                ScoreboardDistributionCountryDataSource.create(element);
            } else {
                ScoreboardDistributionFriendsDataSource.create(element);
            }
        } catch (Exception e) {
            // A failed cache write is printed and skipped so the remaining elements are still
            // stored.
            e.printStackTrace();
        }
    }

}
