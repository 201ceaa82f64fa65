/*
 * Wraps the platform LocationManager behind ILocationClient. Each request picks its provider at
 * call time, and each fix arrives on the main thread through onLocationChanged, which passes it to
 * the listener. A request that throws is logged and dropped, so the caller sees it only as no fix
 * arriving. obtainLastKnowLocation needs no request and returns a cached fix or null.
 */
package com.yuedong.v2.gps.map.loc;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

/**
 * 用系统 LocationManager 定位：GPS 打开时用 GPS，否则用网络定位。没有定位权限时不定位。
 */
public class SystemLocationClient implements ILocationClient, LocationListener {
    private final LocationManager mLocationManager;
    private final MyLocationChangeListener mListener;

    public SystemLocationClient(Context context, MyLocationChangeListener listener) {
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        mListener = listener;
    }

    /**
     * Checked again at every request, so turning GPS on or off between calls changes the provider
     * that the next request uses.
     */
    private String provider() {
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    @Override
    public void requestOnceLocation() {
        try {
            // On SecurityException or IllegalArgumentException nothing is registered, and the
            // listener never hears from this request.
            mLocationManager.requestSingleUpdate(provider(), this, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e("SystemLocationClient", "requestOnceLocation: " + e);
        }
    }

    @Override
    public void startLocation() {
        try {
            // Asks for at most one update per 1000 ms with a minimum distance of 0 m, so updates
            // are not held back by how far the device moved.
            mLocationManager.requestLocationUpdates(provider(), 1000, 0, this, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e("SystemLocationClient", "startLocation: " + e);
        }
    }

    @Override
    public void stopLocation() {
        // Both request methods register this same object, so this one call cancels a pending
        // single fix as well as the repeating updates.
        mLocationManager.removeUpdates(this);
    }

    @Override
    public Location obtainLastKnowLocation() {
        try {
            // The GPS fix wins and the network fix is read only when GPS has none; the result is
            // null when neither has a fix or the call is refused.
            Location location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // With a null listener, fixes are dropped instead of throwing.
        if (mListener != null) {
            mListener.onMyLocationChange(location);
        }
    }
}
