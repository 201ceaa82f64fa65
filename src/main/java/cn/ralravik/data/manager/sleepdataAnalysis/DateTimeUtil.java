/*
 * Formats the day keys, such as DevDaySport's sportDay, in the device's time zone.
 */
package cn.ralravik.data.manager.sleepdataAnalysis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    /**
     * The local date, "yyyy-MM-dd".
     */
    public static String getFormatDate(Date date) {
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
