/*
 * Fetches the list of car makers, pairing the full local maker store with the server's list and
 * writing server records into that store; makers use the Insurance model type.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.DataSources.CarMakerDataSource;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class CarMakerRepository extends BaseRepository<Insurance> {
    public void makerList(RepositoryResponse<ArrayList<Insurance>> repositoryResponse) {
        callManyResponse(
                CarMakerDataSource.all(),
                DrivemarkRest.getVehicleService().carMakeList(),
                repositoryResponse);
    }

    /**
     * Writes to the maker store, not the insurer store, although records share the Insurance type.
     */
    @Override
    protected void toCache(Insurance record) {
        CarMakerDataSource.create(record);
    }
}
