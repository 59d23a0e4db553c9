/*
 * Lists the insurers available in the user's country, pairing the local insurer store for that
 * country with the server's list and writing server records to the store.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;

import alvirix.telematics.Adapters.CountryCodeAdapter;
import alvirix.telematics.Drivemark.DataSources.InsuranceDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class InsuranceRepository extends BaseRepository<Insurance> {
    public void insurerList(User user, RepositoryResponse<ArrayList<Insurance>> repositoryResponse) {
        // Defaults to "MY"; CountryCodeAdapter converts the stored country only when user, user
        // data and country are all present. The same code filters both the cached list and the
        // server list.
        String country = "MY";

        if (user != null) {
            UserUserData userData = user.getUserData();

            if (userData != null && userData.getCountry() != null) {
                country = CountryCodeAdapter.getCountryCode(userData.getCountry());
            }
        }

        String finalCountry = country;

        callManyResponse(
                InsuranceDataSource.all(finalCountry),
                DrivemarkRest.getInsuranceService().insurerList(finalCountry),
                repositoryResponse
        );
    }

    @Override
    protected void toCache(Insurance insurance) {
        InsuranceDataSource.create(insurance);
    }
}
