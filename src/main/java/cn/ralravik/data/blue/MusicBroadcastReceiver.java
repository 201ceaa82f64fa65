/*
 * Forwards the name of the current track to a connected watch whenever a broadcast carries a
 * "track" extra. The BleFactory passed in supplies both the connection check and the sender.
 */
package cn.ralravik.data.blue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.proxy.BleFactory;

public class MusicBroadcastReceiver extends BroadcastReceiver {
    BleFactory bleFactory;

    public MusicBroadcastReceiver(BleFactory bleFactory) {
        this.bleFactory = bleFactory;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String artist = intent.getStringExtra("artist");
        String track = intent.getStringExtra("track");
        Log.d("test", "onReceive: " + "   " + intent.toString());
        Bundle bundle = intent.getExtras();
        // Every extra is only logged; nothing else reads this loop's output.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Log.i("IntentActivity", "key:" + key + " value:" + bundle.get(key));
            }
        }


        // 若手环连接者接通了音乐切换监听功能，则手机应用端需要判定当前播放音乐的信息，并通过蓝牙发送给手环端。
        if (track != null && bleFactory.getK6Proxy().isConnectOK()) {
            // getBytes() uses the platform default charset, which is UTF-8 on Android, so for
            // example a 3-character Chinese title becomes 9 bytes.
            K6_DATA_TYPE_MUSIC_CONTROL control = new K6_DATA_TYPE_MUSIC_CONTROL(7, track.getBytes());
            bleFactory.getK6Proxy().getSendHelper().sendK6_DATA_TYPE_MUSIC_CONTROL(control);
        }
    }
}
