package cn.dradanor.utils.weatherhelper;

import java.util.List;

/**
 * The weather of a place: now (tmp, condCode) and the coming days. Condition codes come as the
 * weather provider gives them; HefengWeather.getWeatherCode maps them to the app's.
 */
public class YWeather {

    private String tmp;
    private String condCode;
    private List<DayListBean> dayList;

    public String getTmp() {
        return tmp;
    }

    public String getCondCode() {
        return condCode;
    }

    public List<DayListBean> getDayList() {
        return dayList;
    }

    @Override
    public String toString() {
        return "YWeather{tmp='" + tmp + "', condCode='" + condCode + "', dayList=" + dayList + '}';
    }

    public static class DayListBean {

        private int dayCondCode;
        private int min;
        private int max;

        public int getDayCondCode() {
            return dayCondCode;
        }

        public void setDayCondCode(int dayCondCode) {
            this.dayCondCode = dayCondCode;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        @Override
        public String toString() {
            return "DayListBean{dayCondCode=" + dayCondCode + ", min=" + min + ", max=" + max + '}';
        }
    }
}
