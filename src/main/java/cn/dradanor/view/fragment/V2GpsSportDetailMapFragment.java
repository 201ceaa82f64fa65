/*
 * Shows the map page of a GPS sport session. It takes the view model from the hosting activity and
 * mirrors that model's live data onto a map wrapper: location becomes the own-position marker,
 * points become a drawn track, and sport type and status become the title. initMap, run from
 * onActivityCreated, fetches the wrapper from a child MapFragment, and every lifecycle override
 * forwards to that wrapper. The buttons switch the map type, recentre on the last location, or
 * snapshot the map and ask the view model to show the timer.
 */
package cn.dradanor.view.fragment;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2FragmentGpsSportDetailMapBinding;
import cn.dradanor.entity.SportType;
import cn.dradanor.view.activity.V2GpsSportActivity;
import cn.dradanor.view.fragment.base.BaseFragment;
import cn.dradanor.vm.V2GpsSportVM;
import cn.dradanor.vm.base.NoViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.yuedong.v2.gps.GPSMapInitUtils;
import com.yuedong.v2.gps.map.IMapWrapper;
import com.yuedong.v2.gps.map.MapDrawHelper;
import com.yuedong.v2.gps.map.MapFactory;
import com.yuedong.v2.gps.map.MapFragment;
import com.yuedong.v2.gps.map.MapLayout;
import com.yuedong.v2.gps.map.gpsutils.MapUtil;
import com.yuedong.v2.gps.map.loc.ILocationClient;
import com.yuedong.v2.gps.map.loc.PointData;

import java.util.ArrayList;

public class V2GpsSportDetailMapFragment extends BaseFragment<NoViewModel, V2FragmentGpsSportDetailMapBinding> implements View.OnClickListener {


    @Override
    public int setContent() {
        return R.layout.v2_fragment_gps_sport_detail_map;
    }

    MapLayout mapLayout;
    MapFragment mMapFragment;
    /**
     * Set in initMap. The lifecycle forwards below dereference it without a null check.
     */
    IMapWrapper mMapWrapper;

    V2GpsSportVM v2GpsSportVM;

    @Override
    public void initImmersionBar() {
        // Full-screen mode is used only when the API level is below 23, the brand string is
        // exactly "Huawei" and a navigation bar exists. Every other device gets just a dark
        // status-bar font.
        if (Build.VERSION.SDK_INT < 23 && Build.BRAND.equals("Huawei") && ImmersionBar.hasNavigationBar(getActivity())) {
            ImmersionBar.with(this).statusBarDarkFont(true).fullScreen(true).init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapWrapper.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        initImmersionBar();

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapWrapper.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapWrapper.onDestroy();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapWrapper.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the bundle to the map as well, so the map keeps its own state across recreation.
        mMapWrapper.onSaveInstanceState(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void setTitle(SportType sportType, String status) {
        TextView titleView = bindingView.getRoot().findViewById(R.id.tv_title);
        if (sportType != null && titleView != null) {
            // With a name of "Run" and a status of "Paused" this gives "Run:Paused". A null status
            // gives just "Run".
            titleView.setText(sportType.name+(status == null ? "" : ":" + status));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the host to be a V2GpsSportActivity; any other activity fails this cast.
        v2GpsSportVM = ((V2GpsSportActivity) getActivity()).getViewModel();

        bindingView.goTimer.setOnClickListener(this);
        bindingView.map.setOnClickListener(this);
        bindingView.location.setOnClickListener(this);

        // Must run before the observers are registered, because they use mMapWrapper and
        // mMapDrawHelper.
        initMap();
        v2GpsSportVM.locationMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public void onChanged(@Nullable Location location) {
                // Updates that arrive while the fragment is hidden or detached are dropped.
                if (!isVisible() || isDetached()) return;
                // Location updates that arrive before the map finishes loading are not applied.
                if (mMapWrapper.isLoaded())
                    mMapWrapper.setMyLocationData(location);
            }
        });

        v2GpsSportVM.pointList.observe(getViewLifecycleOwner(), new Observer<ArrayList<PointData>>() {
            @Override
            public void onChanged(@Nullable ArrayList<PointData> pointList) {
                if (!isVisible() || isDetached()) return;
                // Redraws from the whole point list on each change rather than appending.
                mMapDrawHelper.draw(pointList, 2);
            }
        });
        //模式选择
        v2GpsSportVM.sportType.observe(getViewLifecycleOwner(), new Observer<SportType>() {
            @Override
            public void onChanged(@Nullable SportType sportType) {
                if (!isVisible() || isDetached()) return;
                setTitle(sportType, null);
            }
        });
        //暂停
        v2GpsSportVM.sportStatus.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer sportStatus) {
                if (!isVisible() || isDetached()) return;
                // Statuses other than paused or running leave the title as it is.
                if (sportStatus == V2GpsSportVM.STATUS_PAUSE) {
                    setTitle(v2GpsSportVM.sportType.getValue(), getString(R.string.liu_pause)); //户外跑步:暂停中
                } else if (sportStatus == V2GpsSportVM.STATUS_RUNNING) {
                    setTitle(v2GpsSportVM.sportType.getValue(), null);//户外跑步
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.map) {
            mMapWrapper.changeMapType();
        } else if (v.getId() == R.id.location) {
            //定位到当前位置
            if (mMapWrapper == null) return;
            // Recentres on the view model's last known location at the default zoom, and does
            // nothing if no location exists yet.
            Location location = v2GpsSportVM.locationMutableLiveData.getValue();
            Log.e("lcq","定位===>>>"+location);
            if (location != null) {
                Log.e("lcq","定位1===>>>"+ MapUtil.Loc2Point(location));
                mMapWrapper.newLatLngZoom(MapUtil.Loc2Point(location), GPSMapInitUtils.getDefaultZoom(), true);
            }
        } else if (v.getId() == R.id.go_timer) {
            snapshotMapAndShowTimer();
        }
    }

    private void snapshotMapAndShowTimer() {
        // The window's drawing cache is enabled and built before the map snapshot is requested.
        View v = getActivity().getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // uiAction is set to ACTION_TIMER before the snapshot, whether or not the snapshot succeeds.
        v2GpsSportVM.uiAction.setValue(V2GpsSportVM.ACTION_TIMER);
        try {
            // The snapshot arrives asynchronously. If requesting it throws, the exception is only
            // printed, and the timer action has already been posted.
            mMapWrapper.snapshot(new IMapWrapper.SnapshotCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmapMap) {
                    // Both branches store the new bitmap. Only the first snapshot, when none is
                    // stored yet, posts ACTION_TIMER to uiAction a second time.
                    if (v2GpsSportVM.timeGPSSportAnim.bitmapMap != null) {
                        v2GpsSportVM.timeGPSSportAnim.bitmapMap = bitmapMap;
                    } else {
                        v2GpsSportVM.timeGPSSportAnim.bitmapMap = bitmapMap;
                        v2GpsSportVM.uiAction.setValue(V2GpsSportVM.ACTION_TIMER);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //初始化地图
    MapDrawHelper mMapDrawHelper;

    private void initMap() {
        // The layout must contain a MapFragment with this id. Its wrapper also backs the
        // track-drawing helper.
        mMapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        mMapWrapper = mMapFragment.getMapWrapper();
        mMapDrawHelper = new MapDrawHelper(mMapWrapper);//画轨迹助手
        mapLayout = bindingView.getRoot().findViewById(R.id.map_layout);
        // The move listener is registered but ignores every offset.
        mapLayout.setOnTouchMoveListener(new MapLayout.OnTouchMoveListener() {
            @Override
            public void onMove(float offsetX, float offsetY) {
            }
        });
        locFollow();//定位跟随
        //地图加载完成
        mMapWrapper.setOnMapLoadedCallback(new IMapWrapper.MapLoadedCallback() {
            @Override
            public void onMapLoadedCallback() {
                //自动定位到轨迹范围
                Log.e("lcq","运动轨迹描点===>>>"+v2GpsSportVM.pointList.getValue());
                // Once the map loads, it zooms to fit the track recorded so far, if there is one.
                if (mMapWrapper != null && v2GpsSportVM.pointList.getValue() != null) {
                    mMapWrapper.zoom(v2GpsSportVM.pointList.getValue(), true);
                }
                //如果地图还没有初始位置，就初始化到当前位置
                if (!mMapFragment.hasLastAddress()) {
                    ILocationClient locationClient = MapFactory.createLocationClient(getActivity(), new ILocationClient.MyLocationChangeListener() {
                        @Override
                        public void onMyLocationChange(Location location) {
                            if (mMapWrapper == null) return;
                            if (!isVisible() || isDetached()) return;
                            mMapWrapper.newLatLngZoom(MapUtil.Loc2Point(location), GPSMapInitUtils.getDefaultZoom(), true);
                        }
                    });
                    locationClient.requestOnceLocation();//请求单次定位
                }
            }
        });

    }

    //跟随
    private void locFollow() {
        // Turns both own-location options on, and only once a wrapper exists.
        if (mMapWrapper != null)
            mMapWrapper.setMyLocationConfig(true, true);
    }
}
