/*
 * Starts or stops the phone's alarm each time it runs: state 1 plays the default ringtone and
 * vibrates, and any other value stops both, so setControlState has to be called before run.
 */
package cn.ralravik.activity.device.notification.music;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import cn.ralravik.App;

/**
 * Find phone: the watch asks the phone to ring and vibrate (state 1) or to stop (0). The service
 * sets the state, then runs this.
 */
public class FindPhoneControl implements Runnable {

    private int controlState;
    /**
     * Kept between runs so that a later stop reaches the same ringtone an earlier state 1 started.
     */
    private Ringtone ringtone;

    public int getControlState() {
        return controlState;
    }

    public void setControlState(int controlState) {
        this.controlState = controlState;
    }

    @Override
    public void run() {
        Context context = App.getInstance();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (controlState == 1) {
            if (ringtone == null) {
                ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            }
            // The isPlaying check keeps a repeated state 1 from restarting the sound.
            if (ringtone != null && !ringtone.isPlaying()) {
                ringtone.play();
            }
            // With repeat index 0 this pattern means no delay, 1000 ms on and 1000 ms off, looping
            // from the start until cancel.
            vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        } else {
            if (ringtone != null) {
                ringtone.stop();
            }
            vibrator.cancel();
        }
    }
}
