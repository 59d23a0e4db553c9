/*
 * Shows one trip's details: the toolbar date, distance, duration, maximum speed, start and stop
 * times and addresses, a speed graph, a list of harsh-driving incidents, a score gauge with
 * per-category score bars, and a small map. Data arrives through the base-class hooks. setTempData
 * shows a summary while loading and stores a camera-fitting action. setByPlatformTrip or
 * setByLocalTrip then fills the page from a server trip or an on-device trip. Both fill methods
 * rebuild the models list, which the incident adapter holds directly, and the inherited histories
 * waypoint list. Waypoints are drawn by the map-loaded callback, and again by setByPlatformTrip if
 * the map has already loaded.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import alvirix.telematics.Adapters.TripDetailsIncidentAdapter;
import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.Model.Position;
import alvirix.telematics.Drivemark.Model.TravelModel;
import alvirix.telematics.Drivemark.Model.WayPoint;
import alvirix.telematics.R;
import alvirix.telematics.utils.AddressResolver;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsShowTripDetailEvent;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.DrivingSummary;
import alvirix.telematics.utils.FeedbackSender;
import alvirix.telematics.utils.StatsFormatter;
import alvirix.telematics.widget.MeterGauge;
import alvirix.telematics.widget.SplineGraph;

import org.joda.time.DateTime;

@Deprecated
public class TripDetailsFragment extends TripDetailsBaseFragment {

    private static final String TAG = "TripDetailsFragment";

    @BindView(R.id.rPreviousTrips)
    RecyclerView recyclerView;

    @BindView(R.id.tDistance)
    TextView tDistance;

    @BindView(R.id.tDuration)
    TextView tDuration;

    @BindView(R.id.tDuration2)
    TextView tDuration2;

    @BindView(R.id.tDurationUnit)
    TextView tDurationUnit;

    @BindView(R.id.tDurationUnit2)
    TextView tDurationUnit2;

    @BindView(R.id.tMaxSpeed)
    TextView tMaxSpeed;

    @BindView(R.id.tIncidents)
    TextView tIncidents;

    @BindView(R.id.meter)
    MeterGauge meterGauge;

    @BindView(R.id.speedGraph)
    SplineGraph speedGraph;

    @BindView(R.id.meterLoading)
    MeterGauge meterLoading;

    @BindView(R.id.summary_cardview)
    LinearLayout summary_cardview;

    @BindView(R.id.incident_cardView)
    CardView incident_cardView;

    @BindView(R.id.tDrivingSummary)
    TextView tDrivingSummary;

    @BindView(R.id.progress_bar_speeding)
    ProgressBar pSpeeding;

    @BindView(R.id.progress_bar_acceleration)
    ProgressBar pAcceleration;

    @BindView(R.id.progress_bar_braking)
    ProgressBar pBraking;

    @BindView(R.id.progress_bar_cornering)
    ProgressBar pCornering;

    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;

    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;

    @BindView(R.id.tv_address_stop)
    TextView tvAddressStop;

    @BindView(R.id.tv_time_stop)
    TextView tvTimeStop;

    @BindView(R.id.tToolbarDetails)
    TextView tToolbarDetails;

    @BindView(R.id.pLoading)
    ProgressBar pLoadingDriving;

    @BindView(R.id.pLoadingTrip)
    ProgressBar pLoadingTrip;

    @BindView(R.id.lTrip)
    LinearLayout lTrip;

    /**
     * Last platform trip shown, possibly null; it is passed to the full-screen map and to
     * feedback.
     */
    private Travels travels;
    /**
     * Local trip shown; it stays null when the page was filled from the platform, and the map
     * click then sends id 0.
     */
    private TripModel trip;

    /**
     * One row per position: [0] is a 1-based point number and [1] the speed; it is rebuilt and
     * handed to speedGraph on each fill.
     */
    private float[][] speeds;
    private AppPreferences pref;
    /**
     * Same list instance the incident adapter is given in onCreateView, so it is cleared and
     * refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<TravelModel> models = new ArrayList<>();
    private TripDetailsIncidentAdapter incidentAdapter;

    /**
     * Camera-fitting action stored by setTempData and run from onMapReady; when it is still null
     * at that point the camera is left as it is.
     */
    private onMapReady onMapReady;
    /**
     * Set once the map has loaded and been laid out, so the camera can be fitted to bounds.
     */
    private boolean mapLoaded;
    /**
     * Formatted values kept from the last fill.
     */
    String incidents, speed, distance, duration, average_speed;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_trip_details, container, false);

        // The application object is cast to AppPreferences, which every AddressResolver call below
        // receives.
        pref = (AppPreferences) getStacker().getApplication();
        // The bound fields are null until this runs, so it must come before recyclerView is used.
        ButterKnife.bind(this, view);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        incidentAdapter = new TripDetailsIncidentAdapter(models);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(incidentAdapter);
        initializeToolbar(view);
        onViewInflated(view, TRIP_DETAILS);

        Analytics.addEvent(new AnalyticsShowTripDetailEvent());

        return view;
    }

    /**
     * Fills the page with a trip recorded on the device.
     *
     * @param trip
     */
    @Override
    protected void setByLocalTrip(TripModel trip) {
        this.trip = trip;
        // Local trips have no score, so the score gauge is hidden and the loading gauge shown in
        // its place.
        this.meterGauge.setVisibility(View.GONE);
        this.meterLoading.setVisibility(View.VISIBLE);

        DateTime startedAt = DateFormatter.parse(trip.getStartedAt());
        tToolbarDetails.setText(DateFormatter.format(startedAt, "h:mm a, d MMMM yyyy"));

        tDistance.setText(getDistance((int) trip.getDistance()));
        setDuration((int) trip.getDuration());

        speed = String.valueOf(getSpeed(trip.getMaxSpeed(), false));

        tMaxSpeed.setText(speed);
        // Placeholder count, replaced by the harsh-event count once the loop below has run.
        incidents = String.valueOf(0);
        tIncidents.setText(incidents);

        tvTimeStart.setText(DateFormatter.toTime(startedAt));
        // Address lookups are asynchronous; the callback writes the text whenever the address
        // returns, possibly after the rest of this method.
        AddressResolver.resolve(pref, trip.getStartLatitude(), trip.getStartLongitude(),
                true,
                address -> tvAddressStart.setText(address));

        DateTime stoppedAt = DateFormatter.parse(trip.getEndedAt());
        tvTimeStop.setText(DateFormatter.toTime(stoppedAt));
        AddressResolver.resolve(pref, trip.getEndLatitude(), trip.getEndLongitude(),
                true,
                address -> tvAddressStop.setText(address));

        // No driving summary is built for a local trip.
        tDrivingSummary.setVisibility(View.GONE);

        // Both lists are cleared so that a second fill replaces the previous trip's data rather
        // than appending to it.
        models.clear();
        this.histories.clear();
        speeds = new float[trip.getHistories().size()][2];
        int counter = 0;
        for (PositionModel history : trip.getHistories()) {
            // Waypoint weight is 1 for a harsh point and 0 otherwise, and the harsh type is set
            // only on harsh points.
            this.histories.add(new WayPoint(
                history.getLatitude(),
                history.getLongitude(),
                history.hasHarsh() ? 1d : 0d,
                history.hasHarsh() ? history.getHarshType() : null));

            // Local speeds are stored as given, with no unit conversion.
            speeds[counter][1] = (float) history.getSpeed();
            // Java evaluates the array index before the right side, so with counter 0 the row is
            // speeds[0] and its x value is 1, giving x values 1 to n.
            speeds[counter++][0] = counter;

            if (history.hasHarsh()) {
                TravelModel travelModel = new TravelModel();

                travelModel.setLatitude(history.getLatitude());
                travelModel.setLongitude(history.getLongitude());
                travelModel.setgForce(history.getHarshVelocity());
                travelModel.setIndicator(getHarshType(history.getHarshType()));
                travelModel.setTrackedAt(history.getTrackedAt());
                travelModel.setSpeed((float) history.getSpeed());

                models.add(travelModel);

                AddressResolver.resolve(pref, history.getLatitude(), history.getLongitude(),
                    true,
                    address -> {
                        // The index is looked up when the address arrives rather than captured, so
                        // the row notified is wherever the model sits at that moment.
                        int i = models.indexOf(travelModel);
                        travelModel.setAddress(address);
                        incidentAdapter.notifyItemChanged(i);
                });
            }
        }

        speedGraph.update(speeds);
        tIncidents.setText(String.valueOf(models.size()));
        incidentAdapter.setIsLocal();
        incidentAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a duration in seconds as at most two value-and-unit pairs, largest non-zero unit
     * first: days then hours, hours then minutes, or minutes alone. For example, 0 days, 1 hour
     * and 5 minutes reads 1 hr 5 mins, and with 0 minutes only 1 hr is written. The second pair is
     * written only inside these branches; when skipped it keeps its current text.
     */
    private void setDuration(int tDurationInSec) {
        int days = StatsFormatter.getDays(tDurationInSec);
        int hours = StatsFormatter.getHours(tDurationInSec);
        int minutes = StatsFormatter.getMinutes(tDurationInSec);

        if (days > 0) {
            tDuration.setText(String.valueOf(days));
            tDurationUnit.setText("day");

            if (hours > 0) {
                tDuration2.setText(String.valueOf(hours));
                tDurationUnit2.setText(hours < 2? "hr": "hrs");
            }
        } else if (hours > 0) {
            tDuration.setText(String.valueOf(hours));
            tDurationUnit.setText(hours < 2? "hr": "hrs");

            if (minutes > 0) {
                tDuration2.setText(String.valueOf(minutes));
                tDurationUnit2.setText(minutes < 2? "min": "mins");
            }
        } else {
            // Under a minute shows 0 min.
            tDuration.setText(minutes > 0? String.valueOf(minutes): "0");
            tDurationUnit.setText(minutes < 2? "min": "mins");
        }
    }

    /**
     * Fills the page with a trip loaded from the platform.
     *
     * @param travels {@link Travels}
     */
    @Override
    protected void setByPlatformTrip(Travels travels) {
        this.travels = travels;

        // Loading is hidden before the null check, so a null trip still ends the loading state.
        hideLoading();
        if (travels == null) {
            return;
        }

        // Stays null when the start has no tracked time, and the start time text is then blank.
        DateTime startedAt = null;
        if (travels.getStart().getTrackedAt() != null) {
            startedAt = DateFormatter.parse(travels.getStart().getTrackedAt());
            tToolbarDetails.setText(DateFormatter.format(startedAt, "h:mm a, d MMMM yyyy"));

        }
        else{
            tToolbarDetails.setText("");
        }

        distance = String.valueOf(getDistance(travels.getDistance()));
        tDistance.setText(distance);

        setDuration(travels.getDuration());

        // The flag is true for platform values; setByLocalTrip passes false.
        speed = String.valueOf(getSpeed(travels.getMaxSpeed(), true));
        average_speed = String.valueOf(getSpeed(travels.getAverageSpeed(), true));
        tMaxSpeed.setText(speed);

        if (travels.getScore() != null) {
            // Rounded half-up to a whole number: 72.5 becomes 73, and the gauge fill is 73 / 100f
            // = 0.73.
            int score = new BigDecimal(travels.getScore()).setScale(0, RoundingMode.HALF_UP).intValue();
            meterGauge.update(String.valueOf(score), score / 100f);

            // The summary text combines the rounded score with the drivemark details.
            if (travels.getDrivemark() != null && travels.getDrivemark() != null) {
                tDrivingSummary.setVisibility(View.VISIBLE);
                tDrivingSummary.setText(DrivingSummary.generate(score, travels.getDrivemark()));
            }
        }

        Position start = travels.getStart();
        tvTimeStart.setText(startedAt == null? "": DateFormatter.toTime(startedAt));
        AddressResolver.resolve(
            pref, start.getLatitude(), start.getLongitude(), true,
            address -> tvAddressStart.setText(address));

        Position end = travels.getEnd();
        DateTime stoppedAt = end.getTrackedAt() == null? null: DateFormatter.parse(end.getTrackedAt());
        tvTimeStop.setText(stoppedAt == null? "": DateFormatter.toTime(stoppedAt));
        AddressResolver.resolve(
            pref, end.getLatitude(), end.getLongitude(), true,
            address -> tvAddressStop.setText(address));

        models.clear();
        this.histories.clear();
        // One speed row per history position, as in setByLocalTrip.
        speeds = new float[travels.getHistories().size()][2];

        int counter = 0;
        for (Position position : travels.getHistories()) {
            this.histories.add(new WayPoint(
                position.getLatitude(),
                position.getLongitude(),
                position.hasHarsh() ? 1d : 0d,
                position.hasHarsh() ? position.getHarsh().getType() : null));

            // knots to km/h
            speeds[counter][1] = (float) (position.getSpeed() * 1.852);
            // Same index-before-increment order as the local loop, giving x values 1 to n.
            speeds[counter++][0] = counter;

            if (position.hasHarsh()) {
                TravelModel travelModel = new TravelModel();

                travelModel.setLatitude(position.getLatitude());
                travelModel.setLongitude(position.getLongitude());
                travelModel.setgForce(position.getHarsh().getVelocity());
                travelModel.setIndicator(getHarshType(position.getHarsh().getType()));
                travelModel.setTrackedAt(position.getTrackedAt());
                // Incident speed uses the same knots-to-km/h factor as the graph; 10 knots becomes
                // 18.52.
                travelModel.setSpeed((float) (position.getSpeed() * 1.852));

                models.add(travelModel);

                AddressResolver.resolve(pref, position.getLatitude(), position.getLongitude(), true, address -> {
                    // Skips the update when the fragment is no longer attached by the time the
                    // address arrives.
                    if (!isAdded()) {
                        return;
                    }

                    int i = models.indexOf(travelModel);
                    travelModel.setAddress(address);
                    incidentAdapter.notifyItemChanged(i);
                });
            }
        }

        speedGraph.update(speeds);
        tIncidents.setText(String.valueOf(models.size()));
        incidentAdapter.notifyDataSetChanged();

        // Each category bar is set only when its part of the drivemark is present; scores are cast
        // to int, which drops any fraction.
        if (travels.getDrivemark() != null) {
            if (travels.getDrivemark().getSpeed() != null) {
                setSummaryProgress(pSpeeding, (int) travels.getDrivemark().getSpeed().getScore());
            }

            if (travels.getDrivemark().getHarshAccelerate() != null) {
                setSummaryProgress(pAcceleration, (int) travels.getDrivemark().getHarshAccelerate().getScore());
            }

            if (travels.getDrivemark().getHarshBrake() != null) {
                setSummaryProgress(pBraking, (int) travels.getDrivemark().getHarshBrake().getScore());
            }

            if (travels.getDrivemark().getHarshCorner() != null) {
                setSummaryProgress(pCornering, (int) travels.getDrivemark().getHarshCorner().getScore());
            }
        }

        // If the map has not loaded yet, waypoints are drawn later by the map-loaded callback set in
        // onMapReady.
        if (mapLoaded) {
            setWayPoints();
        }
    }

    /**
     * To set temporary data to trip detail page before loading data
     *
     * @param summary
     */
    @Override
    protected void setTempData(TravelsSummary summary) {
        // The page shows the loading state until setByPlatformTrip calls hideLoading.
        showLoading();
        // intValue truncates before rounding, so 72.9 shows as 72, and setScale(0) then has
        // nothing left to round.
        int score = new BigDecimal(summary.getScore().intValue()).setScale(0, RoundingMode.HALF_UP).intValue();
        meterGauge.update(String.valueOf(score), score / 100f);
        distance = String.valueOf(getDistance(summary.getDistance()));
        tDistance.setText(distance);

        setDuration(summary.getDuration());

        speed = String.valueOf(getSpeed(summary.getMaxSpeed(), true));
        tMaxSpeed.setText(speed);

        // Stored rather than run now because mMap may not exist yet; onMapReady runs it once the
        // map is ready.
        onMapReady = () -> {
            // Only the start latitude is checked; the start and end points form the bounds, and
            // the camera fits them with 130 px padding.
            if (summary.getStart().getLatitude() != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(new LatLng(summary.getStart().getLatitude(), summary.getStart().getLongitude()));
                builder.include(new LatLng(summary.getEnd().getLatitude(), summary.getEnd().getLongitude()));

                LatLngBounds bounds = builder.build();
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 130));
            }
        };
    }

    /**
     * To set progress bar for drive mark summary
     *
     * @param progressBar
     * @param progress
     */

    private void setSummaryProgress(ProgressBar progressBar, int progress) {
        // Scores below 35 get the bad drawable and 35 or above the good one, so 34 is bad and 35
        // good; the bar then animates from 0 to the score over 400 ms.
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), progress < 35 ? R.drawable.summary_progress_bad : R.drawable.summary_progress_good));
        ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 0, progress);
        anim.setDuration(400);
        anim.start();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // mMap is inherited and used by the stored camera action, so it must be assigned before
        // that action runs.
        mMap = googleMap;

        if (onMapReady != null) {
            // Fits the camera only when setTempData ran before the map became ready.
            onMapReady.onReady();
        }

        // With gestures off the small map stays static; a tap opens the full-screen map instead.
        mMap.getUiSettings().setAllGesturesEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // Sets mapLoaded so that a later setByPlatformTrip draws at once, and draws whatever
        // waypoints the histories list holds now.
        mMap.setOnMapLoadedCallback(() -> {
            mapLoaded = true;
            setWayPoints();
        });
        mMap.setOnMapClickListener(latLng -> {
            TripDetailsMapFullScreenFragment details = new TripDetailsMapFullScreenFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("travels", this.travels);
            // Without a local trip the id sent is 0.
            bundle.putLong("trip_id", this.trip != null? this.trip.getId(): 0L);

            details.setArguments(bundle);
            // The full-screen map gets the platform trip and the local trip id through its
            // arguments.
            getStacker().addStack(details);
        });
    }

    @OnClick(R.id.bSendFeedback)
    void onClickSendFeedback() {
        // Hands both trips to FeedbackSender's static setters; either may be null, depending on
        // which fill method ran.
        FeedbackSender.setTrip(trip);
        FeedbackSender.setTravels(travels);
    }

    /**
     * Reveals the trip layout and hides both spinners; showLoading does the reverse.
     */
    private void hideLoading() {
        pLoadingDriving.setVisibility(View.GONE);
        pLoadingTrip.setVisibility(View.GONE);
        lTrip.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        pLoadingDriving.setVisibility(View.VISIBLE);
        pLoadingTrip.setVisibility(View.VISIBLE);
        lTrip.setVisibility(View.GONE);
    }

    /**
     * Callback type for the deferred camera action held in the field of the same name.
     */
    private interface onMapReady {
        void onReady();
    }
}
