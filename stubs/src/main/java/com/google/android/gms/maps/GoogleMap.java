// Stand-in for the Google Maps SDK, not rebuilt: the map type, the camera and the lines and markers added
// (stubs.map.PlainMap), which its MapView draws.
package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import stubs.map.PlainMap;

public class GoogleMap extends PlainMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    private OnMapLoadedCallback loadedListener;
    private final UiSettings uiSettings = new UiSettings();

    GoogleMap(MapView view) {
        super(view);
    }

    @Override
    protected void onLoaded() {
        if (loadedListener != null) {
            loadedListener.onMapLoaded();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        return addPin(new Marker(view, options.getPosition()));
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
