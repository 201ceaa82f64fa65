package cn.ralravik.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class SystemUtil {
    /**
     * The name of the process this runs in, e.g. the package name or "package:yuedong"; null if
     * unknown.
     */
    public static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
