/*
 * A source of device locations delivered through the listener, either once or continuously.
 */
package com.yuedong.v2.gps.map.loc;

import android.location.Location;

/**
 * 定位客户端：单次定位、连续定位和最后一次已知位置，结果交给 MyLocationChangeListener
 */
public interface ILocationClient {

    interface MyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    void requestOnceLocation();

    /**
     * 连续定位，直到 stopLocation
     */
    void startLocation();

    /**
     * Ends the updates begun by startLocation.
     */
    void stopLocation();

    /**
     * 没有时为 null
     */
    Location obtainLastKnowLocation();
}
