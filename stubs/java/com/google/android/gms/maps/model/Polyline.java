/* Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps, see maps.SupportMapFragment). */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private int color = 0xff000000;
    private List<LatLng> points = new ArrayList<>();

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    /**
     * Gives its own list; Google Maps gives a copy.
     */
    public List<LatLng> getPoints() {
        return points;
    }
}
