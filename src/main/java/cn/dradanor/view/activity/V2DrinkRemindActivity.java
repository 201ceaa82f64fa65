/*
 * Shows the drink reminder held in V2DrinkRemindVM and lets the user edit it from a switch, two
 * 24-hour time pickers and an interval picker. The observer redraws all four rows from the
 * LiveData value. Every editor writes into the one object taken from drinkAlarmLiveData at
 * creation and then calls sysTodev. The fields are changed in place on that object; no copy is
 * made.
 */
package cn.dradanor.view.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityDrinkRemindBinding;
import cn.dradanor.dialog.SelectSingleDialog;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.V2DrinkRemindVM;

import java.util.Arrays;
import java.util.Locale;

/**
 * 喝水提醒: the switch, the daily window and the minutes between reminders. Each change is made on
 * the view model's value and handed to sysTodev, which sends and stores it.
 */
public class V2DrinkRemindActivity extends BaseActivity<V2DrinkRemindVM, V2ActivityDrinkRemindBinding> {

    /**
     * The interval picker offers only these minute values. A stored interval that is not among
     * them still shows in the row, but the picker opens on the first entry.
     */
    private static final String[] INTERVALS = {"30", "60", "90", "120", "150", "180"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_drink_remind);
        setTitle(getString(R.string.equipment_drink_remind));
        // Each emission rewrites every row. Times are padded with Locale.US, so 8:05 shows as
        // "08:05" whatever the device language is.
        viewModel.drinkAlarmLiveData.observe(this, drink -> {
            bindingView.swDrinkRemind.setOpen(drink.getOnoff() == 1);
            bindingView.itemDrinkStart.setContent(String.format(Locale.US, "%02d:%02d", drink.getStart_hour(), drink.getStart_min()));
            bindingView.itemDrinkEnd.setContent(String.format(Locale.US, "%02d:%02d", drink.getEnd_hour(), drink.getEnd_min()));
            bindingView.itemDrinkInterval.setContent(drink.getInterval() + getString(R.string.Comment_Minute));
        });
        // The listeners below capture this object, so they need the LiveData to hold a value by
        // the time onCreate reaches this line.
        final K6_DATA_TYPE_DRINK_ALARM drink = viewModel.drinkAlarmLiveData.getValue();
        bindingView.swDrinkRemind.setmOnSwithButonChangedListener(isChecked -> {
            drink.setOnoff(isChecked ? 1 : 0);
            viewModel.sysTodev();
        });
        // The picker opens on the stored start time in 24-hour mode. Confirming writes the hour
        // and minute, and cancelling changes nothing.
        bindingView.itemDrinkStart.setOnClickListener(v -> new TimePickerDialog(this, (view, hour, minute) -> {
            drink.setStart_hour(hour);
            drink.setStart_min(minute);
            viewModel.sysTodev();
        }, drink.getStart_hour(), drink.getStart_min(), true).show());
        bindingView.itemDrinkEnd.setOnClickListener(v -> new TimePickerDialog(this, (view, hour, minute) -> {
            drink.setEnd_hour(hour);
            drink.setEnd_min(minute);
            viewModel.sysTodev();
        }, drink.getEnd_hour(), drink.getEnd_min(), true).show());
        bindingView.itemDrinkInterval.setOnClickListener(v -> {
            SelectSingleDialog dialog = new SelectSingleDialog(this).setTitle(getString(R.string.remind_interval))
                    .setUnit(getString(R.string.Comment_Minute))
                    .setLeftText(getString(R.string.select_picture_cancel)).setRightText(getString(R.string.Comment_sure))
                    .setOnBtnClick((content, which) -> {
                    }, (content, which) -> {
                        // The content is one of the INTERVALS strings, so parseInt always gets a
                        // plain number, for example "90" gives 90.
                        drink.setInterval(Integer.parseInt(content));
                        viewModel.sysTodev();
                    });
            dialog.buildDialog();
            // indexOf returns -1 for an interval outside the list, and Math.max turns that into 0.
            // For example, 90 selects index 2 and 45 selects "30".
            dialog.setSelectData(INTERVALS, Math.max(0, Arrays.asList(INTERVALS).indexOf("" + drink.getInterval())));
            dialog.show();
        });
    }
}
