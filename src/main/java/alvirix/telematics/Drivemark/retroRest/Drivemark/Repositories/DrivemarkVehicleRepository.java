/*
 * Manages the user's vehicles: listing them with a local cache, registering a new one and updating
 * its profile. Registration sends only the identity fields built by vehicleToServiceBody. On
 * success it stores the returned vehicle locally and marks vehicles as synchronized before telling
 * the caller. Profile updates send the fields built by vehicleProfileToServiceBody to the record
 * named by the vehicle id and pass the server's answer straight through.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Local.Setting;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.VehicleProfileServiceBody;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.VehicleServiceBody;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.utils.Logger;

public class DrivemarkVehicleRepository extends BaseRepository<DrivemarkVehicle> {
    private static final String TAG = "Drivemark." + DrivemarkVehicleRepository.class.getSimpleName();

    public void list(RepositoryResponse<ArrayList<DrivemarkVehicle>> repositoryResponse) {
        callManyResponse(
                DrivemarkVehicleDataSource.all(),
                DrivemarkRest.getVehicleService().list(),
                repositoryResponse);
    }

    /**
     * Wraps the caller's response so the local write and the synchronized flag come before the
     * caller hears of success; failures pass through unchanged and cache data is not forwarded.
     */
    public void create(DrivemarkVehicle vehicle, RepositoryResponse<DrivemarkVehicle> repositoryResponse) {
        callOneResponse(DrivemarkRest.getVehicleService().create(vehicleToServiceBody(vehicle)),
                new RepositoryResponse<DrivemarkVehicle>() {
                    @Override
                    public void onServerData(DrivemarkVehicle data) {
                        DrivemarkVehicleDataSource.create(data);
                        // Set after the local write, and only on the server-success path.
                        Setting.setDrivemarkVehicleSynchronized(true);
                        repositoryResponse.onServerData(data);
                    }

                    @Override
                    public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                        repositoryResponse.onFailure(error);
                    }

                    @Override
                    public void onCacheData(DrivemarkVehicle data) {
                    }
                });
    }

    /**
     * Copies the four identity fields: vehicle id, IMEI, password and endpoint. Profile data is
     * left out.
     */
    private VehicleServiceBody vehicleToServiceBody(DrivemarkVehicle vehicle) {
        VehicleServiceBody body = new VehicleServiceBody();
        body.setVehicleId(vehicle.getVehicleId());
        body.setImei(vehicle.getImei());
        body.setPassword(vehicle.getPassword());
        body.setEndpoint(vehicle.getEndpoint());

        return body;
    }

    /**
     * vehicle.getProfile() must be non-null; seven profile fields are copied from it, from plate
     * number to chassis number.
     */
    private VehicleProfileServiceBody vehicleProfileToServiceBody(DrivemarkVehicle vehicle) {
        VehicleProfileServiceBody body = new VehicleProfileServiceBody();
        body.setPlateNumber(vehicle.getProfile().getPlateNumber());
        body.setModel(vehicle.getProfile().getModel());
        body.setYear(vehicle.getProfile().getYear());
        body.setMaker(vehicle.getProfile().getMaker());
        body.setInsurance(vehicle.getProfile().getInsurance());
        body.setEngineNo(vehicle.getProfile().getEngineNo());
        body.setChassisNo(vehicle.getProfile().getChassisNo());
        return body;
    }

    /**
     * Sends profile fields only, keyed by the vehicle id, and this method writes nothing to the
     * local store.
     */
    public void update(DrivemarkVehicle vehicle, RepositoryResponse<DrivemarkVehicle> repositoryResponse) {
        callOneResponse(
                DrivemarkRest.getVehicleService().update(
                        vehicle.getVehicleId(),
                        vehicleProfileToServiceBody(vehicle)
                ),
                repositoryResponse
        );
    }

    @Override
    protected void toCache(DrivemarkVehicle vehicle) {
        // An exception from the store write stops here, so the log line is skipped and the caller
        // is not told.
        try {
            DrivemarkVehicleDataSource.create(vehicle);
            Logger.i(TAG, "Vehicle id: " + vehicle.getVehicleId());
        } catch (Exception e) {
        }
    }
}
