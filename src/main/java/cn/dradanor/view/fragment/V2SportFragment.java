/*
 * Shows a sport start screen over a map, where the user picks a sport type and then either starts
 * it or resumes an exercise that the view model reports as running. onCreateView builds the
 * binding and wires up the child map fragment. Once the map has loaded, it asks for location
 * permissions and centres on the device. onStart then attaches the click handlers and observes the
 * view model's sportType and startSport values, which relies on BaseFragment having set viewModel
 * in onActivityCreated, before onStart runs. A chosen type comes back through onActivityResult and
 * is posted to sportType, which then drives the title, the icon and the saved "sport_name".
 */
package cn.dradanor.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ce.com.cenewbluesdk.entity.k6.K6_ExerciseState;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2FragmentSportBinding;
import cn.ralravik.App;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.entity.SportType;
import cn.dradanor.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import cn.dradanor.view.activity.V2ChooseSportTypeActivity;
import cn.dradanor.view.activity.V2CountBackWordsActivity;
import cn.dradanor.view.activity.V2GpsSportActivity;
import cn.dradanor.view.activity.V2GpsSportSettingActivity;
import cn.dradanor.view.fragment.base.BaseFragment;
import cn.dradanor.vm.V2MainVM;
import cn.dradanor.vm.V2SportTypeVM;

import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.permission.AndPermission;
import com.yuedong.v2.gps.GPSMapInitUtils;
import com.yuedong.v2.gps.map.IMapWrapper;
import com.yuedong.v2.gps.map.MapDrawHelper;
import com.yuedong.v2.gps.map.MapFactory;
import com.yuedong.v2.gps.map.MapFragment;
import com.yuedong.v2.gps.map.MapLayout;
import com.yuedong.v2.gps.map.gpsutils.MapUtil;
import com.yuedong.v2.gps.map.loc.ILocationClient;

public class V2SportFragment extends BaseFragment<V2SportTypeVM, V2FragmentSportBinding> implements View.OnClickListener {

    /**
     * 地图布局
     */
    MapLayout mapLayout;
    MapFragment mMapFragment;
    /**
     * 用于更改地图样式，实现轨迹绘制，标记绘制等功能
     */
    IMapWrapper mMapWrapper;
    /**
     * 用来绘制定位信息用的，包括点标记，实时点位，线绘制等功能
     */
    MapDrawHelper mMapDrawHelper;

    /**
     * Request code passed to the choose screen and matched again in onActivityResult; results that
     * carry any other code are ignored there.
     */
    int REQUEST_FOR_CHOOSE_SPORT = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass inflates the setContent layout into bindingView first, so the map setup
        // below can already read bindingView.mapLayout and gpsSignLevel.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initBaiduMap();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        L.d("onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        initImmersionBar();
        bindingView.setting.setOnClickListener(this);
        bindingView.btnGoMap.setOnClickListener(this);
        bindingView.btnChooseSport.setOnClickListener(this);

        // Null values are ignored, so the title and icon keep the last chosen type. Each chosen
        // name is also saved under "sport_name". Each start observes again, so the observers of
        // the last start go first.
        viewModel.sportType.removeObservers(this);
        viewModel.sportType.observe(this, sportType -> {
            if (sportType != null){
                bindingView.myTitle.setText(sportType.name);
                bindingView.viewType.setImageResource(sportType.iconBlack);
                // Tints the black icon opaque red.
                bindingView.viewType.setColorFilter(Color.RED);
                SharedPreferenceUtils.saveObject(getActivity(),"sport_name",sportType.name);
            }
        });
        viewModel.startSport.removeObservers(this);
        viewModel.startSport.observe(this, aBoolean -> {
            Log.d("devlog", "startsport = "+aBoolean);
            if (aBoolean != null && aBoolean){
                startSport(viewModel.getSport());
                // Resetting to false keeps the stored true from launching the sport screen again
                // when a later onStart observes anew, because LiveData hands its latest value to
                // each new observer.
                viewModel.startSport.setValue(false);
            }
        });
    }

    public void startSport(K6_ExerciseState state){
        // A null state means no exercise is in progress, so a new one begins with the countdown
        // screen; otherwise the GPS screen opens directly with the state's start time, total time
        // and value.
        if (state == null){
            V2CountBackWordsActivity.startMyActivity(getActivity(),viewModel.sportType.getValue());
        }else {
            V2GpsSportActivity.startMyActivity(getActivity(),viewModel.sportType.getValue(),state.getStartTime(),state.getTotalTime(),state.getValue());
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.d("onHiddenChanged=" + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        L.d("onResumeConnectStatus");
    }

    @Override
    public int setContent() {
        return R.layout.v2_fragment_sport;
    }

    /***********************主界面点击切换逻辑***********************/
    @Override
    public void onClick(View v) {
        // Only the setting and choose-sport ids are matched by name, so btnGoMap and any other
        // view that uses this listener fall through to the start branch.
        if (v.getId() == R.id.setting) {
            startActivity(new Intent(getContext(), V2GpsSportSettingActivity.class));
        } else if (v.getId() == R.id.btn_choose_sport) {
            V2ChooseSportTypeActivity.startChooseSport(this, V2MainVM.sportTypeList,REQUEST_FOR_CHOOSE_SPORT);
        } else {
            // Starting needs a chosen type, so a tap made before the first sportType value arrives
            // does nothing.
            if (viewModel.sportType.getValue() == null){
                return;
            }
            // Looks up the sensor config by the type's code: a type that needs the band starts
            // only while the K6 connection is up and shows a toast otherwise, while any other type
            // starts at once.
            if (GpsSportTypeConfigUtils.getInstance(App.getInstance()).getSensorConfigs(viewModel.sportType.getValue().type).isNeedConnectBand()) {
                if (K6BlueTools.isConnectOk()) {
                    V2CountBackWordsActivity.startMyActivity(getActivity(),viewModel.sportType.getValue());
                } else {
                    ToastUtil.showToast(getContext(), R.string.device_not_connected);
                }
            } else {
                V2CountBackWordsActivity.startMyActivity(getActivity(),viewModel.sportType.getValue());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOR_CHOOSE_SPORT && resultCode == Activity.RESULT_OK) {
            // postValue sets the value later on the main thread, and the sportType observer from
            // onStart then updates the title and icon and saves the name.
            viewModel.sportType.postValue((SportType) data.getSerializableExtra("CHOOSE_RESULT"));
        }
    }
    @Override
    public void initImmersionBar() {
        // Only releases before Android 6.0 whose brand equals exactly "Huawei" and that show a
        // navigation bar get fullScreen; every other case gets the same dark-font title-bar setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.BRAND.equals("Huawei")) {//华为
            if (ImmersionBar.hasNavigationBar(getActivity())) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .titleBar(bindingView.rootView)
                        .fullScreen(true)
                        .init();
            } else {//无导航栏
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .titleBar(bindingView.rootView)
                        .init();
            }
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBar(bindingView.rootView)
                    .init();
        }
    }

    /**
     * 初始化地图，设定初始视角
     **/
    private void initBaiduMap() {
        Log.d("devlog", "initBaiduMap()");
        // The layout must hold a MapFragment under map_fragment; the wrapper taken from it is
        // shared by the draw helper, locFollow and the load callback below.
        mMapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        mMapWrapper = mMapFragment.getMapWrapper();
        mMapDrawHelper = new MapDrawHelper(mMapWrapper);
        mapLayout = bindingView.mapLayout;
        // Touch moves on the map layout are received but have no effect.
        mapLayout.setOnTouchMoveListener(new MapLayout.OnTouchMoveListener() {
            @Override
            public void onMove(float distanceX, float distanceY) {
            }
        });

        //开启我的位置定位
        locFollow();

        //地图加载完成后申请定位权限，并将视角移到当前位置
        mMapWrapper.setOnMapLoadedCallback(new IMapWrapper.MapLoadedCallback() {
            @Override
            public void onMapLoadedCallback() {
                try {
                    // Permissions are requested only once the map has loaded; an exception while
                    // building the request is printed and dropped, so the map stays usable without
                    // location.
                    AndPermission.with(getContext())
                            .runtime()
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .onGranted(data -> {
                                ILocationClient locationClient = MapFactory.createLocationClient(App.getInstance(), new ILocationClient.MyLocationChangeListener() {
                                    @Override
                                    public void onMyLocationChange(Location location) {
                                        // Each location update recentres at the default zoom and
                                        // shows the accuracy cast to int, so 12.7 m becomes level
                                        // 12.
                                        if (mMapWrapper != null) {
                                            mMapWrapper.newLatLngZoom(MapUtil.Loc2Point(location), GPSMapInitUtils.getDefaultZoom(), true);
                                            bindingView.gpsSignLevel.setLevel((int) location.getAccuracy());
                                            Log.d("devlog", "onMyLocationChange");
                                        }
                                    }
                                });
                                // Asks for one fresh fix, while a last known location, when one
                                // exists, moves the camera at once instead of waiting for that
                                // fix.
                                locationClient.requestOnceLocation();
                                Location location = locationClient.obtainLastKnowLocation();
                                if (location != null){
                                    mMapWrapper.newLatLngZoom(MapUtil.Loc2Point(location), GPSMapInitUtils.getDefaultZoom(), true);
                                }
                            })
                            .start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * @description: 开启定位功能 定位信息
     **/
    private void locFollow() {
        if (mMapWrapper != null) {
            mMapWrapper.setMyLocationConfig(true, false);
        }
    }

}
