/*
 * Adapts the AMap MapView to IMapWrapper. The map object comes from the view at once, so every
 * call acts immediately, and lifecycle calls are forwarded to the MapView, whose onCreate runs in
 * the constructor. Camera moves go through camera(), which also records that the camera has a
 * target. The last location is kept so clear() can put the my-location marker back.
 */
package com.yuedong.v2.gps.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.yuedong.v2.gps.GPSMapInitUtils;
import com.yuedong.v2.gps.map.loc.PointData;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图的包装
 */
public class AMapWrapper implements IMapWrapper {
    private final MapView mMapView;
    private final AMap mMap;
    private MapLoadedCallback mLoadedCallback;
    /**
     * mLoaded turns true when the loaded event fires and mHasTarget after the first camera move;
     * the other two come from setMyLocationConfig.
     */
    private boolean mLoaded, mHasTarget, mShowMyLocation, mFollow;
    private Location mMyLocation;
    private Marker mMyLocationMarker;

    public AMapWrapper(Context context) {
        mMapView = new MapView(context);
        // No saved state is restored.
        mMapView.onCreate(null);
        mMap = mMapView.getMap();
        mMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                mLoaded = true;
                // A callback set after this event is not called for it, so callers check isLoaded
                // first.
                if (mLoadedCallback != null) {
                    mLoadedCallback.onMapLoadedCallback();
                }
            }
        });
    }

    private static LatLng latLng(PointData point) {
        return new LatLng(point.latitude, point.longitude);
    }

    private void camera(CameraUpdate update, boolean animate) {
        if (animate) {
            mMap.animateCamera(update);
        } else {
            mMap.moveCamera(update);
        }
        // Set when the move is asked for, before any animation has finished.
        mHasTarget = true;
    }

    @Override
    public View getMapView() {
        return mMapView;
    }

    @Override
    public void setOnMapLoadedCallback(MapLoadedCallback callback) {
        mLoadedCallback = callback;
    }

    @Override
    public boolean isLoaded() {
        return mLoaded;
    }

    @Override
    public boolean hasTarget() {
        return mHasTarget;
    }

    @Override
    public void newLatLngZoom(PointData point, float zoom, boolean animate) {
        camera(CameraUpdateFactory.newLatLngZoom(latLng(point), zoom), animate);
    }

    @Override
    public void zoom(List<PointData> points, boolean animate) {
        // An empty list leaves the camera and hasTarget unchanged.
        if (points.isEmpty()) return;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (PointData point : points) {
            builder.include(latLng(point));
        }
        // Fits the bounds of all points with BOUNDS_PADDING pixels around them.
        camera(CameraUpdateFactory.newLatLngBounds(builder.build(), GPSMapInitUtils.BOUNDS_PADDING), animate);
    }

    @Override
    public void setMyLocationConfig(boolean show, boolean follow) {
        mShowMyLocation = show;
        mFollow = follow;
    }

    @Override
    public void setMyLocationData(Location location) {
        if (location == null) return;
        // Kept even when the marker is not shown, so clear() can draw it later.
        mMyLocation = location;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (mShowMyLocation) {
            // One marker is created and then moved on later fixes.
            if (mMyLocationMarker == null) {
                mMyLocationMarker = mMap.addMarker(new MarkerOptions().position(latLng));
            } else {
                mMyLocationMarker.setPosition(latLng);
            }
        }
        if (mFollow) {
            // Each fix animates the camera to it at the default zoom, so a manual pan is undone at
            // the next fix.
            camera(CameraUpdateFactory.newLatLngZoom(latLng, GPSMapInitUtils.getDefaultZoom()), true);
        }
    }

    @Override
    public void changeMapType() {
        // Any type other than normal, not only satellite, switches back to normal.
        mMap.setMapType(mMap.getMapType() == AMap.MAP_TYPE_NORMAL ? AMap.MAP_TYPE_SATELLITE : AMap.MAP_TYPE_NORMAL);
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        mMap.getUiSettings().setAllGesturesEnabled(enabled);
    }

    @Override
    public void snapshot(final SnapshotCallback callback) {
        mMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    @Override
    public void clear() {
        // Removes every overlay, the my-location marker included, so its reference is dropped and
        // the marker is added again at the last location when showing is on.
        mMap.clear();
        mMyLocationMarker = null;
        if (mShowMyLocation && mMyLocation != null) {
            mMyLocationMarker = mMap.addMarker(new MarkerOptions().position(new LatLng(mMyLocation.getLatitude(), mMyLocation.getLongitude())));
        }
    }

    @Override
    public void addPolyline(List<PointData> points, int color, float width) {
        List<LatLng> latLngs = new ArrayList<>();
        for (PointData point : points) {
            latLngs.add(latLng(point));
        }
        // The width is handed to the SDK unchanged; MapDrawHelper passes pixels.
        mMap.addPolyline(new PolylineOptions().addAll(latLngs).color(color).width(width));
    }

    @Override
    public void addMarker(PointData point) {
        mMap.addMarker(new MarkerOptions().position(latLng(point)));
    }

    @Override
    public void onResume() {
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mMapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
    }
}
