/*
 * Shows one switch whose state SharedPreferenceUtils stores. Turning it on first asks the view
 * model for today's step history from midnight to now. Only a non-null result lets the new state
 * be stored; otherwise the switch is turned back off and a toast is shown. Turning it off skips
 * the read and is stored straight away.
 */
package cn.dradanor.view.activity;

import android.os.Bundle;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityThreePartAccessBinding;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.V2ThreePartAccessVM;

import com.gyf.barlibrary.ImmersionBar;

import java.util.Calendar;

/**
 * 第三方接入: the switch that writes the watch's steps to Google Fit; the home page writes them while
 * it is on.
 */
public class V2ThreePartAccessActivity extends BaseActivity<V2ThreePartAccessVM, V2ActivityThreePartAccessBinding> {

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(bindingView.rootView).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setTitle and refreshWhiteBg, because the base class creates the title
        // bar and frame binding they use here.
        setContentView(R.layout.v2_activity_three_part_access);
        initImmersionBar();
        setTitle(R.string.third_party_access);
        refreshWhiteBg();
        bindingView.switchGoogleFit.setOpen(SharedPreferenceUtils.getInstance().getGoogleFitStepSwitch());
        bindingView.switchGoogleFit.setmOnSwithButonChangedListener(isChecked -> {
            // The four set calls move the current time back to local midnight. At 15:20, for
            // example, the read covers 00:00:00.000 to 15:20 of the same day.
            Calendar ca = Calendar.getInstance();
            ca.set(Calendar.HOUR_OF_DAY, 0);
            ca.set(Calendar.MINUTE, 0);
            ca.set(Calendar.SECOND, 0);
            ca.set(Calendar.MILLISECOND, 0);
            // 打开时读一次今天的数据: 没有登录授权的 Google 账号时得到 null
            if (isChecked && viewModel.readHistoryData(this, ca.getTimeInMillis(), System.currentTimeMillis(), 0) == null) {
                // The stored value is not written on this path, so resetting the switch keeps the
                // screen and the stored state in agreement.
                bindingView.switchGoogleFit.setOpen(false);
                ToastUtil.showToast(this, R.string.google_fit_not_signed_in);
                return;
            }
            SharedPreferenceUtils.getInstance().setGoogleFitStepSwitch(isChecked);
        });
    }
}
