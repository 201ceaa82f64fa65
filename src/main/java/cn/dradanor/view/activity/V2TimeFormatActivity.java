package cn.dradanor.view.activity;

import android.os.Bundle;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityTimeFormatBinding;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;

/**
 * 时间格式: 12-hour (0) or 24-hour (1), stored as the device tab's time-format dialog and
 * V2MainVM.sysTimeFormat store it; the watch gets it with the time.
 */
public class V2TimeFormatActivity extends BaseActivity<NoViewModel, V2ActivityTimeFormatBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_time_format);
        setTitle(getString(R.string.CE_TimeShowType));
        // As V2MainVM.getTimeFormat reads it: nothing stored is 12-hour, 1 or more 24-hour.
        Object type = SharedPreferenceUtils.readObject(this, "EQUIPMENT_TIME_TYPE2");
        bindingView.rgTimeFormat.check(type == null || (int) type == 0 ? R.id.rb_time_12 : R.id.rb_time_24);
        bindingView.rgTimeFormat.setOnCheckedChangeListener((group, checkedId) -> {
            int timeType = checkedId == R.id.rb_time_12 ? 0 : 1;
            UriSharedPreferenceUtils.setAppTimeDisplay(timeType + "");
            SharedPreferenceUtils.saveObject(this, "EQUIPMENT_TIME_TYPE2", timeType);
            K6BlueTools.sendTime();
        });
    }
}
