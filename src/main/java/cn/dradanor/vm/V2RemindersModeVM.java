/*
 * Hands a woman-stage reminder object to K6BlueTools and also saves it in shared preferences under
 * a fixed key. Incoming messages are ignored.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;

import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.dradanor.vm.base.BaseBlueToothVM;

/**
 * 提醒模式
 */
public class V2RemindersModeVM extends BaseBlueToothVM {
    public V2RemindersModeVM(Application application) {
        super(application);
    }

    @Override
    public void OnDataReceived(Message msg) {

    }

    public void sysTodev(K6_DATA_TYPE_WOMAN_STAGE_INFO remindersStageBean) {
        K6BlueTools.setK6_DATA_TYPE_WOMAN_STAGE_INFO(remindersStageBean);
        SharedPreferenceUtils.saveObject(getApplication(),
                "EQUIPMENT_DATA_TYPE_WOMAN_STAGE_INFO", remindersStageBean);
    }
}
