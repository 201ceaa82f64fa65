/*
 * Converts system locations to route points and measures the distance between points.
 */
package com.yuedong.v2.gps.map.gpsutils;

import android.location.Location;

import com.yuedong.v2.gps.map.loc.PointData;

/**
 * 轨迹点的换算：定位转轨迹点，两点间的距离
 */
public class MapUtil {
    public static PointData Loc2Point(Location location) {
        PointData point = new PointData();
        // Time is the fix time in milliseconds since the epoch, speed is in metres per second and
        // accuracy in metres, as Location reports them.
        point.time = location.getTime();
        point.latitude = location.getLatitude();
        point.longitude = location.getLongitude();
        point.speed = location.getSpeed();
        point.altitude = location.getAltitude();
        point.accuracy = location.getAccuracy();
        return point;
    }

    /**
     * 两点间的距离（米），用系统在 WGS84 椭球上的算法
     */
    public static double getDistance(PointData a, PointData b) {
        // Only the distance is wanted, so one slot is enough; a longer array would also receive
        // the bearings.
        float[] results = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, results);
        return results[0];
    }
}
