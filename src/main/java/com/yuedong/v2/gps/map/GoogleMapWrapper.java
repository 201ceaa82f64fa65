/*
 * Adapts the Google MapView to IMapWrapper. The GoogleMap arrives later through getMapAsync, so
 * until then mMap is null and each call that needs it returns at once: camera moves are dropped
 * and leave hasTarget false, and overlays and snapshots are skipped. Only the gesture setting and
 * the last location are remembered. When the map arrives it takes the stored gesture setting and
 * only then registers the loaded listener.
 */
package com.yuedong.v2.gps.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.yuedong.v2.gps.GPSMapInitUtils;
import com.yuedong.v2.gps.map.loc.PointData;

import java.util.ArrayList;
import java.util.List;

/**
 * 谷歌地图的包装。地图对象异步交来，交来之前的绘制和视角移动不做
 */
public class GoogleMapWrapper implements IMapWrapper {
    private final MapView mMapView;
    /**
     * Null until onMapReady; checked by every method that uses it.
     */
    private GoogleMap mMap;
    private MapLoadedCallback mLoadedCallback;
    /**
     * mGesturesEnabled starts true and is stored so that a setting made before the map arrives is
     * applied in onMapReady.
     */
    private boolean mLoaded, mHasTarget, mShowMyLocation, mFollow, mGesturesEnabled = true;
    private Location mMyLocation;
    private Marker mMyLocationMarker;

    public GoogleMapWrapper(Context context) {
        mMapView = new MapView(context);
        // No saved state is restored.
        mMapView.onCreate(null);
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                // Applies a setting made while the map was still null.
                mMap.getUiSettings().setAllGesturesEnabled(mGesturesEnabled);
                // Registered only now, so isLoaded stays false and the loaded callback stays
                // silent until the map object exists.
                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        mLoaded = true;
                        if (mLoadedCallback != null) {
                            mLoadedCallback.onMapLoadedCallback();
                        }
                    }
                });
            }
        });
    }

    private static LatLng latLng(PointData point) {
        return new LatLng(point.latitude, point.longitude);
    }

    private void camera(CameraUpdate update, boolean animate) {
        // Before the map is ready the move is lost, not queued, and hasTarget stays false.
        if (mMap == null) return;
        if (animate) {
            mMap.animateCamera(update);
        } else {
            mMap.moveCamera(update);
        }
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
        // Stored before the null check, so a clear() after the map arrives can draw the marker at
        // this location.
        mMyLocation = location;
        // Before the map is ready no marker is drawn and follow does not move the camera.
        if (mMap == null) return;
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
            // Each fix animates the camera to it at the default zoom.
            camera(CameraUpdateFactory.newLatLngZoom(latLng, GPSMapInitUtils.getDefaultZoom()), true);
        }
    }

    @Override
    public void changeMapType() {
        if (mMap == null) return;
        // Any type other than normal switches back to normal.
        mMap.setMapType(mMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        mGesturesEnabled = enabled;
        if (mMap == null) return;
        mMap.getUiSettings().setAllGesturesEnabled(enabled);
    }

    @Override
    public void snapshot(final SnapshotCallback callback) {
        // Before the map is ready the callback is never called.
        if (mMap == null) return;
        mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    @Override
    public void clear() {
        // Before the map is ready nothing has been drawn, so there is nothing to clear.
        if (mMap == null) return;
        mMap.clear();
        // GoogleMap.clear removed the my-location marker too; it is drawn again at the last
        // location when showing is on.
        mMyLocationMarker = null;
        if (mShowMyLocation && mMyLocation != null) {
            mMyLocationMarker = mMap.addMarker(new MarkerOptions().position(new LatLng(mMyLocation.getLatitude(), mMyLocation.getLongitude())));
        }
    }

    @Override
    public void addPolyline(List<PointData> points, int color, float width) {
        if (mMap == null) return;
        List<LatLng> latLngs = new ArrayList<>();
        for (PointData point : points) {
            latLngs.add(latLng(point));
        }
        // The width is handed to the SDK unchanged; MapDrawHelper passes pixels.
        mMap.addPolyline(new PolylineOptions().addAll(latLngs).color(color).width(width));
    }

    @Override
    public void addMarker(PointData point) {
        if (mMap == null) return;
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
