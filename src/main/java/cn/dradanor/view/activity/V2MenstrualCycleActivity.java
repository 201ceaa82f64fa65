/*
 * Edits the menstrual-cycle reminder: the switch, the start day of the last period, the period
 * length and the cycle length. The value is read from preferences, or a default is used. The
 * struct has no setters, so every change goes through sync, which builds a new struct, passes it
 * to V2RemindersModeVM.sysTodev and redraws the rows.
 */
package cn.dradanor.view.activity;

import android.os.Bundle;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityMenstrualCycleBinding;
import cn.ralravik.listener.OnSingleDialogClickListener;
import cn.ralravik.listener.OnTimePickerListener;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.dradanor.dialog.SelectSingleDialog;
import cn.dradanor.dialog.SelectorUtil;
import cn.dradanor.utils.DateUtils;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.V2RemindersModeVM;

import java.util.Calendar;
import java.util.Date;

/**
 * 生理周期: the reminder switch, the day the last period started, how many days a period lasts and
 * how many a cycle. V2RemindersModeVM sends each change to the watch and stores it.
 */
public class V2MenstrualCycleActivity extends BaseActivity<V2RemindersModeVM, V2ActivityMenstrualCycleBinding> {

    /**
     * Each sync replaces this object. Readers always see the latest value, and the lambdas read it
     * when they run.
     */
    private K6_DATA_TYPE_WOMAN_STAGE_INFO mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_menstrual_cycle);
        setTitle(getString(R.string.equipment_menstrual_cycle));
        mInfo = (K6_DATA_TYPE_WOMAN_STAGE_INFO) SharedPreferenceUtils.readObject(this, "EQUIPMENT_DATA_TYPE_WOMAN_STAGE_INFO");
        if (mInfo == null) {
            // V2MainVM's default when the watch has reported nothing.
            mInfo = new K6_DATA_TYPE_WOMAN_STAGE_INFO(1, System.currentTimeMillis(), 5, 28, 0, new byte[]{0, 9}, 0, 0, 0, 0);
        }
        show();
        bindingView.swMenstrualRemind.setmOnSwithButonChangedListener(isChecked ->
                sync(mInfo.getTime(), mInfo.getDay_num(), mInfo.getPeroid(), isChecked ? 1 : 0));
        bindingView.itemLastPeriod.setOnClickListener(v -> {
            Calendar init = Calendar.getInstance();
            init.setTimeInMillis(mInfo.getTime());
            Calendar start = Calendar.getInstance();
            // The picker offers the past year up to now and opens on the stored day.
            start.add(Calendar.YEAR, -1);
            SelectorUtil.showTimePicker(this, init, start, Calendar.getInstance(), new OnTimePickerListener() {
                @Override
                public void onTimeSelect(Date date, String year, String month, String day) {
                    // The new time is the picked date in milliseconds. The lengths and the
                    // reminder flag are kept.
                    sync(date.getTime(), mInfo.getDay_num(), mInfo.getPeroid(), mInfo.getRemind_onoff());
                }

                @Override
                public void onDismiss() {
                }
            });
        });
        // The period length is offered from 2 to 14 days.
        bindingView.itemPeriodDays.setOnClickListener(v -> choose(R.string.period_days, 2, 14, mInfo.getDay_num(),
                (content, which) -> sync(mInfo.getTime(), Integer.parseInt(content), mInfo.getPeroid(), mInfo.getRemind_onoff())));
        // The cycle length is offered from 15 to 60 days.
        bindingView.itemCycleDays.setOnClickListener(v -> choose(R.string.cycle_days, 15, 60, mInfo.getPeroid(),
                (content, which) -> sync(mInfo.getTime(), mInfo.getDay_num(), Integer.parseInt(content), mInfo.getRemind_onoff())));
    }

    private void show() {
        bindingView.swMenstrualRemind.setOpen(mInfo.getRemind_onoff() == 1);
        // Only the date part of the stored time is shown.
        bindingView.itemLastPeriod.setContent(DateUtils.formatDataTime(mInfo.getTime(), "yyyy-MM-dd"));
        bindingView.itemPeriodDays.setContent(mInfo.getDay_num() + getString(R.string.Day));
        bindingView.itemCycleDays.setContent(mInfo.getPeroid() + getString(R.string.Day));
    }

    /**
     * The struct has no setters: a new one keeps the mode, the reminder time and the four reminder
     * switches that were stored.
     */
    private void sync(long time, int dayNum, int period, int remindOnoff) {
        mInfo = new K6_DATA_TYPE_WOMAN_STAGE_INFO(mInfo.getMode(), time, dayNum, period, remindOnoff, mInfo.getRemind_time(),
                mInfo.getPeriod_start_remind(), mInfo.getOvulation_remind(), mInfo.getOvulation_day_remind(), mInfo.getOvulation_end_remind());
        // The new struct goes to the view model before the rows are redrawn from it.
        viewModel.sysTodev(mInfo);
        show();
    }

    private void choose(int title, int from, int to, int checked, OnSingleDialogClickListener onSure) {
        // The list holds to minus from plus one entries, so 2 to 14 gives 13 values and 15 to 60
        // gives 46.
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(from + i);
        }
        SelectSingleDialog dialog = new SelectSingleDialog(this).setTitle(getString(title)).setUnit(getString(R.string.Day))
                .setLeftText(getString(R.string.select_picture_cancel)).setRightText(getString(R.string.Comment_sure))
                .setOnBtnClick((content, which) -> {
                }, onSure);
        dialog.buildDialog();
        // The checked index is checked minus from, clamped to the list. For example, 5 days gives
        // index 3 ("5"), 1 gives 0 ("2"), and a 70-day cycle gives 45 ("60").
        dialog.setSelectData(values, Math.min(Math.max(0, checked - from), values.length - 1));
        dialog.show();
    }
}
