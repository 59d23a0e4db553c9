/*
 * Reads, creates and updates the user profile, keeping the local user and vehicle stores in step
 * with the user and insurance services. Create and update paths write the local record first. They
 * then hand the base repository a request body built by copying the nested user data or vehicle
 * profile field by field. pushToken and uploadPhoto instead enqueue straight onto a Retrofit
 * callback inside prep, so their results never pass through toCache. toCache stores a fetched user
 * along with its vehicles.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Local.Setting;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.UserProfileServiceBody;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.UserPushTokenServiceBody;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.UserServiceBody;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.VehicleProfileServiceBody;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.utils.Logger;

import okhttp3.MultipartBody;

import retrofit2.Callback;

public class UserRepository extends BaseRepository<User> {

    private static final String TAG = "UserRepository";

    public void get(String id, RepositoryResponse<User> response) {
        callOneResponse(
                UserDataSource.get(id),
                DrivemarkRest.getUserService().get(id),
                response
        );
    }

    public void create(User user, RepositoryResponse<User> response) {
        // The user is saved locally before the request, and that same object, not a fresh read
        // from the store, is given as the local value.
        UserDataSource.create(user);
        callOneResponse(
                user,
                DrivemarkRest.getUserService().createWithVehicle(userToServiceBody(user)),
                response
        );
    }

    /**
     * Copies name, identity, contact and address fields from the nested UserUserData into a flat
     * request body; getUserData() must return non-null, or the first getter call throws a
     * NullPointerException.
     */
    private UserServiceBody userToServiceBody(User user) {
        UserUserData userData = user.getUserData();
        UserServiceBody data = new UserServiceBody();
        data.setName(userData.getName());
        data.setFirstname(userData.getFirstname());
        data.setLastname(userData.getLastname());
        data.setFullname(userData.getFullname());
        data.setIcNo(userData.getIcNo());
        data.setIcType(userData.getIcType());
        data.setEmail(userData.getEmail());
        data.setBirthday(userData.getBirthday());
        data.setGender(userData.getGender());
        data.setPhoneCountryCode(userData.getPhoneCountryCode());
        data.setPhoneNumber(userData.getPhoneNumber());
        data.setPostcode(userData.getPostcode());
        data.setCity(userData.getCity());
        data.setState(userData.getState());
        data.setCountry(userData.getCountry());
        data.setLine1(userData.getLine1());
        data.setLine2(userData.getLine2());
        data.setLine3(userData.getLine3());
        return data;
    }

    /**
     * Reads the seven profile fields from vehicle.getProfile(), which must be non-null.
     */
    private VehicleProfileServiceBody vehicleProfileToServiceBody(DrivemarkVehicle vehicle) {
        VehicleProfileServiceBody data = new VehicleProfileServiceBody();
        data.setPlateNumber(vehicle.getProfile().getPlateNumber());
        data.setModel(vehicle.getProfile().getModel());
        data.setYear(vehicle.getProfile().getYear());
        data.setMaker(vehicle.getProfile().getMaker());
        data.setInsurance(vehicle.getProfile().getInsurance());
        data.setEngineNo(vehicle.getProfile().getEngineNo());
        data.setChassisNo(vehicle.getProfile().getChassisNo());
        return data;
    }

    public void update(User user, RepositoryResponse<User> response) {
        UserDataSource.update(user);
        callOneResponse(
                UserDataSource.getCurrent(),
                DrivemarkRest.getUserService().update(user.getId(), userToServiceBody(user)),
                response
        );
    }

    public void updateWithVehicle(User user,
                                  DrivemarkVehicle vehicle,
                                  RepositoryResponse<User> response) {
        UserDataSource.update(user);
        DrivemarkVehicleDataSource.update(vehicle);
        UserServiceBody userServiceBody = userToServiceBody(user);
        VehicleProfileServiceBody vehicleProfileServiceBody = vehicleProfileToServiceBody(vehicle);
        // This overload gets no local value, since user and vehicle were already written locally
        // above, and the combined body goes to the insurance service rather than the user service.
        callOneResponse(
                DrivemarkRest.getInsuranceService()
                        .updateProfile(
                                new UserProfileServiceBody(
                                        userServiceBody,
                                        vehicleProfileServiceBody)
                        ), response
        );
    }

    public void pushToken(String id, UserPushTokenServiceBody token,
                          Callback<UserPushTokenServiceBody> callback) {
        // The token is sent directly and its result goes only to the caller's callback, with
        // nothing cached.
        prep(() ->
                DrivemarkRest.getUserService()
                        .pushToken(id, token).enqueue(callback));
    }

    public void uploadPhoto(String id, MultipartBody.Part photo, Callback<Photo> callback) {
        prep(() ->
                DrivemarkRest.getUserService()
                        .uploadPhoto(id, photo).enqueue(callback));
    }

    @Override
    protected void toCache(User element) {
        UserDataSource.create(element);

        // Vehicles are stored and the sync flag is set only for a non-empty list; a null or empty
        // list leaves the flag as it was.
        if (element.getVehicles() != null && element.getVehicles().size() > 0) {
            for (DrivemarkVehicle vehicle : element.getVehicles()) {
                DrivemarkVehicleDataSource.create(vehicle);
                Logger.i(TAG, "Vehicle id: " + vehicle.getVehicleId());
            }
            Setting.setDrivemarkVehicleSynchronized(true);
        }
    }

}
