/*
 * Lists the TravelModel points of a tracked trip as a vertical run of rows joined by dividers.
 * Each row shows the point's indicator, location, time in the default zone and g-force.
 * onBindViewHolder works out the divider visibility from the row's position in the list, so the
 * dividers depend on the list size at bind time.
 */
package alvirix.telematics.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Locale;

import alvirix.telematics.Drivemark.Model.TravelModel;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;

import org.joda.time.DateTimeZone;

public class TrackingAdapter extends RecyclerView.Adapter<TrackingAdapter.ViewHolder> {

    private static final String TAG = "TrackingAdapter";
    private ArrayList<TravelModel> models;

    public TrackingAdapter(ArrayList<TravelModel> models) {
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_travel, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final TravelModel model = models.get(position);

        // The first row hides its top divider and the last row hides its bottom one. With three
        // items, row 0 shows only the lower divider, row 2 only the upper, and row 1 both; a
        // single item hides both.
        holder.topDivider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.botDivider.setVisibility(position == models.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        holder.tIndicator.setText(model.getIndicator());
        holder.tLocation.setText(model.getLocation());
        // The tracked-at string is parsed with the device's default time zone, not UTC, before
        // being turned into a time.
        holder.tTime.setText(DateFormatter.toTime(DateFormatter.parse(model.getTrackedAt(), DateTimeZone.getDefault())));

        // Locale.US keeps the decimal point a dot whatever the device language, and %.2f rounds to
        // two places, so 1.456 becomes "1.46".
        final String fGForce = String.format(Locale.US, "%.2f", model.getgForce());
        holder.tHarsh.setText(String.valueOf(fGForce));

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Holds the row's seven views, filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vDivider1)
        View topDivider;
        @BindView(R.id.vDivider2)
        View botDivider;

        @BindView(R.id.img_car)
        ImageView iCar;
        @BindView(R.id.tIndicator)
        TextView tIndicator;
        @BindView(R.id.tLocation)
        TextView tLocation;
        @BindView(R.id.tTime)
        TextView tTime;
        @BindView(R.id.tHarsh)
        TextView tHarsh;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
