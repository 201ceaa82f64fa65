// Stand-in for the AMap SDK, not rebuilt: the map type, the camera and the lines and markers added (stubs.map.PlainMap),
// which its MapView draws.
package com.amap.api.maps;

import android.graphics.Bitmap;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import stubs.map.PlainMap;

public class AMap extends PlainMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);
    }

    private OnMapLoadedListener loadedListener;
    private final UiSettings uiSettings = new UiSettings();

    AMap(MapView view) {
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

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    /** The shot is the map view drawn into a bitmap, handed over on the main thread. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapScreenShot(view.snapshot());
            }
        });
    }
}
