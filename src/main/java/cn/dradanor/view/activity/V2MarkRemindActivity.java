package cn.dradanor.view.activity;

import android.os.Bundle;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityMarkRemindBinding;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;

/**
 * 达标提醒: one switch, sent to the watch and stored under the key V2MainVM keeps the watch's report
 * in (and the device tab's unbind clears).
 */
public class V2MarkRemindActivity extends BaseActivity<NoViewModel, V2ActivityMarkRemindBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_mark_remind);
        setTitle(getString(R.string.equipment_mark_remind));
        K6_DATA_TYPE_TARGET_ALARM targetAlarm = (K6_DATA_TYPE_TARGET_ALARM) SharedPreferenceUtils.readObject(this, "EQUIPMENT_MARKREMIND");
        // V2MainVM shows a missing value as on.
        final K6_DATA_TYPE_TARGET_ALARM alarm = targetAlarm == null ? new K6_DATA_TYPE_TARGET_ALARM(1) : targetAlarm;
        bindingView.swMarkRemind.setOpen(alarm.getOnoff() == 1);
        bindingView.swMarkRemind.setmOnSwithButonChangedListener(isChecked -> {
            alarm.setOnoff(isChecked ? 1 : 0);
            K6BlueTools.setTargetAlarm(alarm);
            SharedPreferenceUtils.saveObject(this, "EQUIPMENT_MARKREMIND", alarm);
        });
    }
}
