/*
 * Draws a route through a map wrapper, replacing whatever was drawn before.
 */
package com.yuedong.v2.gps.map;

import android.content.res.Resources;

import com.yuedong.v2.gps.map.loc.PointData;

import java.util.List;

/**
 * 在地图上画运动轨迹：一条经过所有点的线，起点和终点各一个标记
 */
public class MapDrawHelper {
    /**
     * Opaque ARGB colour of the route line.
     */
    private static final int ROUTE_COLOR = 0xff2e7d32;
    private final IMapWrapper mMapWrapper;

    public MapDrawHelper(IMapWrapper mapWrapper) {
        mMapWrapper = mapWrapper;
    }

    /**
     * 先清掉上次画的，再画这些点；点为空时只清除
     *
     * @param lineWidth 线宽（dp）
     */
    public void draw(List<PointData> points, int lineWidth) {
        mMapWrapper.clear();
        if (points == null || points.isEmpty()) return;
        // Converts dp to pixels with the system density: width 4 at density 3 gives 12 px.
        mMapWrapper.addPolyline(points, ROUTE_COLOR, lineWidth * Resources.getSystem().getDisplayMetrics().density);
        mMapWrapper.addMarker(points.get(0));
        // A single point gets one marker, not two at the same place.
        if (points.size() > 1) {
            mMapWrapper.addMarker(points.get(points.size() - 1));
        }
    }
}
