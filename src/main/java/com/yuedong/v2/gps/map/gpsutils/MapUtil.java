package com.yuedong.v2.gps.map.gpsutils;

import android.location.Location;

import com.yuedong.v2.gps.map.loc.PointData;

import java.util.List;

/**
 * 轨迹点的换算：定位转轨迹点，两点和整条轨迹的距离，配速
 */
public class MapUtil {
    private static final double EARTH_RADIUS = 6371000;

    public static PointData Loc2Point(Location location) {
        PointData point = new PointData();
        point.time = location.getTime();
        point.latitude = location.getLatitude();
        point.longitude = location.getLongitude();
        point.speed = location.getSpeed();
        point.altitude = location.getAltitude();
        point.accuracy = location.getAccuracy();
        return point;
    }

    /**
     * 两点间的大圆距离（米）
     */
    public static double getDistance(PointData a, PointData b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(Math.min(1, h)));
    }

    /**
     * 轨迹依次经过各点的总距离（米）
     */
    public static double getDistance(List<PointData> points) {
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            distance += getDistance(points.get(i - 1), points.get(i));
        }
        return distance;
    }

    /**
     * 配速：每公里用的秒数；没有距离时为 0
     */
    public static int getPace(double distance, long seconds) {
        return distance <= 0 ? 0 : (int) Math.round(seconds * 1000 / distance);
    }
}
