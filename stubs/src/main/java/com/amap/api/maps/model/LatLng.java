// Stand-in for the AMap SDK, not rebuilt: a latitude and longitude in degrees (stubs.map.GeoPoint).
package com.amap.api.maps.model;

import stubs.map.GeoPoint;

public class LatLng extends GeoPoint {
    public LatLng(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
