package cn.ralravik.data.blue.blue_thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ce.com.cenewbluesdk.entity.k6.K6_Action;

import cn.ralravik.util.UriSharedPreferenceUtils;

/**
 * The K6 proxy's handler in the Bluetooth process. Every Message the proxy posts (what is the
 * hashCode of a K6_Action name, the payload in arg1 or under "data") goes on to the main process
 * through BlueToothService.sendMsgToMain. The link's state and the battery are also kept in the
 * shared settings, where the main process's K6DevManager and getDeviceBattery read them.
 */
public class BlueToothHandler extends Handler {

    private final BlueToothService service;

    public BlueToothHandler(BlueToothService service) {
        super(Looper.getMainLooper());
        this.service = service;
        // A new service has a new link, not yet connected.
        UriSharedPreferenceUtils.setkey_connect_states("" + K6_Action.RCVD.BLUE_DISCONNECT);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == K6_Action.RCVD.RCVD_BLUE_CONNECT_STATE_CHANGE.hashCode()) {
            UriSharedPreferenceUtils.setkey_connect_states("" + msg.arg1);
        } else if (msg.what == K6_Action.RCVD.RCVD_BATTERY.hashCode()) {
            UriSharedPreferenceUtils.setKEY_DEVICEBATTERY("" + msg.arg1);
        }
        // The proxy's message is recycled once this returns, so a copy goes on.
        service.sendMsgToMain(Message.obtain(msg));
    }
}
