/*
 * Hosts a running GPS sport. A timer fragment and a map fragment share V2GpsSportVM, and only one
 * is shown at a time. The view model is started from the intent extras before the fragments are
 * added. uiAction switches between the two pages. When sportStatus reaches STATUS_END, the
 * record's detail screen opens if the distance was enough, and this screen then closes in either
 * case.
 */
package cn.dradanor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import cn.dradanor.entity.SportType;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.fragment.V2GpsSportDetailMapFragment;
import cn.dradanor.view.fragment.V2GpsSportDetailTimerFragment;
import cn.dradanor.vm.V2GpsSportVM;
import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityGpsSportBinding;
import cn.ralravik.App;
import cn.ralravik.util.SharedPreferenceUtils;

import com.yuedong.v2.gps.GPSMapInitUtils;

/**
 * 运动中：计时页和地图页（共用 V2GpsSportVM），一次显示一页。结束后保存了记录就打开它的详情。
 */
public class V2GpsSportActivity extends BaseActivity<V2GpsSportVM, V2ActivityGpsSportBinding> {
    public static final String SPORT_TYPE = "SPORT_TYPE";
    public static final String START_TIME = "START_TIME";
    public static final String TOTAL_TIME = "TOTAL_TIME";
    public static final String VALUE = "VALUE";

    private V2GpsSportDetailTimerFragment mTimerFragment;
    private V2GpsSportDetailMapFragment mMapFragment;

    /**
     * 开始一次新运动
     */
    public static void startMyActivity(Activity activity, SportType sportType) {
        // Zeros for start time, elapsed seconds and distance mark a sport with nothing to resume.
        startMyActivity(activity, sportType, 0, 0, 0);
    }

    /**
     * 接着手表上正在进行的运动：它开始的时刻（秒）、已运动的秒数和距离（米）
     */
    public static void startMyActivity(Activity activity, SportType sportType, int startTime, int totalTime, int value) {
        Intent intent = new Intent(activity, V2GpsSportActivity.class);
        intent.putExtra(SPORT_TYPE, sportType);
        intent.putExtra(START_TIME, startTime);
        intent.putExtra(TOTAL_TIME, totalTime);
        intent.putExtra(VALUE, value);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map library is set up before the layout and the fragments exist.
        GPSMapInitUtils.init(App.getInstance().getMapType(), App.getInstance(), V2GpsSportActivity.class);
        setContentView(R.layout.v2_activity_gps_sport);
        // The keep-screen-on setting is read only here, so changing it takes effect from the next
        // sport.
        if (SharedPreferenceUtils.getInstance().getGPSSettingScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        Intent intent = getIntent();
        // A missing extra reads as 0, the same as a new sport.
        viewModel.start((SportType) intent.getSerializableExtra(SPORT_TYPE), intent.getIntExtra(START_TIME, 0),
                intent.getIntExtra(TOTAL_TIME, 0), intent.getIntExtra(VALUE, 0));
        mTimerFragment = new V2GpsSportDetailTimerFragment();
        mMapFragment = new V2GpsSportDetailMapFragment();
        // Both fragments share one container and the map is hidden, so the timer page is shown
        // first and neither fragment is recreated when pages switch.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, mMapFragment)
                .add(R.id.fl_content, mTimerFragment)
                .hide(mMapFragment)
                .commit();
        viewModel.uiAction.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer action) {
                if (action == null) return;
                // ACTION_MAP shows the map. Any other action shows the timer.
                if (action == V2GpsSportVM.ACTION_MAP) {
                    getSupportFragmentManager().beginTransaction().hide(mTimerFragment).show(mMapFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(mMapFragment).show(mTimerFragment).commit();
                    // The timer is told it is visible because hide and show do not signal this.
                    mTimerFragment.setUserVisibleHint(true);
                }
            }
        });
        viewModel.sportStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status != null && status == V2GpsSportVM.STATUS_END) {
                    // A short sport opens no detail screen, but the screen still closes.
                    if (viewModel.isDistanceEnough()) {
                        V2GpsSportDetailActivity.start(V2GpsSportActivity.this, viewModel.sportType.getValue().name, viewModel.devMixSportMutableLiveData.getValue());
                    }
                    finish();
                }
            }
        });
    }

    /**
     * 运动要在计时页长按结束：返回键只把应用退到后台，运动继续
     */
    @Override
    public void onBackPressed() {
        // The activity stays alive in the background, so the view model keeps recording.
        moveTaskToBack(true);
    }
}
