/* Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps); the code sets all on the Polyline. */
package com.google.android.gms.maps.model;

public final class PolylineOptions {
}
