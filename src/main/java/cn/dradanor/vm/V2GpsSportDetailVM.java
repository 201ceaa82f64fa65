/*
 * Turns one workout record into the data its detail page draws. setDevMixSport takes the record
 * plus optional route, step and pace lists, and reads any missing list from the database by user
 * and time span. It then builds heart, cadence, stride and speed line configs and the pace list,
 * and posts them through LiveData. Every x value is seconds since the record's start, and line()
 * gives each axis the full workout length, so the charts line up. mMixSport is set first because
 * line() reads it.
 */
package cn.dradanor.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.dradanor.entity.GpsSportTypeConfigItem;
import cn.dradanor.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import cn.evdarex.apexbit.R;
import cn.ralravik.data.sql.dao.GpsPointDao;
import cn.ralravik.data.sql.dao.GpsStepInfoPointDao;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.data.sql.entity.GpsStepInfoPoint;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UnitUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.yuedong.v2.gps.map.gpsutils.MapUtil;
import com.yuedong.v2.gps.map.loc.PointData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 一条运动记录的详情（V2GpsSportDetailActivity）：轨迹点，心率、步频、步幅、配速四条曲线，心率区间的时长，配速柱。
 * 没有随记录交来的点从数据库里按记录的起止时间读。
 */
public class V2GpsSportDetailVM extends AndroidViewModel {
    /**
     * 心率区间的下限，占最大心率（220 - 年龄）的比例
     */
    public static final float[] HEART_ZONES = {0, 0.6f, 0.7f, 0.8f, 0.9f};
    /**
     * Parallel to HEART_ZONES: index i names the zone whose lower bound is HEART_ZONES[i].
     * heartZones indexes both arrays with the same zone number, so they must stay the same length.
     */
    private static final int[] HEART_ZONE_NAMES = {R.string.heart_zone_warm_up, R.string.heart_zone_fat_burning,
            R.string.heart_zone_aerobic, R.string.heart_zone_anaerobic, R.string.heart_zone_extreme};

    public DevMixSport mMixSport;
    public GpsSportTypeConfigItem.ShowChartConfigBean mShowSportType;
    public MutableLiveData<ArrayList<PointData>> pointData = new MutableLiveData<>();
    public MutableLiveData<LineConfig> mHeartLineConfig = new MutableLiveData<>();
    public MutableLiveData<LineConfig> mCadenceConfig = new MutableLiveData<>();
    public MutableLiveData<LineConfig> mStrideConfig = new MutableLiveData<>();
    public MutableLiveData<LineConfig> mPaceConfig = new MutableLiveData<>();
    public MutableLiveData<List<GpsStepInfoPoint>> paceViewData = new MutableLiveData<>();

    /**
     * 一条曲线和它的坐标轴：x 是从运动开始算的秒数，y 是数值。T 是曲线的数据来源。
     */
    public static class LineConfig<T> {
        public float minValue;
        public float maxValue;
        public float avgValue;
        public float spaceBottom = 10;
        public float spaceTop = 10;
        public int labelCount = 5;
        public IAxisValueFormatter mIAxisValueFormatter;
        public long startTime;
        public long endTime;
        /**
         * axisMinimum stays 0 and line() sets axisMaximum to the workout length in seconds. The
         * spacing and label fields keep their defaults in this class.
         */
        public float axisMinimum;
        public float axisMaximum;
        public int labelNum = 5;
        public boolean isEmpty;
        public LineData mLineData;
        public int yVals1size;
        /**
         * 只有心率曲线有：各心率区间的名字和秒数
         */
        public LinkedHashMap<String, Float> heartMap;
    }

    public V2GpsSportDetailVM(Application application) {
        super(application);
    }

    /**
     * 速度（米/秒）换成配速文字
     */
    public static String getPaceStrBySpeed(float speed) {
        // Multiplying by 3.6 turns m/s into km/h, so 2.5 m/s becomes 9 km/h before UnitUtil turns
        // it into a pace string.
        return UnitUtil.km_h2Avgpace(speed * 3.6f);
    }

    public void setDevMixSport(DevMixSport mixSport, List points, List<GpsStepInfoPoint> stepInfo, List<GpsStepInfoPoint> paceInfo) {
        mMixSport = mixSport;
        // The chart config depends on both the sport type and reserveInt_1, which V2GpsSportVM
        // sets to 1 for phone records.
        mShowSportType = GpsSportTypeConfigUtils.getInstance(getApplication()).getConfigs(mixSport.getSportType(), mixSport.getReserveInt_1()).getShowChartConfig();
        String userId = mixSport.getUserId();
        long start = mixSport.getStartTime();
        long end = mixSport.getEndTime();
        // Lists passed in take priority. A null route or step list is read for the record's user,
        // start and end. A null pace list falls back to the step list.
        ArrayList<PointData> route = points != null ? new ArrayList<PointData>(points) : new GpsPointDao().getDataList(userId, start, end);
        if (stepInfo == null) stepInfo = new GpsStepInfoPointDao().getDataList(userId, start, end);
        if (paceInfo == null) paceInfo = stepInfo;
        pointData.setValue(route);

        List<Entry> hearts = new ArrayList<>(), speeds = new ArrayList<>(), cadences = new ArrayList<>(), strides = new ArrayList<>();
        for (int i = 0; i < route.size(); i++) {
            PointData point = route.get(i);
            // Point times are in ms, so a point 90,000 ms after the start gets x = 90.
            float x = (point.time - start) / 1000f;
            // Zero heart values are dropped, so missing readings neither lower the average nor
            // enter the zone times.
            if (point.heart > 0) hearts.add(new Entry(x, point.heart));
            // A speed needs a previous point and a strictly later time, so the divisor is never
            // zero or negative. For example, 25 m between points 10,000 ms apart gives 25 × 1000 /
            // 10000 = 2.5 m/s.
            if (i > 0 && point.time > route.get(i - 1).time) {
                speeds.add(new Entry(x, (float) (MapUtil.getDistance(route.get(i - 1), point) * 1000 / (point.time - route.get(i - 1).time))));
            }
        }
        List<GpsStepInfoPoint> paces = new ArrayList<>();
        for (GpsStepInfoPoint info : stepInfo) {
            float x = (info.getTime() - start) / 1000f;
            // Zero cadence or stride means no value, so it is left out of the curve and its
            // average.
            if (info.getCadence() > 0) cadences.add(new Entry(x, info.getCadence()));
            if (info.getStride() > 0) strides.add(new Entry(x, info.getStride()));
        }
        for (GpsStepInfoPoint info : paceInfo) {
            if (info.getPace() > 0) paces.add(info);
        }

        // The record's average and maximum heart are only fallbacks; line() replaces them whenever
        // there are entries.
        LineConfig heart = line(hearts, 0xffe53935, mixSport.getAvgHeart(), mixSport.getMaxHeart(), null);
        heart.heartMap = heartZones(hearts);
        mHeartLineConfig.setValue(heart);
        mCadenceConfig.setValue(line(cadences, 0xff4a90e2, 0, 0, null));
        mStrideConfig.setValue(line(strides, 0xff7ed321, 0, 0, null));
        // The speed curve falls back to the record's max speed and an average of 0. Its labels are
        // pace strings, and values of 0 or less get none.
        LineConfig pace = line(speeds, 0xfff5a623, 0, mixSport.getMaxSpeed(), new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value <= 0 ? "" : getPaceStrBySpeed(value);
            }
        });
        // 平均速度是全程的距离除以时间
        pace.avgValue = mixSport.getSpeed();
        mPaceConfig.setValue(pace);
        paceViewData.setValue(paces);
    }

    /**
     * 平均值取整；没有数据时平均值和最大值用记录里的
     */
    private LineConfig line(List<Entry> entries, int color, float avg, float max, IAxisValueFormatter formatter) {
        LineConfig config = new LineConfig();
        config.isEmpty = entries.isEmpty();
        if (!config.isEmpty) {
            float sum = 0;
            // Every entry here is non-negative, so restarting the maximum at 0 finds the true
            // maximum. The passed-in avg and max survive only for an empty list.
            max = 0;
            for (Entry entry : entries) {
                sum += entry.getY();
                max = Math.max(max, entry.getY());
            }
            // For example, 120, 130 and 131 sum to 381, and 381 / 3 = 127.
            avg = Math.round(sum / entries.size());
        }
        config.avgValue = avg;
        config.maxValue = max;
        config.startTime = mMixSport.getStartTime();
        config.endTime = mMixSport.getEndTime();
        // A workout lasting 1,800,000 ms gives axisMaximum 1800, the same unit as the x values.
        config.axisMaximum = (config.endTime - config.startTime) / 1000f;
        config.yVals1size = entries.size();
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(color);
        config.mLineData = new LineData(dataSet);
        config.mIAxisValueFormatter = formatter != null ? formatter : new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels are whole numbers with the zero label blanked, so 72.6 shows as 72.
                return (int) value == 0 ? "" : (int) value + "";
            }
        };
        return config;
    }

    /**
     * 各心率区间的秒数：每个心率值算到下一个心率值为止，落在它占最大心率的比例所在的区间
     */
    private LinkedHashMap<String, Float> heartZones(List<Entry> hearts) {
        // Age 30 gives a maximum of 190, so the zone bounds are 0, 114, 133, 152 and 171 bpm.
        float maxHeart = 220 - SharedPreferenceUtils.getInstance().getUserAge();
        float[] seconds = new float[HEART_ZONES.length];
        for (int i = 0; i + 1 < hearts.size(); i++) {
            int zone = HEART_ZONES.length - 1;
            while (zone > 0 && hearts.get(i).getY() < HEART_ZONES[zone] * maxHeart) zone--;
            // The last reading gets no time, and fewer than two readings leave every zone at 0.
            seconds[zone] += hearts.get(i + 1).getX() - hearts.get(i).getX();
        }
        LinkedHashMap<String, Float> zones = new LinkedHashMap<>();
        for (int i = 0; i < seconds.length; i++) {
            // Insertion order keeps the zones from lowest to highest for display.
            zones.put(getApplication().getString(HEART_ZONE_NAMES[i]), seconds[i]);
        }
        return zones;
    }
}
