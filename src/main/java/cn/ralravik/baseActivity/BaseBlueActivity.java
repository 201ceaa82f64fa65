package cn.ralravik.baseActivity;

import android.os.Bundle;
import android.os.Message;

import cn.ralravik.App;
import cn.ralravik.K6BlueHandler;

/**
 * Base for screens that take the watch's data: from onCreate until onDestroy every message of the
 * app's Bluetooth handler reaches OnDataReceived.
 */
public class BaseBlueActivity extends BaseActivity implements K6BlueHandler.ReceiveBlueDataListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addBlueListen(this);
    }

    @Override
    protected void onDestroy() {
        App.getInstance().removeBlueListen(this);
        super.onDestroy();
    }

    /**
     * 处理收到的蓝牙数据，子类按需覆盖
     */
    @Override
    public void OnDataReceived(Message msg) {

    }
}
