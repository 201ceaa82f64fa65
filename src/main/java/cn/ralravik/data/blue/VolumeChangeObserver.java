/*
 * registerReceiver listens for the system's volume broadcasts. When the music stream changed and
 * the watch is connected, it sends the new level as a percentage. adjustVolume moves the level one
 * step, and the broadcast that follows carries the new level back through that receiver. maxVolume
 * is static: the latest constructor sets it, and the static getVolumeNum reads it. Only the latest
 * receiver is kept, so pair each registerReceiver with an unregisterReceiver before registering
 * again.
 */
package cn.ralravik.data.blue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.proxy.BleFactory;

/**
 * The phone's music volume for the watch: the watch's volume commands change it, and each change
 * goes to the watch as the answer to its volume request (music command 10).
 */
public class VolumeChangeObserver {

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private static int maxVolume;

    private final Context context;
    private final AudioManager audioManager;
    private BroadcastReceiver volumeReceiver;

    public VolumeChangeObserver(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getCurrentMusicVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * One step up (direction > 0) or down.
     */
    public void adjustVolume(int direction) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                direction > 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * A music volume as the watch shows it: a percentage of the maximum.
     */
    public static int getVolumeNum(int volume) {
        // Integer division rounds down: with a maximum of 15, volume 7 gives 700 / 15 = 46. The
        // result is 0 while maxVolume is still 0, as it is before any instance exists.
        return maxVolume == 0 ? 0 : volume * 100 / maxVolume;
    }

    public void registerReceiver() {
        volumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other streams fire the same action, and a missing extra gives -1, which never
                // matches. Only music changes are sent, and nothing is sent while the link is
                // down.
                if (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
                        && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                    // The percentage runs from 0 to 100, so it fits in the one byte of the
                    // payload.
                    byte[] volume = {(byte) getVolumeNum(getCurrentMusicVolume())};
                    BleFactory.getInstance().getK6Proxy().getSendHelper()
                            .sendK6_DATA_TYPE_MUSIC_CONTROL(new K6_DATA_TYPE_MUSIC_CONTROL(10, volume));
                }
            }
        };
        context.registerReceiver(volumeReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    public void unregisterReceiver() {
        if (volumeReceiver != null) {
            context.unregisterReceiver(volumeReceiver);
            // Clearing the field makes a second call do nothing, since unregistering a receiver
            // that is not registered throws.
            volumeReceiver = null;
        }
    }
}
