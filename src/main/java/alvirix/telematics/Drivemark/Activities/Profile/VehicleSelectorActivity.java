/*
 * Shows a searchable, name-sorted pick list of insurers, car makes or car models, chosen by the
 * intent's type extra. onCreate sets up the sticky-header list and the toolbar, then calls one
 * loader. Each loader asks a repository for data, and its cache and server callbacks both lead to
 * populateData. populateData sorts the list, hands it to the adapter, re-wires search over it and
 * hides the spinner. An empty cached list falls back to populateFromApp, which builds the list in
 * the app for the country extra. selected, makerId and makerName are read from the intent before
 * any loader runs, because the callbacks use them.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import alvirix.telematics.Adapters.VehicleSelectorAdapter;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.CarMakerRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.CarModelRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.InsuranceRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Logger;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class VehicleSelectorActivity extends BaseActivity {

    private static final String TAG = VehicleSelectorActivity.class.getSimpleName();
    /**
     * Keys of intent extras; INSURANCE, INSURANCE_PA, CAR_MAKE and CAR_MODEL are also the values
     * of the ITEM_TYPE extra that pick which list loads.
     */
    public static final String COUNTRY = "country";
    public static final String CAR_MAKE = "carMake";
    public static final String INSURANCE_PA = "insurance_pa";
    public static final String INSURANCE = "insurance";
    public static final String CAR_MODEL = "carModel";
    public static final String CAR_MAKER_ID = "carMakeId";
    public static final String CAR_MAKER_NAME = "carMakeName";
    public static final String ITEM_TYPE = "type";
    public static final String ITEM_SELECTED = "select";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tToolbarTitle)
    TextView tToolbarTitle;
    @BindView(R.id.pLoading)
    ProgressBar pLoading;

    /**
     * Held in a field because populateData and the search listeners built in setupSearch use it
     * after onCreate returns.
     */
    private VehicleSelectorAdapter adapter;
    /**
     * Passed to the adapter each time items are set; null when the intent has no such extra.
     */
    private String selected;
    /**
     * Only set for the car-model type; for other types it stays 0.
     */
    private long makerId;
    private String makerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_selector);
        ButterKnife.bind(this);
        enableBack(toolbar);

        // The menu is inflated here, before any data arrives, so that setupSearch can later find
        // the action_search item in it.
        toolbar.inflateMenu(R.menu.menu_search);

        VehicleSelectorAdapter adapter = new VehicleSelectorAdapter(this);
        this.adapter = adapter;

        StickyHeaderLayoutManager slm = new StickyHeaderLayoutManager();
        recyclerView.setLayoutManager(slm);
        recyclerView.setAdapter(this.adapter);

        selected = getIntent().getStringExtra(ITEM_SELECTED);

        // If the type matches none of the four values, no loader runs and the spinner stays
        // visible, since only populateData hides it.
        if (getIntent().getStringExtra(ITEM_TYPE).equals(INSURANCE)) {
            tToolbarTitle.setText(R.string.insurance_hint);
            setInsurance();
        } else if (getIntent().getStringExtra(ITEM_TYPE).equals(CAR_MAKE)) {
            tToolbarTitle.setText(R.string.car_make);
            setCarMake();
        } else if (getIntent().getStringExtra(ITEM_TYPE).equals(CAR_MODEL)) {
            tToolbarTitle.setText(R.string.car_model_hint);
            // A missing maker id extra gives 0, which is then sent to the model repository as the
            // maker to filter by.
            makerId = getIntent().getLongExtra(CAR_MAKER_ID, 0);
            makerName = getIntent().getStringExtra(CAR_MAKER_NAME);
            setCarModel();
        } else if (getIntent().getStringExtra(ITEM_TYPE).equals(INSURANCE_PA)) {
            tToolbarTitle.setText(R.string.insurance_hint);
            setInsurancePA();
        }

    }

    private void setInsurance() {
        // A non-empty cached list is shown at once; an empty one is replaced by the in-app list
        // for the intent's country. Server data goes through populateData again, so it is
        // re-sorted and handed to the adapter again. A failure is only logged, so the spinner
        // stays if nothing was shown before.
        new InsuranceRepository().insurerList(getRequestUser(), new RepositoryResponse<ArrayList<Insurance>>() {
            @Override
            public void onCacheData(ArrayList<Insurance> data) {
                if (data.size() > 0) {
                    populateData(data, VehicleSelectorActivity.INSURANCE, null);
                } else {
                    populateFromApp(VehicleSelectorActivity.INSURANCE, null, getIntent()
                            .getStringExtra(COUNTRY));
                }
            }

            @Override
            public void onServerData(ArrayList<Insurance> data) {
                populateData(data, VehicleSelectorActivity.INSURANCE, null);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to load insurer list: " + error.getMessageForLog());
            }
        });
    }

    private void setInsurancePA() {
        // Unlike setInsurance, an empty cache has no in-app fallback here; every list passes
        // through the PA filter first.
        new InsuranceRepository().insurerList(getRequestUser(), new RepositoryResponse<ArrayList<Insurance>>() {
            @Override
            public void onCacheData(ArrayList<Insurance> data) {
                if (data.size() > 0) {
                    populatePA(data);
                }
            }

            @Override
            public void onServerData(ArrayList<Insurance> data) {
                populatePA(data);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to load insurer list: " + error.getMessageForLog());
            }
        });
    }

    private void setCarMake() {
        // Makers arrive as Insurance items too, so they share the sorting, adapter and search path
        // with the insurer lists.
        new CarMakerRepository().makerList(new RepositoryResponse<ArrayList<Insurance>>() {
            @Override
            public void onCacheData(ArrayList<Insurance> data) {
                if (data.size() > 0) {
                    populateData(data, VehicleSelectorActivity.CAR_MAKE, null);
                } else {
                    populateFromApp(VehicleSelectorActivity.CAR_MAKE, null, getIntent()
                            .getStringExtra(COUNTRY));
                }
            }

            @Override
            public void onServerData(ArrayList<Insurance> data) {
                populateData(data, VehicleSelectorActivity.CAR_MAKE, null);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to load car maker list: " + error.getMessageForLog());
            }
        });
    }

    private void setCarModel() {
        // The model list depends on makerId, and makerName is passed on to the adapter with the
        // items.
        new CarModelRepository().modelList(makerId, getRequestUser(), new RepositoryResponse<ArrayList<Insurance>>() {
            @Override
            public void onCacheData(ArrayList<Insurance> data) {
                if (data.size() > 0) {
                    populateData(data, VehicleSelectorActivity.CAR_MODEL, makerName);
                } else {
                    populateFromApp(VehicleSelectorActivity.CAR_MODEL, makerName, getIntent()
                            .getStringExtra(COUNTRY));
                }
            }

            @Override
            public void onServerData(ArrayList<Insurance> data) {
                populateData(data, VehicleSelectorActivity.CAR_MODEL, makerName);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to load car model list: " + makerId + " "
                        + error.getMessageForLog());
            }
        });
    }

    private void populateData(ArrayList<Insurance> data, String type, String makerName) {

        // Sorts the caller's list in place, so the search listener set up below filters this same
        // sorted list. A second call, such as server data after cache data, registers new
        // listeners over the newer list.
        sort(data);

        this.adapter.setItems(data, type, selected, makerName);
        setupSearch(data);
        pLoading.setVisibility(View.GONE);
    }

    // Keeps only insurers offering PA, renaming some to their display names
    private void populatePA(ArrayList<Insurance> data) {
        // The renames change the Insurance objects themselves, not copies. If no item offers PA,
        // nothing is shown and the spinner stays visible.
        ArrayList<Insurance> data_ = new ArrayList<>();
        for (Insurance d : data) {
            if (d.isHasPA()) {
                if (d.getName().equals("Allianz Malaysia Berhad")) {
                    d.setName("Insurance by Allianz");
                } else if (d.getName().equals("Etiqa Takaful Berhad")) {
                    d.setName("Takaful by Etiqa Takaful");
                }
                data_.add(d);
            }
        }

        if (data_.size() > 0) {
            populateData(data_, VehicleSelectorActivity.INSURANCE, null);
        }
    }

    private void sort(ArrayList<Insurance> data) {
        // String.compareTo is case-sensitive, so for example "Zeta" sorts before "alpha" because
        // uppercase letters come before lowercase.
        Collections.sort(data, (insurance, t1) -> insurance.getName().compareTo(t1.getName()));
    }

    /**
     * Car models are looked up by the current makerId and country; the other types are looked up
     * by type and country, for example (CAR_MAKE, "MY").
     */
    private void populateFromApp(String type, String makerName, String country) {
        ArrayList<Insurance> data;
        if (type.equals(CAR_MODEL)) {
            data = new Insurance().getModelListFromApp(this, makerId, country);
        } else {
            data = new Insurance().getListFromApp(this, type, country);
        }
        populateData(data, type, makerName);
    }

    @Override
    public void showError(String err) {
        // The error is shown on this screen's list.
        showError(recyclerView, err);
    }

    /**
     * The country defaults to "MY" when the extra is missing. A signed-in Firebase user is loaded
     * from UserDataSource by uid, and the country is not used. Otherwise a fresh User is built
     * that carries only the country.
     */
    private User getRequestUser() {
        String country = "MY";
        if (getIntent().getStringExtra(COUNTRY) != null) {
            country = getIntent().getStringExtra(COUNTRY);
        }

        User user;
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        if (firebaseUser != null) {
            user = UserDataSource.get(firebaseUser.getUid());
        } else {
            user = new User();
            UserUserData data = new UserUserData();
            data.setCountry(country);
            user.setUserData(data);
        }
        return user;
    }

    private void setupSearch(ArrayList<Insurance> data) {

        MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Without an action view on the search item, no search is wired and the list simply cannot
        // be filtered.
        if (null != searchView) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // Typing and submitting both filter the captured full list. Returning true marks the
            // event as handled.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    if (adapter != null) {
                        adapter.search(newText, data);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (adapter != null) {
                        adapter.search(query, data);
                    }
                    return true;
                }

            });

            // The title is hidden while the search field is open and shown again on close.
            // Returning false keeps SearchView's default close behaviour.
            searchView.setOnSearchClickListener(view -> {
                tToolbarTitle.setVisibility(View.GONE);
            });
            searchView.setOnCloseListener(() -> {
                tToolbarTitle.setVisibility(View.VISIBLE);
                return false;
            });
        }
    }

    // Dumps the list as <item> lines into a text file
    private void copyToArray(ArrayList<Insurance> data, boolean car_model) {
        List<String> elements = new ArrayList<>();
        Log.d("download", "size: " + data.size());
        for (int i = 0; i < data.size(); i++) {
            String element;
            long id = data.get(i).getId();
            String name = data.get(i).getName();
            int pinned = data.get(i).getPinned();
            String countryCode = data.get(i).getCountryCode();

            if (car_model) {
                element = "<item>" + id + "," + name + "," + pinned + "," + data.get(i).getMakerId() + "," + countryCode + "</item>";
            } else {
                element = "<item>" + id + "," + name + "," + pinned + "," + countryCode + "</item>";
            }

            elements.add(element);
        }

        Log.d("download", "size: " + elements.size());
        String unindented = "";
        for (String string : elements) {
            Log.d("download", string);
            unindented += string + "\n";
        }

        createTxtFile("list.txt", unindented);
    }

    private void createTxtFile(String filename, String str) {
        try {
            // The file goes under Android/data/<package name> on external storage. FileWriter
            // without append replaces any earlier list.txt, and an IOException is only printed.
            File myDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + getPackageName());

            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            File file = new File(myDir, filename);
            FileWriter fw = new FileWriter(file);
            fw.append(str);
            fw.flush();
            fw.close();
            Log.d("download", "created");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
