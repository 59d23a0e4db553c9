/*
 * Lays out one row per TripStats in the list, but binding depends only on the position. The first
 * row shows the lFirst section, and every later row shows lSecond instead. The row count comes
 * from the list's size, read on each call to getItemCount.
 */
package alvirix.telematics.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import alvirix.telematics.Drivemark.Model.Drivemak.TripStats;
import alvirix.telematics.R;

public class TripsStreakTipsAdapter extends RecyclerView.Adapter<TripsStreakTipsAdapter.ViewHolder> {

    public List<TripStats> tripStatsList;
    public Context context;

    public TripsStreakTipsAdapter(List<TripStats> tripStatsList, Context context) {
        this.tripStatsList = tripStatsList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trips_streak_tips, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TripStats tripStats = tripStatsList.get(position);

        // Both branches set both sections, because a holder recycled from position 0 to a later
        // position, or back, would otherwise keep the wrong section visible.
        if (position == 0) {
            holder.lFirst.setVisibility(View.VISIBLE);
            holder.lSecond.setVisibility(View.GONE);
        } else {
            holder.lFirst.setVisibility(View.GONE);
            holder.lSecond.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return tripStatsList.size();
    }

    /**
     * The binding fields are package-private so the binding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.lFirst) LinearLayout lFirst;
        @BindView(R.id.lSecond) LinearLayout lSecond;
        @BindView(R.id.tTitle) TextView tTitle;
        @BindView(R.id.tDescription) TextView tDescription;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
