/*
 * Shows the same trophy layout totalStreaks times. onBindViewHolder leaves every cell exactly as
 * inflated, because the cells carry no data and differ only in position.
 */
package alvirix.telematics.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alvirix.telematics.R;

/**
 * One trophy cell per completed streak of 7 safe trips, laid out by the streak performance row's grid.
 */
public class TripsStreakCountAdapter extends RecyclerView.Adapter<TripsStreakCountAdapter.ViewHolder> {

    /**
     * Fixed when the adapter is built: 3 gives three cells and 0 an empty grid. Showing a
     * different count needs a new adapter.
     */
    private final int totalStreaks;

    public TripsStreakCountAdapter(int totalStreaks) {
        this.totalStreaks = totalStreaks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_trips_streak_count, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return totalStreaks;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
