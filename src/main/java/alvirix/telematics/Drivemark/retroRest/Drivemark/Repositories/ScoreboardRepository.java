/*
 * Serves paged country and friends leaderboards plus the current user's own row in each, pairing a
 * local data source query with a scoreboard service call for every request. Paging sends limit and
 * offset in the remote query map and also turns them into the local range. The shared country
 * field decides, on each toCache call, whether an element lands in the country or friends table.
 * What counts is the field's value when caching happens, not its value when the request began.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import alvirix.telematics.Drivemark.DataSources.ScoreboardCountryDataSource;
import alvirix.telematics.Drivemark.DataSources.ScoreboardFriendsDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.Scoreboard;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class ScoreboardRepository extends BaseRepository<Scoreboard> {

    /**
     * Set by country() and meCountry() and cleared by friends() and meFriends(), so toCache writes
     * to the table of the latest request kind.
     */
    private String country = null;

    public void country(String country, int limit, int offset, RepositoryResponse<ArrayList<Scoreboard>> response) {
        this.country = country;
        Map<String, String> query = new HashMap<>();

        // Both go into the query as strings, e.g. limit "20", offset "40".
        query.put("limit", String.valueOf(limit));
        query.put("offset", String.valueOf(offset));

        // The local range runs from offset to offset plus limit, so limit 20 and offset 40 ask the
        // country cache for the range 40 to 60, matching the page requested remotely.
        callManyResponse(
                ScoreboardCountryDataSource.limit(offset, offset + limit),
                DrivemarkRest.getScoreboardService().countryPoints(country, query),
                response
        );
    }

    public void meCountry(String country, RepositoryResponse<Scoreboard> response) {
        this.country = country;
        // The cached row is looked up by the current user's id, so a current user must already be
        // stored locally when this runs.
        callOneResponse(
                ScoreboardCountryDataSource.get(UserDataSource.getCurrent().getId()),
                DrivemarkRest.getScoreboardService().meCountryPoints(country),
                response
        );
    }

    /**
     * Clears country, so toCache writes friends results to the friends table.
     */
    public void friends(int limit, int offset, RepositoryResponse<ArrayList<Scoreboard>> response) {
        this.country = null;
        Map<String, String> query = new HashMap<>();
        query.put("limit", String.valueOf(limit));
        query.put("offset", String.valueOf(offset));

        callManyResponse(
                ScoreboardFriendsDataSource.limit(offset, offset + limit),
                DrivemarkRest.getScoreboardService().friendsPoints(query),
                response
        );
    }

    public void meFriends(RepositoryResponse<Scoreboard> response) {
        this.country = null;
        callOneResponse(
                ScoreboardFriendsDataSource.get(UserDataSource.getCurrent().getId()),
                DrivemarkRest.getScoreboardService().meFriendsPoints(),
                response
        );
    }

    @Override
    protected void toCache(Scoreboard element) {
        // A write that throws is printed and dropped instead of propagated, so caching errors
        // never reach the response.
        try {
            if (country != null) {
                ScoreboardCountryDataSource.create(element);
            } else {
                ScoreboardFriendsDataSource.create(element);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
