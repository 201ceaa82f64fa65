/*
 * Loads the stored reminder, or a default one, shows it, and lets each control edit that single
 * object. Every edit goes through sync, which sends the reminder to the watch, saves it and
 * redraws the rows. Nothing is sent when the screen opens, only after a change.
 */
package cn.ralravik.activity.new_device_set;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TextView;

import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.view.MyItemView;
import cn.ralravik.view.MySwitchButton;
import cn.dradanor.dialog.SelectSingleDialog;

import java.util.Arrays;
import java.util.Locale;

/**
 * 久坐提醒: the switch, the minutes of sitting before a reminder and the daily window, sent as
 * K6_SittingRemind and stored under the key V2MainVM keeps the watch's report in.
 */
public class SedentaryRemindActivity extends BaseTitleBlueActivity {

    /**
     * The minute choices the interval dialog offers; the picked string is parsed back to an int.
     */
    private static final String[] INTERVALS = {"30", "60", "90", "120"};
    private K6_SittingRemind mRemind;
    private MySwitchButton mSwitch;
    private MyItemView mStartItem;
    private MyItemView mEndItem;
    private MyItemView mIntervalItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_period);
        setTitle(getString(R.string.equipment_sedentary));
        ((TextView) findViewById(R.id.tv_remind_switch)).setText(R.string.equipment_sedentary);
        mSwitch = findViewById(R.id.sw_remind);
        mStartItem = findViewById(R.id.item_start);
        mEndItem = findViewById(R.id.item_end);
        mIntervalItem = findViewById(R.id.item_interval);
        // Null when nothing was stored under the key; the cast relies on the key holding a
        // K6_SittingRemind.
        mRemind = (K6_SittingRemind) SharedPreferenceUtils.readObject(this, "SITTING_REMIND");
        if (mRemind == null) {
            // V2MainVM's default when the watch has reported nothing.
            mRemind = new K6_SittingRemind(1, 1, 60, 9, 0, 18, 30);
        }
        show();
        // Each toggle is sent at once, as 1 for on and 0 for off.
        mSwitch.setmOnSwithButonChangedListener(isChecked -> {
            mRemind.setSwitch_flag(isChecked ? 1 : 0);
            sync();
        });
        // The picker opens on the stored start time in 24-hour view, and the chosen hour and
        // minute replace that time.
        mStartItem.setOnClickListener(v -> new TimePickerDialog(this, (view, hour, minute) -> {
            mRemind.setStart_hour(hour);
            mRemind.setStart_min(minute);
            sync();
        }, mRemind.getStart_hour(), mRemind.getStart_min(), true).show());
        // Works like the start picker, for the end of the window.
        mEndItem.setOnClickListener(v -> new TimePickerDialog(this, (view, hour, minute) -> {
            mRemind.setEnd_hour(hour);
            mRemind.setEnd_min(minute);
            sync();
        }, mRemind.getEnd_hour(), mRemind.getEnd_min(), true).show());
        mIntervalItem.setOnClickListener(v -> {
            // The left (cancel) button does nothing; the right button takes the picked text as the
            // new interval.
            SelectSingleDialog dialog = new SelectSingleDialog(this).setTitle(getString(R.string.remind_interval))
                    .setUnit(getString(R.string.Comment_Minute))
                    .setLeftText(getString(R.string.select_picture_cancel)).setRightText(getString(R.string.Comment_sure))
                    .setOnBtnClick((content, which) -> {
                    }, (content, which) -> {
                        // content is one of the INTERVALS strings, so for example "90" becomes 90
                        // minutes.
                        mRemind.setInterval(Integer.parseInt(content));
                        sync();
                    });
            dialog.buildDialog();
            // indexOf gives -1 for an interval outside the list, such as a stored 45, and Math.max
            // turns that into 0, so the dialog starts on "30".
            dialog.setSelectData(INTERVALS, Math.max(0, Arrays.asList(INTERVALS).indexOf("" + mRemind.getInterval())));
            dialog.show();
        });
    }

    private void show() {
        mSwitch.setOpen(mRemind.getSwitch_flag() == 1);
        // Locale.US keeps the digits ASCII, and %02d pads them, so hour 9 and minute 0 show as
        // 09:00.
        mStartItem.setContent(String.format(Locale.US, "%02d:%02d", mRemind.getStart_hour(), mRemind.getStart_min()));
        mEndItem.setContent(String.format(Locale.US, "%02d:%02d", mRemind.getEnd_hour(), mRemind.getEnd_min()));
        // The number and the unit are joined with no space between them, for example 60 followed
        // by the minute string.
        mIntervalItem.setContent(mRemind.getInterval() + getString(R.string.Comment_Minute));
    }

    private void sync() {
        // Sends first, then stores, then redraws from the same object, so the rows always show
        // what was just sent.
        K6BlueTools.sendSetting(mRemind);
        SharedPreferenceUtils.saveObject(this, "SITTING_REMIND", mRemind);
        show();
    }
}
