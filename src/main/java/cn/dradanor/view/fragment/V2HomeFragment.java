/*
 * Runs the home dashboard screen. It shows today's steps, calories, distance and activity time,
 * the latest sleep, heart rate, blood pressure and blood oxygen readings, the last GPS workout,
 * the weather and the Bluetooth status. Each card is driven by a LiveData observer registered in
 * onActivityCreated. The fragment's own HomeVM supplies the health data; the activity-scoped
 * V2MainVM supplies weather, connection status, card visibility and camera triggers. onResume asks
 * HomeVM to reload and V2MainVM to refresh the connection status, so the cards update whenever the
 * screen returns. Taps open the matching detail or history activity, and today's step count is
 * also handed to V2ThreePartAccessVM when its preference switch is on.
 */
package cn.dradanor.view.fragment;

import android.animation.ArgbEvaluator;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2FragmentHomeBinding;
import cn.ralravik.App;
import cn.ralravik.HomeHistory.HistoryDataActivity;
import cn.ralravik.activity.device.CameraActivity;
import cn.ralravik.data.sql.entity.BloodOxygen;
import cn.ralravik.data.sql.entity.BloodPressure;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.data.sql.entity.DevSport;
import cn.ralravik.data.sql.entity.HeartData;
import cn.ralravik.data.sql.entity.SleepData;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.SpannableStringHelper;
import cn.ralravik.util.TimeUtil;
import cn.ralravik.util.UnitUtil;
import cn.ralravik.util.Utils;
import cn.dradanor.entity.BleConnectStatus;
import cn.dradanor.entity.InterfaceShowConfig;
import cn.dradanor.utils.V2SystemUtils;
import cn.dradanor.utils.weatherhelper.WeatherHelper;
import cn.dradanor.view.activity.V2BloodOxygenActivity;
import cn.dradanor.view.activity.V2BloodPressureActivity;
import cn.dradanor.view.activity.V2ECGActivity;
import cn.dradanor.view.activity.V2GpsSportRecordActivity;
import cn.dradanor.view.activity.V2MainActivity;
import cn.dradanor.view.fragment.base.BaseFragment;
import cn.dradanor.vm.HomeVM;
import cn.dradanor.vm.V2MainVM;
import cn.dradanor.vm.V2ThreePartAccessVM;

import com.gyf.barlibrary.ImmersionBar;

import java.util.Calendar;

/**
 * viewModel and bindingView, used throughout, are the HomeVM and V2FragmentHomeBinding instances
 * named by the base class's type arguments.
 */
public class V2HomeFragment extends BaseFragment<HomeVM, V2FragmentHomeBinding> implements View.OnClickListener {
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Request code passed to startActivityForResult when openBle asks the system to turn Bluetooth
     * on.
     */
    private static final int REQUEST_ENABLE_BT = 10001;
    /**
     * Placeholder for blood pressure, blood oxygen and heart rate when there is no reading.
     */
    public static final String EMPTY_TEXT = "--";
    /**
     * Step text shown when the sport LiveData delivers null.
     */
    private static final String ZERO_TEXT = "0";
    private Integer evaluatorColor;
    float vericalRate;
    float eva;

    /**
     * Card flags compared in showTime to pick which hour-unit label to show or hide: activity
     * card, last workout card or sleep card.
     */
    private static int TimeActivity = 1;
    private static int TimeLast = 2;
    private static int TimeSleep = 3;

    int ver;
    int height;
    int stepOff;
    /**
     * Activity-scoped, so it is the same instance the hosting activity and its other fragments get
     * from ViewModelProviders.of(activity).
     */
    V2MainVM v2MainVM;
    /**
     * Fragment-scoped; it is used only by queryStepsAndInsert, which null-checks it.
     */
    V2ThreePartAccessVM mV2ThreePartAccessVM;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.d("onHiddenChanged=" + hidden);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before the step observer is registered below, so the first step delivery can
        // already reach it.
        mV2ThreePartAccessVM = ViewModelProviders.of(this).get(V2ThreePartAccessVM.class);
        // post defers the read until after layout; reading getHeight directly here would give 0
        // before the first measure pass.
        bindingView.flRootview.post(new Runnable() {
            @Override
            public void run() {
                height = bindingView.flRootview.getHeight();
            }
        });

        // 20dp converted to pixels for this device's density.
        stepOff = Utils.dip2px(20);
        bindingView.rlLastWork.setOnClickListener(this);
        bindingView.appBar.setOnClickListener(this);
        bindingView.rlHeart.setOnClickListener(this);
        bindingView.rlSleep.setOnClickListener(this);
        bindingView.rlBloodPressure.setOnClickListener(this);
        // A method reference to onClick routes through the same handler as passing this.
        bindingView.rlBloodOxygen.setOnClickListener(this::onClick);
        bindingView.rlEcg.setOnClickListener(this::onClick);
        bindingView.tvBluetoothStatus.setOnClickListener(this);
        // Must be assigned before the observers below and before onResume, which calls v2MainVM
        // directly.
        v2MainVM = ViewModelProviders.of(getActivity()).get(V2MainVM.class);

        // Observing with getViewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not collect duplicates. A null weather value is ignored, leaving the
        // weather views as they were.
        v2MainVM.weatherMutableLiveData.observe(getViewLifecycleOwner(), new Observer<WeatherHelper.ShowWeather>() {
            @Override
            public void onChanged(WeatherHelper.ShowWeather showWeather) {
                if (showWeather == null) {
                    return;
                }
                weatherInfoCallBack(showWeather);
            }
        });
        // Each observer writes only to its own card views, so their relative order does not
        // matter. The last two need v2MainVM, which is set above.
        observeDevSportLiveData();
        observeSleepDataLiveData();
        observeBloodPressureLiveData();
        observeBloodOxygenLiveData();
        observeHeartDataLiveData();
        observeMixSportLiveData();
        observeConnectStatus();
        observeTakePhotoAction();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the cards after returning from a detail screen.
        viewModel.initData();
        v2MainVM.onResumeConnectStatus();
        initItems();
    }

    /**
     * Called on every resume, unlike the other observers, which are registered once per view.
     */
    private void initItems() {
        if (null != v2MainVM) {
            // Removing this fragment's observers first stops a new observer from piling up on each
            // resume. This one is tied to the fragment lifecycle, not the view lifecycle.
            v2MainVM.mInterfaceShowConfigMutableLiveData.removeObservers(this);
            v2MainVM.mInterfaceShowConfigMutableLiveData.observe(this, new Observer<InterfaceShowConfig>() {
                @Override
                public void onChanged(InterfaceShowConfig interfaceShowConfig) {
                    // interfaceShowConfig and its getHome() are dereferenced without a null check.
                    // Each flag toggles one card through getVisibleByBool.
                    bindingView.rlEcg.setVisibility(V2SystemUtils.getVisibleByBool(interfaceShowConfig.getHome().isEcg()));
                    bindingView.rlBloodOxygen.setVisibility(V2SystemUtils.getVisibleByBool(interfaceShowConfig.getHome().isBloodOxygen()));
                    bindingView.rlBloodPressure.setVisibility(V2SystemUtils.getVisibleByBool(interfaceShowConfig.getHome().isBloodPressure()));
                }
            });
        }
    }

    /**
     * 拍照
     */
    private void observeTakePhotoAction() {
        // takePhotoAction works as a one-shot trigger. Only a true value launches the camera, and
        // it is reset to false before anything else so a redelivered value does not launch it
        // again.
        v2MainVM.takePhotoAction.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                V2MainActivity activity = (V2MainActivity) getActivity();
                if (null == activity || aBoolean == null || !aBoolean) {
                    return;
                }
                // setValue re-enters this observer with false, which returns at the guard above.
                v2MainVM.takePhotoAction.setValue(false);
                // The camera opens only when the activity reports the permission as granted;
                // otherwise this trigger ends here.
                if (activity.requestTakePhotoPermission()) {
                    Context context = getContext();
                    Intent intent = new Intent(context, CameraActivity.class);
                    // NEW_TASK permits starting from a plain Context; SINGLE_TOP reuses a
                    // CameraActivity already on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 首页的状态
     */
    private void observeConnectStatus() {
        // With Bluetooth off the status text asks to open it, and tapping it calls openBle. With
        // Bluetooth on but no device it shows the disconnect text, and tapping it opens the
        // equipment tab. With a device the text is hidden. The icon depends only on whether status
        // equals 1. showBean is dereferenced without a null check.
        v2MainVM.mHeadShowLiveData.observe(getViewLifecycleOwner(), new Observer<BleConnectStatus>() {
            @Override
            public void onChanged(BleConnectStatus showBean) {
                bindingView.tvBluetoothStatus.setVisibility(View.VISIBLE);
                if (showBean.isBleSwitchOpen) {
                    if (showBean.hasDevice) {
                        bindingView.tvBluetoothStatus.setVisibility(View.GONE);
                    } else {
                        bindingView.tvBluetoothStatus.setText(R.string.home_connect_status_disconnect);
                    }
                } else {
                    bindingView.tvBluetoothStatus.setText(R.string.home_connect_status_open_ble);
                }
                if (showBean.status == 1) {
                    bindingView.connectImage.setImageResource(R.mipmap.home_top_connect);
                } else {
                    bindingView.connectImage.setImageResource(R.mipmap.home_top_disconnect);
                }
            }
        });
    }

    private void observeMixSportLiveData() {
        //运动 gps 数据
        viewModel.devMixSportLiveData.observe(getViewLifecycleOwner(), new Observer<DevMixSport>() {
            @Override
            public void onChanged(DevMixSport mixSport) {
                // A null workout leaves the previous values on screen.
                if (null != mixSport) {
                    // The workout start time is in milliseconds here, unlike the other entities,
                    // whose seconds are multiplied by 1000. A non-positive start clears the label.
                    if (mixSport.getStartTime() > 0) {
                        bindingView.tvLastWorkoutShowLastTime.setText(TimeUtil.areaDateTimeFormat(mixSport.getStartTime()));
                    } else {
                        bindingView.tvLastWorkoutShowLastTime.setText("");
                    }
                    bindingView.tvLastworkoutDistanse.setText(new SpannableStringHelper.Builder().content(TimeUtil.tranStr(UnitUtil.getDistance(mixSport.getDistance()))).unit(UnitUtil.getDistanceUnit()).unitRelateSize(0.3f).create());
                    bindingView.tvLastworkoutBurned.setText(new SpannableStringHelper.Builder().content(TimeUtil.tranK2(mixSport.getCalorie())).unit(getResources().getString(R.string.Comment_CalorieBig)).unitRelateSize(0.4f).create());
                    // Speeds at or below 0.001 count as zero and show a blank pace. Multiplying by
                    // 3.6 treats speed as metres per second and gives km/h, for example 2.5
                    // becomes 9.0.
                    if (mixSport.getSpeed() > 0.001) {
                        bindingView.tvLastworkoutPace.setText(UnitUtil.km_h2Avgpace((float) (mixSport.getSpeed() * 3.6)));
                    } else {
                        bindingView.tvLastworkoutPace.setText("00'00''");
                    }
                    // Converts the millisecond span to seconds. For example, start 1,000,000 and
                    // end 4,600,000 give 3600 s, which shows as 1 h 0 min.
                    showTime((int) ((mixSport.getEndTime() - mixSport.getStartTime()) / 1000L), bindingView.tvLastworkoutTime, bindingView.tvLastworkoutTimeMinute, TimeLast);
                }
            }
        });
    }

    private void observeDevSportLiveData() {
        //运动步数，距离，卡路里，时间等
        viewModel.devSportLivedata.observe(getViewLifecycleOwner(), new Observer<DevSport>() {
            @Override
            public void onChanged(@Nullable DevSport sport) {
                Log.d("zhou", "observeDevSportLiveData = " + sport);
                // A null record resets every field of the activity card to zero.
                if (sport == null) {
                    bindingView.tvDevSteps.setText(ZERO_TEXT);
                    bindingView.progressBar.setProgress(0);
                    bindingView.tvBurned.setText(String.valueOf(0));
                    bindingView.tvDistance.setText(String.valueOf(0));
                    showTime(0, bindingView.tvActivityTime, bindingView.tvActivityTimeMin, TimeActivity);
                } else {
                    // Builds local midnight of today for the staleness check below.
                    Calendar ca = Calendar.getInstance();

                    ca.set(Calendar.HOUR_OF_DAY, 0);
                    ca.set(Calendar.MINUTE, 0);
                    ca.set(Calendar.SECOND, 0);
                    ca.set(Calendar.MILLISECOND, 0);

                    // Records that started before today's midnight are skipped, leaving the card
                    // unchanged. getStartSecs is in seconds, hence the ×1000.
                    if(ca.getTimeInMillis() > sport.getStartSecs() * 1000L){
                        return;
                    }

                    Log.i("WalkSteps","WalkSteps="+sport.getWalkSteps());

                    bindingView.tvDevSteps.setText(String.valueOf(sport.getWalkSteps()));
                    // Percentage of the saved step goal. For example, 5000 steps against a 10000
                    // goal gives 50. The float arithmetic means a goal of 0 yields Infinity, which
                    // the int cast turns into Integer.MAX_VALUE.
                    bindingView.progressBar.setProgress((int) ((sport.getWalkSteps() * 100F) / SharedPreferenceUtils.getInstance().getGoalStep()));
                    bindingView.tvBurned.setText(TimeUtil.tranK2(sport.getCalories()));
                    bindingView.tvDistance.setText(TimeUtil.tranStr(UnitUtil.getDistance(sport.getDistance())));
                    showTime(sport.getDuration(), bindingView.tvActivityTime, bindingView.tvActivityTimeMin, TimeActivity);
                    // Only today's records reach this call, because of the early return above.
                    queryStepsAndInsert(sport.getWalkSteps());
                }
            }
        });
    }

    /**
     * time is in seconds, and the value is shown in four bands. 0 shows "0" minutes. 1 to 60 shows
     * "1". 61 to 3599 shows floored minutes, for example 150 becomes 2. 3600 and above shows hours
     * in tvNumber and minutes in tvUtilNumber. Negative values fall into the "1" band. A flag
     * matching none of the three constants leaves every hour label untouched.
     */
    private void showTime(int time, TextView tvNumber, TextView tvUtilNumber, float unitRelativeSize, int flag) {
        if (time == 0) {
            tvNumber.setVisibility(View.GONE);
            if (flag == TimeActivity) {
                bindingView.tvActivityTimeHourUtil.setVisibility(View.GONE);
            } else if (flag == TimeLast) {
                bindingView.tvLastTimeHourUtil.setVisibility(View.GONE);
            } else if (flag == TimeSleep) {
                bindingView.tvSleepTimeHourUtil.setVisibility(View.GONE);
            }
            tvUtilNumber.setText(String.valueOf(0));
        } else if (time <= 60) {
            tvNumber.setVisibility(View.GONE);
            if (flag == TimeActivity) {
                bindingView.tvActivityTimeHourUtil.setVisibility(View.GONE);
            } else if (flag == TimeLast) {
                bindingView.tvLastTimeHourUtil.setVisibility(View.GONE);
            } else if (flag == TimeSleep) {
                bindingView.tvSleepTimeHourUtil.setVisibility(View.GONE);
            }
            tvUtilNumber.setText(String.valueOf(1));
        } else if (time < 3600) {
            tvNumber.setVisibility(View.GONE);
            if (flag == TimeActivity) {
                bindingView.tvActivityTimeHourUtil.setVisibility(View.GONE);
            } else if (flag == TimeLast) {
                bindingView.tvLastTimeHourUtil.setVisibility(View.GONE);
            } else if (flag == TimeSleep) {
                bindingView.tvSleepTimeHourUtil.setVisibility(View.GONE);
            }
            tvUtilNumber.setText(String.valueOf(time / 60));
        } else {
            tvNumber.setVisibility(View.VISIBLE);
            if (flag == TimeActivity) {
                bindingView.tvActivityTimeHourUtil.setVisibility(View.VISIBLE);
            } else if (flag == TimeLast) {
                bindingView.tvLastTimeHourUtil.setVisibility(View.VISIBLE);
            } else if (flag == TimeSleep) {
                bindingView.tvSleepTimeHourUtil.setVisibility(View.VISIBLE);
            }
            // Seconds are truncated to whole minutes before being split. For example, 5430 s
            // becomes 90 min, which shows as 1 h 30 min.
            time = time / 60;
            int hour = time / 60;
            int min = time % 60;
            tvNumber.setText(String.valueOf(hour));
            tvUtilNumber.setText(String.valueOf(min));

        }
    }

    private void showTime(int time, TextView tvNumber, TextView tvUtilNumber, int flag) {
        showTime(time, tvNumber, tvUtilNumber, 0.4f, flag);
    }

    private void observeBloodPressureLiveData() {
        viewModel.devBloodPressureLiveData.observe(getViewLifecycleOwner(), new Observer<BloodPressure>() {
            @Override
            public void onChanged(BloodPressure devBloodPressure) {
                if (devBloodPressure == null) {
                    // On null only the value changes, to "--mmHg"; tvMmhgTime keeps its last text.
                    bindingView.tvHomeMmhg.setText(new SpannableStringHelper.Builder().content(EMPTY_TEXT).unit("mmHg").unitRelateSize(0.4f).create());
                } else {
                    // The reading time is stored in seconds and converted to milliseconds for
                    // formatting.
                    bindingView.tvMmhgTime.setText(TimeUtil.areaDateTimeFormat(devBloodPressure.getTime() * 1000L));
                    // Systolic and diastolic values are joined with "/", for example 120/80, with
                    // "mmHg" sized at 0.4 of the text.
                    bindingView.tvHomeMmhg.setText(new SpannableStringHelper.Builder().content(devBloodPressure.getSystolicPressure() + "/" + devBloodPressure.getDiastolicPressure()).unit("mmHg").unitRelateSize(0.4f).create());
                }
            }
        });
    }

    private void observeBloodOxygenLiveData() {
        viewModel.devBloodOxygenLiveData.observe(getViewLifecycleOwner(), new Observer<BloodOxygen>() {
            @Override
            public void onChanged(BloodOxygen devBloodOxygen) {
                if (devBloodOxygen == null) {
                    // On null the value shows "--%" and tvBloodOxygenTime keeps its previous text.
                    bindingView.tvHomeBloodOxygen.setText(new SpannableStringHelper.Builder().content(EMPTY_TEXT).unit("%").unitRelateSize(0.3f).create());
                } else {
                    bindingView.tvBloodOxygenTime.setText(TimeUtil.areaDateTimeFormat(devBloodOxygen.getTime() * 1000L));
                    // Prepending "" converts the numeric value to a String for the builder.
                    bindingView.tvHomeBloodOxygen.setText(new SpannableStringHelper.Builder().content("" + devBloodOxygen.getOvalue()).unit("%").unitRelateSize(0.3f).create());
                }
            }
        });
    }

    private void observeSleepDataLiveData() {
        //睡眠数据
        viewModel.sleepDataLivedata.observe(getViewLifecycleOwner(), new Observer<SleepData>() {
            @Override
            public void onChanged(@Nullable SleepData sleepData) {
                Log.d("zhou", "observeSleepDataLiveData = " + sleepData);
                if (sleepData == null) {
                    // On null the sleep duration shows 0 minutes, and tvSleepTime is left as it
                    // was.
                    showTime(0, bindingView.tvHomeSleep, bindingView.tvHomeSleepMin, 0.3f, TimeSleep);
                } else {
                    // The end time is in seconds and is shown as month/day hour:minute.
                    bindingView.tvSleepTime.setText(TimeUtil.long2String(sleepData.getEndTime() * 1000L, "MM/dd HH:mm"));
                    // Deep plus light minutes are multiplied by 60 because showTime expects
                    // seconds. For example, 300 + 120 = 420 min = 25200 s, which shows as 7 h 0
                    // min.
                    showTime((sleepData.getDeepTime() + sleepData.getLightTime()) * 60, bindingView.tvHomeSleep, bindingView.tvHomeSleepMin, 0.3f, TimeSleep);
                }
            }
        });
    }

    private void observeHeartDataLiveData() {
        //心率数据
        viewModel.heartDataLivedata.observe(getViewLifecycleOwner(), new Observer<HeartData>() {
            @Override
            public void onChanged(@Nullable HeartData heartData) {
                Log.d("zhou", "observeHeartDataLiveData = " + heartData);
                // A heart number of zero or less counts as no reading. Only the value text resets;
                // the time and progress bar keep their last state.
                if (heartData == null || heartData.getHeartNumber() <= 0) {
                    bindingView.tvHeartRate.setText(EMPTY_TEXT);
                } else {
                    Lg.e("qob", "showHeartChart " + heartData);
                    bindingView.tvHeartRateTime.setText(TimeUtil.areaDateTimeFormat(heartData.getStartTime() * 1000L));
                    // The progress bar receives the raw bpm value, so its maximum from the layout
                    // sets the scale.
                    bindingView.heartRateProgress.setProgress(heartData.getHeartNumber());
                    bindingView.tvHeartRate.setText(new SpannableStringHelper.Builder().content(heartData.getHeartNumber() + "").unit(getResources().getString(R.string.Comment_Bpm)).unitRelateSize(0.3f).create());
                }
                Log.d("zhou", "observeHeartDataLiveData end=" + heartData);
            }
        });
    }

    @Override
    public int setContent() {
        return R.layout.v2_fragment_home;
    }

    @Override
    public void initImmersionBar() {
        // 华为手机fragment状态栏文字颜色
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.BRAND.equals("Huawei") && ImmersionBar.hasNavigationBar(getActivity())) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBar(bindingView.rootView)
                    .fullScreen(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBar(bindingView.rootView)
                    .init();
        }
    }

    @Override
    public void onClick(View view) {

        // Taps that V2SystemUtils.isDoubleClick reports as repeats are dropped before any
        // navigation.
        if (V2SystemUtils.isDoubleClick()) return;
        // Handled before the switch. The record screen opens at the last workout's start time in
        // milliseconds, or at the current time when there is no workout or its start is 0.
        if (view.getId() == R.id.rl_last_work) {
            long time = 0;
            if (viewModel.devMixSportLiveData.getValue() != null) {
                time = viewModel.devMixSportLiveData.getValue().getStartTime();
            }
            if (time == 0) {
                time = System.currentTimeMillis();
            }
            Log.d("zhou", "time=" + time);
            V2GpsSportRecordActivity.start(getContext(), time);
            return;
        }

        // The history screens differ only by the "dataType" extra read by HistoryDataActivity: 0
        // for the app bar, 2 for sleep, 6 for heart rate.
        switch (view.getId()) {
            case R.id.app_bar:
                Intent intent = new Intent(getActivity(), HistoryDataActivity.class);
                intent.putExtra("dataType", 0);
                startActivity(intent);
                break;

            case R.id.rl_sleep:
                Intent sleepIntent = new Intent(getActivity(), HistoryDataActivity.class);
                sleepIntent.putExtra("dataType", 2);
                startActivity(sleepIntent);
                break;
            case R.id.rl_heart:
                Intent heartIntent = new Intent(getActivity(), HistoryDataActivity.class);
                heartIntent.putExtra("dataType", 6);
                startActivity(heartIntent);
                break;
            case R.id.tv_bluetooth_status:
                // getValue() is dereferenced without a null check.
                if (!v2MainVM.mHeadShowLiveData.getValue().isBleSwitchOpen) {
                    openBle();
                } else if (!v2MainVM.mHeadShowLiveData.getValue().hasDevice) {
                    //若果未连接
                    ((V2MainActivity) getActivity()).showEquipMentTab();
                }
                break;
            case R.id.rl_blood_pressure:
                startActivity(new Intent(getContext(), V2BloodPressureActivity.class));
                break;
            case R.id.rl_blood_oxygen:
                startActivity(new Intent(getContext(), V2BloodOxygenActivity.class));
                break;
            case R.id.rl_ecg:
                startActivity(new Intent(getContext(), V2ECGActivity.class));
                Log.d("zhou","rl_ecg");
                break;
        }
    }

    /**
     * Launches the system enable dialog only when v2MainVM reports Bluetooth as off; otherwise the
     * call does nothing.
     */
    public void openBle() {
        if (!v2MainVM.isBlueToothOpen()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    /**
     * The weather views are made visible only once a non-null weather value arrives through the
     * observer in onActivityCreated.
     */
    public void weatherInfoCallBack(WeatherHelper.ShowWeather showWeather) {
        bindingView.ivWeather.setVisibility(View.VISIBLE);
        bindingView.tvWeather.setVisibility(View.VISIBLE);
        bindingView.tvWeather.setText(getWeather(showWeather.tem, showWeather.unit));
        bindingView.ivWeather.setImageResource(showWeather.imgRes);
    }

    /**
     * Styles only the unit part, the range [tem.length, total length). For example, "23" with "°C"
     * spans indices 2 to 4, which get the weather colour at 0.7 size. INCLUSIVE_EXCLUSIVE extends
     * the span to text inserted at its start.
     */
    private SpannableString getWeather(String tem, String unit) {
        int len = tem.length();
        int allLen = len + unit.length();
        SpannableString ss = new SpannableString(tem + unit);
        ss.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.weather_color)), len, allLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(0.7f), len, allLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * The range handed over runs from local midnight today to now, together with the step count
     * shown on the card.
     */
    private void queryStepsAndInsert(int steps) {

        Calendar ca = Calendar.getInstance();

        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MILLISECOND, 0);

        // Forwarding happens only when the fragment-scoped view model exists and the stored step
        // switch in SharedPreferenceUtils is on.
        if (mV2ThreePartAccessVM != null && SharedPreferenceUtils.getInstance().getGoogleFitStepSwitch()) {
            mV2ThreePartAccessVM.readHistoryData(getActivity(), ca.getTimeInMillis(), System.currentTimeMillis(), steps);
        }
    }


}
