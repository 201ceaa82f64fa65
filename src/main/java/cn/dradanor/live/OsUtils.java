package cn.dradanor.live;

import android.content.Context;
import android.os.Environment;

public class OsUtils {
    /**
     * Set by getSDCardPath.
     */
    public static String mSDCardPath;

    /**
     * The external storage root, or the app's own files folder when there is no external storage.
     */
    public static String getSDCardPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mSDCardPath = Environment.getExternalStorageDirectory().getPath();
        } else {
            mSDCardPath = context.getFilesDir().getPath();
        }
        return mSDCardPath;
    }
}
