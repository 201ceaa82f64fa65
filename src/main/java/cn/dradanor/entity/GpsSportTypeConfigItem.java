/*
 * Holds the display configuration for one sport type: chart switches in ShowChartConfigBean, lists
 * of type/value flags for summary, sensor and test screens, a Kvalue number and two boolean flags.
 * Two lookups answer whether a named item should be shown: isDisplayBeanByType checks the
 * historySummaryDisplay field, while the static hasConfig checks whatever list it is given.
 * isDisplaySportData instead tests sportType against a fixed array. The lookups log their steps
 * under the tag "zhou".
 */
package cn.dradanor.entity;

import android.util.Log;

import java.util.List;

public class GpsSportTypeConfigItem {
    private int sportType;
    private ShowChartConfigBean ShowChartConfig;
    private List<HistorySummaryDisplayBean> historySummaryDisplay;
    private double Kvalue;
    private boolean isFromDev;
    private boolean needConnectBand;
    private List<HistorySummaryDisplayBean> sensor;
    private List<HistorySummaryDisplayBean> testInterfaceDisplay;

    public boolean isNeedConnectBand() {
        return needConnectBand;
    }

    public void setNeedConnectBand(boolean needConnectBand) {
        this.needConnectBand = needConnectBand;
    }

    public double getKvalue() {
        return Kvalue;
    }

    public void setKvalue(double kvalue) {
        Kvalue = kvalue;
    }

    /**
     * 只有这些运动类型才显示运动数据
     */
    int[] showSportData = {1};

    public int getSportType() {
        return sportType;
    }

    public boolean isDisplaySportData() {
        Log.d("zhou", "isDisplaySportData sportType=" + sportType + " ,showSportData.length" + showSportData.length);
        // Linear scan; an empty array would make every sport type return false.
        for (int i = 0; i < showSportData.length; i++) {
            if (sportType == showSportData[i]) {
                Log.d("zhou", "isDisplaySportData return true");
                return true;
            }
        }
        Log.d("zhou", "isDisplaySportData return false");
        return false;
    }

    /**
     * Returns true if any entry with an equal type has value true, scanning past matching entries
     * whose value is false; a null list or a null type gives false. With entries ("pace", false)
     * then ("pace", true), a query for "pace" returns true.
     */
    public boolean isDisplayBeanByType(String type) {
        Log.d("zhou", "isDisplayBeanByType type=" + type);
        if (historySummaryDisplay == null || type == null) {
            Log.d("zhou", "isDisplayBeanByType return false");
            return false;
        }
        for (HistorySummaryDisplayBean bean : historySummaryDisplay) {
            Log.d("zhou", "bean type =" + bean.getType() + " type=" + type + " isValue=" + bean.isValue());
            if (type.equals(bean.getType()) && bean.isValue()) {
                Log.d("zhou", "isDisplayBeanByType return true");
                return true;
            }
        }
        Log.d("zhou", "isDisplayBeanByType end return false");
        return false;
    }

    public List<HistorySummaryDisplayBean> getSensor() {
        return sensor;
    }

    public void setSensor(List<HistorySummaryDisplayBean> sensor) {
        this.sensor = sensor;
    }

    public List<HistorySummaryDisplayBean> getTestInterfaceDisplay() {
        return testInterfaceDisplay;
    }

    public void setTestInterfaceDisplay(List<HistorySummaryDisplayBean> testInterfaceDisplay) {
        this.testInterfaceDisplay = testInterfaceDisplay;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public ShowChartConfigBean getShowChartConfig() {
        return ShowChartConfig;
    }

    public void setShowChartConfig(ShowChartConfigBean ShowChartConfig) {
        this.ShowChartConfig = ShowChartConfig;
    }

    public List<HistorySummaryDisplayBean> getHistorySummaryDisplay() {
        return historySummaryDisplay;
    }

    public void setHistorySummaryDisplay(List<HistorySummaryDisplayBean> historySummaryDisplay) {
        this.historySummaryDisplay = historySummaryDisplay;
    }

    /**
     * Unlike isDisplayBeanByType, this returns the value of the first entry whose type equals name
     * and stops there, so the list ("pace", false), ("pace", true) gives false. Entries with a
     * null type are skipped, and a null list or no match gives false.
     */
    public static boolean hasConfig(String name, List<HistorySummaryDisplayBean> historySummaryDisplay) {
        if (historySummaryDisplay == null) {
            return false;
        }
        for (HistorySummaryDisplayBean bean : historySummaryDisplay) {
            if (bean.getType() != null && bean.getType().equals(name)) {
                return bean.isValue();
            }
        }
        return false;
    }

    public boolean isFromDev() {
        return isFromDev;
    }

    public void setFromDev(boolean fromDev) {
        isFromDev = fromDev;
    }

    /**
     * Public fields with no accessors; each switch stays false unless set.
     */
    public static class ShowChartConfigBean {
        public boolean showPace;
        public boolean showAltitude;
        public boolean showStride;
        public boolean showCadence;
        public boolean showMap;
        public boolean showHeart;
    }

    /**
     * Only sportType, the chart config and the summary list appear in the text; Kvalue, the flags
     * and the sensor and test lists do not.
     */
    @Override
    public String toString() {
        return "GpsSportTypeConfigItem{" +
                "sportType=" + sportType +
                ", ShowChartConfig=" + ShowChartConfig +
                ", historySummaryDisplay=" + historySummaryDisplay +
                '}';
    }

    /**
     * One named switch: type is the key both lookups compare against, and value says whether it is
     * on.
     */
    public static class HistorySummaryDisplayBean {
        private String type;
        private boolean value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isValue() {
            return value;
        }

        public void setValue(boolean value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "HistorySummaryDisplayBean{" +
                    "type='" + type + '\'' +
                    ", value=" + value +
                    '}';
        }
    }
}
