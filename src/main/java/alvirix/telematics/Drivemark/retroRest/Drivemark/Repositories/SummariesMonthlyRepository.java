/*
 * Fetches monthly summaries for one month or for a start to end span, pairing a summaries data
 * source query with the matching remote call and storing each element through toCache.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;
import java.util.HashMap;

import alvirix.telematics.Drivemark.DataSources.SummariesMonthlyDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.SummariesMonthly;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class SummariesMonthlyRepository extends BaseRepository<SummariesMonthly> {

    public void getByMonth(String month, RepositoryResponse<SummariesMonthly> response) {
        // The month string is passed unchanged to both the local lookup and the remote path.
        callOneResponse(
                SummariesMonthlyDataSource.getByMonth(month),
                DrivemarkRest.getSummariesMonthlyService().monthly(month),
                response
        );
    }

    public void getByDuration(String start, String end,
                              RepositoryResponse<ArrayList<SummariesMonthly>> response) {
        // The remote call receives the bounds as a map keyed "start" and "end", while the local
        // query gets the same two strings directly.
        HashMap<String, String> map = new HashMap<>();
        map.put("start", start);
        map.put("end", end);
        callManyResponse(
                SummariesMonthlyDataSource.getByDuration(start, end),
                DrivemarkRest.getSummariesMonthlyService().duration(map),
                response
        );
    }

    @Override
    protected void toCache(SummariesMonthly item) {
        SummariesMonthlyDataSource.create(item);
    }
}
