package cn.dradanor.live;

import java.io.File;

public class LogUtil {
    /**
     * Makes the app's log folder under root.
     */
    public static void init(String root) {
        if (root != null) {
            new File(root, "KronosFit" + File.separator + "log").mkdirs();
        }
    }
}
