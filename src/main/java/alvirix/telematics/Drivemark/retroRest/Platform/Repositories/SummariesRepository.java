/*
 * Fetches per-day summaries for a vehicle over a date range and stores each returned day locally,
 * stamped with the current vehicle's id.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Repositories;

import java.util.ArrayList;
import java.util.HashMap;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.SummariesDataSource;
import alvirix.telematics.Drivemark.Model.Platform.DaySummary;
import alvirix.telematics.Drivemark.retroRest.Platform.PlatformRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class SummariesRepository extends BaseRepository<DaySummary> {

    public SummariesRepository(AppPreferences pref) {
        super(pref);
    }

    public void getByDuration(int vehicleId, String start, String end, RepositoryResponse<ArrayList<DaySummary>> response) {
        HashMap<String, String> options = new HashMap<>();
        options.put("start", start);
        options.put("end", end);

        // The local lookup filters by dates only, while the remote call is also scoped by
        // vehicleId.
        callManyResponse(SummariesDataSource.getByDuration(start, end), PlatformRest.getSummariesService().duration(vehicleId, options), response);
    }

    @Override
    protected void toCache(DaySummary data) {
        // The cached id comes from the current vehicle, not the vehicleId passed to getByDuration;
        // with no current vehicle the NullPointerException is caught and that day is not stored.
        try {
            int vehicleId = DrivemarkVehicleDataSource.getCurrent().getVehicleId();
            data.setVehicleId(vehicleId);

            SummariesDataSource.create(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
