/*
 * Fills trip summary rows for the stats screen, each showing start and end addresses resolved
 * asynchronously, distance, duration, an optional score, and a divider except under the last row.
 * Tapping a row opens TripDetailsActivity with the summary and its key figures. Each holder
 * records the summary it currently shows so that late address replies for a previous summary are
 * dropped.
 */
package alvirix.telematics.Adapters;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Activities.TripDetailsActivity;
import alvirix.telematics.Drivemark.Fragments.Trip.TripsStatsFragment;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.R;
import alvirix.telematics.utils.AddressResolver;
import alvirix.telematics.utils.StatsFormatter;
import alvirix.telematics.widget.CircularTripScore;

public class TripsBestRoutesAdapter extends RecyclerView.Adapter<TripsBestRoutesAdapter.ViewHolder> {
    /**
     * Taken from the fragment's application, which must be an AppPreferences or the constructor
     * fails with a ClassCastException; it is passed to every address lookup.
     */
    private AppPreferences pref;
    /**
     * Held by reference as given; the item count and the last-row check read its current size.
     */
    private ArrayList<TravelsSummary> summaries;
    private TripsStatsFragment fragment;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tStartAddress)
        TextView tStartAddress;

        @BindView(R.id.tEndAddress)
        TextView tEndAddress;

        @BindView(R.id.tTime)
        TextView tTime;

        @BindView(R.id.tDistance)
        TextView tDistance;

        @BindView(R.id.tDuration)
        TextView tDuration;

        @BindView(R.id.tScore)
        TextView tScore;

        @BindView(R.id.vBottomBorder)
        View vBottomBorder;

        @BindView(R.id.vDot1)
        View vDot1;

        @BindView(R.id.tGoodScore)
        TextView tGoodScore;

        @BindView(R.id.pScore)
        CircularTripScore pScore;

        View view;

        /**
         * Set first in every bind; the address callbacks compare against it by identity.
         */
        TravelsSummary boundItem;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    public TripsBestRoutesAdapter(ArrayList<TravelsSummary> summaries, TripsStatsFragment fragment) {
        this.summaries = summaries;
        this.fragment = fragment;
        this.pref = (AppPreferences)fragment.getStacker().getApplication();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trips_history, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TravelsSummary item = summaries.get(position);
        holder.boundItem = item;

        // These four views are hidden on every bind and never shown again in this adapter, and the
        // address labels are reset to a placeholder so a recycled row does not keep the previous
        // trip's text until the lookups return.
        holder.tTime.setVisibility(View.GONE);
        holder.vDot1.setVisibility(View.GONE);
        holder.tGoodScore.setVisibility(View.GONE);
        holder.pScore.setVisibility(View.GONE);
        holder.tStartAddress.setText("...");
        holder.tEndAddress.setText("...");

        // No lookup starts when there is no start point or its latitude is null, so the
        // placeholder stays.
        if(item.getStart() != null) {
            if (item.getStart().getLatitude() != null) {
                // The callback writes to the holder it captured only if that holder still shows
                // this trip; a recycled row ignores the late address.
                AddressResolver.resolve(pref, item.getStart().getLatitude(), item.getStart().getLongitude(), false, address -> {
                    if (holder.boundItem == item) {
                        holder.tStartAddress.setText(address);
                    }
                });
            }
        }

        // The same null rules apply as for the start: a missing end point or latitude leaves the
        // placeholder.
        if(item.getEnd() != null) {
            if (item.getEnd().getLatitude() != null) {
                AddressResolver.resolve(pref, item.getEnd().getLatitude(), item.getEnd().getLongitude(), false, address -> {
                    if (holder.boundItem == item) {
                        holder.tEndAddress.setText(address);
                    }
                });
            }
        }

        // Joins the distance label, the formatted value and a literal km unit with spaces.
        holder.tDistance.setText(fragment.getContext().getString(R.string.trips_distance) + " " + StatsFormatter.getDistance(item.getDistance()) + " km");
        holder.tDuration.setText(fragment.getContext().getString(R.string.trip_duration) + " " + StatsFormatter.getDuration(fragment.getContext(), item.getDuration()));

        // Both branches set visibility because a recycled row may come from a trip that had a
        // score.
        if (item.getScore() != null) {
            holder.tScore.setVisibility(View.VISIBLE);
            holder.tScore.setText(String.valueOf(item.getScore()));
        } else {
            holder.tScore.setVisibility(View.GONE);
        }

        // With 5 summaries, only position 4 hides the divider.
        if (position == summaries.size() - 1) {
            holder.vBottomBorder.setVisibility(View.GONE);
        } else {
            holder.vBottomBorder.setVisibility(View.VISIBLE);
        }

        // The listener captures this bind's item, so rebinding replaces it with one for the new
        // trip.
        holder.itemView.setOnClickListener(view -> {
            Bundle b = new Bundle();
            // The full summary goes inside a bundle under travels, while score, distance,
            // duration, vehicle id and id are also put as top-level extras.
            b.putParcelable("travels", item);

            Intent i = new Intent(fragment.getContext(), TripDetailsActivity.class);
            i.putExtra("bundle", b);
            i.putExtra("score", item.getScore());
            i.putExtra("distance", item.getDistance());
            i.putExtra("duration", item.getDuration());
            i.putExtra("vehicleId", item.getVehicleId());
            i.putExtra("id", item.getId());
            fragment.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }
}
