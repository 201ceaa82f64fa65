// Stand-in for the Google Maps SDK, not rebuilt: a camera move, to a point at a zoom or around a box (stubs.map.Camera).
package com.google.android.gms.maps;

import stubs.map.Camera;
import stubs.map.GeoPoint;

public final class CameraUpdate extends Camera {
    CameraUpdate(GeoPoint target, float zoom, GeoPoint southwest, GeoPoint northeast, int padding) {
        super(target, zoom, southwest, northeast, padding);
    }
}
