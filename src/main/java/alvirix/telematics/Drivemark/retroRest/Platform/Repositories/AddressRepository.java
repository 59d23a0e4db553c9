/*
 * Looks up the address for a coordinate pair through the platform address service and returns it
 * without keeping a local copy.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Repositories;

import java.util.HashMap;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Model.Platform.PlatformAddress;
import alvirix.telematics.Drivemark.retroRest.Platform.PlatformRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class AddressRepository extends BaseRepository<PlatformAddress> {

    public AddressRepository(AppPreferences pref) {
        super(pref);
    }

    /**
     * Coordinates go out as query strings from String.valueOf, e.g. 3.15 becomes "3.15"; only the
     * remote call is passed on, with no local data-source result beside it.
     */
    public void get(double latitude, double longitude, RepositoryResponse<PlatformAddress> resp)
    {
        HashMap<String, String> options = new HashMap<>();

        options.put("latitude", String.valueOf(latitude));
        options.put("longitude", String.valueOf(longitude));

        callOneResponse(PlatformRest.getAddressService().get(options), resp);
    }

    @Override
    protected void toCache(PlatformAddress data) {
        // addresses are not cached
    }
}
