/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps, see SupportMapFragment): keeps
 * the markers, polylines and camera the code sets, with getters (stand-in only) to read them back.
 * There are no tiles to load, so a map-loaded callback follows on the main looper.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLngBounds cameraBounds;
    private OnMapClickListener clickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline();
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        cameraBounds = update.bounds;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** Stand-in only. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** Stand-in only. */
    public List<Polyline> getPolylines() {
        return polylines;
    }

    /** Stand-in only: the bounds of the last camera move, or null. */
    public LatLngBounds getCameraBounds() {
        return cameraBounds;
    }

    /** Stand-in only: the adapter that would draw a tapped marker's info window. */
    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** A tap on the map view, reported at the camera's centre. */
    void click() {
        if (clickListener != null) {
            clickListener.onMapClick(cameraBounds == null ? new LatLng(0, 0) : new LatLng(
                    (cameraBounds.southwest.latitude + cameraBounds.northeast.latitude) / 2,
                    (cameraBounds.southwest.longitude + cameraBounds.northeast.longitude) / 2));
        }
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
