/*
 * A fragment whose view is the map view of a wrapper created in onCreateView; the wrapper is kept
 * so the host can draw on it.
 */
package com.yuedong.v2.gps.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 放在布局里的地图：视图是 MapFactory 按选定类型创建的地图
 */
public class MapFragment extends Fragment {
    private IMapWrapper mMapWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new wrapper is made each time the view is created, replacing the previous one.
        mMapWrapper = MapFactory.createMapWrapper(inflater.getContext());
        return mMapWrapper.getMapView();
    }

    /**
     * 视图创建之后才有
     */
    public IMapWrapper getMapWrapper() {
        return mMapWrapper;
    }

    /**
     * 地图的视角是否已经移到过某个位置
     */
    public boolean hasLastAddress() {
        // False before the view exists, since no wrapper has been made yet.
        return mMapWrapper != null && mMapWrapper.hasTarget();
    }
}
