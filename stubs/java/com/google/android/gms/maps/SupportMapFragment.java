/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps; Maven Central serves it
 * only from 17.0.0, as an AndroidX fragment). A map renderer is not rebuilt: this support fragment
 * shows a plain view, hands out one GoogleMap that keeps what the code adds to it, and reports a tap
 * on the view as a map click.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xD8, 0xE6, 0xD0));
        view.setOnClickListener(v -> map.click());
        return view;
    }

    /** As with the real map, the callback comes on the main looper. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
