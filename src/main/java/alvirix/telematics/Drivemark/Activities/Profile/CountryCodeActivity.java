/*
 * A single screen lists either countries or states, chosen by an intent extra, and a search box in
 * the toolbar filters the list as the user types. onCreate reads the EditProfileActivity.LIST
 * extra. For COUNTRY it loads Country.ReadCountries, and for STATE it loads State.ReadStates. In
 * both cases it hands the adapter and a separate copy of the full list to setupSearch. The search
 * listener passes each query, together with that copy, to the adapter's searchFilter. The toolbar
 * title is hidden while the search field is open and shown again when it closes.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import alvirix.telematics.Adapters.CountryCodeAdapter;
import alvirix.telematics.Adapters.StateAdapter;
import alvirix.telematics.Drivemark.Model.Country;
import alvirix.telematics.Drivemark.Model.State;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

public class CountryCodeActivity extends BaseActivity {
    @BindView(R.id.rCountry)
    RecyclerView rCountry;
    @BindView(R.id.toolbar)
    Toolbar      toolbar;
    @BindView(R.id.tToolbarTitle)
    TextView tToolbarTitle;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_country_code);
        ButterKnife.bind (this);
        enableBack (toolbar);

        // setupSearch later looks up action_search in this menu, so the menu must be inflated
        // first.
        toolbar.inflateMenu (R.menu.menu_search);

        // The caller must supply LIST. If the extra is absent, getStringExtra returns null and
        // equals throws. A value that matches neither constant leaves the list empty and no title
        // set.
        String list = getIntent ().getStringExtra (EditProfileActivity.LIST);

        if (list.equals (EditProfileActivity.COUNTRY)) {
            tToolbarTitle.setText (R.string.title_country_code);
            setCountryList ();
        } else if (list.equals (EditProfileActivity.STATE)) {
            tToolbarTitle.setText (R.string.title_state);
            setStateList ();
        }
    }

    private void setCountryList () {
        List<Country> list = new Country ().ReadCountries (this);

        CountryCodeAdapter adapter = new CountryCodeAdapter (list,
                this,
                getIntent ().getBooleanExtra (EditProfileActivity.COUNTRY, false));
        LinearLayoutManager llm = new LinearLayoutManager (this);
        rCountry.setLayoutManager (llm);
        rCountry.setAdapter (adapter);

        // searchFilter receives this copy on every query, not the list that was handed to the
        // adapter.
        List<Country> countryListCopy = new ArrayList<> ();
        countryListCopy.addAll (list);

        setupSearch (adapter, countryListCopy, null, null);

    }

    private void setStateList () {
        List<State> list = new State ().ReadStates (this);
        StateAdapter adapter = new StateAdapter (list, this);
        LinearLayoutManager llm = new LinearLayoutManager (this);
        rCountry.setLayoutManager (llm);
        rCountry.setAdapter (adapter);

        List<State> stateListCopy = new ArrayList<> ();
        stateListCopy.addAll (list);

        // Only the state pair is non-null, so every query takes the state branch in the listener.
        setupSearch (null, null, adapter, stateListCopy);
    }

    private void setupSearch (CountryCodeAdapter countryCodeAdapter,
                              List<Country> countryList,
                              StateAdapter stateAdapter,
                              List<State> stateList) {
        MenuItem item = toolbar.getMenu ().findItem (R.id.action_search);
        // getActionView gives null if the menu item has no action view, and then no search
        // handling is installed.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView (item);

        SearchManager searchManager = (SearchManager) getSystemService (Context.SEARCH_SERVICE);
        if (searchView != null) {
            // Ties the search field to this activity's own searchable configuration through its
            // component name.
            searchView.setSearchableInfo (searchManager.getSearchableInfo (getComponentName ()));
            searchView.setOnQueryTextListener (new SearchView.OnQueryTextListener () {
                @Override
                public boolean onQueryTextChange (String newText) {
                    if (countryCodeAdapter != null) {
                        countryCodeAdapter.searchFilter (newText, countryList);
                    } else if (stateAdapter != null) {
                        stateAdapter.searchFilter (newText, stateList);
                    }

                    return true;
                }

                @Override
                public boolean onQueryTextSubmit (String query) {
                    if (countryCodeAdapter != null) {
                        countryCodeAdapter.searchFilter (query, countryList);
                    } else if (stateAdapter != null) {
                        stateAdapter.searchFilter (query, stateList);
                    }

                    return true;
                }
            });

            // Hides the title while the search field is expanded, so the field can use the toolbar
            // space.
            searchView.setOnSearchClickListener(view -> tToolbarTitle.setVisibility (View.GONE));
            searchView.setOnCloseListener(() -> {
                tToolbarTitle.setVisibility (View.VISIBLE);
                // Returning false lets SearchView do its default close, which clears the text and
                // collapses the field.
                return false;
            });
        }
    }

    @Override
    public void showError (String message) {
        // Errors are anchored on the list view, because this screen has no separate root field.
        showError (rCountry, message);
    }
}
