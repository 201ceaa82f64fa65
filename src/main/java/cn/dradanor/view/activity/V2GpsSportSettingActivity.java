/*
 * Edits the single preference that decides whether the screen stays on during a GPS sport. The
 * switch starts from the stored value and writes every change straight back. Nothing is sent to
 * the watch.
 */
package cn.dradanor.view.activity;

import android.os.Bundle;

import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;
import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityGpsSportSettingBinding;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.view.MySwitchButton;

/**
 * 运动设置：运动中屏幕是否常亮
 */
public class V2GpsSportSettingActivity extends BaseActivity<NoViewModel, V2ActivityGpsSportSettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_gps_sport_setting);
        setTitle(R.string.gps_sport_setting);
        bindingView.switchScreenOn.setOpen(SharedPreferenceUtils.getInstance().getGPSSettingScreenOn());
        bindingView.switchScreenOn.setmOnSwithButonChangedListener(new MySwitchButton.OnSwithButonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // V2GpsSportActivity reads this only when it is created, so a sport already
                // running keeps its old setting.
                SharedPreferenceUtils.getInstance().setGPSSettingScreenOn(isChecked);
            }
        });
    }
}
