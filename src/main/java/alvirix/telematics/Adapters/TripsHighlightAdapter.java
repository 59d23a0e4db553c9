/*
 * Fills highlight cards for the stats screen from a list of trip summaries. The first card is
 * titled as the safest drive on a light background, and every other card as the longest drive on a
 * dark one. Each card shows the score when present, start and end addresses resolved
 * asynchronously, the start date and time, distance in km and duration in hours. Each holder
 * remembers the summary it shows so that late address replies for another trip are ignored.
 */
package alvirix.telematics.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Fragments.Trip.TripsStatsFragment;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.R;
import alvirix.telematics.utils.AddressResolver;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.StatsFormatter;

import org.joda.time.DateTime;

public class TripsHighlightAdapter extends RecyclerView.Adapter<TripsHighlightAdapter.ViewHolder> {
    /**
     * The fragment's application cast to AppPreferences and passed to every address lookup; an
     * application of another type makes the constructor throw.
     */
    private AppPreferences pref;
    /**
     * Public and held by reference; the item count and each card's position read it directly.
     */
    public ArrayList<TravelsSummary> summaries;
    public TripsStatsFragment fragment;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tTitle)
        TextView tTitle;

        @BindView(R.id.tScore)
        TextView tScore;

        @BindView(R.id.tStartAddress)
        TextView tStartAddress;

        @BindView(R.id.tEndAddress)
        TextView tEndAddress;

        @BindView(R.id.tDate)
        TextView tDate;

        @BindView(R.id.tDistance)
        TextView tDistance;

        @BindView(R.id.tDuration)
        TextView tDuration;

        @BindView(R.id.lParent)
        LinearLayout lParent;

        View view;

        /**
         * Set at the start of every bind, before any lookup starts, so the callbacks can check it
         * by identity.
         */
        TravelsSummary boundItem;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }


    }

    public TripsHighlightAdapter(ArrayList<TravelsSummary> summaries, TripsStatsFragment fragment) {
        this.summaries = summaries;
        this.fragment = fragment;
        this.pref = (AppPreferences)fragment.getStacker().getApplication();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trips_highlight, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(TripsHighlightAdapter.ViewHolder holder, int position) {
        final TravelsSummary item = summaries.get(position);
        holder.boundItem = item;

        // The card is chosen by position only, not by the summary's data: with two summaries,
        // position 0 is the safest-drive card and position 1 the longest-drive card.
        if (position == 0) {
            holder.tTitle.setText(R.string.trip_safest_drive);
            holder.lParent.setBackground(fragment.getContext().getDrawable(R.drawable.card_blue_light));
        } else {
            holder.tTitle.setText(R.string.trip_longest_drive);
            holder.lParent.setBackground(fragment.getContext().getDrawable(R.drawable.card_blue_dark));
        }

        // When the score is null nothing is changed here, so the label keeps whatever visibility
        // and text the layout or an earlier bind left.
        if (item.getScore() != null) {
            holder.tScore.setVisibility(View.VISIBLE);
            holder.tScore.setText(String.valueOf(item.getScore()));
        }

        if(item.getStart() != null) {
            if (item.getStart().getLatitude() != null) {
                // A recycled row that shows another trip by then ignores the late address.
                AddressResolver.resolve(pref, item.getStart().getLatitude(), item.getStart().getLongitude(), false, address -> {
                    if (holder.boundItem == item) {
                        holder.tStartAddress.setText(address);
                    }
                });
            }
        }

        // As for the start, this is skipped when the end point or its latitude is null, and the
        // label keeps its previous text.
        if(item.getEnd() != null) {
            if (item.getEnd().getLatitude() != null) {
                AddressResolver.resolve(pref, item.getEnd().getLatitude(), item.getEnd().getLongitude(), false, address -> {
                    if (holder.boundItem == item) {
                        holder.tEndAddress.setText(address);
                    }
                });
            }
        }

        // Like the checks above, this is skipped when there is no start point; the
        // label shows the start time, not the end.
        if (item.getStart() != null) {
            DateTime parsedEnd = DateFormatter.parse(item.getStart().getTrackedAt(), "yyyy-MM-dd HH:mm:ss");
            holder.tDate.setText(DateFormatter.format(parsedEnd, "E, d MMM yyyy, h:mm a"));
        }
        // Distance is formatted and then suffixed with km, while duration uses the hours formatter
        // with the fragment's context.
        holder.tDistance.setText(StatsFormatter.getDistance(item.getDistance()) + " km");
        holder.tDuration.setText(StatsFormatter.getDurationInHours(fragment.getContext(), item.getDuration()));
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }
}
