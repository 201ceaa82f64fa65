package cn.dradanor.utils;

import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import java.util.Locale;

public class V2SystemUtils {
    private static final long DOUBLE_CLICK_TIME = 500;
    private static long lastClickTime;

    /**
     * True when the phone's language is Chinese.
     */
    public static boolean isChina() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * Android 6.0 or later, where dangerous permissions are asked at run time.
     */
    public static boolean systemAbove6() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static int getVisibleByBool(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * True for a click within 500 ms of the one before.
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean doubleClick = lastClickTime != 0 && now - lastClickTime < DOUBLE_CLICK_TIME;
        lastClickTime = now;
        return doubleClick;
    }
}
