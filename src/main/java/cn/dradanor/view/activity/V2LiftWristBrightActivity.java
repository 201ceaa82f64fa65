/*
 * Shows and edits the lift-to-wake setting. The struct is read from preferences, or defaults to
 * all zeros. Each of the three editors changes mHandRise in place, and sync then sends it over
 * Bluetooth, saves it under the same key and redraws the rows.
 */
package cn.dradanor.view.activity;

import android.os.Bundle;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HAND_RISE_SWITCH;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityLiftWristBrightBinding;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.dradanor.dialog.SelectSingleDialog;
import cn.ralravik.listener.OnSingleDialogClickListener;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;

import java.util.Arrays;

/**
 * 抬腕亮屏: the switch, the hand the watch is worn on and how long the screen stays lit, sent to the
 * watch and stored under the key V2MainVM keeps the watch's report in.
 */
public class V2LiftWristBrightActivity extends BaseActivity<NoViewModel, V2ActivityLiftWristBrightBinding> {

    private static final String KEY = "EQUIPMENT_K6_DATA_TYPE_HAND_RISE_SWITCH";
    /**
     * Values are in seconds and are offered in this order. A stored time outside the list still
     * shows in its row, but the picker opens on "3".
     */
    private static final String[] BRIGHT_TIMES = {"3", "5", "8", "10", "15"};
    /**
     * This is the one struct every editor changes. sync saves the whole struct, so fields that no
     * editor touches keep their stored values.
     */
    private K6_DATA_TYPE_HAND_RISE_SWITCH mHandRise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_lift_wrist_bright);
        setTitle(getString(R.string.equipment_lift_wrist));
        mHandRise = (K6_DATA_TYPE_HAND_RISE_SWITCH) SharedPreferenceUtils.readObject(this, KEY);
        if (mHandRise == null) {
            // V2MainVM's default when the watch has reported nothing.
            mHandRise = new K6_DATA_TYPE_HAND_RISE_SWITCH(0, 0, 0, 0, 0);
        }
        final String[] hands = {getString(R.string.hand_left), getString(R.string.hand_right)};
        show(hands);
        bindingView.swLiftWrist.setmOnSwithButonChangedListener(isChecked -> {
            mHandRise.setOnoff(isChecked ? 1 : 0);
            sync(hands);
        });
        // The picker opens on the stored hand index. The chosen label maps back to 0 for left or 1
        // for right through its position in hands.
        bindingView.itemWearHand.setOnClickListener(v -> choose(R.string.wear_hand, "", hands, mHandRise.getHand(), (content, which) -> {
            mHandRise.setHand(Arrays.asList(hands).indexOf(content));
            sync(hands);
        }));
        bindingView.itemBrightTime.setOnClickListener(v -> choose(R.string.bright_time, getString(R.string.CE_unit_s), BRIGHT_TIMES,
                Arrays.asList(BRIGHT_TIMES).indexOf("" + mHandRise.getBright_time()), (content, which) -> {
                    // The content is a BRIGHT_TIMES entry, so it always parses.
                    mHandRise.setBright_time(Integer.parseInt(content));
                    sync(hands);
                }));
    }

    private void show(String[] hands) {
        bindingView.swLiftWrist.setOpen(mHandRise.getOnoff() == 1);
        // 0 is the left hand and 1 the right one.
        bindingView.itemWearHand.setContent(hands[mHandRise.getHand() == 1 ? 1 : 0]);
        bindingView.itemBrightTime.setContent(mHandRise.getBright_time() + getString(R.string.CE_unit_s));
    }

    private void sync(String[] hands) {
        // The struct is sent first, then saved, then the rows are redrawn from the same object.
        K6BlueTools.setDATA_TYPE_HAND_RISE_SWITCH(mHandRise);
        SharedPreferenceUtils.saveObject(this, KEY, mHandRise);
        show(hands);
    }

    /**
     * The left button does nothing, and onSure receives the chosen text. A negative checked index
     * opens on the first value.
     */
    private void choose(int title, String unit, String[] values, int checked, OnSingleDialogClickListener onSure) {
        SelectSingleDialog dialog = new SelectSingleDialog(this).setTitle(getString(title)).setUnit(unit)
                .setLeftText(getString(R.string.select_picture_cancel)).setRightText(getString(R.string.Comment_sure))
                .setOnBtnClick((content, which) -> {
                }, onSure);
        dialog.buildDialog();
        dialog.setSelectData(values, Math.max(0, checked));
        dialog.show();
    }
}
