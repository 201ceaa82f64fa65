package cn.dradanor.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityBackGroundPermissionBinding;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;

/**
 * 后台权限: keeps the app running in the background so the watch stays connected. It asks the
 * system to leave the app out of battery optimisation and opens the app's own system settings.
 */
public class V2BackGroundPermissionActivity extends BaseActivity<NoViewModel, V2ActivityBackGroundPermissionBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_back_ground_permission);
        setTitle(getString(R.string.equipment_background_permission));
        Uri app = Uri.parse("package:" + getPackageName());
        bindingView.itemBatteryOptimization.setOnClickListener(v ->
                startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, app)));
        bindingView.itemAppDetails.setOnClickListener(v ->
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on return from the system screen.
        boolean ignored = ((PowerManager) getSystemService(POWER_SERVICE)).isIgnoringBatteryOptimizations(getPackageName());
        bindingView.itemBatteryOptimization.setContent(getString(ignored ? R.string.equipment_open : R.string.equipment_close));
    }
}
