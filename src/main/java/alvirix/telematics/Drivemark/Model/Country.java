/*
 * Country entry with its code and a locale-derived display name, built from a string-array
 * resource.
 */
package alvirix.telematics.Drivemark.Model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import alvirix.telematics.R;

public class Country {
    private String country, code, name;

    public String getCountry() {
        return country;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Each entry is split on commas as "code,country": field 0 is the code, field 1 the country.
     * The name comes from the device's default locale, and an entry with fewer than two fields
     * throws. This method ignores its own instance.
     */
    public List<Country> ReadCountries(Context c) {
        List<Country> countries = new ArrayList<>();
        String[] countriesString = c.getResources().getStringArray(R.array.CountryCodes);
        for (String entry : countriesString) {
            String[] values = entry.split(",");
            Country country = new Country();
            country.country = values[1];
            country.code = values[0];
            country.name = new Locale("", country.getCountry()).getDisplayCountry();
            countries.add(country);
        }
        return countries;
    }
}
