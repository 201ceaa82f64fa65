/*
 * Holds the automatic heart-rate settings object for the screen and keeps three copies in step:
 * the LiveData value, the watch (through K6BlueTools) and a SharedPreferences cache under one key.
 * The constructor seeds the LiveData from that cache or from defaults. Each setter changes the
 * same object in place, republishes it, sends the whole object to the device and saves it again.
 * Incoming Bluetooth messages are ignored.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.dradanor.vm.base.BaseBlueToothVM;

public class V2AutomaticHeartMonitoringVM extends BaseBlueToothVM {

    public MutableLiveData<K6_DATA_TYPE_HEART_AUTO_SWITCH> heartAutoSwitchLiveData = new MutableLiveData<>();

    public V2AutomaticHeartMonitoringVM(Application application) {
        super(application);

        // Restoring the saved object lets the screen show the last settings before anything is
        // sent. The key must match the one used by the save calls below.
        K6_DATA_TYPE_HEART_AUTO_SWITCH k6_data_type_heart_auto_switch = (K6_DATA_TYPE_HEART_AUTO_SWITCH) SharedPreferenceUtils.readObject(this.getApplication(), "EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH");
        if (k6_data_type_heart_auto_switch == null) {
            // Fallback when nothing has been saved yet. From here on this one instance is the
            // object every setter mutates.
            k6_data_type_heart_auto_switch = new K6_DATA_TYPE_HEART_AUTO_SWITCH(0, 0, 10);
        }
        heartAutoSwitchLiveData.setValue(k6_data_type_heart_auto_switch);

    }

    public void syncAutoHeartToDevice(boolean checked) {
        // The boolean is stored as 1 or 0. The object is changed in place, so getValue() must be
        // non-null, which the constructor ensures.
        heartAutoSwitchLiveData.getValue().setAutoHROnoff(checked ? 1 : 0);
        // Setting the same instance again is what notifies observers; the in-place change alone
        // fires nothing.
        heartAutoSwitchLiveData.setValue(heartAutoSwitchLiveData.getValue());
        // The whole settings object is sent, so the fields not changed here go to the device with
        // their current values.
        K6BlueTools.setK6_DATA_TYPE_HEART_AUTO_SWITCH(heartAutoSwitchLiveData.getValue());

        //存储到 本地文件缓存
        SharedPreferenceUtils.saveObject(this.getApplication(), "EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH", heartAutoSwitchLiveData.getValue());


    }

    public void syncHR24HourToDevice(boolean checked) {

        // Same sequence as syncAutoHeartToDevice, applied to the 24-hour flag.
        heartAutoSwitchLiveData.getValue().setHr24hOnoff(checked ? 1 : 0);
        heartAutoSwitchLiveData.setValue(heartAutoSwitchLiveData.getValue());
        K6BlueTools.setK6_DATA_TYPE_HEART_AUTO_SWITCH(heartAutoSwitchLiveData.getValue());

        //存储到 本地文件缓存
        SharedPreferenceUtils.saveObject(this.getApplication(), "EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH", heartAutoSwitchLiveData.getValue());
    }

    public void syncAutoHeartToDeviceSet(int miu) {
        // The interval is stored as given, with no range check.
        heartAutoSwitchLiveData.getValue().setMiu(miu);
        heartAutoSwitchLiveData.setValue(heartAutoSwitchLiveData.getValue());
        K6BlueTools.setK6_DATA_TYPE_HEART_AUTO_SWITCH(heartAutoSwitchLiveData.getValue());

        //存储到 本地文件缓存
        SharedPreferenceUtils.saveObject(this.getApplication(), "EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH", heartAutoSwitchLiveData.getValue());
    }

    @Override
    public void OnDataReceived(Message message) {
    }
}
