/*
 * Shows one row per StreakPerformance period, with its date range, trip totals and a grid of
 * completed streaks. Each bind formats the dates and then asks a new TravelsSummaryRepository for
 * the vehicle's trip summaries between the period's start and end. Cached replies and server
 * replies both go to setStreak, which counts safe trips (a score of 80 or more). It then calls
 * calculateStreaks, which installs a TripsStreakCountAdapter sized by the number of seven-trip
 * streaks. The holder view's tag ties each asynchronous reply to the period it was requested for,
 * so replies for recycled rows are dropped.
 */
package alvirix.telematics.Adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Fragments.Trip.TripsStatsFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.StreakPerformance;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.retroRest.Platform.Repositories.TravelsSummaryRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

public class TripsStreakPerformanceAdapter extends RecyclerView.Adapter<TripsStreakPerformanceAdapter.ViewHolder> {

    private static final String TAG = TripsStreakPerformanceAdapter.class.getSimpleName();

    public List<StreakPerformance> streakPerformances;
    public TripsStatsFragment fragment;

    private AppPreferences pref;
    private int vehicleId;

    public TripsStreakPerformanceAdapter(List<StreakPerformance> streakPerformances, TripsStatsFragment fragment, int vehicleId) {
        this.streakPerformances = streakPerformances;
        this.fragment = fragment;
        this.vehicleId = vehicleId;
        // The stacker's Application is cast to AppPreferences, so construction throws if the
        // application is of another class. These preferences are handed to every repository
        // created in onBindViewHolder.
        this.pref = (AppPreferences) fragment.getStacker().getApplication();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trips_streak_performance, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StreakPerformance streakPerformance = streakPerformances.get(position);
        // The start omits the year and the end includes it, so the range reads like "day month -
        // day month year".
        String start = DateFormatter.format(streakPerformance.getDateStart(), "d MMMM");
        String end = DateFormatter.format(streakPerformance.getDateEnd(), "d MMMM yyyy");
        holder.tDate.setText(start + " - " + end);
        // Each bind creates its own repository and request. When a holder is recycled, only the
        // tag check in the callbacks keeps an earlier period's reply off the row.
        TravelsSummaryRepository repository = new TravelsSummaryRepository(pref);
        repository.stopOnCache();
        // The callbacks capture holder and position; a reply is applied only while the holder
        // still shows this period.
        holder.view.setTag(streakPerformance);
        repository.getByDuration(vehicleId, DateFormatter.toServerDate(streakPerformance.getDateStart()),
                DateFormatter.toServerDate(streakPerformance.getDateEnd()), new RepositoryResponse<ArrayList<TravelsSummary>>() {
                    @Override
                    public void onCacheData(ArrayList<TravelsSummary> response) {
                        // This is an identity comparison. Every bind replaces the tag, so a reply
                        // for a period the holder no longer shows is ignored.
                        if (holder.view.getTag() != streakPerformance)
                            return;

                        setStreak(response, holder.tTotalTrips, holder.tSafeTrips, holder.rStreakCount, position);
                    }

                    @Override
                    public void onServerData(ArrayList<TravelsSummary> response) {
                        // Server replies are also dropped while the fragment's isPaused flag is
                        // set. Cached replies skip that check.
                        if (fragment.isPaused || holder.view.getTag() != streakPerformance)
                            return;

                        setStreak(response, holder.tTotalTrips, holder.tSafeTrips, holder.rStreakCount, position);
                    }

                    @Override
                    public void onFailure(Error error) {
                        // On failure only a log line is written, so the counts and the grid keep
                        // whatever the holder showed before.
                        Logger.e(TAG, "Failed to fetch Travel Summary List: " + error.getMessageForLog());
                    }
                });

        if (position == streakPerformances.size() - 1)
            holder.vBottomBorder.setVisibility(View.GONE);
    }

    /**
     * The total is the reply's size. Safe trips are those with a non-null score of at least 80:
     * for example, scores 85, null, 70 and 92 give 4 total and 2 safe. The plural resources pick
     * wording by count, and Locale.US fixes how the numbers are formatted.
     */
    private void setStreak(ArrayList<TravelsSummary> response, TextView tTotalTrips, TextView tSafeTrips, RecyclerView rStreakCount, int position) {
        tTotalTrips.setText(String.format(Locale.US, fragment.getResources().getQuantityString(R.plurals.total_trips,
                response.size()), response.size()));

        if (response.size() > 0) {
            int safeTripCount = 0;
            for (TravelsSummary summary : response) {
                if (summary.getScore() != null && summary.getScore() >= 80) {
                    safeTripCount++;
                }

            }

            tSafeTrips.setText(String.format(Locale.US, fragment.getResources().getQuantityString(R.plurals.safe_trips,
                    safeTripCount), safeTripCount));

            calculateStreaks(response, rStreakCount, position);

        } else {
            // An empty response shows zero safe trips and an empty streak grid.
            tSafeTrips.setText(String.format(Locale.US, fragment.getResources().getQuantityString(R.plurals.safe_trips,
                    0), 0));
            calculateStreaks(response, rStreakCount, position);
        }
    }

    // Counts runs of 7 consecutive safe trips; trips without a score neither extend nor break a run
    private void calculateStreaks(ArrayList<TravelsSummary> response, RecyclerView rStreakCount, int position) {
        int totalStreaks = 0;
        int streak = 0;

        // Example: the scores 80, 90, null, 85, 88, 81, 99, 82 reach 7 on the last one, because
        // the null is skipped, giving one streak. A 79 anywhere before it would have reset the
        // count to 0.
        for (TravelsSummary summary : response) {
            if (summary.getScore() != null && summary.getScore() >= 80) {
                streak++;
            } else if (summary.getScore() != null && summary.getScore() < 80) {
                streak = 0;
            }

            if (streak == 7) {
                totalStreaks++;
                // Resetting after each completed run makes 14 consecutive safe trips count as two
                // streaks, never as overlapping ones.
                streak = 0;
            }
        }

        // A new five-column grid and a new adapter are set on every reply, replacing whatever the
        // nested list showed before.
        rStreakCount.setLayoutManager(new GridLayoutManager(fragment.getContext(), 5));
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        rStreakCount.setNestedScrollingEnabled(false);
        rStreakCount.setAdapter(new TripsStreakCountAdapter(totalStreaks));
    }

    @Override
    public int getItemCount() {
        return streakPerformances.size();
    }

    /**
     * The fields are package-private so the binding class can assign them. view is the row's root
     * and carries the tag that matches replies to rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.tDate) TextView tDate;
        @BindView(R.id.tSafeTrips) TextView tSafeTrips;
        @BindView(R.id.tTotalTrips) TextView tTotalTrips;
        @BindView(R.id.rStreakCount) RecyclerView rStreakCount;
        @BindView(R.id.vBottomBorder) View vBottomBorder;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
