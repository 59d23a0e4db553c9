/*
 * Shows a single trip. Summary values arrive as intent extras and fill the header at once, with
 * addresses resolved asynchronously. The full trip is then fetched by vehicle id and trip id from
 * TravelRepository. A cached copy, the server copy, or, on failure, a copy built from the summary
 * each pass through setByPlatformTrip. It turns positions into waypoints and harsh-event models,
 * fills the stat cards, and draws the route if the map is ready. Data and the map can become ready
 * in either order: the mapLoaded flag and the map-loaded callback make sure the route is drawn
 * after whichever comes second.
 */
package alvirix.telematics.Drivemark.Activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.wdullaer.materialdatetimepicker.GravitySnapHelper;

import java.util.ArrayList;
import java.util.List;

import alvirix.telematics.Adapters.TripsStatsAdapter;
import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Model.Drivemak.TripStats;
import alvirix.telematics.Drivemark.Model.DrivemarkTrip;
import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.Model.Position;
import alvirix.telematics.Drivemark.Model.TravelModel;
import alvirix.telematics.Drivemark.Model.WayPoint;
import alvirix.telematics.Drivemark.retroRest.Platform.Repositories.TravelRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.core.Behaviour;
import alvirix.telematics.utils.AddressResolver;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsShowTripDetailEvent;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.FeedbackSender;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.StatsFormatter;
import alvirix.telematics.widget.CircularTripScore;

public class TripDetailsActivity extends BaseActivity implements OnMapReadyCallback
{
    private static final String TAG = "TripDetailsActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tDate)
    TextView tDate;

    @BindView(R.id.tStartAddress)
    TextView tStartAddress;

    @BindView(R.id.tStartAddressFull)
    TextView tStartAddressFull;

    @BindView(R.id.tEndAddress)
    TextView tEndAddress;

    @BindView(R.id.tEndAddressFull)
    TextView tEndAddressFull;

    @BindView(R.id.pScore)
    CircularTripScore pScore;

    @BindView(R.id.tScore)
    TextView tScore;

    @BindView(R.id.tGoodScore)
    TextView tGoodScore;

    @BindView(R.id.tDistance)
    TextView tDistance;

    @BindView(R.id.tDuration)
    TextView tDuration;

    @BindView(R.id.tStartTime)
    TextView tStartTime;

    @BindView(R.id.tEndTime)
    TextView tEndTime;

    @BindView(R.id.rTripStats)
    RecyclerView rTripStats;

    @BindView(R.id.pLoading)
    ProgressBar pLoading;
    @BindView(R.id.iThumbsUp)
    ImageView iThumbsUp;

    @BindView(R.id.iThumbsDown)
    ImageView iThumbsDown;

    /**
     * Found by id in the layout; getMapAsync on it leads to onMapReady.
     */
    private SupportMapFragment mapFragment;
    /**
     * Null until onMapReady. setWayPoints relies on it, and it runs only once mapLoaded is true.
     */
    private GoogleMap mMap;
    /**
     * Set once the map has loaded and been laid out, so the camera can be fitted to bounds.
     */
    private boolean mapLoaded;
    /**
     * Built in setTripSummary. It fits the camera to the start and end points and is run from the
     * map-loaded callback.
     */
    private onMapReady onMapReady;
    private Typeface dinBold;
    /**
     * 11 scaled by screen density; at density 2.0 this is 22 pixels.
     */
    private float stopMarkerTextSize;
    private float density;
    /**
     * Only positions with a harsh event become models, so this list can be shorter than histories.
     */
    private ArrayList<TravelModel> models = new ArrayList<>();
    /**
     * Every position from the trip, in order, including those without a harsh event; setWayPoints
     * draws the route from it.
     */
    private ArrayList<WayPoint> histories = new ArrayList<>();
    private TravelsSummary summary;
    /**
     * Boxed score from the "score" extra, 0 when absent; compared with 80 and converted to a
     * double for the fallback trip.
     */
    private Integer score;
    private int distance;
    private int duration;
    /**
     * Together with id, this is the key passed to getByTripId; both default to 0 when the extras
     * are missing.
     */
    private int vehicleId;
    private int id;

    /**
     * Last trip handed to setByPlatformTrip. It is null until the first response and is what the
     * feedback screen receives.
     */
    private Travels travels;

    /**
     * Zero-argument callback that lets setTripSummary prepare camera work before the map exists.
     */
    private interface onMapReady {
        void onReady();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_detail);
        ButterKnife.bind(this);
        enableBack(toolbar);

        // Order matters: initUI reads the extras and summary that setTripSummary and getTravel
        // depend on.
        initUI();
        setTripSummary();
        getTravel();

        Analytics.addEvent(new AnalyticsShowTripDetailEvent());
    }

    private void initUI()
    {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The trip summary sits as a Parcelable under "travels" inside the nested "bundle" extra,
        // not at the top level of the intent.
        summary = bundle.<TravelsSummary>getParcelable("travels");
        score = getIntent().getIntExtra("score", 0);
        distance = getIntent().getIntExtra("distance", 0);
        duration = getIntent().getIntExtra("duration", 0);
        vehicleId = getIntent().getIntExtra("vehicleId", 0);
        id = getIntent().getIntExtra("id", 0);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Asynchronous: onMapReady is called later, and the data request below may answer before
        // or after it.
        mapFragment.getMapAsync(this);

        dinBold = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");

        density = getResources().getDisplayMetrics().density;
        stopMarkerTextSize = 11 * density;

        // Snaps each stat card to the start edge after a horizontal fling.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(rTripStats);

        LinearLayoutManager layoutManagerStats = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rTripStats.setLayoutManager(layoutManagerStats);
        rTripStats.setNestedScrollingEnabled(false);
        // Paging slop requires a longer drag before scrolling starts, which suits the card-by-card
        // horizontal list.
        rTripStats.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
    }

    private void setTripSummary() {
        // Reads the start time only when a start point is present, as the checks below also allow
        // for a null start.
        if (summary.getStart() != null) {
            // The stored timestamp is parsed with the given pattern and shown as weekday, day,
            // month and year.
            tDate.setText(DateFormatter.format(DateFormatter.parse(summary.getStart().getTrackedAt(), "yyyy-MM-dd HH:mm:ss"), "E, d MMM yyyy"));
        }

        // Placeholders stay until the asynchronous resolver callbacks replace them.
        tStartAddress.setText("...");
        tEndAddress.setText("...");

        if ((summary.getStart() != null) && (summary.getStart().getLatitude() != null)) {
            // The false flag feeds the short address labels; the same points are resolved again
            // below with true for the full-address views.
            AddressResolver.resolve(
                    this.pref,
                    summary.getStart().getLatitude(),
                    summary.getStart().getLongitude(),
                    false,
                    (addr) -> {
                        this.tStartAddress.setText(addr);
                    }
            );
        }

        if (summary.getEnd() != null && summary.getEnd().getLatitude() != null)
        {
            AddressResolver.resolve(
                    pref,
                    summary.getEnd().getLatitude(),
                    summary.getEnd().getLongitude(),
                    false,
                    (addr) -> {
                        this.tEndAddress.setText(addr);
                    }
            );
        }

        // At 80 or above only the plain number is shown; for example, 80 hides the ring, while 79
        // shows the ring filled to 79 with its label.
        if (score >= 80) {
            tGoodScore.setText(String.valueOf(score));
            tGoodScore.setVisibility(View.VISIBLE);
            pScore.setVisibility(View.GONE);
        } else {
            tGoodScore.setVisibility(View.INVISIBLE);
            pScore.setVisibility(View.VISIBLE);

            pScore.setProgress(score);
            tScore.setText(String.valueOf(score));
        }

        // Distance and duration come from the intent extras, not from the summary object.
        tDistance.setText(StatsFormatter.getDistance(distance) + " km");
        tDuration.setText(StatsFormatter.getDuration(this, duration));

        if (summary.getStart() != null) {
            // parse is called without a pattern here, unlike the date line above.
            tStartTime.setText(DateFormatter.toTime(DateFormatter.parse(summary.getStart().getTrackedAt())));
        }
        // The end time also needs a non-null timestamp, a check the start time does not make.
        if (summary.getEnd() != null && summary.getEnd().getTrackedAt() != null) {
            tEndTime.setText(DateFormatter.toTime(DateFormatter.parse(summary.getEnd().getTrackedAt())));
        }

        if((summary.getStart() != null) && (summary.getStart().getLatitude() != null)) {
            AddressResolver.resolve(
                    pref,
                    summary.getStart().getLatitude(),
                    summary.getStart().getLongitude(),
                    true,
                    (addr) -> {
                        this.tStartAddressFull.setText(addr);
                    }
            );
        }
        if (summary.getEnd() != null && summary.getEnd().getLatitude() != null)
        {
            AddressResolver.resolve(
                    pref,
                    summary.getEnd().getLatitude(),
                    summary.getEnd().getLongitude(),
                    true,
                    (addr) -> {
                        this.tEndAddressFull.setText(addr);
                    }
            );
        }

        TripDetailsActivity activity = this;
        // Prepared now but run only from the map-loaded callback, where the map has a size and
        // newLatLngBounds can be applied with 130 pixels of padding.
        onMapReady = () -> {
            // The start coordinates are required. The end point is included only when it has
            // coordinates.
            if (activity.summary.getStart() != null && activity.summary.getStart().getLatitude() != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(new LatLng(activity.summary.getStart().getLatitude(), activity.summary.getStart().getLongitude()));
                if (activity.summary.getEnd() != null && activity.summary.getEnd().getLatitude() != null) {
                    builder.include(new LatLng(activity.summary.getEnd().getLatitude(), activity.summary.getEnd().getLongitude()));
                }

                LatLngBounds bounds = builder.build();
                activity.mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 130));
            }
        };
    }

    private void getTravel()
    {
        // The spinner is hidden again in setTripStats or in onFailure.
        pLoading.setVisibility(View.VISIBLE);

        TravelRepository travelRepository = new TravelRepository((AppPreferences) this.getApplication());
        // Callbacks may deliver a cached copy and then a server copy; each one is drawn, and the
        // later one replaces the earlier.
        travelRepository.getByTripId(vehicleId, id, new RepositoryResponse<Travels>() {
            @Override
            public void onCacheData(Travels data)
            {
                if (data != null) {
                    TripDetailsActivity.this.setByPlatformTrip(data);
                }
            }

            @Override
            public void onServerData(Travels data)
            {
                // The server copy takes the trip id from the intent, so the Travels given to the
                // feedback screen carries this trip's id.
                data.setId(TripDetailsActivity.this.id);

                TripDetailsActivity.this.setByPlatformTrip(data);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error)
            {
                pLoading.setVisibility(View.GONE);

                Logger.e(TAG, "Failed to fetch Travel (" + TripDetailsActivity.this.id + ") : " + " " + error.getMessageForLog());

                // The fallback carries only the summary fields, with no positions set, so the
                // route comes only from what setByPlatformTrip can find on it.
                TripDetailsActivity.this.setByPlatformTrip(
                    TripDetailsActivity.this.setTravelsFromSummary()
                );
            }
        });
    }

    private void setByPlatformTrip(Travels data)
    {
        // Stored before the histories check, so even a trip without positions is what feedback
        // later sends.
        this.travels = data;

        if (data.getHistories() == null)
        {
            // Nothing to do
            return;
        }

        // Cleared so that a second response, such as server data after cache data, replaces the
        // lists instead of appending to them.
        this.models.clear();
        this.histories.clear();

        for (Position position : data.getHistories())
        {
            // hasHarsh becomes a 1.0 or 0.0 flag on the waypoint; setWayPoints tests it with > 0.
            this.histories.add(
                new WayPoint(
                    position.getLatitude(),
                    position.getLongitude(),
                    position.hasHarsh() ? 1.0 : 0.0,
                    position.hasHarsh() ? position.getHarsh().getType() : null
                )
            );

            // Positions without a harsh event become waypoints only, never models.
            if (!position.hasHarsh())
            {
                // We do not care
                continue;
            }

            TravelModel model = new TravelModel();
            model.setLatitude(position.getLatitude());
            model.setLongitude(position.getLongitude());
            model.setgForce(position.getHarsh().getVelocity());
            model.setIndicator(getHarshType(position.getHarsh().getType()));
            model.setTrackedAt(position.getTrackedAt());
            // For example, 10 knots becomes 18.52 km/h.
            model.setSpeed((float) (position.getSpeed() * 1.852)); // knot to km/hr

            models.add(model);
        }

        // Stat cards, and the hiding of the spinner inside setTripStats, happen only when the trip
        // carries Drivemark data.
        if (data.getDrivemark() != null)
        {
            this.setTripStats(data.getDrivemark());
        }

        // If the map has not loaded yet, the map-loaded callback draws the waypoints later.
        if (mapLoaded)
        {
            setWayPoints();
        }
    }

    /**
     * Adds one card for each category that is present, in the order speed, brake, corner,
     * accelerate. Scores are truncated by the int cast, so 87.9 becomes 87.
     */
    private void setTripStats(DrivemarkTrip trip)
    {
        List<TripStats> tripStatsList = new ArrayList<>();
        if (trip.getSpeed() != null) {
            tripStatsList.add(
                    new TripStats(
                            trip.getSpeed().getType(),
                            (int) trip.getSpeed().getScore()
                    )
            );
        }

        if (trip.getHarshBrake() != null) {
            tripStatsList.add(
                    new TripStats(
                            trip.getHarshBrake().getType(),
                            (int) trip.getHarshBrake().getScore()
                    )
            );
        }

        if (trip.getHarshCorner() != null) {
            tripStatsList.add(
                    new TripStats(
                            trip.getHarshCorner().getType(),
                            (int) trip.getHarshCorner().getScore()
                    )
            );
        }

        if (trip.getHarshAccelerate() != null) {
            tripStatsList.add(
                    new TripStats(
                            trip.getHarshAccelerate().getType(),
                            (int) trip.getHarshAccelerate().getScore()
                    )
            );
        }

        // A new adapter is set on every call, so a later response fully replaces the cards.
        TripsStatsAdapter tripsStatsAdapter = new TripsStatsAdapter(tripStatsList, this, "trip");
        rTripStats.setAdapter(tripsStatsAdapter);


        // Hides the spinner shown by getTravel.
        pLoading.setVisibility(View.GONE);
    }

    /**
     * Redraws the whole route from histories. An empty list returns early and leaves the map as it
     * was.
     */
    protected void setWayPoints() {

        // Returning here also keeps latLngs.get(0) below from running on an empty list.
        if (this.histories.size() == 0)
        {
            // Nothing to process ...
            return;
        }

        // Clear previous data if any
        mMap.clear();

        // We need the latitude and longitude for the bounds builder
        List<LatLng> latLngs = new ArrayList<LatLng>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (WayPoint point : this.histories)
        {
            latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
            builder.include(new LatLng(point.getLatitude(), point.getLongitude()));

            if (point.getHasHarsh() > 0)
            {
                // Only built, never passed to addMarker; no harsh-event markers appear on the map.
                new MarkerOptions()
                        .position(new LatLng(point.getLatitude(), point.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_report_problem))
                        .title(getHarshType(point.getType()));
            }
        }

        // One line through every waypoint in order. With a single point, the start and stop
        // markers below sit on the same spot.
        Polyline polyline = mMap.addPolyline(new PolylineOptions());
        polyline.setColor(getResources().getColor(R.color.blue_dark));
        polyline.setPoints(latLngs);

        // The marker images are views inflated and drawn into bitmaps; the 0.25 horizontal anchor
        // places the point a quarter of the way across the icon.
        MarkerOptions start = new MarkerOptions()
                .position(latLngs.get(0))
                .icon(BitmapDescriptorFactory.fromBitmap(setStartMarker()))
                .title("Start")
                .anchor(0.25f, 0.5f);

        MarkerOptions stop = new MarkerOptions()
                .position(latLngs.get(latLngs.size() - 1))
                .icon(BitmapDescriptorFactory.fromBitmap(setStopMarker()))
                .title("Stop")
                .anchor(0.25f, 0.5f);

        mMap.addMarker(start);
        mMap.addMarker(stop);

        // The bounds cover every waypoint. Because the map-loaded callback runs onReady before
        // this method, this fit replaces the start-and-end fit.
        LatLngBounds bounds = builder.build();
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 130));
    }

    /**
     * Builds a minimal trip from the intent values and the summary's start and end points, for use
     * when the server request fails.
     */
    private Travels setTravelsFromSummary()
    {
        Travels travels = new Travels();
        travels.setId(this.id);
        travels.setDistance(this.distance);
        travels.setDuration(this.duration);
        travels.setStart(this.summary.getStart());
        travels.setEnd(this.summary.getEnd());
        // score is never null here because getIntExtra defaults to 0 before boxing.
        travels.setScore(this.score.doubleValue());

        return travels;
    }

    /**
     * Maps the raw harsh types "brake", "corner" and "accelerate" to Behaviour values; any other
     * string gives the DRIVING value.
     */
    protected String getHarshType(String type) {
        switch (type) {
            case "brake":
                return Behaviour.HARSH_BREAKING.getBehaviourValue();
            case "corner":
                return Behaviour.HARSH_TURN.getBehaviourValue();
            case "accelerate":
                return Behaviour.HARSH_ACCEL.getBehaviourValue();
        }

        return Behaviour.DRIVING.getBehaviourValue();
    }

    /**
     * The start marker's layout is inflated with no parent and turned into a bitmap for the marker
     * icon.
     */
    private Bitmap setStartMarker() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mCustomMarkerView = mInflater.inflate(R.layout.custom_marker_start, null);

        return createBitmapFromView(this, mCustomMarkerView);
    }

    private Bitmap setStopMarker() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View mCustomMarkerView = mInflater.inflate(R.layout.custom_marker_stop, null);

        return createBitmapFromView(this, mCustomMarkerView);
    }

    /**
     * Lays the view out at the screen size, then draws it into an ARGB_8888 bitmap of its measured
     * size. context must be an Activity because of the cast.
     */
    private Bitmap createBitmapFromView(Context context, View view) {
        //Get display metrics
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        //Set view layout parameters
        view.setLayoutParams(new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));

        //measure and layout view
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

        //Set drawing cache and pull bitmap from cache
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        //Draw bitmap & return
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    @Override
    public void showError(String error)
    {
        // Ignore
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // All gestures and the map toolbar are turned off, so the map is a fixed view of the trip.
        mMap = googleMap;
        mMap.getUiSettings().setAllGesturesEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        TripDetailsActivity activity = this;
        // This callback fires once the map has rendered. Only then is mapLoaded set, and the flag
        // is set first so that a response arriving afterwards draws the route itself.
        mMap.setOnMapLoadedCallback(() -> {
            activity.mapLoaded = true;
            // onReady runs before setWayPoints so that, when waypoints exist, their wider fit
            // wins; with no waypoints, the start-and-end fit stays.
            if (activity.onMapReady != null) {
                activity.onMapReady.onReady();
                activity.setWayPoints();
            }
        });
    }

    /**
     * The thumbs choice only swaps icons on screen: the chosen one turns blue and the other
     * reverts. Nothing is stored or sent.
     */
    @OnClick(R.id.iThumbsUp)
    void OnThumbsUpClick()
    {
        iThumbsUp.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up_blue));
        iThumbsDown.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up));
    }

    @OnClick(R.id.iThumbsDown)
    void OnThumbsDownClick()
    {
        iThumbsDown.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up_blue));
        iThumbsUp.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up));
    }

    @OnClick(R.id.tSendFeedback)
    void onClickSendFeedback() {
        // Passed through a static setter rather than the intent; it is null if no trip response
        // has arrived yet.
        FeedbackSender.setTravels(travels);
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("feedback_type", "feedback_trip");
        startActivity(intent);
    }
}
