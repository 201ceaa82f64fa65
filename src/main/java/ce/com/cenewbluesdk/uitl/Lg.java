package ce.com.cenewbluesdk.uitl;

import android.util.Log;

/**
 * The SDK's log: prints under one tag while DEBUG is on.
 */
public class Lg {
    public static boolean DEBUG = true;
    private static final String TAG = "CESDK";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }
}
