/*
 * Fetches all trips of one calendar day for a vehicle and caches every trip, with each trip's
 * position history, under the current vehicle's id.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Repositories;

import java.util.HashMap;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.TravelsDataSource;
import alvirix.telematics.Drivemark.DataSources.TravelsPositionsDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.Drivemark.Model.Platform.TravelsRoot;
import alvirix.telematics.Drivemark.Model.Position;
import alvirix.telematics.Drivemark.retroRest.Platform.PlatformRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class TravelsRepository extends BaseRepository<TravelsRoot> {

    public TravelsRepository(AppPreferences pref) {
        super(pref);
    }

    public void getByDate(int vehicleId, int year, int month, int day, RepositoryResponse<TravelsRoot> resp) {
        HashMap<String, String> options = new HashMap<>();
        // The includes option is sent as one comma-separated value; the local day lookup receives
        // no such option.
        options.put("includes", "drivemark,harsh");

        callOneResponse(TravelsDataSource.getByDate(vehicleId, year, month, day), PlatformRest.getTravelsService().date(vehicleId, year, month, day, options), resp);
    }

    @Override
    protected void toCache(TravelsRoot data) {
        // With no current vehicle the whole response is skipped, so no trip from it is stored.
        DrivemarkVehicle vehicle = DrivemarkVehicleDataSource.getCurrent();

        if (vehicle == null) {
            return;
        }

        // Trips and their positions are written in nested order: a trip row, then all of its
        // positions, before the next trip; a trip with three positions yields four creates.
        for (Travels t: data.getTrips()) {
            t.setVehicleId(vehicle.getVehicleId());
            TravelsDataSource.create(t);


            for (Position p: t.getHistories()) {
                p.setVehicleId(vehicle.getVehicleId());
                TravelsPositionsDataSource.create(p);
            }
        }
    }
}
