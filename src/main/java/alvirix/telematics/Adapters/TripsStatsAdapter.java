/*
 * Shows a list of TripStats as rows, each with a circular score, a good or bad indicator, and a
 * title and description chosen by the stat's type. onCreateViewHolder inflates a row, and its
 * ViewHolder binds the four views. onBindViewHolder reads the score for the position, sets the
 * score widget and the indicator, and then hands the text to one of two builders, chosen by the
 * statsType given to the constructor. Throughout, a score below 80 counts as unsafe, and both
 * builders choose string resources by type and by that threshold.
 */
package alvirix.telematics.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import alvirix.telematics.Drivemark.Model.Drivemak.TripStats;
import alvirix.telematics.R;
import alvirix.telematics.widget.CircularDrivingScore;

public class TripsStatsAdapter extends RecyclerView.Adapter<TripsStatsAdapter.ViewHolder> {

    /**
     * These are the values for statsType. DRIVEMARK_STATS selects generateDrivemarkStat, and any
     * other value, TRIP_STATS included, selects generateTripStat.
     */
    public static final String TRIP_STATS = "trip";
    public static final String DRIVEMARK_STATS = "drivemark";

    public List<TripStats> tripStatsList;
    public Context context;

    /**
     * This is fixed at construction and must not be null, because onBindViewHolder calls equals on
     * it for every row.
     */
    private String statsType;

    public TripsStatsAdapter(List<TripStats> tripStatsList, Context context, String statsType) {
        this.tripStatsList = tripStatsList;
        this.context = context;
        this.statsType = statsType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trips_stats, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TripStats tripStats = tripStatsList.get(position);
        int score = tripStats.getProgress();

        holder.cScore.setProgress(score);
        // The threshold is exclusive: 79 shows the bad indicator and 80 the good one.
        // Context.getDrawable(int) needs API 21 or later.
        holder.iIndicator.setImageDrawable(score < 80 ? context.getDrawable(R.drawable.score_indicator_bad) : context.getDrawable(R.drawable.score_indicator_good));

        // A null statsType throws here rather than falling through to the trip branch.
        if (statsType.equals(DRIVEMARK_STATS))
            generateDrivemarkStat(tripStats.getType(), holder.tTitle, holder.tDescription, score);
        else generateTripStat(tripStats.getType(), holder.tTitle, holder.tDescription, score);

    }

    /**
     * Fills in the title and description for a drivemark stat. The unsafe description is formatted
     * with 100 - score, the safe one with score itself. For example, "speed" with a score of 65
     * gives the unsafe speeding strings with 35 inserted, and a score of 90 gives the safe strings
     * with 90. A null type, or one outside the four cases, leaves both views untouched, so a
     * recycled row keeps its previous text.
     */
    private void generateDrivemarkStat(String type, TextView tTitle, TextView tDescription, int score) {
        if (type != null) {
            switch (type) {
                case "speed":
                    tTitle.setText(score < 80 ? R.string.drivemark_speeding_unsafe_title : R.string.drivemark_speeding_safe_title);
                    tDescription.setText(score < 80 ? context.getString(R.string.drivemark_speeding_unsafe_description, 100 - score) : context.getString(R.string.drivemark_speeding_safe_description, score));
                    break;
                case "harsh-brake":
                    tTitle.setText(score < 80 ? R.string.drivemark_braking_unsafe_title : R.string.drivemark_braking_safe_title);
                    tDescription.setText(score < 80 ? context.getString(R.string.drivemark_braking_unsafe_description, 100 - score) : context.getString(R.string.drivemark_braking_safe_description, score));
                    break;
                case "harsh-corner":
                    tTitle.setText(score < 80 ? R.string.drivemark_cornering_unsafe_title : R.string.drivemark_cornering_safe_title);
                    tDescription.setText(score < 80 ? context.getString(R.string.drivemark_cornering_unsafe_description, 100 - score) : context.getString(R.string.drivemark_cornering_safe_description, score));
                    break;
                case "harsh-accelerate":
                    tTitle.setText(score < 80 ? R.string.drivemark_accelerating_unsafe_title : R.string.drivemark_accelerating_safe_title);
                    tDescription.setText(score < 80 ? context.getString(R.string.drivemark_accelerating_unsafe_description, 100 - score) : context.getString(R.string.drivemark_accelerating_safe_description, score));
                    break;
            }
        }
    }

    /**
     * Uses the same four types and the same threshold of 80 as generateDrivemarkStat, but with
     * fixed string resources and no score inserted. A null or unknown type likewise leaves a
     * recycled row's old text in place.
     */
    private void generateTripStat(String type, TextView tTitle, TextView tDescription, int score) {
        if (type != null) {
            switch (type) {
                case "speed":
                    tTitle.setText(score < 80 ? R.string.driving_speeding_unsafe_title : R.string.driving_speeding_safe_title);
                    tDescription.setText(score < 80 ? R.string.driving_speeding_unsafe_description : R.string.driving_speeding_safe_description);
                    break;
                case "harsh-brake":
                    tTitle.setText(score < 80 ? R.string.driving_braking_unsafe_title : R.string.driving_braking_safe_title);
                    tDescription.setText(score < 80 ? R.string.driving_braking_unsafe_description : R.string.driving_braking_safe_description);
                    break;
                case "harsh-corner":
                    tTitle.setText(score < 80 ? R.string.driving_cornering_unsafe_title : R.string.driving_cornering_safe_title);
                    tDescription.setText(score < 80 ? R.string.driving_cornering_unsafe_description : R.string.driving_cornering_safe_description);
                    break;
                case "harsh-accelerate":
                    tTitle.setText(score < 80 ? R.string.driving_accelerating_unsafe_title : R.string.driving_accelerating_safe_title);
                    tDescription.setText(score < 80 ? R.string.driving_accelerating_unsafe_description : R.string.driving_accelerating_safe_description);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list given at construction is read on every call, so whoever changes tripStatsList
        // must notify the adapter.
        return tripStatsList.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields, which are
     * package-private so the binding class in this package can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.tTitle) TextView tTitle;
        @BindView(R.id.tDescription) TextView tDescription;
        @BindView(R.id.iIndicator) ImageView iIndicator;
        @BindView(R.id.cScore) CircularDrivingScore cScore;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
