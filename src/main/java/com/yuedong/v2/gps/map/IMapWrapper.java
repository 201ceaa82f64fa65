/*
 * A common surface over the AMap and Google map views: callers draw routes, move the camera and
 * show their own location without knowing which SDK is in use.
 */
package com.yuedong.v2.gps.map;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.yuedong.v2.gps.map.loc.PointData;

import java.util.List;

/**
 * 一种地图 SDK 的包装：视角、地图样式、我的位置、轨迹和标记的绘制、截图，以及地图的生命周期
 */
public interface IMapWrapper {

    interface MapLoadedCallback {
        void onMapLoadedCallback();
    }

    interface SnapshotCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    View getMapView();

    /**
     * Both implementations call it from the SDK's loaded event; one set after that event is not
     * called for the past load.
     */
    void setOnMapLoadedCallback(MapLoadedCallback callback);

    boolean isLoaded();

    /**
     * 视角是否已经移到过某个位置
     */
    boolean hasTarget();

    void newLatLngZoom(PointData point, float zoom, boolean animate);

    /**
     * 视角缩放到能看到所有点
     */
    void zoom(List<PointData> points, boolean animate);

    /**
     * @param show   显示我的位置
     * @param follow 视角跟随我的位置
     */
    void setMyLocationConfig(boolean show, boolean follow);

    /**
     * Both implementations ignore null; the marker and camera then act as set by
     * setMyLocationConfig.
     */
    void setMyLocationData(Location location);

    /**
     * 普通地图和卫星地图之间切换
     */
    void changeMapType();

    void setAllGesturesEnabled(boolean enabled);

    void snapshot(SnapshotCallback callback);

    /**
     * 清除画过的线和标记（我的位置除外）
     */
    void clear();

    /**
     * The width goes to the SDK unchanged.
     */
    void addPolyline(List<PointData> points, int color, float width);

    void addMarker(PointData point);

    /**
     * Lifecycle calls the host forwards to the map view.
     */
    void onResume();

    void onPause();

    void onDestroy();

    void onLowMemory();

    void onSaveInstanceState(Bundle outState);
}
