// Stand-in for the AMap SDK, not rebuilt: a line through points, kept for the map view to draw.
package com.amap.api.maps.model;

import stubs.map.Line;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions implements Line {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;
    private float width = 10;

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            points.add(latLng);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    @Override
    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getWidth() {
        return width;
    }
}
