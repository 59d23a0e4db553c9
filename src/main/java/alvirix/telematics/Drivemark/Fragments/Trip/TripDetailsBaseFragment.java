/*
 * Shared base for the trip detail screens: it reads a trip from the fragment arguments, passes it
 * to a subclass through one of three abstract setters and draws the route on a Google map.
 * onViewInflated must run first, because it sets the preferences, arguments, font and density that
 * the drawing code uses, and it asks for the map, which is delivered to this fragment later as its
 * OnMapReadyCallback. setWayPoints turns the waypoints in histories into a line, harsh-event
 * markers, A and B stop markers and a camera fit, then installs an info window that fills in
 * addresses as they arrive. The other helpers format distance, duration, speed and harsh-event
 * titles for subclasses.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.TripModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.Model.WayPoint;
import alvirix.telematics.Drivemark.retroRest.Platform.Repositories.TravelRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.Behaviour;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.AddressResolver;
import alvirix.telematics.utils.Logger;

@Deprecated
public abstract class TripDetailsBaseFragment extends StackFragment implements OnMapReadyCallback {

    /**
     * Mode values for onViewInflated: TRIP_DETAILS expects a summary or local trip under
     * "travels", TRIP_FULLSCREEN expects a full platform Travels.
     */
    public static int TRIP_DETAILS = 0;
    public static int TRIP_FULLSCREEN = 1;
    private static final String TAG = "TripDetailsBaseFragment";
    protected Typeface dinBold;
    protected float density;
    protected long tripId;
    protected Bundle bundle;
    /**
     * Filled by the subclass before setWayPoints; while empty, setWayPoints draws nothing.
     */
    protected ArrayList<WayPoint> histories = new ArrayList<>();
    protected TripModel trip;
    protected Travels travels;
    protected TravelsSummary travelsSummary;
    protected SupportMapFragment mapFragment;
    protected GoogleMap mMap;
    /**
     * Pixel size of the A/B labels, 11 scaled by density, so 33 px at density 3; it is 0 until
     * onViewInflated sets it.
     */
    protected float stopMarkerTextSize;
    private AppPreferences pref;

    protected abstract void setByLocalTrip(TripModel trip);

    protected abstract void setByPlatformTrip(Travels travels);

    protected abstract void setTempData(TravelsSummary travelsSummary);

    /**
     * A trip_id of 0 or none means the trip travels in the arguments. In details mode it is first
     * read as a TravelsSummary, shown at once through setTempData and then fetched in full; if any
     * of that throws, the same argument is read again as a local TripModel.
     */
    public void onViewInflated(View view, int MODE) {

        pref = (AppPreferences) getStacker().getApplication();
        bundle = this.getArguments();
        tripId = bundle.getLong("trip_id", 0);

        if (tripId == 0) {
            // The two mode checks are separate, so with trip_id 0 a mode other than 0 or 1 sets no
            // trip at all.
            if (MODE == TRIP_DETAILS) {
                //Default
                try {
                    travelsSummary = bundle.getParcelable("travels");
                    setTempData(travelsSummary);
                    getTravel(travelsSummary);
                } catch (Exception e) {
                    Logger.e(TAG, e);

                    trip = bundle.getParcelable("travels");
                    setByLocalTrip(trip);
                }
            } //Full Screen
            if (MODE == TRIP_FULLSCREEN) {
                travels = bundle.getParcelable("travels");
                setByPlatformTrip(travels);
            }
        } else {
            //Default but launch from local trip
            //Load from the local db using the trip id
            setByLocalTrip(BeaconSDK.trip.get(tripId));
        }

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // The map is delivered asynchronously, so mMap is still unset when this method returns.
        mapFragment.getMapAsync(this);

        dinBold = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/din-bold.ttf");

        density = getResources().getDisplayMetrics().density;
        stopMarkerTextSize = 11 * density;

    }


    /**
     * Reads the arguments stored by onViewInflated, so it must not be called before that.
     */
    public int getTripId() {
        return bundle.getInt("trip_id", 0);
    }

    public Travels getTravels() {
        return (Travels) bundle.getParcelable("travels");
    }



    /**
     * Needs mMap set and histories filled. Every waypoint extends both the line and the camera
     * bounds; one whose getHasHarsh is above 0 also gets a warning marker tagged "harsh" and
     * titled by getHarshType. The first and last points get the A "Start" and B "Stop" markers, so
     * a single waypoint puts both on one spot.
     */
    protected void setWayPoints() {

        if (histories.size() == 0) {
            return;
        }

        List<LatLng> latLngs = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        //Harsh Event
        for (WayPoint history : histories) {

            latLngs.add(new LatLng(history.getLatitude(), history.getLongitude()));
            builder.include(new LatLng(history.getLatitude(), history.getLongitude()));

            if (history.getHasHarsh() > 0) {
                MarkerOptions mHarsh = new MarkerOptions().position(new LatLng(history.getLatitude(), history.getLongitude()));

                mHarsh.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_report_problem))
                        .title(getHarshType(history.getType()));
                mMap.addMarker(mHarsh).setTag("harsh");
            }
        }

        //Add Travel line
        Polyline line = mMap.addPolyline(new PolylineOptions());

        line.setColor(getResources().getColor(android.R.color.black));
        line.setPoints(latLngs);
        mMap.addMarker(new MarkerOptions().position(latLngs.get(0))
                .icon(BitmapDescriptorFactory
                        .fromBitmap(getStopMarker("A")))
                .title("Start"));

        mMap.addMarker(new MarkerOptions().position(latLngs.get(latLngs.size() - 1))
                .icon(BitmapDescriptorFactory
                        .fromBitmap(getStopMarker("B")))
                .title("Stop"));

        LatLngBounds bounds = builder.build();
        // The 130 px padding keeps the edge markers inside the visible map.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 130));

        // Installed after the markers, since the adapter serves every marker added here.
        setCustomTooltip();

    }

    /**
     * Draws a round label into a square bitmap of 20 dp, so density 2 gives 40 px with radius 20.
     * CENTER alignment at x = radius centres the text horizontally, and lowering the baseline by
     * half the text height centres it vertically.
     */
    private Bitmap getStopMarker(String text) {

        int size = (int) (20 * density);
        int radius = size / 2;

        Bitmap overlay = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Starts fully transparent so the corners outside the circle stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#6666c9"));
        canvas.drawCircle(radius, radius, radius, paint);

        //Label text centred in the circle
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(stopMarkerTextSize);
        mPaint.setTypeface(dinBold);

        Rect textBounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, radius, radius + (textBounds.height() / 2), mPaint);


        return overlay;
    }


    /**
     * Each window inflates a fresh view, with the marker title as its heading. A cached snippet is
     * shown directly; otherwise an address lookup starts, and its callback stores the result as
     * the snippet and reopens the window, which runs this adapter again and takes the cached path.
     */
    private void setCustomTooltip() {
        // Setting a custom info window adapter for the google map
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            // Defines the whole InfoWindow
            @Nullable
            @Override
            public View getInfoWindow(@NonNull Marker marker) {

                // Getting view from the layout file
                View v = getStacker().getLayoutInflater().inflate(R.layout.custom_marker_window_yellow, null);

                // Getting reference to the TextView to set title
                TextView tName = (TextView) v.findViewById(R.id.tName);
                TextView tDescription = (TextView) v.findViewById(R.id.tDescription);

                if (marker.getTag() == "harsh") {
                    tName.setText(marker.getTitle());
                } else {
                    tName.setText(marker.getTitle());
                }

                if (marker.getSnippet() != null) {
                    tDescription.setText(marker.getSnippet());
                    return v;
                }

                // The address arrives through a callback and is kept as the marker snippet; the
                // window is then shown again so it is drawn with the address.
                AddressResolver.resolve(pref, marker.getPosition().latitude, marker.getPosition().longitude,
                        true,
                        s -> {
                            tDescription.setText(s);
                            marker.setSnippet(s);
                            // Reopening only on a non-null result stops a failed lookup from
                            // starting another lookup in a loop; reopening only while the window
                            // is shown avoids popping up a window the user has closed.
                            if (s != null && marker.isInfoWindowShown()) {
                                marker.showInfoWindow();
                            }
                        }
                );


                return v;
            }


            @Override
            public View getInfoContents(Marker marker) {
                // Null here means the maps library relies on getInfoWindow for the whole window.
                return null;
            }
        });
    }

    /**
     * Converts seconds to whole minutes; the long division truncates before rounding, so 150 gives
     * 2.
     */
    protected long getDuration(long s) {
        return Math.round(s / 60);
    }

    /**
     * d is in metres and the result in kilometres formatted for the default locale. Below 10000 it
     * keeps one decimal, so 4567 becomes 4.567, round(45.67) = 46, then 4.6; from 10000 up it
     * truncates, so 12345 gives 12.
     */
    protected String getDistance(int d) {
        float distance = (float) d / 1000;
        if (d < 10000)
            return String.valueOf
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format((Math.round(distance * 10) / (float) 10))
                    );
        else
            return String.valueOf(
                    NumberFormat.getNumberInstance(Locale.getDefault()).format((int) distance)
            );
    }

    /**
     * Maps the server's harsh-event type to its behaviour label; any unknown type falls back to
     * DRIVING.
     */
    protected String getHarshType(String type) {
        switch (type) {
            case "brake":
                return Behaviour.HARSH_BREAKING.getBehaviourValue();
            case "accelerate":
                return Behaviour.HARSH_ACCEL.getBehaviourValue();
            case "corner":
                return Behaviour.HARSH_TURN.getBehaviourValue();
            default:
                return Behaviour.DRIVING.getBehaviourValue();
        }
    }

    /**
     * Cached data reaches the subclass first, if present; server data arrives later and is used
     * only while the fragment is still attached, after copying the summary's id onto it. A failure
     * passes null, so setByPlatformTrip must accept null.
     */
    private void getTravel(TravelsSummary travelsSummary) {
        TravelRepository repository = new TravelRepository((AppPreferences)
                getStacker().getApplication());

        repository
                .getByTripId(travelsSummary.getVehicleId(),
                        travelsSummary.getId(),
                        new RepositoryResponse<Travels>() {
                            @Override
                            public void onCacheData(Travels travels) {
                                if (travels != null) {
                                    setByPlatformTrip(travels);
                                }
                            }

                            @Override
                            public void onServerData(Travels travels) {
                                if (!isAdded()) {
                                    return;
                                }
                                travels.setId(travelsSummary.getId());
                                setByPlatformTrip(travels);
                            }

                            @Override
                            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                                setByPlatformTrip(null);
                            }
                        });

    }

    /**
     * Knots become km/h by the factor 1.852 and are truncated, so 10 knots gives 18; otherwise the
     * value is truncated as is.
     */
    protected int getSpeed(double speed, boolean fromKnots) {

        if (fromKnots) {
            return (int) (speed * 1.852);
        }
        else {
            return (int)speed;
        }


    }
}
