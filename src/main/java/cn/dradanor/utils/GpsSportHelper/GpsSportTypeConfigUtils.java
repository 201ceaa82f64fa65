/*
 * Builds, once per process, a config for each phone sport type from the MOBILE_SPORTS table, plus
 * one shared config for records from the watch, and hands them out by sport type and record
 * source. Lookups never return null, because a type missing from the table falls back to the watch
 * config. The returned items are the stored objects themselves, so changing one changes it for
 * every later caller.
 */
package cn.dradanor.utils.GpsSportHelper;

import android.content.Context;
import android.util.SparseArray;

import cn.dradanor.entity.GpsSportTypeConfigItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 各运动类型的配置：运动中显示哪些数据，记录详情显示哪些数据和图表，用哪些传感器，是否要连着手环，算卡路里的K值。
 * 手机运动按类型各有一份；手表传来的运动共用一份。
 */
public class GpsSportTypeConfigUtils {
    /**
     * 手机运动：{类型, 是否用GPS(1是), K值}。用GPS的运动，千卡 = K × 体重(kg) × 公里数；其他运动，千卡 = K × 体重(kg) × 小时数，
     * 它们只记时间，要连着手环才能开始（心率来自手环）。
     */
    private static final double[][] MOBILE_SPORTS = {
            {1, 0, 8}, {2, 1, 1.036}, {3, 1, 0.6142}, {4, 1, 0.8214}, {5, 0, 4}, {16, 0, 5}, {6, 1, 1.2}, {9, 0, 10},
            {10, 0, 3.5}, {15, 0, 2.5}, {7, 0, 6.5}, {8, 0, 7}, {14, 0, 7.3}, {13, 0, 5.5}, {12, 0, 4}};

    private static GpsSportTypeConfigUtils sInstance;
    /**
     * Keyed by sport type; for example, type 2 maps to a GPS config with K 1.036.
     */
    private final SparseArray<GpsSportTypeConfigItem> mMobileConfigs = new SparseArray<>();
    private final GpsSportTypeConfigItem mDevConfig;

    private GpsSportTypeConfigUtils() {
        for (double[] sport : MOBILE_SPORTS) {
            // Column 1 picks the layout. {2, 1, 1.036} gets length, pace and map, pace and map
            // charts, and the "gps" sensor. {1, 0, 8} gets only time, calorie and heart, and an
            // empty sensor list.
            boolean gps = sport[1] == 1;
            GpsSportTypeConfigItem.ShowChartConfigBean chart = new GpsSportTypeConfigItem.ShowChartConfigBean();
            chart.showHeart = true;
            chart.showPace = chart.showMap = gps;
            GpsSportTypeConfigItem item = gps
                    ? item(chart, beans("time", "pace", "calorie", "heart"), beans("length", "time", "pace", "calorie", "heart", "map"), beans("gps"))
                    : item(chart, beans("time", "calorie", "heart"), beans("time", "calorie", "heart"), beans());
            item.setSportType((int) sport[0]);
            item.setKvalue(sport[2]);
            // The band requirement is the exact opposite of the GPS flag.
            item.setNeedConnectBand(!gps);
            mMobileConfigs.put((int) sport[0], item);
        }
        GpsSportTypeConfigItem.ShowChartConfigBean chart = new GpsSportTypeConfigItem.ShowChartConfigBean();
        chart.showHeart = chart.showPace = chart.showCadence = chart.showStride = true;
        // The watch config has null test-interface and sensor lists, not empty ones, and keeps the
        // default sport type and K value.
        mDevConfig = item(chart, beans("time", "pace", "step", "stepFrequency", "calorie", "heart"), null, null);
        mDevConfig.setFromDev(true);
    }

    /**
     * Only sets the four display and sensor parts; the caller sets sport type, K value and the
     * band flag.
     */
    private static GpsSportTypeConfigItem item(GpsSportTypeConfigItem.ShowChartConfigBean chart, List<GpsSportTypeConfigItem.HistorySummaryDisplayBean> summary,
                                               List<GpsSportTypeConfigItem.HistorySummaryDisplayBean> testInterface, List<GpsSportTypeConfigItem.HistorySummaryDisplayBean> sensor) {
        GpsSportTypeConfigItem item = new GpsSportTypeConfigItem();
        item.setShowChartConfig(chart);
        item.setHistorySummaryDisplay(summary);
        item.setTestInterfaceDisplay(testInterface);
        item.setSensor(sensor);
        return item;
    }

    /**
     * Every named entry is switched on (value true), in the order given; no names give an empty
     * list.
     */
    private static List<GpsSportTypeConfigItem.HistorySummaryDisplayBean> beans(String... types) {
        List<GpsSportTypeConfigItem.HistorySummaryDisplayBean> beans = new ArrayList<>();
        for (String type : types) {
            GpsSportTypeConfigItem.HistorySummaryDisplayBean bean = new GpsSportTypeConfigItem.HistorySummaryDisplayBean();
            bean.setType(type);
            bean.setValue(true);
            beans.add(bean);
        }
        return beans;
    }

    /**
     * The context is not used. synchronized makes concurrent first calls share one instance.
     */
    public static synchronized GpsSportTypeConfigUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GpsSportTypeConfigUtils();
        }
        return sInstance;
    }

    /**
     * @param source 记录的来源：1 手机，0 手表
     */
    public GpsSportTypeConfigItem getConfigs(int sportType, int source) {
        // Any source other than 1 gets the watch config, whatever the sport type.
        return source == 1 ? getSensorConfigs(sportType) : mDevConfig;
    }

    /**
     * Returns the same object as getSensorConfigs, watch fallback included.
     */
    public GpsSportTypeConfigItem getTestInterfaceDisplay(int sportType) {
        return getSensorConfigs(sportType);
    }

    /**
     * 手机运动的配置；没有配置的类型用手表运动的那份
     */
    public GpsSportTypeConfigItem getSensorConfigs(int sportType) {
        // For example, type 11 is not in the table, so it gets mDevConfig, the same item watch
        // records use.
        return mMobileConfigs.get(sportType, mDevConfig);
    }
}
