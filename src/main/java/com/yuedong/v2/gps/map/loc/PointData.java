/*
 * Holds one recorded track point in public fields that callers set and read directly; toString
 * prints only the time, latitude and longitude, leaving out the other readings.
 */
package com.yuedong.v2.gps.map.loc;

import java.io.Serializable;

/**
 * 轨迹点：一次定位的时间（毫秒）、经纬度、速度（米/秒）、海拔、精度（米）和当时的心率（没有为0）
 */
public class PointData implements Serializable {
    public long time;
    public double latitude;
    public double longitude;
    public float speed;
    public double altitude;
    public float accuracy;
    public int heart;

    @Override
    public String toString() {
        return "PointData{" + time + "," + latitude + "," + longitude + "}";
    }
}
