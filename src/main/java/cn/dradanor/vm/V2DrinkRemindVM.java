/*
 * Holds the drink-reminder settings for the screen. They are seeded from the SharedPreferences
 * cache, or from a default object when nothing is saved. The UI edits the LiveData object in
 * place. sysTodev republishes it, sends it to the watch and saves it under the same key. Bluetooth
 * messages are ignored.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;

import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.dradanor.vm.base.BaseBlueToothVM;

public class V2DrinkRemindVM extends BaseBlueToothVM {
    public MutableLiveData<K6_DATA_TYPE_DRINK_ALARM> drinkAlarmLiveData = new MutableLiveData<>();
    public V2DrinkRemindVM(Application application) {
        super(application);
        // The key must match the one used in sysTodev.
        K6_DATA_TYPE_DRINK_ALARM drinkAlarm = (K6_DATA_TYPE_DRINK_ALARM) SharedPreferenceUtils.readObject(this.getApplication(), "EQUIPMENT_DRINKREMIND");
        if (drinkAlarm == null) {
            drinkAlarm = new K6_DATA_TYPE_DRINK_ALARM(0, 0,0,0,0,0);
        }
        drinkAlarmLiveData.setValue(drinkAlarm);
    }
    @Override
    public void OnDataReceived(Message message) {
    }
    public void sysTodev() {
        // Re-setting the same instance notifies observers of edits made directly on the object.
        drinkAlarmLiveData.setValue(drinkAlarmLiveData.getValue());
        // The whole alarm object is sent, so all of its fields go to the device together.
        K6BlueTools.setK6_DATA_TYPE_DRINK_ALARM(drinkAlarmLiveData.getValue());
        SharedPreferenceUtils.saveObject(this.getApplication(), "EQUIPMENT_DRINKREMIND", drinkAlarmLiveData.getValue());
    }


    public void getShowContent() {

    }
}
