/*
 * Shows the bound watch's name, its connection state with battery, the stored firmware version and
 * an entry to the OTA screen. Connection and battery messages are passed to EquipmentPresenter,
 * which reports back through showConnectState and showBattery. The last value of each is cached,
 * so either update can redraw the device row. The update flag is refreshed each time the screen
 * resumes.
 */
package cn.ralravik.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.evdarex.apexbit.R;
import cn.ralravik.Equipment.EquipmentContract;
import cn.ralravik.Equipment.EquipmentPresenter;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.ota.YDOtaActivity;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.view.MyItemView;

/**
 * 设备设置: the bound watch with its connection state and battery (through EquipmentPresenter), its
 * firmware version, and the firmware update, marked when the version check found one.
 */
public class YDDevSettingActivity extends BaseTitleBlueActivity implements EquipmentContract.View {

    private EquipmentPresenter mPresenter;
    private MyItemView mDeviceItem;
    /**
     * Cached so that a battery update can redraw with the current connection state, and the
     * reverse.
     */
    private int mConnectState;
    private int mBattery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yddev_setting);
        setTitle(getString(R.string.setting));
        mDeviceItem = findViewById(R.id.item_device);
        String name = SharedPreferenceUtils.getInstance().getBlueDeviceName();
        if (!TextUtils.isEmpty(name)) {
            mDeviceItem.setTitle(name);
        }
        // A missing version shows as blank text.
        Object version = SharedPreferenceUtils.readObject(this, "SOFT_WARE_VERSION");
        ((MyItemView) findViewById(R.id.item_version)).setContent(version == null ? "" : version.toString());
        findViewById(R.id.item_ota).setOnClickListener(v -> startActivity(new Intent(this, YDOtaActivity.class)));
        mPresenter = new EquipmentPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void onResume() {
        // Read on each resume, so the flag is current after returning from the OTA screen.
        super.onResume();
        ((MyItemView) findViewById(R.id.item_ota)).showUpdateFlag(EquipmentPresenter.isNeedOta);
    }

    @Override
    public void OnDataReceived(Message msg) {
        if (msg.what == -362897480) { // 连接状态
            mPresenter.handleBleRecvConnectState(msg.arg1);
        } else if (msg.what == -1062917059) { // 电量
            mPresenter.handleBleRecvBattery(msg.arg1);
        }
    }

    @Override
    public void showBattery(int battery) {
        mBattery = battery;
        showDevice();
    }

    @Override
    public void showConnectState(int connectState) {
        mConnectState = connectState;
        showDevice();
    }

    /**
     * 0 disconnected, 1 connected (with the battery), 2 connecting, as on the device tab.
     */
    private void showDevice() {
        if (mConnectState == 1) {
            mDeviceItem.setContent(getString(R.string.CE_Connected) + " " + mBattery + "%");
        } else {
            mDeviceItem.setContent(getString(mConnectState == 2 ? R.string.CE_Connecting : R.string.CE_Disconnected));
        }
    }
}
