package cn.ralravik.activity.device.notification.music;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;

import cn.ralravik.NtfCollector;
import cn.ralravik.activity.device.notification.MyNotificationUtil;

/**
 * Keeps the notifications for the wrist coming: when the screen turns on or off, or a package
 * changes, a granted NtfCollector that the system no longer runs is asked back.
 */
public class YDActiveNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NtfCollector.ntfCollector == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && MyNotificationUtil.isNotificationListenerEnabled(context)) {
            NotificationListenerService.requestRebind(new ComponentName(context, NtfCollector.class));
        }
    }
}
