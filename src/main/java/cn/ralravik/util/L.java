/*
 * Writes error and debug lines to the Android log, under the tag "YD" when no tag is given.
 */
package cn.ralravik.util;

import android.util.Log;

/**
 * The app's log.
 */
public class L {
    private static final String TAG = "YD";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // A null message is logged as the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
