/*
 * Shows the details of one recorded GPS workout: a summary, a route map, heart rate, cadence,
 * stride and pace line charts, a heart-zone pie chart, and a screenshot share action. onCreate
 * reads the record from the intent into the view model, fills the summary, sets up the map, and
 * then observes the view model's LiveData. Each observer configures its chart only when a non-null
 * config arrives. Sharing first turns the live map into a static bitmap background, then captures
 * the whole screen into a PNG and sends it through a chooser.
 */
package cn.dradanor.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityGpsSportDetailBinding;
import cn.ralravik.App;
import cn.ralravik.activity.history_gps.ScreenShot;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.data.sql.entity.GpsStepInfoPoint;
import cn.ralravik.util.SpannableStringHelper;
import cn.ralravik.util.TimeUtil;
import cn.ralravik.util.UnitUtil;
import cn.ralravik.util.Utils;
import cn.dradanor.entity.GpsSportTypeConfigItem;
import cn.dradanor.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import cn.dradanor.utils.V2SystemUtils;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.V2GpsSportDetailVM;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.gyf.barlibrary.ImmersionBar;
import com.yuedong.v2.gps.GPSMapInitUtils;
import com.yuedong.v2.gps.map.IMapWrapper;
import com.yuedong.v2.gps.map.MapDrawHelper;
import com.yuedong.v2.gps.map.MapFragment;
import com.yuedong.v2.gps.map.MapLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The view model holds the record and its point lists, and the binding holds the layout views. The
 * activity keeps only the map objects, the heart-zone row views and the axis times of the chart
 * configured last.
 */
public class V2GpsSportDetailActivity extends BaseActivity<V2GpsSportDetailVM,V2ActivityGpsSportDetailBinding> implements View.OnClickListener{
    public static final String SIGN_DEV_MIX = "SIGN_DEV_MIX";
    public static final String SIGN_DEV_TITLE = "SIGN_DEV_TITLE";
    public static final String GPS_POINTS = "GPS_POINTS";
    public static final String GPS_STEP_INFO = "GPS_STEP_INFO";
    public static final String GPS_PACE_INFO = "GPS_PACE_INFO";
    public static final String TEMPLATE_HH_MM = "HH:mm";

    private ImageView mIbBack;
    private TextView mTvType;

    MapFragment mMapFragment;
    MapLayout mapLayout;
    IMapWrapper mMapWrapper;

    MapDrawHelper mMapDrawHelper;

    /**
     * Puts only the title and the DevMixSport record into the intent. The GPS point, step and pace
     * lists are read under their own keys in setMixFromIntent but are not set here, so callers
     * that need them must build the intent themselves.
     */
    public static void start(Context activity, String type, DevMixSport devMixSport) {
        Intent intent = new Intent(activity, V2GpsSportDetailActivity.class);
        intent.putExtra(SIGN_DEV_TITLE, type);
        intent.putExtra(SIGN_DEV_MIX, devMixSport);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, since the layout holds the map fragment that initMap
        // looks up.
        GPSMapInitUtils.init(App.getInstance().getMapType(), App.getInstance(), V2GpsSportActivity.class);
        setContentView(R.layout.v2_activity_gps_sport_detail);
        mIbBack = findViewById(R.id.ib_back);
        mIbBack.setOnClickListener(this);
        mTvType = findViewById(R.id.tv_type);
        // Must run before refresh and initMap, because both read viewModel.mMixSport and
        // viewModel.pointData, which this call fills.
        setMixFromIntent();
        //添加 StatusBar  图标字体颜色
        initImmersionBar();
        initMap();

        // Each chart observer ignores null configs and applies the axis setup before the data, so
        // the chart is drawn with the config's bounds. LiveData only delivers once the activity is
        // started, which is after heartTextTitleView below has filled the zone arrays used by the
        // pie chart.
        viewModel.mHeartLineConfig.observe(this, new Observer<V2GpsSportDetailVM.LineConfig>() {
            @Override
            public void onChanged(V2GpsSportDetailVM.LineConfig lineConfig) {
                if (lineConfig != null) {
                    initLineChart(bindingView.homeLineChart, lineConfig);
                    setHeartDatas(lineConfig);
                }
            }
        });
        viewModel.mCadenceConfig.observe(this, new Observer<V2GpsSportDetailVM.LineConfig>() {
            @Override
            public void onChanged(V2GpsSportDetailVM.LineConfig lineConfig) {
                if (lineConfig != null) {
                    initLineChart(bindingView.cadenceLineChart, lineConfig);
                    setCadenceDatas(lineConfig);
                }
            }
        });
        viewModel.mStrideConfig.observe(this, new Observer<V2GpsSportDetailVM.LineConfig>() {
            @Override
            public void onChanged(V2GpsSportDetailVM.LineConfig lineConfig) {
                if (lineConfig != null) {
                    initLineChart(bindingView.strideLineChart, lineConfig);
                    setStrideDatas(lineConfig);
                }
            }
        });
        viewModel.mPaceConfig.observe(this, new Observer<V2GpsSportDetailVM.LineConfig>() {
            @Override
            public void onChanged(V2GpsSportDetailVM.LineConfig lineConfig) {
                if (lineConfig != null) {
                    initLineChart(bindingView.paceLineChart, lineConfig);
                    setPaceDatas(lineConfig);
                }
            }
        });
        // A null or empty pace list hides the pace view entirely; otherwise the view gets the
        // points along with the record's start and end times.
        viewModel.paceViewData.observe(this, new Observer<List<GpsStepInfoPoint>>() {
            @Override
            public void onChanged(List<GpsStepInfoPoint> gpsStepInfoPoints) {
                if (gpsStepInfoPoints == null || gpsStepInfoPoints.size() == 0) {
                    bindingView.gpsPaceView.setVisibility(View.GONE);
                } else {
                    bindingView.gpsPaceView.setDatas(gpsStepInfoPoints,viewModel.mMixSport.getStartTime(),viewModel.mMixSport.getEndTime());
                }
            }
        });
        refresh();
        initUnit();
        initEmptyText();
        heartTextTitleView();
    }


    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(bindingView.rootView)
                .init();

    }
    /**
     * The three arrays map pie slices to zone rows by index, one slot per zone, so slice i labels
     * row i. The heart map passed to the pie chart must hold no more than five entries.
     */
    public TextView textTitle[] = new TextView[5];
    public TextView textTimeLevel[] = new TextView[5];
    public ImageView levelImage[] = new ImageView[5];
    private void heartTextTitleView() {
        textTitle[0] = bindingView.tvTitleLevel1;
        textTitle[1] = bindingView.tvTitleLevel2;
        textTitle[2] = bindingView.tvTitleLevel3;
        textTitle[3] = bindingView.tvTitleLevel4;
        textTitle[4] = bindingView.tvTitleLevel5;

        textTimeLevel[0] = bindingView.tvResultLevel1;
        textTimeLevel[1] = bindingView.tvResultLevel2;
        textTimeLevel[2] = bindingView.tvResultLevel3;
        textTimeLevel[3] = bindingView.tvResultLevel4;
        textTimeLevel[4] = bindingView.tvResultLevel5;

        levelImage[0] = bindingView.ivCicleBgLevel1;
        levelImage[1] = bindingView.ivCicleBgLevel2;
        levelImage[2] = bindingView.ivCicleBgLevel3;
        levelImage[3] = bindingView.ivCicleBgLevel4;
        levelImage[4] = bindingView.ivCicleBgLevel5;

    }


    private void initEmptyText() {
        bindingView.tvHeartNoData.setText(R.string.gps_detail_no_data);
        bindingView.tvStrideNoData.setText(R.string.gps_detail_no_data);
        bindingView.tvPaceNoData.setText(R.string.gps_detail_no_data);
        bindingView.tvCadenceNoData.setText(R.string.gps_detail_no_data);
    }

    private void initUnit() {
        bindingView.tvHeartRateUnit.setText("(" + getString(R.string.Comment_Bpm) + ")");
        bindingView.tvStrideUnit.setText("(" + getString(R.string.stride_unit) + ")");
        bindingView.tvCadenceUnit.setText("(" + getString(R.string.liu_steps) + "/" + getString(R.string.Comment_Minute) + ")");
        bindingView.tvPaceUnit.setText("(" + getString(R.string.Comment_Minute) + "/" + getString(R.string.Comment_Kilometer) + ")");
    }

    /**
     * Hides the loading indicator before capturing, so it does not appear in the screenshot.
     */
    private void share() {
        dismissLoading();
        shareBitmap();
    }

    /**
     * Captures the current window, then saves it as a PNG named by the current millisecond time.
     * Any failure while saving or sharing is printed and the share is silently dropped.
     */
    public void shareBitmap() {
        Uri imageFileUri;
        Bitmap bitmap = ScreenShot.takeScreenShot(this);
        try {
            String szPath;
            // Above API 29 the file goes into the app-specific external directory and is exposed
            // as a content URI through FileProvider. Older versions write to a folder on shared
            // external storage and pass a plain file URI.
            if (Build.VERSION.SDK_INT > 29) {
                szPath = getExternalFilesDir(null) + "/" + System.currentTimeMillis() + ".png";
                File imageFile = new File(szPath);
                ScreenShot.save(bitmap, imageFile, Bitmap.CompressFormat.PNG, false);
                imageFileUri = getFileProvider(this, imageFile);
            } else {
                szPath = Environment.getExternalStorageDirectory() + "/SongGuo/" + System.currentTimeMillis() + ".png";
                File imageFile = new File(szPath);
                ScreenShot.save(bitmap, imageFile, Bitmap.CompressFormat.PNG, false);
                imageFileUri = Uri.fromFile(new File(szPath));
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageFileUri);
            // Every activity that resolves the chooser intent is granted read and write access to
            // the URI, so the receiving app can open a content URI.
            shareIntent = Intent.createChooser(shareIntent, "Share File");
            List<ResolveInfo> resInfoList =
                    getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, imageFileUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The authority is the package name plus ".ydFileProvider", which must match a provider
     * declared for this app. FileProvider.getUriForFile throws IllegalArgumentException when the
     * file lies outside that provider's configured paths.
     */
    public static Uri getFileProvider(Context context, File appImgFile) {
        Uri fileProvider = FileProvider.getUriForFile(context, context.getPackageName() + ".ydFileProvider",
                appImgFile);
        // grant WeChat read access to the file
        context.grantUriPermission("com.tencent.mm", fileProvider, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return fileProvider;
    }

    /**
     * Returns true only when both storage permissions are already granted. Otherwise it starts the
     * request with code 3 and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean requestExternalStoragePermission() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the share only when both requested permissions come back granted, checked by
        // position: read first, then write. A denial or a short result array just logs.
        if (requestCode == 3) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults.length > 1
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Log.e("qob", "coarse location permission granted");
                onRightBtnClickMy(null);
            } else {
                Log.e("qob", "coarse location permission not granted");
            }

        }
    }

    /**
     * On systems that need runtime permissions, a missing grant stops here, and the share resumes
     * from the permission callback.
     */
    public void onRightBtnClickMy(View v) {
        if (V2SystemUtils.systemAbove6()) {
            if (!requestExternalStoragePermission()) {
                return;
            }
        }
        showLoading();
        // The map view cannot be captured by a plain screenshot. So when a map is shown, a map
        // snapshot replaces it with a static image first, and the screen is captured afterwards.
        if (bindingView.mapLayout.getVisibility() == View.VISIBLE) {
            if (mMapWrapper == null) {
                share();
            } else {
                mMapWrapper.snapshot(new IMapWrapper.SnapshotCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {
                        // The map stays hidden and the snapshot background stays in place after
                        // sharing. Posting share() lets the new background be laid out and drawn
                        // before the screen is captured.
                        bindingView.mapLayout.setVisibility(View.GONE);
                        bindingView.mapViewBg.setVisibility(View.VISIBLE);
                        bindingView.mapViewBg.setBackground(new BitmapDrawable(getResources(), bitmap));
                        bindingView.mapViewBg.post(new Runnable() {
                            @Override
                            public void run() {
                                share();
                            }
                        });
                    }
                });
            }
        } else {
            share();
        }
        // Runs as soon as the snapshot is requested, before its callback fires; share() dismisses
        // loading again when it finally runs.
        dismissLoading();
    }


    /**
     * Fills the summary from the record in the view model, then shows or hides the four chart
     * sections by the sport type flags. If mShowSportType is null, every section keeps its layout
     * default.
     */
    private void refresh() {
        DevMixSport devMixSport = viewModel.mMixSport;


        bindingView.tvStartTime.setText(TimeUtil.areaDateTimeFormat(devMixSport.getStartTime()));

        // Watch records of these sport types hide distance, pace and step frequency. Of them, only
        // 10, 11 and 14 still show the step count.
        if (devMixSport.getReserveInt_1() == 0 && (devMixSport.getSportType() == 2
                || devMixSport.getSportType() == 3
                || devMixSport.getSportType() == 6
                || devMixSport.getSportType() == 9
                || devMixSport.getSportType() == 10
                || devMixSport.getSportType() == 11
                || devMixSport.getSportType() == 12
                || devMixSport.getSportType() == 14)
        ) {
            bindingView.length.setVisibility(View.INVISIBLE);
            bindingView.gpsSummaryView.setPaceVisibility(View.INVISIBLE);
            if (devMixSport.getSportType() == 10 || devMixSport.getSportType() == 11 || devMixSport.getSportType() == 14) {
                bindingView.gpsSummaryView.setStepVisibility(View.VISIBLE);
                bindingView.gpsSummaryView.setStepFrequencyVisibility(View.INVISIBLE);
            } else {
                bindingView.gpsSummaryView.setStepVisibility(View.INVISIBLE);
                bindingView.gpsSummaryView.setStepFrequencyVisibility(View.INVISIBLE);
            }
        } else {
            bindingView.length.setVisibility(View.VISIBLE);
            bindingView.gpsSummaryView.setStepVisibility(View.VISIBLE);
            bindingView.gpsSummaryView.setStepFrequencyVisibility(View.VISIBLE);
            }
        // The distance text is always set, even when the view was made invisible above.
        bindingView.length.setText(new SpannableStringHelper.Builder().content(TimeUtil.tranStr(UnitUtil.getDistance(devMixSport.getDistance()))).unit(UnitUtil.getDistanceUnit())
                .unitRelateSize(0.3f).create());
        bindingView.gpsSummaryView.setStep("" + devMixSport.getCount());
        //步频
        if (devMixSport.getCount() > 0) {
            Log.d("zhou", "devMixSport.getCount()=" + devMixSport.getCount() + " time=" + (int) (devMixSport.getEndTime() - devMixSport.getStartTime()) / 1000);
            // Steps per minute is the count divided by the duration in minutes, then truncated.
            // For example, 3000 steps over 1,800,000 ms gives 1800 s, which is 30 min, which is
            // 100 steps per minute. A zero count leaves the field untouched.
            bindingView.gpsSummaryView.setStepFrequency("" + (int) (devMixSport.getCount() / ((devMixSport.getEndTime() - devMixSport.getStartTime()) / 1000f / 60)));
        }


        // Multiplying by 3.6 turns metres per second into kilometres per hour, so 2.5 m/s becomes
        // 9 km/h before it is turned into an average pace.
        bindingView.gpsSummaryView.setPace(UnitUtil.km_h2Avgpace((float) (devMixSport.getSpeed() * 3.6)));
        // The millisecond span is cast to int before the division by 1000, so it only holds for
        // spans that fit in an int of milliseconds.
        bindingView.gpsSummaryView.setTime(TimeUtil.getSleepFromTime((int) (devMixSport.getEndTime() - devMixSport.getStartTime()) / 1000));

        bindingView.gpsSummaryView.setCalorie(new SpannableStringHelper.Builder().content(TimeUtil.tranK2(devMixSport.getCalorie())).unit(getResources().getString(R.string.Comment_CalorieBig))
                .unitRelateSize(0.3f).create());
        if (viewModel.mShowSportType == null) {
            return;
        }
        if (viewModel.mShowSportType.showHeart) {
            bindingView.rlHeartView.setVisibility(View.VISIBLE);
        } else {
            bindingView.rlHeartView.setVisibility(View.GONE);
        }
        if (viewModel.mShowSportType.showPace) {
            bindingView.rlPaceView.setVisibility(View.VISIBLE);
        } else {
            bindingView.rlPaceView.setVisibility(View.GONE);
        }
        if (viewModel.mShowSportType.showCadence) {
            bindingView.rlCadenceView.setVisibility(View.VISIBLE);
        } else {
            bindingView.rlCadenceView.setVisibility(View.GONE);
        }
        if (viewModel.mShowSportType.showStride) {
            bindingView.rlStrideView.setVisibility(View.VISIBLE);
        } else {
            bindingView.rlStrideView.setVisibility(View.GONE);
        }
    }

    /**
     * The raw List casts are unchecked, so a wrong element type in the extras would only show up
     * where the lists are read. The sport type and reserve value of the record choose which
     * summary fields are configured.
     */
    private void setMixFromIntent() {
        viewModel.setDevMixSport((DevMixSport) getIntent().getSerializableExtra(SIGN_DEV_MIX),
                (List) getIntent().getSerializableExtra(GPS_POINTS),
                (List<GpsStepInfoPoint>) getIntent().getSerializableExtra(GPS_STEP_INFO),
                (List<GpsStepInfoPoint>) getIntent().getSerializableExtra(GPS_PACE_INFO)
        );
        bindingView.gpsSummaryView.configSummaryDisplay(GpsSportTypeConfigUtils.getInstance(getApplication()).getConfigs(viewModel.mMixSport.getSportType(), viewModel.mMixSport.getReserveInt_1()));
        GpsSportTypeConfigItem item = GpsSportTypeConfigUtils.getInstance(getApplication()).getTestInterfaceDisplay(viewModel.mMixSport.getSportType());
        boolean testBegin = GpsSportTypeConfigItem.hasConfig("length", item.getTestInterfaceDisplay());
        // The length row is shown or hidden by the type's test display config only when
        // getReserveInt_1 is non-zero. For zero, the row keeps its layout default.
        if (viewModel.mMixSport.getReserveInt_1() != 0) {
            bindingView.rlLength.setVisibility(testBegin ? View.VISIBLE : View.GONE);
        }
        mTvType.setText(getIntent().getStringExtra(SIGN_DEV_TITLE));

    }


    /**
     * Without points, the map layout is hidden and mMapWrapper stays null, and the sharing code
     * then skips the map snapshot. The map wrapper is taken from the fragment already placed in
     * the layout.
     */
    private void initMap() {
        if (viewModel.pointData.getValue() == null || viewModel.pointData.getValue().size() == 0) {
            bindingView.mapLayout.setVisibility(View.GONE);
            return;
        }
        mMapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        mMapWrapper = mMapFragment.getMapWrapper();
        mMapDrawHelper = new MapDrawHelper(mMapWrapper);
        mapLayout = bindingView.getRoot().findViewById(R.id.map_layout);
        // The map is a static preview, so gestures are off. Once the map has loaded, it zooms to
        // fit every point and draws the route.
        mMapWrapper.setAllGesturesEnabled(false);
        mMapWrapper.setOnMapLoadedCallback(new IMapWrapper.MapLoadedCallback() {
            @Override
            public void onMapLoadedCallback() {
                if (mMapWrapper != null && viewModel.pointData.getValue() != null) {
                    mMapWrapper.zoom(viewModel.pointData.getValue(), true);
                    mMapDrawHelper.draw(viewModel.pointData.getValue(), 2);
                    Log.d("zhou","points="+viewModel.pointData.getValue().toString());
                }
            }
        });
    }

    /**
     * Rounds the time down to the start of its hour and then adds the given hours. For example,
     * 14:37:20 plus one hour gives 15:00:00. Milliseconds are left as they were.
     */
    public long getTime(long startMillis, int addHour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, addHour);
        return calendar.getTimeInMillis();
    }

    /**
     * Overwritten by each initLineChart call, so they hold the axis times of whichever chart was
     * configured last.
     */
    private long startTime;
    private long endTime;
    private int xLabelNum;

    /**
     * Counts the hour marks from start to end, both included, using only the hour of day. For
     * example, 09:50 to 11:05 gives 11 - 9 + 1 = 3. The dates are not compared.
     */
    public int getLabCount(long startTime, long endTime) {
        Calendar mStartCalendar = Calendar.getInstance();
        Calendar mEndCalendar = Calendar.getInstance();
        mStartCalendar.setTimeInMillis(startTime);
        mEndCalendar.setTimeInMillis(endTime);
        int startHour = mStartCalendar.get(Calendar.HOUR_OF_DAY);
        int endHour = mEndCalendar.get(Calendar.HOUR_OF_DAY);
        return endHour - startHour + 1;
    }

    /**
     * Applies one styling to every line chart and takes the axis ranges, label counts and
     * formatter from the config. Touch, drag and scaling are all disabled, so the chart is
     * display-only.
     */
    private void initLineChart(LineChart mLineChart, final V2GpsSportDetailVM.LineConfig lineConfig) {
        mLineChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Clears any highlighted entry when a gesture ends, so no marker stays on the
                // chart.
                mLineChart.highlightValues(null);
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
        /** begin init LineChart*/
        mLineChart.setNoDataText(getString(R.string.gps_detail_no_data));
        // This text shows when setData receives null or empty data, separately from the section's
        // own no-data label.
        mLineChart.setNoDataTextColor(Color.WHITE);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setTouchEnabled(false);

        mLineChart.setDragEnabled(false);
        mLineChart.setScaleMinima(1f, 0f);
        mLineChart.setScaleEnabled(false);
        // 设置是否可以分别在x轴和y轴上缩放
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);

        mLineChart.setAutoScaleMinMaxEnabled(false);

        mLineChart.setPivotX(1);

        // if disabled, scaling can be done on x-and y-axis separately
        mLineChart.setPinchZoom(true);

        mLineChart.setBackgroundColor(Color.parseColor("#01000000"));

        // 设置无网格背景
        mLineChart.setDrawGridBackground(false);
        //不显示图例
        mLineChart.getLegend().setEnabled(false);
        //不显示右边的坐标轴
        mLineChart.getAxisRight().setEnabled(false);
        //设置边框颜色
        mLineChart.setBorderColor(Color.parseColor("#00000000"));
        //不绘制边框
        mLineChart.setDrawBorders(false);

        //设置X轴最大缩放倍数
        mLineChart.getViewPortHandler().setMaximumScaleX(4);

        mLineChart.getDescription().setEnabled(false);

        // Enabling the legend here overrides the earlier disable, but the EMPTY form means no
        // legend shapes are drawn.
        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.EMPTY);
        l.setEnabled(true);

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.gps_line_color));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.transparence));
        leftAxis.setGridColor(getResources().getColor(R.color.gps_line_color));
        leftAxis.setDrawGridLines(true);//是否绘制Y轴对应的网格线
        leftAxis.enableGridDashedLine(5f, 20f, 0f);//是否将网格线设置为虚线
        // Fixing both ends of the axis to the config's min and max stops the chart from rescaling
        // to the data, which matters since auto min/max is off.
        leftAxis.setAxisMinimum(lineConfig.minValue);
        leftAxis.setAxisMaximum(lineConfig.maxValue);
        leftAxis.setSpaceBottom(lineConfig.spaceBottom);
        leftAxis.setSpaceTop(lineConfig.spaceTop);
        leftAxis.setLabelCount(lineConfig.labelCount);

        // lineConfig has already been read above, so only the config's formatter can be reached
        // here; the fallback formatter would print whole numbers with zero left blank.
        if (lineConfig != null) {
            leftAxis.setValueFormatter(lineConfig.mIAxisValueFormatter);
        } else {

            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int tempV = (int) value;
                    if (tempV == 0) {
                        return "";
                    }
                    return tempV + "";
                }
            });
        }

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.gps_line_color));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(getResources().getColor(R.color.gps_line_color));
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(Utils.dp2px(1));
        this.startTime = lineConfig.startTime;
        endTime = lineConfig.endTime;
        xAxis.setAxisMinimum(lineConfig.axisMinimum);
        xAxis.setAxisMaximum(lineConfig.axisMaximum);
        // Passing true forces exactly labelNum labels, spread evenly from axisMinimum to
        // axisMaximum.
        xAxis.setLabelCount(lineConfig.labelNum, true);
        Log.d("zhou", "startTime=" + startTime + " endTime=" + endTime);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Log.d("zhou", "f=" + value);
                // X values are taken as seconds; each one is truncated to an int and formatted as
                // hours and minutes.
                return TimeUtil.s2hmStr((int) value);
            }
        });
    }


    /**
     * The average and maximum are speeds, turned into pace text by the view model. A value of zero
     * or less leaves the label as it was.
     */
    private void setPaceDatas(V2GpsSportDetailVM.LineConfig<GpsStepInfoPoint> lineConfig) {
        if (lineConfig.avgValue > 0) {
            bindingView.tvAvgPaceNum.setText(getString(R.string.Comment_Average) + ":" + V2GpsSportDetailVM.getPaceStrBySpeed(lineConfig.avgValue));
        }
        if (lineConfig.maxValue > 0) {
            bindingView.tvMaxPaceNum.setText(getString(R.string.gps_sport_detail_max) + ":" + V2GpsSportDetailVM.getPaceStrBySpeed(lineConfig.maxValue));
        }
        if (lineConfig.isEmpty) {//数据为空
            bindingView.tvPaceNoData.setVisibility(View.VISIBLE);
        } else {
            bindingView.tvPaceNoData.setVisibility(View.GONE);
        }
        // Scrolling to the entry count moves the view to the right end of the data; with scaling
        // off, the whole range is normally already in view.
        bindingView.paceLineChart.setData(lineConfig.mLineData);
        bindingView.paceLineChart.moveViewToX(lineConfig.yVals1size);
        bindingView.paceLineChart.invalidate();
    }


    /**
     * The maximum is only written when the average is positive as well, so a zero average leaves
     * both labels unchanged.
     */
    private void setStrideDatas(V2GpsSportDetailVM.LineConfig<GpsStepInfoPoint> lineConfig) {
        if (lineConfig.avgValue > 0) {
            bindingView.tvAvgStrideNum.setText(getString(R.string.Comment_Average) + ":" + lineConfig.avgValue);
            if (lineConfig.maxValue > 0) {
                bindingView.tvMaxStrideNum.setText(getString(R.string.gps_sport_detail_max) + ":" + lineConfig.maxValue);
            }
        }

        if (lineConfig.isEmpty) {//没有数据
            bindingView.tvStrideNoData.setVisibility(View.VISIBLE);
        } else {
            bindingView.tvStrideNoData.setVisibility(View.GONE);
        }

        bindingView.strideLineChart.setData(lineConfig.mLineData);
        bindingView.strideLineChart.moveViewToX(lineConfig.yVals1size);
        bindingView.strideLineChart.invalidate();
    }

    private void setCadenceDatas(V2GpsSportDetailVM.LineConfig<GpsStepInfoPoint> lineConfig) {
        if (lineConfig.avgValue > 0) {
            bindingView.tvAvgCadenceNum.setText(getString(R.string.Comment_Average) + ":" + lineConfig.avgValue);
            if (lineConfig.maxValue > 0) {
                bindingView.tvMaxCadenceNum.setText(getString(R.string.gps_sport_detail_max) + ":" + lineConfig.maxValue);
            }
        }
        if (lineConfig.isEmpty) {//没有数据
            bindingView.tvCadenceNoData.setVisibility(View.VISIBLE);
        } else {
            bindingView.tvCadenceNoData.setVisibility(View.GONE);
        }
        Log.d("zhoucandence", "lineData=" + lineConfig.mLineData.getDataSetCount());
        bindingView.cadenceLineChart.setData(lineConfig.mLineData);
        bindingView.cadenceLineChart.moveViewToX(lineConfig.yVals1size);
        bindingView.cadenceLineChart.invalidate();
    }

    /**
     * The summary heart rate is set only inside the positive-average branch, so the "--" choice
     * never applies here, and a zero average leaves the summary untouched.
     */
    private void setHeartDatas(V2GpsSportDetailVM.LineConfig<GpsStepInfoPoint> lineConfig) {
        if (lineConfig.avgValue > 0) {
            bindingView.tvAvgHeartNum.setText(getString(R.string.Comment_Average) + ":" + lineConfig.avgValue);
            bindingView.gpsSummaryView.setHeart((lineConfig.avgValue==0?"--":lineConfig.avgValue)+"");
            if (lineConfig.maxValue > 0) {
                bindingView.tvMaxHeartNum.setText(getString(R.string.gps_sport_detail_max) + ":" + lineConfig.maxValue);
            }
        }

        if (lineConfig.isEmpty) {//没有数据
            bindingView.tvHeartNoData.setVisibility(View.VISIBLE);
        } else {
            bindingView.tvHeartNoData.setVisibility(View.GONE);
        }

        bindingView.homeLineChart.setData(lineConfig.mLineData);
        bindingView.homeLineChart.moveViewToX(lineConfig.yVals1size);
        bindingView.homeLineChart.invalidate();

        // The heart zone map feeds both the pie slices and the five zone rows below the chart.
        setPieChart(lineConfig.heartMap);
    }

    private void setPieChart(LinkedHashMap<String, Float> datas) {
        setPieChart(bindingView.heartPieChart, datas, getString(R.string.heart_circle_text), false);
    }

    /**
     * Percent mode makes each slice show its share of the total, so the map values can be raw
     * durations. The hole and the transparent circle share one radius, so no translucent ring
     * shows around the hole.
     */
    public void setPieChart(PieChart mPieChart, Map<String, Float> datas, String content, boolean showLagend) {
        mPieChart.setUsePercentValues(true);//数据是百分比，所以此项必须设置为true
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setCenterText(content);//中间文字
        mPieChart.setCenterTextColor(getResources().getColor(R.color.gps_line_color));
        mPieChart.setDrawSliceText(false);
        //设置圆环透明度
        mPieChart.setHoleColor(getResources().getColor(R.color.transparence));
        //设置中间圆环半径
        mPieChart.setHoleRadius(60f);
        mPieChart.setTransparentCircleRadius(60f);
        mPieChart.setCenterTextSize(15f);

        // Rotates the chart so that the first slice starts 120 degrees from the library's zero
        // angle.
        mPieChart.setRotationAngle(120);

        Legend legend = mPieChart.getLegend();
        if (showLagend) {
            legend.setEnabled(true);
            //设置图例显示在右侧
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
            //设置图例以什么方式排列，这里是水平排列
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            //设置坐标显示不重合
            legend.setDrawInside(false);
            //设置图例显示方向
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        } else {
            legend.setEnabled(false);
        }
        setPieChartData(mPieChart, datas);
    }

    // 饼状图颜色*8
    public static final int[] PIE_COLORS = {

            Color.rgb(181, 194, 202), Color.rgb(129, 216, 200),
            Color.rgb(241, 214, 145), Color.rgb(108, 176, 223),
            Color.rgb(195, 221, 155), Color.rgb(251, 215, 191),
            Color.rgb(237, 189, 189), Color.rgb(172, 217, 243)

    };

    /**
     * Walks the map in its iteration order, which for the LinkedHashMap from setHeartDatas is
     * insertion order. Entry i becomes slice i, sets row i's title, gives row i's circle the color
     * PIE_COLORS[i] to match the slice, and shows the value as a duration after truncation to int.
     */
    private void setPieChartData(PieChart mPieChart, Map<String, Float> datas) {

        List<PieEntry> entries = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, Float> entry : datas.entrySet()) {
            entries.add(new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString()));
            textTitle[i].setText(entry.getKey().toString());
            levelImage[i].setColorFilter(PIE_COLORS[i]);
            float s = entry.getValue();
            textTimeLevel[i].setText(TimeUtil.s2mStr((int) s));
            i++;
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        //设置选中时饼块的偏移距离
        dataSet.setSelectionShift(5f);
        //输入饼状图的颜色
        dataSet.setColors(PIE_COLORS);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLUE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        // Slice percentages are formatted but painted transparent, so the zone rows carry the
        // numbers instead.
        pieData.setValueTextColor(Color.TRANSPARENT);
        mPieChart.setData(pieData);
        // Clears any earlier selection, so after a data change no slice stays shifted out by the
        // selection offset.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener, so any other view id is
        // ignored.
        if (v.getId() == R.id.ib_back) {
            onBackPressed();
        }
    }
}
