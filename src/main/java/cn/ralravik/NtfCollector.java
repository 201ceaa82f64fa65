package cn.ralravik;

import android.app.Notification;
import android.content.ComponentName;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_MessageNoticeStruct;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import cn.ralravik.activity.device.notification.music.MusicControl;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;

import java.util.Arrays;

/**
 * The notification listener, in the Bluetooth process: the notifications of the apps chosen in the
 * push settings go to the watch as message notices, and its access to the media sessions gives the
 * chosen player's track name (MusicControl.MusicName), which goes to the watch too.
 */
public class NtfCollector extends NotificationListenerService {

    /**
     * The running listener, null while there is none.
     */
    public static NtfCollector ntfCollector;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        ntfCollector = this;
    }

    @Override
    public void onDestroy() {
        ntfCollector = null;
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();
        if (pkg.equals(SharedPreferenceUtils.getInstance().getMusicPackageName())) {
            musicNameWithMediaSessionManager();
        }
        Notification notification = sbn.getNotification();
        if (sbn.isOngoing() || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 || !isChosen(pkg)) {
            return;
        }
        Bundle extras = notification.extras;
        String title = String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE, ""));
        String text = String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT, ""));
        L.e("NtfCollector", "notice of " + pkg);
        K6_MessageNoticeStruct notice = new K6_MessageNoticeStruct(pkg, title, text);
        send(() -> proxy().getSendHelper().sendMessage_notice(notice));
    }

    /**
     * The push settings keep the chosen apps as their package names without the first segment,
     * joined by "|".
     */
    private static boolean isChosen(String pkg) {
        String chosen = UriSharedPreferenceUtils.getAppDevicePushMessage();
        return chosen != null && Arrays.asList(chosen.split("\\|")).contains(pkg.substring(pkg.indexOf(".") + 1));
    }

    /**
     * Reads the chosen player's track from its media session and tells the watch.
     */
    public void musicNameWithMediaSessionManager() {
        MediaSessionManager manager = (MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE);
        String pkg = SharedPreferenceUtils.getInstance().getMusicPackageName();
        try {
            for (MediaController controller : manager.getActiveSessions(new ComponentName(this, NtfCollector.class))) {
                MediaMetadata metadata = controller.getMetadata();
                if (controller.getPackageName().equals(pkg) && metadata != null) {
                    MusicControl.MusicName = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                    if (!TextUtils.isEmpty(MusicControl.MusicName)) {
                        K6_DATA_TYPE_MUSIC_CONTROL name = new K6_DATA_TYPE_MUSIC_CONTROL(7, MusicControl.MusicName.getBytes());
                        send(() -> proxy().getSendHelper().sendK6_DATA_TYPE_MUSIC_CONTROL(name));
                    }
                    return;
                }
            }
        } catch (SecurityException e) {
            L.e("NtfCollector", "no notification access: " + e);
        }
    }

    private static CEDevK6Proxy proxy() {
        return BleFactory.getInstance().getK6Proxy();
    }

    /**
     * Sends on the main looper, where the proxy writes, and only while the watch is connected.
     */
    private void send(Runnable send) {
        handler.post(() -> {
            if (BleFactory.getInstance() != null && proxy().isConnectOK()) {
                send.run();
            }
        });
    }
}
