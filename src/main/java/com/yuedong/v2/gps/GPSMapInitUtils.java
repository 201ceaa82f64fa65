/*
 * Keeps the chosen map type in a static field for the whole process and gives the fixed camera
 * values.
 */
package com.yuedong.v2.gps;

import android.content.Context;

import cn.ralravik.App;

/**
 * 地图的初始化：记下用哪种地图（App.MAP_GAODE 或 App.MAP_GOOGLE），以及地图的默认缩放
 */
public class GPSMapInitUtils {
    /**
     * 视角缩放到整条轨迹时，轨迹离地图边缘的像素
     */
    public static final int BOUNDS_PADDING = 80;
    /**
     * AMap unless init chooses otherwise; read by MapFactory.
     */
    private static int sMapType = App.MAP_GAODE;

    /**
     * 要在填充含地图的布局之前调用。sportActivity 是运动界面，地图 SDK 的定位通知会打开它（这里的地图没有通知）。
     */
    public static void init(int mapType, Context context, Class<?> sportActivity) {
        sMapType = mapType;
    }

    public static int getMapType() {
        return sMapType;
    }

    public static float getDefaultZoom() {
        // Fixed zoom used when the camera follows my location.
        return 17;
    }
}
