// Stand-in for the AMap SDK, not rebuilt: the plain map of stubs.map.PlainMapView, no tiles.
package com.amap.api.maps;

import android.content.Context;

import stubs.map.PlainMap;
import stubs.map.PlainMapView;

public class MapView extends PlainMapView {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    @Override
    protected PlainMap map() {
        return map;
    }

    public AMap getMap() {
        return map;
    }
}
