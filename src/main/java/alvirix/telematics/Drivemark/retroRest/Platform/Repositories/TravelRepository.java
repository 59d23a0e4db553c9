/*
 * Fetches a single trip by vehicle and trip id and caches the trip together with its position
 * history.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Repositories;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.TravelsDataSource;
import alvirix.telematics.Drivemark.DataSources.TravelsPositionsDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.Drivemark.Model.Position;
import alvirix.telematics.Drivemark.retroRest.Platform.PlatformRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class TravelRepository extends BaseRepository<Travels> {

    public TravelRepository(AppPreferences pref) {
        super(pref);
    }

    public void getByTripId(int vehicleId, int tripId, RepositoryResponse<Travels> resp) {
        callOneResponse(TravelsDataSource.getByTripId(vehicleId, tripId), PlatformRest.getTravelsService().tripId(vehicleId, tripId), resp);
    }

    @Override
    protected void toCache(Travels data) {
        // The id stamped on the cached rows is the current vehicle's, not the vehicleId given to
        // getByTripId; with no current vehicle nothing is stored.
        DrivemarkVehicle vehicle = DrivemarkVehicleDataSource.getCurrent();

        if (vehicle == null) {
            return;
        }

        data.setVehicleId(vehicle.getVehicleId());
        TravelsDataSource.create(data);


        // Each history position is stored on its own after the trip row, each carrying the same
        // vehicle id as its trip.
        for (Position p: data.getHistories()) {
            p.setVehicleId(vehicle.getVehicleId());
            TravelsPositionsDataSource.create(p);
        }
    }
}
