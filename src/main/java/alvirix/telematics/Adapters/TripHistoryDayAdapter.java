/*
 * Shows trip history grouped by day, where each outer row holds one day's date and a nested list
 * of that day's trips. On bind, a fresh nested adapter is attached and the day's travel summaries
 * are requested for the current vehicle. Cache and server replies each replace the nested list,
 * and while the tracking SDK is idle, pending local trips of that date are merged in before
 * sorting newest first. Binding a row near the end calls the load-more listener so more days can
 * be appended to the days list.
 */
package alvirix.telematics.Adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.TripModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.Fragments.Trip.TripsHistoryFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Expandables.TripListDay;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.retroRest.Platform.Repositories.TravelsSummaryRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

import org.joda.time.DateTime;

public class TripHistoryDayAdapter extends RecyclerView.Adapter<TripHistoryDayAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor; getItemCount and the load-more threshold read its
     * current size.
     */
    private List<TripListDay> days;
    /**
     * Set each time onCreateViewHolder runs and read by getTravelSummary for the vehicle id, so a
     * bind uses the vehicle current at the latest holder creation.
     */
    private DrivemarkVehicle vehicle;
    private TripsHistoryFragment fragment;
    private static final String TAG = "TripHistoryDayAdapter";
    /**
     * Optional; while null, no load-more check is made.
     */
    private LoadMore loadMoreListener;

    public interface LoadMore {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(LoadMore listener) {
        loadMoreListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rTripHistory)
        RecyclerView rTripHistory;

        @BindView(R.id.tDate)
        TextView tDate;

        View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }

    }

    public TripHistoryDayAdapter(List<TripListDay> days, TripsHistoryFragment fragment) {
        this.days = days;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trips_history_day, parent, false);
        ViewHolder vh = new ViewHolder(v);
        vehicle = DrivemarkVehicleDataSource.getCurrent();
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TripListDay item = days.get(position);

        DateTime itemDate = DateFormatter.parse(item.getDate(), "yyyy-MM-dd");
        // The first day is drawn larger; the else branch resets the size because a recycled holder
        // may have been the first row before.
        if (position == 0) {
            holder.tDate.setTextSize(14);
        } else {
            holder.tDate.setTextSize(12);
        }

        // The stored date must be in yyyy-MM-dd form; it is shown as weekday, day, short month and
        // year.
        holder.tDate.setText(DateFormatter.format(DateFormatter.parse(item.getDate(),
                "yyyy-MM-dd"), "E, d MMM yyyy"));

        getTravelSummary(holder, itemDate);

        if (loadMoreListener != null) {
            // With 10 days, binding adapter positions 7, 8 or 9 meets position + 3 >= 10 and asks
            // for more; this happens on every such bind, so the listener may be called repeatedly.
            if ((holder.getAdapterPosition() + 3) >= days.size()) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * Each call builds a new list, layout manager and nested adapter for the holder, then starts
     * the repository request. Replies fill the list this call captured, so after a recycled holder
     * is rebound with a new adapter, late replies for the old day no longer reach its view.
     */
    private void getTravelSummary(ViewHolder holder, DateTime itemDate) {
        // Get Travel
        final ArrayList<TravelsSummary> travels = new ArrayList<>();

        LinearLayoutManager llm = new LinearLayoutManager(fragment.getContext());
        holder.rTripHistory.setLayoutManager(llm);

        final TripHistoryAdapter tripsHistoryAdapter = new TripHistoryAdapter(travels, fragment);
        holder.rTripHistory.setAdapter(tripsHistoryAdapter);

        new TravelsSummaryRepository(fragment.getContext()).getByDate(
                vehicle.getVehicleId(), DateFormatter.toServerDate(itemDate), new RepositoryResponse<ArrayList<TravelsSummary>>() {
                    @Override
                    public void onCacheData(ArrayList<TravelsSummary> data) {
                        // A cache reply followed by a server reply replaces rather than appends,
                        // because the list is cleared each time; the incoming list itself is
                        // reversed in place.
                        travels.clear();
                        Collections.reverse(data);
                        travels.addAll(data);
                        getUnsyncedTrips(travels, tripsHistoryAdapter, DateFormatter.toServerDate(itemDate));
                    }

                    @Override
                    public void onServerData(ArrayList<TravelsSummary> data) {
                        travels.clear();
                        Collections.reverse(data);
                        travels.addAll(data);
                        getUnsyncedTrips(travels, tripsHistoryAdapter, DateFormatter.toServerDate(itemDate));
                    }

                    @Override
                    public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                        // On failure the nested list is left as it was, empty if no cache data
                        // arrived first.
                        Logger.e(TAG, "Failed to fetch Travel Summary List: " + error.getMessageForLog());
                    }
                }
        );
    }

    private void getUnsyncedTrips(ArrayList<TravelsSummary> travels, TripHistoryAdapter tripsHistoryAdapter, String date) {
        // Pending trips are merged only while the SDK is not tracking.
        if (!BeaconSDK.setting.isTracking()) {
            ArrayList<TripModel> unsyncedTrips = BeaconSDK.trip.getAllPending();
            if (unsyncedTrips.size() > 0) {
                // Standardize floating summary data
                ArrayList<TravelsSummary> unsyncedSummary = TravelsSummary.fromBeacon(unsyncedTrips);
                for (TravelsSummary item : unsyncedSummary) {
                    // Show only trips in the current range
                    if (item.getDate().equals(date)) {
                        // Only recorded trips should get added
                        if (item.getDuration() > 0 || item.getDistance() > 0) {
                            travels.add(item);
                        }
                    }
                }
            }
        }

        // The parameters are swapped, so the order is reversed: start times 08:00 and 09:00 sort
        // as 09:00, then 08:00, newest first.
        Collections.sort(travels, (o2, o1) -> o1.getStart().getTrackedAt().compareTo(o2.getStart().getTrackedAt()));
        // Runs after cache and server replies alike, so the nested list redraws after each one.
        tripsHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
