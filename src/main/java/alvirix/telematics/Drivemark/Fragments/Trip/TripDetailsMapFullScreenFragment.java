/*
 * Shows one trip's distance, duration, top speed and average speed over a full-screen map, from
 * either a platform trip (`Travels`) or a local SDK trip (`TripModel`). `onCreateView` binds the
 * views, runs the inherited setup in `TRIP_FULLSCREEN` mode and records an analytics event. Each
 * trip setter writes the four labels and appends one `WayPoint` per recorded position to the
 * inherited `histories` list. `onMapReady` keeps the map and defers `setWayPoints` until the map
 * has loaded. The close button pops the top of the stacker.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;

import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.Model.Position;
import alvirix.telematics.Drivemark.Model.WayPoint;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsShowTripMapFullscreenEvent;

@Deprecated
public class TripDetailsMapFullScreenFragment extends TripDetailsBaseFragment {

    private static final String TAG = "TripDetailsMapFullScreenFragment";

    @BindView(R.id.tSpeed) TextView tSpeed;
    @BindView(R.id.tMaxSpeed) TextView tMaxSpeed;
    @BindView(R.id.tDuration) TextView tDuration;
    @BindView(R.id.tDistance) TextView tDistance;

    /**
     * Formatted values from the most recent setter call, kept alongside the text written into the
     * matching labels.
     */
    private String average_speed;
    private String duration;
    private String distance;
    private String speed;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_trip_details_map_fullscreen, container, false);
        // Binding must happen before any setter writes to `tDistance` and the other labels,
        // otherwise those fields are still null.
        ButterKnife.bind(this, v);

        // Hands the inflated view to the inherited setup, telling it this is the full-screen
        // variant.
        onViewInflated(v, TRIP_FULLSCREEN);

        // Analytics event
        Analytics.addEvent(new AnalyticsShowTripMapFullscreenEvent());

        return v;
    }

    @Override
    protected void setTempData(TravelsSummary travel) {
        // No implementation
    }

    @Override
    protected void setByPlatformTrip(Travels travel) {
        // A null platform trip leaves every label and the waypoint list unchanged.
        if (travel == null)
            return;

        distance = String.valueOf(getDistance(travel.getDistance()));
        tDistance.setText(distance);

        duration = String.valueOf(getDuration(travel.getDuration()));
        // Only a duration that formats to exactly "1" gets the singular unit: 1 becomes "1min",
        // while 0 or 12 become "0mins" and "12mins".
        tDuration.setText(duration.equals("1") ? duration + "min" : duration + "mins");

        // Platform trips pass true as the second `getSpeed` argument, while local trips pass
        // false.
        speed = String.valueOf(getSpeed(travel.getMaxSpeed(), true));
        tMaxSpeed.setText(speed);

        average_speed = String.valueOf(getSpeed(travel.getAverageSpeed(), true));
        tSpeed.setText(average_speed);

        for (Position position : travel.getHistories()) {
            // The third argument is 1.0 when the position carries a harsh event and 0.0 otherwise;
            // the `0.0 +` widens the int to a double. The harsh type is passed only when present,
            // else null.
            histories.add(new WayPoint(position.getLatitude(), position.getLongitude(), 0.0 + (position.hasHarsh() ? 1 : 0), position.hasHarsh() ? position.getHarsh().getType() : null));
        }
    }

    @Override
    protected void setByLocalTrip(TripModel trip) {
        // There is no null guard on this path, so `trip` must be non-null. Distance and duration
        // are cast to int before formatting.
        tDistance.setText(getDistance((int) trip.getDistance()));

        duration = String.valueOf(getDuration((int) trip.getDuration()));
        tDuration.setText(duration.equals("1") ? duration + "min" : duration + "mins");

        speed = String.valueOf(getSpeed(trip.getMaxSpeed(), false));
        tMaxSpeed.setText(speed);

        average_speed = String.valueOf(getSpeed(trip.getAverageSpeed(), false));
        tSpeed.setText(average_speed);

        for (PositionModel history : trip.getHistories()) {
            // Same mapping as the platform path, but latitude and longitude go through
            // `Double.valueOf`, and the harsh type comes straight from `getHarshType`.
            histories.add(new WayPoint(Double.valueOf(history.getLatitude()), Double.valueOf(history.getLongitude()), 0.0 + (history.hasHarsh() ? 1 : 0), history.hasHarsh() ? history.getHarshType() : null));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Hides the map toolbar on the full-screen map.
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // Drawing waits for the map's loaded callback, so `setWayPoints` runs only once the map
        // has finished loading.
        mMap.setOnMapLoadedCallback(this::setWayPoints);
    }

    @OnClick(R.id.bClose)
    public void onCloseClicked9() {
        // Closing removes whatever entry is on top of the stacker.
        getStacker().removeTopStack();
    }
}
