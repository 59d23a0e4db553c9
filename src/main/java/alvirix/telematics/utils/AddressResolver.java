/*
 * Turns a coordinate into a readable place name by trying three sources in order: a local address
 * store, the Android Geocoder, then the platform address service. Coordinates are first rounded to
 * three decimals, so nearby points share one stored entry. Answers from the Geocoder or the
 * platform server are written back to that store. Callers get the full or short text through
 * AddressCallback, chosen by isFull; a platform failure is only logged and the callback is not
 * invoked.
 */
package alvirix.telematics.utils;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.DataSources.AddressDataSource;
import alvirix.telematics.Drivemark.Model.Local.LocalAddress;
import alvirix.telematics.Drivemark.Model.Platform.PlatformAddress;
import alvirix.telematics.Drivemark.retroRest.Platform.Repositories.AddressRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class AddressResolver {

    private static final String TAG = AddressResolver.class.getSimpleName();

    private static double COORDINATE_PRECISION = 1000;//3 decimal places gives ~111m precision
    /**
     * Age limit for a stored address; entries at least this old are resolved again.
     */
    private static long TIME_TO_LIVE = 86400 * 30;//30 days in seconds

    /**
     * A fresh stored entry is answered before resolve returns; otherwise the answer arrives later
     * from the AsyncTask or the platform request.
     */
    public static void resolve(final AppPreferences pref, double lat, double lng, final boolean isFull, final AddressCallback addressCallback) {

        // Rounds to the nearest thousandth: 12.34567 becomes 12345.67, rounds to 12346, and
        // divides back to 12.346, the key used for both lookup and storage.
        final double finalLat = (double) Math.round(lat * COORDINATE_PRECISION) / COORDINATE_PRECISION;
        final double finalLng = (double) Math.round(lng * COORDINATE_PRECISION) / COORDINATE_PRECISION;

        LocalAddress address = AddressDataSource.get(finalLat, finalLng);

        // The age is the millisecond difference cut to whole seconds and compared with
        // TIME_TO_LIVE, so an entry 29 days old is reused and one exactly 30 days old is not.
        if (address != null && ((System.currentTimeMillis() - address.getTimestamp()) / 1000) < TIME_TO_LIVE) {
            addressCallback.onSuccess(isFull ? address.getAddress() : address.getAddressShort());
        } else {

            new AsyncTask<Void, Void, List<Address>>() {

                @Override
                protected List<Address> doInBackground(Void... params) {

                    List<Address> addresses = null;

                    try {
                        addresses = new Geocoder(pref.getApplicationContext(), Locale.getDefault()).getFromLocation(finalLat, finalLng, 1);
                    } catch (IOException e) {
                        Logger.e(TAG, "Failed to fetch address from Geocoder: " + e.getMessage());
                        // The fallback starts here on the background thread; addresses stays null,
                        // so onPostExecute does nothing more.
                        resolvePlatform(pref, finalLat, finalLng, addressCallback, isFull);
                    }

                    return addresses;
                }

                @Override
                protected void onPostExecute(List<Address> addresses) {
                    // A null result was already handed to the platform fallback; an empty result
                    // list starts it here.
                    if (addresses != null && addresses.size() != 0) {

                        String fullAddress = formatAddress(addresses.get(0));
                        String shortAddress = formatShort(addresses.get(0));
                        Log.d(TAG, "Geocoder address, full :" + fullAddress + ", short: " + shortAddress);
                        // formatAddress always returns a string, so the platform is tried when the
                        // short form is empty, as when the result has no sublocality, locality,
                        // thoroughfare or admin area.
                        if (fullAddress == null || TextUtils.isEmpty(shortAddress)) {
                            resolvePlatform(pref, finalLat, finalLng, addressCallback, isFull);
                        } else {

                            // Only a result with a non-empty short form is stored, under the
                            // rounded coordinate.
                            AddressDataSource.create(new LocalAddress(finalLat, finalLng, fullAddress, shortAddress));
                            addressCallback.onSuccess(isFull ? fullAddress : shortAddress);
                        }
                    } else if (addresses != null) {
                        resolvePlatform(pref, finalLat, finalLng, addressCallback, isFull);
                    }
                }
            }.

                    execute();
        }
    }

    /**
     * Asks the platform address repository for the coordinate and maps whichever answer arrives,
     * cached or from the server, to the same full or short text.
     */
    public static void resolvePlatform(final AppPreferences pref, final double lat, final double lng, final AddressCallback addressCallback, final boolean isFull) {

        final AddressRepository addressRepository = new AddressRepository(pref);
        addressRepository.stopOnCache();
        addressRepository.get(lat, lng, new RepositoryResponse<PlatformAddress>() {
            @Override
            public void onCacheData(PlatformAddress response) {
                String shortAddress = "";
                String fullAddress = "";
                fullAddress = response.getAddress() != null ? response.getAddress() : fullAddress;
                // Short text falls back from sublocality to locality, street name, then the full
                // address, ending at an empty string when all are null.
                shortAddress = response.getSublocality() != null ? response.getSublocality() : response.getLocality() != null ? response.getLocality() : response.getStreetName() != null ? response.getStreetName() : response.getAddress() != null ? response.getAddress() : shortAddress;
                addressCallback.onSuccess(isFull ? fullAddress : shortAddress);
            }

            @Override
            public void onServerData(PlatformAddress response) {
                String shortAddress = "";
                String fullAddress = "";
                fullAddress = response.getAddress() != null ? response.getAddress() : fullAddress;
                shortAddress = response.getSublocality() != null ? response.getSublocality() : response.getLocality() != null ? response.getLocality() : response.getStreetName() != null ? response.getStreetName() : response.getAddress() != null ? response.getAddress() : shortAddress;
                Log.d(TAG, "Platform address, full :" + fullAddress + ", short: " + shortAddress);
                // Unlike onCacheData, a server answer is also written to the local store, so a
                // later resolve near this point is answered from it for thirty days.
                AddressDataSource.create(new LocalAddress(lat, lng, fullAddress, shortAddress));
                addressCallback.onSuccess(isFull ? fullAddress : shortAddress);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to fetch address from Platform: " + error.getMessageForLog());
            }
        });

    }

    // Builds "thoroughfare, sublocality, locality" (admin area when locality is missing)
    private static String formatAddress(Address addr) {

        String addressText = "";

        String adminArea = addr.getAdminArea();
        String SubLoc = addr.getSubLocality();
        String locality = addr.getLocality();
        String thoroughfare = addr.getThoroughfare();
        //Try different possibilities
        addressText = thoroughfare != null ? addressText + thoroughfare + ", " : addressText;
        addressText = SubLoc != null ? addressText + SubLoc + ", " : addressText;
        // Example: thoroughfare "Main St", sublocality null and locality "Town" give "Main St,
        // Town".
        addressText = locality != null ? addressText + locality : addressText + adminArea;
        addressText = addressText.replaceAll(", $", "");

        return addressText;
    }

    private static String formatShort(Address addr) {

        String shortAddress = "";

        String adminArea = addr.getAdminArea();
        String SubLoc = addr.getSubLocality();
        String locality = addr.getLocality();
        String thoroughfare = addr.getThoroughfare();

        //Try different possibilities, sublocality first
        shortAddress = adminArea != null ? adminArea : shortAddress;
        shortAddress = thoroughfare != null ? thoroughfare : shortAddress;
        shortAddress = locality != null ? locality : shortAddress;
        // Each later non-null field overwrites the earlier one, giving the priority sublocality,
        // locality, thoroughfare, admin area; with all four null the result is empty.
        shortAddress = SubLoc != null ? SubLoc : shortAddress;

        return shortAddress;
    }

    public interface AddressCallback {
        void onSuccess(String address);
    }

}
