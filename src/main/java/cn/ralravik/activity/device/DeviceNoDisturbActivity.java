/*
 * Edits the do-not-disturb switch and a single quiet period, and sends both to the watch. The
 * period lives in a NoDisturbEntity whose hours and minutes are two-digit strings. times() parses
 * them back to ints, and setPeriod formats and shows them. Any change to the switch or to either
 * time calls sync(), which saves the entity and sends the period with the switch state.
 */
package cn.ralravik.activity.device;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ce.com.cenewbluesdk.entity.k6.K6_NoDisturb;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.entity.NoDisturbEntity;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.view.MyItemView;
import cn.ralravik.view.MySwitchButton;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 勿扰模式: the switch and one quiet period, stored as V2MainVM stores the watch's report (the
 * switch on its own, the times as two-digit texts under "NO_DISTURB_YD") and sent as K6_NoDisturb.
 */
public class DeviceNoDisturbActivity extends BaseTitleBlueActivity {

    /**
     * Holds times as strings such as "07", so every read goes through times().
     */
    private NoDisturbEntity mPeriod;
    private MyItemView mStartItem;
    private MyItemView mEndItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_period);
        setTitle(getString(R.string.equipment_not_disturb));
        ((TextView) findViewById(R.id.tv_remind_switch)).setText(R.string.equipment_not_disturb);
        findViewById(R.id.item_interval).setVisibility(View.GONE);
        mStartItem = findViewById(R.id.item_start);
        mEndItem = findViewById(R.id.item_end);
        mPeriod = (NoDisturbEntity) SharedPreferenceUtils.readObject(this, "NO_DISTURB_YD");
        if (mPeriod == null) {
            mPeriod = new NoDisturbEntity();
            // With nothing stored, the period starts as 22:00 to 07:00 and is not saved until
            // something changes.
            setPeriod(22, 0, 7, 0);
        } else {
            int[] t = times();
            setPeriod(t[0], t[1], t[2], t[3]);
        }
        MySwitchButton switchButton = findViewById(R.id.sw_remind);
        // The switch is kept apart from the period, in SharedPreferenceUtils, and is read again on
        // every sync.
        switchButton.setOpen(SharedPreferenceUtils.getInstance().getNoDisturbSwitch());
        switchButton.setmOnSwithButonChangedListener(isChecked -> {
            SharedPreferenceUtils.getInstance().setNoDisturbSwitch(isChecked);
            sync();
        });
        // Each picker starts at the current value in 24-hour mode and changes only its own end of
        // the period.
        mStartItem.setOnClickListener(v -> new TimePickerDialog(this, (view, hour, minute) -> {
            setPeriod(hour, minute, times()[2], times()[3]);
            sync();
        }, times()[0], times()[1], true).show());
        mEndItem.setOnClickListener(v -> new TimePickerDialog(this, (view, hour, minute) -> {
            setPeriod(times()[0], times()[1], hour, minute);
            sync();
        }, times()[2], times()[3], true).show());
    }

    /**
     * Start hour, start minute, end hour and end minute.
     */
    private int[] times() {
        return new int[]{Integer.parseInt(mPeriod.getStart_hour()), Integer.parseInt(mPeriod.getStart_min()),
                Integer.parseInt(mPeriod.getEnd_hour()), Integer.parseInt(mPeriod.getEnd_min())};
    }

    /**
     * Formats each value to two digits, for example 7 becoming "07", and updates both rows so that
     * the entity and the display agree.
     */
    private void setPeriod(int startHour, int startMin, int endHour, int endMin) {
        mPeriod.setStart_hour(String.format(Locale.US, "%02d", startHour));
        mPeriod.setStart_min(String.format(Locale.US, "%02d", startMin));
        mPeriod.setEnd_hour(String.format(Locale.US, "%02d", endHour));
        mPeriod.setEnd_min(String.format(Locale.US, "%02d", endMin));
        mStartItem.setContent(mPeriod.getStart_hour() + ":" + mPeriod.getStart_min());
        mEndItem.setContent(mPeriod.getEnd_hour() + ":" + mPeriod.getEnd_min());
    }

    /**
     * Saves first, then sends a one-item list with the switch as 1 or 0.
     */
    private void sync() {
        SharedPreferenceUtils.saveObject(this, "NO_DISTURB_YD", mPeriod);
        ArrayList<K6_NoDisturb> periods = new ArrayList<>();
        int[] t = times();
        periods.add(new K6_NoDisturb(t[0], t[1], t[2], t[3]));
        K6BlueTools.sendNoDisturb(periods, SharedPreferenceUtils.getInstance().getNoDisturbSwitch() ? 1 : 0);
    }
}
