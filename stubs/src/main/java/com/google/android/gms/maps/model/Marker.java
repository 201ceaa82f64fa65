// Stand-in for the Google Maps SDK, not rebuilt: a marker on the map, drawn as a dot at its position.
package com.google.android.gms.maps.model;

import android.view.View;

import stubs.map.Pin;

public class Marker implements Pin {
    private final View map;
    private LatLng position;

    public Marker(View map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.invalidate();
    }
}
