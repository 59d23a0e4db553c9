/*
 * Loads scoreboard distribution lists either for one country or for friends. Each request gives
 * the base repository a local query on the matching data source, a remote call on the scoreboard
 * service and the caller's response. The country field records which kind of request came last,
 * and toCache reads it to pick the table each element is written to.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.DataSources.ScoreboardDistributionCountryDataSource;
import alvirix.telematics.Drivemark.DataSources.ScoreboardDistributionFriendsDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.ScoreboardDistributions;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class ScoreboardDistributionRepository extends BaseRepository<ScoreboardDistributions> {

    /**
     * Set by country() and cleared by friends(), so results are cached in the table of the latest
     * request type.
     */
    private String country = null;

    /**
     * Passing a null country stores null in the field, so elements cached afterwards go to the
     * friends table even though the country endpoint was called.
     */
    public void country(String country, RepositoryResponse<ArrayList<ScoreboardDistributions>> response) {
        this.country = country;
        callManyResponse(
                ScoreboardDistributionCountryDataSource.all(),
                DrivemarkRest.getScoreboardService().distributionCountry(country),
                response
        );
    }

    public void friends(RepositoryResponse<ArrayList<ScoreboardDistributions>> response) {
        this.country = null;
        callManyResponse(
                ScoreboardDistributionFriendsDataSource.all(),
                DrivemarkRest.getScoreboardService().distributionFriends(),
                response
        );
    }

    @Override
    protected void toCache(ScoreboardDistributions element) {
        // A failure while writing one element is printed and swallowed, so it never reaches the
        // caller.
        try {
            // Chooses the cache table by whether the latest request on this instance was
            // country() or friends().
            if (country != null) {
                ScoreboardDistributionCountryDataSource.create(element);
            } else {
                ScoreboardDistributionFriendsDataSource.create(element);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
