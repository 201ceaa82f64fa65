/*
 * Provides static checks and a shortcut for notification access: reading the secure setting that
 * lists granted listeners, looking for NtfCollector among the running services, and opening the
 * system settings screen.
 */
package cn.ralravik.activity.device.notification;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.ralravik.NtfCollector;

/**
 * The app's notification access: whether the user granted it to NtfCollector, whether that
 * listener runs, and the system screen that grants it.
 */
public class MyNotificationUtil {

    public static boolean isNotificationListenerEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // Enabled listeners are stored as component names such as "package/class"; matching the
        // package followed by "/" finds any of this app's listeners.
        return listeners != null && listeners.contains(context.getPackageName() + "/");
    }

    /**
     * Since Android 8, getRunningServices returns only the caller's own services, which is enough
     * to find NtfCollector.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(NtfCollector.class.getName())) {
                return true;
            }
        }
        return false;
    }

    public static void openNotificationListenSettings(Context context) {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
