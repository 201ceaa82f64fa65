package cn.ralravik.util;

import android.os.Environment;

public class FileUtil {
    /**
     * The root of the external storage, where the app keeps its folder.
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
