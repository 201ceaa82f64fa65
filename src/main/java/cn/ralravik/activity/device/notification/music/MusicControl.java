package cn.ralravik.activity.device.notification.music;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.KeyEvent;

import cn.ralravik.App;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.List;

/**
 * The music player that the watch's music commands drive: the players (apps taking media buttons),
 * the one chosen, its keys, and the track it plays.
 */
public class MusicControl {

    /**
     * The chosen player's current track, which the watch asks for with command 7.
     */
    public static String MusicName;

    /**
     * The player keys of the watch's music commands: 0 play/pause, 1 play, 2 pause, 3 previous,
     * 4 next; KEYCODE_UNKNOWN for any other.
     */
    private static final int[] KEY_CODES = {KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_NEXT};

    public static int getKeyCodeByCmd(int cmd) {
        return cmd >= 0 && cmd < KEY_CODES.length ? KEY_CODES[cmd] : KeyEvent.KEYCODE_UNKNOWN;
    }

    public static List<ResolveInfo> getMediaButtonReceiver(PackageManager pm) {
        return pm.queryBroadcastReceivers(new Intent(Intent.ACTION_MEDIA_BUTTON), 0);
    }

    public static boolean isExistMusicApp(String pkg) {
        for (ResolveInfo info : getMediaButtonReceiver(App.getInstance().getPackageManager())) {
            if (info.activityInfo.packageName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The chosen player, or the first player when none is chosen; null when there is no player.
     */
    public static ResolveInfo getPrefMusicPlayer(Context context) {
        List<ResolveInfo> players = getMediaButtonReceiver(context.getPackageManager());
        String pkg = SharedPreferenceUtils.getInstance().getMusicPackageName();
        for (ResolveInfo info : players) {
            if (info.activityInfo.packageName.equals(pkg)) {
                return info;
            }
        }
        return players.isEmpty() ? null : players.get(0);
    }

    /**
     * Chooses the player, here and in the Bluetooth process.
     */
    public static void saveMusicPkg(String pkg) {
        SharedPreferenceUtils.getInstance().setMusicPackageName(pkg);
        K6BlueTools.sendREQUEST_SEND_MUSIC_CONTROL(pkg);
    }

    /**
     * Presses a media key of the chosen player: its down and up events as media-button broadcasts.
     */
    public static void sendMusicControlBroadcast(Context context, int keyCode) {
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intent.setPackage(SharedPreferenceUtils.getInstance().getMusicPackageName());
            intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(time, time, action, keyCode, 0));
            context.sendOrderedBroadcast(intent, null);
        }
    }

    /**
     * Starts the chosen player, so that it has a media session to take the command.
     */
    public static void openMusicApplication(Context context) {
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(SharedPreferenceUtils.getInstance().getMusicPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
