/*
 * Lists the incidents of one trip, one TravelModel per row, each showing its indicator, location
 * and time. isLocal decides the time zone used for the timestamp: UTC by default, or the device's
 * default zone after setIsLocal. The flag is read on every bind, so rows bound before setIsLocal
 * keep their UTC time until they are bound again.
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

import java.util.List;

import alvirix.telematics.Drivemark.Model.TravelModel;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;

import org.joda.time.DateTimeZone;

public class TripDetailsIncidentAdapter extends RecyclerView.Adapter<TripDetailsIncidentAdapter.ViewHolder> {

    private static final String TAG = "TripDetailsIncidentAdapter";
    private List<TravelModel> models;

    /**
     * Starts false and can only be switched on, since no method turns it off.
     */
    private boolean isLocal = false;

    public TripDetailsIncidentAdapter(List<TravelModel> models) {
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_incident, parent, false);
        return new ViewHolder(v);
    }

    public void setIsLocal(){
        isLocal = true;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final TravelModel model = models.get(position);

        holder.tIndicator.setText(model.getIndicator());
        holder.tLocation.setText(model.getLocation());

        // When the device zone is not UTC, the same tracked-at string can show a different clock
        // time in the two modes.
        holder.tTime.setText(DateFormatter.toTime(DateFormatter.parse(model.getTrackedAt(), isLocal ? DateTimeZone.getDefault() : DateTimeZone.UTC)));

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Holds the five views bound from the incident row by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tIndicator)
        TextView tIndicator;
        @BindView(R.id.tLocation)
        TextView tLocation;
        @BindView(R.id.tTime)
        TextView tTime;
        @BindView(R.id.tHarsh)
        TextView tHarsh;

        @BindView(R.id.debugValues)
        LinearLayout lDebugValues;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
