/*
 * Picks the implementations for the map type stored by GPSMapInitUtils, so init must run before
 * the first wrapper is created.
 */
package com.yuedong.v2.gps.map;

import android.content.Context;

import com.yuedong.v2.gps.GPSMapInitUtils;
import com.yuedong.v2.gps.map.loc.ILocationClient;
import com.yuedong.v2.gps.map.loc.SystemLocationClient;

import cn.ralravik.App;

/**
 * 按 GPSMapInitUtils.init 选定的地图类型（App.MAP_GAODE 或 App.MAP_GOOGLE）创建地图包装；定位两种地图都用系统定位
 */
public class MapFactory {

    public static IMapWrapper createMapWrapper(Context context) {
        // Any type other than MAP_GOOGLE, the default included, yields the AMap wrapper.
        if (GPSMapInitUtils.getMapType() == App.MAP_GOOGLE) {
            return new GoogleMapWrapper(context);
        }
        return new AMapWrapper(context);
    }

    public static ILocationClient createLocationClient(Context context, ILocationClient.MyLocationChangeListener listener) {
        // The system location client is used whichever map is shown.
        return new SystemLocationClient(context, listener);
    }
}
