/* Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps, see SupportMapFragment). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;
    /**
     * This stub's moveCamera ignores padding; Google Maps insets the bounds by it.
     */
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
