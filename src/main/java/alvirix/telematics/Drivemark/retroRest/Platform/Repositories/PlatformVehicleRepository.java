/*
 * Fetches the current vehicle's platform record by its vehicle id and caches each result through
 * the platform vehicle data source.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Repositories;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.PlatformVehicleDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Platform.PlatformVehicle;
import alvirix.telematics.Drivemark.retroRest.Platform.PlatformRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class PlatformVehicleRepository extends BaseRepository<PlatformVehicle> {

    private static final String TAG = "PlatformVehicleRepository";

    public PlatformVehicleRepository(AppPreferences pref) {
        super(pref);
    }

    public void getCurrent(RepositoryResponse<PlatformVehicle> resp) {
        DrivemarkVehicle vehicle = DrivemarkVehicleDataSource.getCurrent();
        // A missing current vehicle throws on getVehicleId inside the try; the exception is only
        // printed and resp is not called.
        try {
            // The locally stored platform vehicle and the remote request go together to the
            // inherited handler.
            callOneResponse(
                PlatformVehicleDataSource.getCurrent(),
                PlatformRest.getVehicleService().get(vehicle.getVehicleId()),
                resp
            );
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void toCache(PlatformVehicle data) {
        PlatformVehicleDataSource.create(data);
    }

}
