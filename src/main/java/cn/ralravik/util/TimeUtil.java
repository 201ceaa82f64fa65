package cn.ralravik.util;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times and numbers as shown. Times in milliseconds unless a name says seconds.
 */
public class TimeUtil {
    /**
     * Today's local midnight in milliseconds.
     */
    public static long getNowLongDayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String long2String(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The date in the locale's own order, e.g. "Mar 5, 2024".
     */
    public static String areaDateFormat(long time) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The date and time in the locale's own order.
     */
    public static String areaDateTimeFormat(long time) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String getSleepFromTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Seconds as hours and minutes, "HH:mm".
     */
    public static String s2hmStr(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    /**
     * Seconds as minutes and seconds, "mm:ss".
     */
    public static String s2mStr(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Two decimals, e.g. 12.3 gives "12.30".
     */
    public static String tranStr(float value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * Calories (cal) as kilocalories with two decimals, e.g. 12345 gives "12.35".
     */
    public static String tranK2(int calorie) {
        return tranStr(calorie / 1000f);
    }
}
