// Stand-in for the Google Maps SDK, not rebuilt: keeps the map type, the camera and the lines and markers added, which its MapView draws.
package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    final List<PolylineOptions> polylines = new ArrayList<>();
    final List<Marker> markers = new ArrayList<>();
    CameraUpdate camera;
    int mapType = MAP_TYPE_NORMAL;
    OnMapLoadedCallback loadedListener;
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(view, options.getPosition());
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        polylines.clear();
        markers.clear();
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback listener) {
        loadedListener = listener;
    }

    /** The shot is the map view drawn into a bitmap, handed over on the main thread. */
    public void snapshot(final SnapshotReadyCallback listener) {
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshotReady(view.snapshot());
            }
        });
    }
}
