/*
 * Lists past trips as rows and opens trip details when a row is tapped. Each row shows start time,
 * start and end addresses, distance, duration, a score and a trip-type marker. onBindViewHolder
 * fills a row from the TravelsSummary at its position and starts address lookups through
 * AddressResolver. Their callbacks may arrive after the row has been rebound, and view tags set
 * before each lookup decide whether a late result still applies. The fragment supplies the Context
 * for strings and for launching TripDetailsActivity. The Application of its getStacker() result is
 * cast to AppPreferences for the resolver.
 */
package alvirix.telematics.Adapters;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Activities.TripDetailsActivity;
import alvirix.telematics.Drivemark.Fragments.Trip.TripsHistoryFragment;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.R;
import alvirix.telematics.utils.AddressResolver;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.StatsFormatter;
import alvirix.telematics.widget.CircularTripScore;

import org.joda.time.DateTime;

public class TripHistoryAdapter extends RecyclerView.Adapter<TripHistoryAdapter.ViewHolder> {

    /**
     * Trip types matched against TravelsSummary.getType() to pick the row's marker and decide
     * whether a tap opens details.
     */
    public static String TYPE_LOCAL = "local";
    public static String TYPE_PUBLIC_TRANSIT = "public_transit";

    private ArrayList<TravelsSummary> summaries;
    private TripsHistoryFragment fragment;
    private AppPreferences pref;


    public TripHistoryAdapter(ArrayList<TravelsSummary> travels, TripsHistoryFragment myFragment) {
        this.summaries = travels;
        this.fragment = myFragment;
        // Throws ClassCastException if the application behind getStacker() is not an
        // AppPreferences.
        this.pref =(AppPreferences) myFragment.getStacker().getApplication();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_trips_history, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final TravelsSummary summary = summaries.get(position);

        // tTime is written only when the summary has a start point with a tracked time.
        if(summary.getStart() != null){
            final String trackedAt = summary.getStart().getTrackedAt();
            if(trackedAt != null){
                final DateTime time = DateFormatter.parse(trackedAt);
                holder.tTime.setText(DateFormatter.toTime(time));
            }

        }

        // Placeholders come first, so a reused row does not show the previous trip's addresses
        // while the lookups run.
        holder.tStartAddress.setText("...");
        holder.tEndAddress.setText("...");
        // The tag records which summary the row is bound to now, and a later bind replaces it.
        holder.tStartAddress.setTag(summary);
        holder.tEndAddress.setTag(summary);

        if(summary.getStart() != null){
            if(summary.getStart().getLatitude() != null){
                // The callback writes to this holder only while it is still bound to this trip.
                AddressResolver.resolve(pref, summary.getStart().getLatitude(), summary.getStart().getLongitude(), false, new AddressResolver.AddressCallback() {
                    @Override
                    public void onSuccess(String address) {
                        // The check compares identity, so a different TravelsSummary object counts
                        // as another trip even if its content is equal.
                        if(holder.tStartAddress.getTag() == summary){
                            holder.tStartAddress.setText(address);
                        }
                    }
                });
            }
        }

        if(summary.getEnd() != null){
            if(summary.getEnd().getLatitude() != null){

                // The end address uses the same tag check as the start. The two lookups are
                // independent, so either may finish first, and if one never succeeds its "..."
                // stays.
                AddressResolver.resolve(pref, summary.getEnd().getLatitude(), summary.getEnd().getLongitude(), false, new AddressResolver.AddressCallback() {
                    @Override
                    public void onSuccess(String address) {
                        if(holder.tEndAddress.getTag() == summary){
                            holder.tEndAddress.setText(address);
                        }
                    }
                });
            }
        }

        // fragment.getContext() is read on every bind, so binding expects the fragment to still be
        // attached.
        holder.tDistance.setText(fragment.getContext().getString(R.string.trips_distance) + " " + StatsFormatter.getDistance(summary.getDistance()) + " km");

        holder.tDuration.setText(fragment.getContext().getString(R.string.trip_duration) + " " + StatsFormatter.getDuration(fragment.getContext(), summary.getDuration()));

        // A score counts only when it is present and not negative. 65 sets the ring to 65 and
        // hides tGoodScore, 92 shows "92" as text, and null or -1 shows "--" and hides both.
        if(summary.getScore() != null && summary.getScore() >= 0){

            final int score = summary.getScore();

            if(score >= 80){
                holder.tGoodScore.setText(String.valueOf(score));
                holder.tGoodScore.setVisibility(View.VISIBLE);
                holder.pScore.setVisibility(View.GONE);
            }else{
                holder.tGoodScore.setVisibility(View.INVISIBLE);
                holder.pScore.setVisibility(View.VISIBLE);
                holder.pScore.setProgress(score);
            }
        }else{
            // Only the text is set here; tScore's visibility is decided by the type checks below.
            holder.tScore.setText("--");
            holder.tGoodScore.setVisibility(View.GONE);
            holder.pScore.setVisibility(View.GONE);
        }

        // The click listener also captures type, so a tap uses the type seen when the row was
        // bound.
        final String type = summary.getType();

        if(type != null){
            // Public-transit trips show the iPublic marker and "--" in tScore whatever their
            // score.
            if(type.equals(TYPE_PUBLIC_TRANSIT)){
                holder.iLoading.setVisibility(View.GONE);
                holder.iPublic.setVisibility(View.VISIBLE);
                holder.tScore.setVisibility(View.VISIBLE);
                holder.tScore.setText("--");


            }else if(type.equals(TYPE_LOCAL)){
                // A local trip hides tScore and shows iLoading spinning about its centre, one full
                // turn per 1000 ms, repeated without end.
                holder.iLoading.setVisibility(View.VISIBLE);
                holder.iPublic.setVisibility(View.GONE);
                holder.tScore.setVisibility(View.GONE);

                final RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(1000);
                anim.setRepeatCount(Animation.INFINITE);
                holder.iLoading.startAnimation(anim);

            }else{
                // Any other type, like a null type, shows the score with neither marker.
                holder.iLoading.setVisibility(View.GONE);
                holder.iPublic.setVisibility(View.GONE);
                holder.tScore.setVisibility(View.VISIBLE);
            }
        }else{
            holder.iLoading.setVisibility(View.GONE);
            holder.iPublic.setVisibility(View.GONE);
            holder.tScore.setVisibility(View.VISIBLE);
        }

        // Only the last row drops its bottom border, so with 4 trips row 3 hides it and rows 0 to
        // 2 show it.
        if(position == summaries.size() - 1){
            holder.vBottomBorder.setVisibility(View.GONE);
        }else{
            holder.vBottomBorder.setVisibility(View.VISIBLE);
        }

        // Each bind sets a new listener in place of the previous one, so a reused row always opens
        // the trip it now shows.
        holder.itemView.setOnClickListener(view -> {

            // Taps follow the same rule as the score display: no details for a missing or negative
            // score, or for a public-transit trip.
            if(summary.getScore() == null || summary.getScore() < 0 || (type != null && type.equals(TYPE_PUBLIC_TRANSIT))){
                return;
            }

            // The summary travels as a Parcelable inside a nested Bundle under "bundle". Its
            // score, distance, duration, vehicle id and id are also added as separate extras.
            final Bundle bundle = new Bundle();
            bundle.putParcelable("travels", summary);
            final Intent intent = new Intent(fragment.getContext(), TripDetailsActivity.class);
            intent.putExtra("bundle", bundle);
            intent.putExtra("score", summary.getScore());
            intent.putExtra("distance", summary.getDistance());
            intent.putExtra("duration", summary.getDuration());
            intent.putExtra("vehicleId", summary.getVehicleId());
            intent.putExtra("id", summary.getId());

            fragment.startActivity(intent);

        });

    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    /**
     * Holds the row's item view and eleven child views, bound by ButterKnife.bind in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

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
        @BindView(R.id.iPublic)
        ImageView iPublic;
        @BindView(R.id.iLoading)
        ImageView iLoading;
        @BindView(R.id.vBottomBorder)
        View vBottomBorder;
        @BindView(R.id.tGoodScore)
        TextView tGoodScore;
        @BindView(R.id.pScore)
        CircularTripScore pScore;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
        }
    }
}
