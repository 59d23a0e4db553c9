/*
 * Fetches car models, either for one maker or for all makers, scoped to the user's country. Both
 * methods derive a country code the same way, then pair a local model query with a server request
 * and write server records to the model store.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;

import alvirix.telematics.Adapters.CountryCodeAdapter;
import alvirix.telematics.Drivemark.DataSources.CarModelDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class CarModelRepository extends BaseRepository<Insurance> {
    public void modelList(long makeId, User user, RepositoryResponse<ArrayList<Insurance>> repositoryResponse) {
        // Defaults to "MY" and is replaced only when user, its user data and the stored country
        // are all non-null, e.g. a null user keeps "MY".
        String country = "MY";

        if (user != null) {
            UserUserData userData = user.getUserData();

            if (userData != null && userData.getCountry() != null) {
                country = CountryCodeAdapter.getCountryCode(userData.getCountry());
            }
        }

        String finalCountry = country;

        // Both the cache query and the server request are filtered by maker and country, so cached
        // rows match the request.
        callManyResponse(
                CarModelDataSource.getListByMaker(makeId, finalCountry),
                DrivemarkRest.getVehicleService().carModelList(makeId, finalCountry),
                repositoryResponse);
    }

    public void allModelList(User user, RepositoryResponse<ArrayList<Insurance>> repositoryResponse) {
        String country = "MY";

        if (user != null) {
            UserUserData userData = user.getUserData();

            if (userData != null && userData.getCountry() != null) {
                country = CountryCodeAdapter.getCountryCode(userData.getCountry());
            }
        }

        String finalCountry = country;

        // The cached side reads every stored model with no maker or country filter, while the
        // server request carries the country.
        callManyResponse(
                CarModelDataSource.all(),
                DrivemarkRest.getVehicleService().allModelList(finalCountry),
                repositoryResponse);
    }

    @Override
    protected void toCache(Insurance record) {
        CarModelDataSource.create(record);
    }
}
