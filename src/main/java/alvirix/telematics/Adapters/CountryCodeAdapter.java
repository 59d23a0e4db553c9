/*
 * Shows a list of countries with a name, a dialing code and two flag views, filters the list by a
 * search query, and sends the tapped country back to the activity that opened it. The adapter
 * reads countryList on every bind, and searchFilter rebuilds that list from a source list and then
 * refreshes all rows. Tapping a row puts the code and the name into the result intent and finishes
 * the activity. The static helpers convert between two-letter ISO country codes and display names
 * in the device's default locale.
 */
package alvirix.telematics.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import alvirix.telematics.Drivemark.Activities.Profile.CountryCodeActivity;
import alvirix.telematics.Drivemark.Activities.Profile.EditProfileActivity;
import alvirix.telematics.Drivemark.Model.Country;
import alvirix.telematics.R;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {
    public List<Country> countryList;
    public CountryCodeActivity activity;
    /**
     * When true, each bound row sets its dialing code view to GONE.
     */
    boolean hideCountryCode;

    public CountryCodeAdapter(List<Country> countryList, CountryCodeActivity context, boolean hideCountryCode){
        this.countryList = countryList;
        this.activity = context;
        this.hideCountryCode = hideCountryCode;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_country_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Country country = countryList.get(position);
        holder.tCountry.setText(country.getName());
        // The stored code has no plus sign, so one is added here. A code of 44 becomes "+44", and
        // that same string is both shown and returned on click.
        String code =  "+" + country.getCode();
        holder.tCode.setText(code);
        if (hideCountryCode){
            holder.tCode.setVisibility(View.GONE);
        }
        // The locale is built with an empty language and the row's country code, so localeToEmoji
        // can read the code back through getCountry.
        holder.tFlag.setText(localeToEmoji(new Locale("", country.getCountry())));
        holder.tFlag2.setText(localeToEmoji(new Locale("", country.getCountry())));
        holder.view.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra(EditProfileActivity.PHONE_CODE, code);
            intent.putExtra(EditProfileActivity.COUNTRY, country.getName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        View view;
        @BindView(R.id.tCountry) TextView tCountry;
        @BindView(R.id.tCode) TextView tCode;
        @BindView(R.id.tFlag) TextView tFlag;
        @BindView(R.id.tFlag2) TextView tFlag2;

        ViewHolder(View view){
            super(view);
            this.view = view;
            ButterKnife.bind(this,view);
        }
    }

    // Maps the two letters of the country code to regional indicator symbols, which render as a flag
    private String localeToEmoji(Locale locale) {
        String countryCode = locale.getCountry();
        // Each letter is shifted from 'A' (0x41) onto regional indicator A (U+1F1E6). For "US",
        // 'U' (0x55) gives U+1F1FA and 'S' (0x53) gives U+1F1F8. The code needs at least two
        // uppercase letters.
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        // toChars returns a surrogate pair, because these code points lie above U+FFFF.
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    public void searchFilter(String query, List<Country> countries) {
        // The current list is emptied first, so afterwards it holds only what is copied in from
        // countries.
        countryList.clear();

        // An empty query restores the whole source list, or leaves the list empty when countries
        // is null.
        if (query.isEmpty()) {
            if ( countries != null )
                this.countryList.addAll(countries);
        } else {
            // Matching is a case-insensitive substring test on the name, so "ger" keeps both
            // Germany and Niger. Countries without a name are skipped.
            String word = query.toLowerCase();
            for (Country item: countries) {
                if (item.getName() != null) {
                    if (item.getName().toLowerCase().contains(word)) {
                        this.countryList.add(item);
                    }
                }
            }
        }
        // Every row is rebound, because the list contents can change in any way.
        notifyDataSetChanged();
    }

    public static String getCountryCode(String countryName) {
        // Scans every ISO code and returns the first one whose display name in the default locale
        // equals countryName, ignoring case. It returns an empty string when none matches, so a
        // name written in another language finds nothing.
        String[] isoCountryCodes = Locale.getISOCountries();
        for (String code : isoCountryCodes) {
            Locale locale = new Locale("", code);
            if (countryName.equalsIgnoreCase(locale.getDisplayCountry())) {
                Log.d("countryCode", countryName + ", " + code);
                return code;
            }
        }
        return "";
    }

    public static String getCountryName(String countryCode) {
        // Returns the default-locale display name of the ISO code that equals countryCode,
        // ignoring case, so "my" and "MY" give the same name. It returns an empty string when the
        // code is not in the ISO list.
        String[] isoCountryCodes = Locale.getISOCountries();
        for (String code : isoCountryCodes) {
            Locale locale = new Locale("", code);
            if (countryCode.toLowerCase().equalsIgnoreCase(code.toLowerCase())) {
                Log.d("countryName", locale.getDisplayCountry() + ", " + code);
                return locale.getDisplayCountry();
            }
        }
        return "";
    }
}
