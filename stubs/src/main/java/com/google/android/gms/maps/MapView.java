// Stand-in for the Google Maps SDK, not rebuilt: the plain map of stubs.map.PlainMapView, no tiles.
package com.google.android.gms.maps;

import android.content.Context;

import stubs.map.PlainMap;
import stubs.map.PlainMapView;

public class MapView extends PlainMapView {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        super(context);
    }

    @Override
    protected PlainMap map() {
        return map;
    }

    /** The map object is handed over on the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
