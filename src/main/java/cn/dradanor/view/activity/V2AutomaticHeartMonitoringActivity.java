/*
 * Shows the watch's heart-rate settings from the view model's LiveData and sends each change back
 * through it. The two switches forward their new state directly. Tapping the interval row opens a
 * single-choice dialog whose confirmed value is parsed to an int of minutes.
 */
package cn.dradanor.view.activity;

import android.os.Bundle;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityAutomaticHeartMonitoringBinding;
import cn.dradanor.dialog.SelectSingleDialog;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.V2AutomaticHeartMonitoringVM;

import java.util.Arrays;

/**
 * 自动检测心率: the automatic and the 24-hour heart-rate switches and the minutes between automatic
 * readings. V2AutomaticHeartMonitoringVM sends each change to the watch and stores it.
 */
public class V2AutomaticHeartMonitoringActivity extends BaseActivity<V2AutomaticHeartMonitoringVM, V2ActivityAutomaticHeartMonitoringBinding> {

    /**
     * Strings because the dialog works with strings; the chosen one goes back through
     * Integer.parseInt.
     */
    private static final String[] INTERVALS = {"10", "20", "30", "40", "50", "60"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_automatic_heart_monitoring);
        setTitle(getString(R.string.equipment_heart_monitoring));
        // Flags equal to 1 mean on; any other value shows the switch as off.
        viewModel.heartAutoSwitchLiveData.observe(this, heart -> {
            bindingView.swAutoHeart.setOpen(heart.getAutoHROnoff() == 1);
            bindingView.swHeart24h.setOpen(heart.getHr24hOnoff() == 1);
            bindingView.itemHeartInterval.setContent(heart.getMiu() + getString(R.string.Comment_Minute));
        });
        bindingView.swAutoHeart.setmOnSwithButonChangedListener(viewModel::syncAutoHeartToDevice);
        bindingView.swHeart24h.setmOnSwithButonChangedListener(viewModel::syncHR24HourToDevice);
        bindingView.itemHeartInterval.setOnClickListener(v -> {
            SelectSingleDialog dialog = new SelectSingleDialog(this).setTitle(getString(R.string.remind_interval))
                    .setUnit(getString(R.string.Comment_Minute))
                    .setLeftText(getString(R.string.select_picture_cancel)).setRightText(getString(R.string.Comment_sure))
                    .setOnBtnClick((content, which) -> {
                    }, (content, which) -> viewModel.syncAutoHeartToDeviceSet(Integer.parseInt(content)));
            dialog.buildDialog();
            // Preselects the stored interval; a value not in the list, such as 15, gives indexOf
            // -1, which Math.max turns into 0, so "10" is selected. The LiveData must already hold
            // a value when the row is tapped.
            dialog.setSelectData(INTERVALS, Math.max(0, Arrays.asList(INTERVALS).indexOf("" + viewModel.heartAutoSwitchLiveData.getValue().getMiu())));
            dialog.show();
        });
    }
}
