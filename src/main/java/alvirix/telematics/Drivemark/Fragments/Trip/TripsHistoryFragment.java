/*
 * Lists the current vehicle's trips grouped by day over the last 7 or 30 days. `fetchData`
 * requests day summaries from `SummariesRepository`; its callbacks may deliver cached data and
 * then server data. Each delivery refills the shared `days` list, merges pending local trips from
 * the beacon SDK when tracking is off, sorts newest first and refreshes the adapter. The 7-day and
 * 30-day buttons refetch and swap their styles. Pull-to-refresh refetches 7 days and shows the
 * missing-trips banner, while `onResume` hides the banner and reloads 7 days.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.TripModel;

import java.util.ArrayList;
import java.util.Collections;

import alvirix.telematics.Adapters.TripHistoryDayAdapter;
import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Activities.Help.AppDiagnosticActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Expandables.TripListDay;
import alvirix.telematics.Drivemark.Model.Platform.DaySummary;
import alvirix.telematics.Drivemark.retroRest.Platform.Repositories.SummariesRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

import org.joda.time.DateTime;

public class TripsHistoryFragment extends StackFragment {

    /**
     * Lengths of the two fetch windows, in days back from now.
     */
    private static final int INTERVAL_LONG = 30;
    private static final int INTERVAL_SHORT = 7;
    private static final String TAG = "TripsHistoryFragment";

    @BindView(R.id.rTripHistoryDay) RecyclerView rTripHistoryDay;
    @BindView(R.id.b7Days) Button b7Days;
    @BindView(R.id.b30Days) Button b30Days;
    @BindView(R.id.pLoading) ProgressBar pLoading;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.lMissingTrips) LinearLayout lMissingTrips;

    private MainActivity activity;
    private DrivemarkVehicle vehicle;
    /**
     * The adapter is built with this list; it is cleared and refilled in place, never replaced.
     */
    private ArrayList<TripListDay> days = new ArrayList<>();
    private TripHistoryDayAdapter tripsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_trips_history, container, false);
        ButterKnife.bind(this, v);

        activity = (MainActivity) getActivity();
        // The vehicle is read once per view; if it is null, every later fetch returns without
        // doing anything.
        vehicle = DrivemarkVehicleDataSource.getCurrent();

        setSwipeRefresh();

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        rTripHistoryDay.setLayoutManager(llm);
        rTripHistoryDay.setNestedScrollingEnabled(false);
        // The adapter gets the shared day list and this fragment.
        tripsAdapter = new TripHistoryDayAdapter(days,this);
        rTripHistoryDay.setAdapter(tripsAdapter);

        return v;
    }

    private void setSwipeRefresh() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefresh.setOnRefreshListener(() -> {
            // The `refresh` flag tells the callbacks to stop the pull-to-refresh spinner when they
            // finish.
            fetchData(TripsHistoryFragment.INTERVAL_SHORT, true);
            lMissingTrips.setVisibility(View.VISIBLE);
        });
    }

    private void fetchData(int interval, boolean refresh) {
        // Without a vehicle, no request is made and no callback runs, so nothing on screen
        // changes.
        if (null == vehicle)
            return;

        final boolean isNeedRefresh = refresh;

        DateTime now = new DateTime();
        // For example, an interval of 7 at 14:00 gives a window from seven days ago at 14:00 to
        // now.
        DateTime startDate = now.minusDays(interval);

        pLoading.setVisibility(View.VISIBLE);

        // The repository is built from the application, which is cast to `AppPreferences`.
        SummariesRepository summaries = new SummariesRepository((AppPreferences) getStacker().getApplication());
        summaries.getByDuration(vehicle.getVehicleId(), DateFormatter.toServerDate(startDate), DateFormatter.toServerDate(now), new RepositoryResponse<ArrayList<DaySummary>>() {
            @Override
            public void onCacheData(ArrayList<DaySummary> data) {
                // Cached data is shown at once; a later non-empty server reply replaces it.
                pLoading.setVisibility(View.GONE);

                days.clear();
                days.addAll(TripListDay.fromDaySummary(data));

                getUnsyncedTrips();
            }

            @Override
            public void onServerData(ArrayList<DaySummary> data) {
                // An empty server reply keeps whatever the cache showed, but still stops the
                // pull-to-refresh spinner.
                if (data.size() == 0 || !isAdded()) {
                    // The outer test also catches a detached fragment, whose views must not be
                    // touched, so `isAdded` is checked again before stopping the spinner.
                    if (isAdded() && isNeedRefresh) {
                        swipeRefresh.setRefreshing(false);
                    }
                    return;
                }

                pLoading.setVisibility(View.GONE);

                days.clear();
                // A non-empty server reply fully replaces the day list, and pending trips are
                // merged again afterwards.
                days.addAll(TripListDay.fromDaySummary(data));

                getUnsyncedTrips();

                if (isNeedRefresh) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                // A failure that arrives after the fragment is detached is ignored.
                if (!isAdded())
                    return;

                pLoading.setVisibility(View.GONE);
                if (isNeedRefresh) {
                    swipeRefresh.setRefreshing(false);
                }
                Logger.e(TAG, "Failed to fetch Trip List: " + error.getMessageForLog());
                // The user sees the error message, while the log gets the more detailed form.
                activity.showError(error.getMessage());

                // Error code -1: log the user out
                if (error.getCode()==-1) {
                    getStacker().doLogout();
                }
            }
        });
    }

    private void getUnsyncedTrips() {
        // Pending local trips are merged only while the SDK is not tracking.
        if (!BeaconSDK.setting.isTracking()) {
            ArrayList<TripModel> trips = BeaconSDK.trip.getAllPending();

            if (trips.size() > 0) {
                ArrayList<TripListDay> pendingDays = TripListDay.fromBeacon(trips);

                for (TripListDay day : pendingDays) {
                    // Pending days are added only for dates that have no entry yet; see
                    // `addToList`.
                    addToList(day);
                }
            }
        }

        // Sorts newest date first; for example, a later day A compared with an earlier day B puts
        // A first.
        Collections.sort(days, (trip1, trip2) -> trip2.getDate().compareTo(trip1.getDate()));

        // The whole list is refreshed, because both the contents and the order may have changed.
        tripsAdapter.notifyDataSetChanged();
    }

    private void addToList(TripListDay trip) {
        // If a day with an equal date is already listed, for example from a server summary, the
        // pending day for that date is dropped.
        for (TripListDay day : days) {
            if (day.getDate().equals(trip.getDate()))
                return;
        }

        days.add(trip);
    }

    @OnClick(R.id.b7Days)
    void On7DaysClick() {
        // Fetches first, then styles this button as selected and the 30-day button as unselected.
        fetchData(TripsHistoryFragment.INTERVAL_SHORT, false);
        b7Days.setBackgroundResource(R.drawable.selector_button_green);
        b7Days.setBackgroundTintList(getResources().getColorStateList(R.color.button_blue_dark));
        b7Days.setTextColor(Color.WHITE);

        b30Days.setBackgroundResource(R.drawable.selector_button_white_stroke);
        b30Days.setBackgroundTintList(getResources().getColorStateList(R.color.blue_light));
        b30Days.setTextColor(getResources().getColor(R.color.blue_light));
    }

    @OnClick(R.id.b30Days)
    void On30DaysClick() {
        // Mirror of the 7-day handler: fetches 30 days and swaps the two button styles.
        fetchData(TripsHistoryFragment.INTERVAL_LONG, false);
        b30Days.setBackgroundResource(R.drawable.selector_button_green);
        b30Days.setBackgroundTintList(getResources().getColorStateList(R.color.button_blue_dark));
        b30Days.setTextColor(Color.WHITE);

        b7Days.setBackgroundResource(R.drawable.selector_button_white_stroke);
        b7Days.setBackgroundTintList(getResources().getColorStateList(R.color.blue_light));
        b7Days.setTextColor(getResources().getColor(R.color.blue_light));
    }

    @OnClick(R.id.lRunCheckup)
    void OnRunCheckupClick() {
        startActivity(new Intent(activity, AppDiagnosticActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

        // `TripsFragment` also calls this method directly, so the bound banner may not exist yet.
        if (null != lMissingTrips) {
            lMissingTrips.setVisibility(View.GONE);
        }

        // Each resume reloads the default 7-day window.
        fetchData(TripsHistoryFragment.INTERVAL_SHORT, false);

        Log.d(TAG, "onResume");
    }
}
