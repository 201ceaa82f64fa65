/*
 * Lets the user create or edit one alarm and hands it back to the calling screen as an activity
 * result; it sends nothing to the device itself. onCreate reads FLAG_EDIT, FLAG_POSITION and, when
 * editing, FLAG_ITEM from the launching intent, then fills the hour and minute pickers and the
 * name and repeat labels. The fields hour, min, name and repeat hold the working copy that the
 * dialogs change. Saving writes that copy into item and returns it, deleting returns only a delete
 * request, and giving up finishes with no result.
 */
package cn.ralravik.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import cn.evdarex.apexbit.R;
import cn.ralravik.activity.history_gps.PlanPickerView;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.util.L;
import cn.ralravik.view.RemindNameDialog;
import cn.ralravik.view.RemindRepeatDialog;
import cn.ralravik.view.RepeatMODEDialog;
import cn.dradanor.dialog.CustomDialog;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 闹钟页面
 */

public class ConfigAlarmActivity extends BaseTitleBlueActivity {

    /************定义的几个静态常量值******************************************/
    private static final String FLAG_EDIT = "FLAG_EDIT";
    /**
     * Result code read by the caller: 1 means an existing alarm was edited and 2 means delete. A
     * newly created alarm leaves it absent.
     */
    private static final String FLAG_CHANGE = "CHANGE";
    private static final String FLAG_ITEM = "ITEM";
    /**
     * Index of the alarm in the caller's list, passed back unchanged; -1 when the caller sent
     * none.
     */
    private static final String FLAG_POSITION = "POSITION";
    /************定义的变量******************************************/
    private boolean isEdit = false;
    private boolean isDelete = false;
    private int position = -1;

    private PlanPickerView mHour;
    private PlanPickerView mMin;
    private int hour;
    private int min;
    private List<String> dataHour;
    private List<String> dataMin;
    private K6_SendAlarmInfoStruct item;
    private TextView tvRemindName;
    private TextView tvRemindRepeat;
    /**
     * Weekday bit mask: bit i is shown as days[i], so bit 0 is Sunday and bit 6 is Saturday. 0x7F
     * is special-cased by byteToWeekString.
     */
    private byte repeat = 0;
    /**
     * Set to 0 for a new alarm and left at -1 when editing; only the repeat-mode dialog reads or
     * changes it.
     */
    private int MODE = -1;
    private String name = "";
    /**
     * Slots 0–6 line up with bits 0–6 of repeat; slot 7 stays empty and the loop in
     * byteToWeekString never reaches it.
     */
    public final String[] days = new String[8];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initList must fill the picker lists before initHourAndMin, and initView
        // and initDay must run before the labels are set below.
        initList();
        setContentView(R.layout.activity_config_alarm2);
        initView();
        initDay();
        setTitle(this.getString(R.string.CE_Edit));


        isEdit = getIntent().getBooleanExtra(FLAG_EDIT, false);
        position = getIntent().getIntExtra(FLAG_POSITION, -1);
        if (!isEdit) {//新增
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            min = calendar.get(Calendar.MINUTE);

            item = new K6_SendAlarmInfoStruct((byte) 0x7F, (byte) 0, (byte) 0, (byte) 0, getString(R.string.CE_Alarm));
            // New alarms start at 0x7F, which byteToWeekString renders as the no-repeat label.
            repeat = (byte) 0x7F;
            MODE = 0;
            name = getString(R.string.CE_Alarm);
            // A new alarm has nothing to delete, so the delete entry is hidden.
            findViewById(R.id.tv_delete).setVisibility(View.GONE);
        } else {//修改
            // Editing requires FLAG_ITEM; without it item is null and the log call below throws
            // NullPointerException.
            item = (K6_SendAlarmInfoStruct) getIntent().getSerializableExtra(FLAG_ITEM);
            L.e("YAN_ALARM_EDIT", item.toString());
            repeat = item.getWeek_repeat();
            // The stored name is a fixed, zero-padded byte field, so the text is cut at the first
            // NUL. For example, "Wake" followed by 16 zero bytes becomes "Wake".
            name = new String(item.getName());
            if (name.indexOf((byte) 0) != -1) {
                name = name.substring(0, name.indexOf((byte) 0));
            }
            L.e("YAN_ALARM_EDIT222", byteToWeekString(repeat) == null ? "" : byteToWeekString(repeat));
            min = item.getMin();
            hour = item.getHour();
        }
        tvRemindRepeat.setText(byteToWeekString(repeat));

        tvRemindName.setText(name);
        initHourAndMin();
    }

    //初始化时间
    private void initHourAndMin() {
        // The hour is used directly as the picked index because dataHour[i] is i formatted with
        // two digits; hour 7 selects "07". The minute picker at 105 relies on the same 0-based,
        // gap-free list.
        mHour.setDisplayedValuesAndPickedIndex(dataHour.toArray(new String[dataHour.size()]), hour, true);
        mHour.setShowCount(5);//显示5个
        mHour.setNormalTextColor(this.getResources().getColor(R.color.apx_icon_image));
        mHour.setSelectedTextColor(this.getResources().getColor(R.color.apx_icon_image));

        mMin.setDisplayedValuesAndPickedIndex(dataMin.toArray(new String[dataMin.size()]), min, true);
        mMin.setShowCount(5);//显示5个
        mMin.setNormalTextColor(this.getResources().getColor(R.color.apx_icon_image));
        mMin.setSelectedTextColor(this.getResources().getColor(R.color.apx_icon_image));
    }

    private void initView() {
        mHour = findViewById(R.id.npv_select_left);
        mMin = findViewById(R.id.npv_select_right);
        findViewById(R.id.btn_give_up).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.ll_remind_name).setOnClickListener(this);
        findViewById(R.id.ll_remind_repeat).setOnClickListener(this);
        tvRemindName = findViewById(R.id.tv_remind_name);
        tvRemindRepeat = findViewById(R.id.tv_remind_repeat);
        findViewById(R.id.tv_delete).setOnClickListener(this);
    }

    /*
     * 初始化数据
     */
    private void initList() {
        dataHour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            dataHour.add(String.format("%02d", i));
        }

        dataMin = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            dataMin.add(String.format("%02d", i));
        }
    }

    private void initDay() {
        days[0] = getString(R.string.CE_Sunday_repeat);
        days[1] = getString(R.string.CE_Monday_repeat);
        days[2] = getString(R.string.CE_Tuesday_repeat);
        days[3] = getString(R.string.CE_Wednesday_repeat);
        days[4] = getString(R.string.CE_Thursday_repeat);
        days[5] = getString(R.string.CE_Friday_repeat);
        days[6] = getString(R.string.CE_Saturday_repeat);
        days[7] = "";
    }



    /**
     * 删除
     */
    private void showDeleteDialog() {
        CustomDialog dialog = new CustomDialog(ConfigAlarmActivity.this);
        dialog.setText(getString(R.string.CE_RemoveAlarm), getString(R.string.CE_RemoveAlarmInfo),
                getString(R.string.select_picture_cancel), getString(R.string.Comment_sure));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // A delete result carries no item; the caller has only position and isEdit to find
                // the alarm.
                i.putExtra(FLAG_CHANGE, 2);
                i.putExtra(FLAG_POSITION, position);
                i.putExtra(FLAG_EDIT, isEdit);
                ConfigAlarmActivity.this.setResult(RESULT_OK, i);
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_give_up:
                showGiveUpDialog();
                break;
            case R.id.btn_save:
                // Reverses the padding done in initList: the selected text "07" parses back to 7.
                hour = Integer.parseInt(mHour.getContentByCurrValue());
                min = Integer.parseInt(mMin.getContentByCurrValue());
                Intent intent = new Intent(ConfigAlarmActivity.this, ContactsSettingActivity.class);
                item.setHour((byte) hour);
                item.setMin((byte) min);
                item.setWeek_repeat(repeat);
                // The device field is exactly 20 bytes. The name is encoded with the platform
                // default charset, copied into a zero-filled array and cut at 20 bytes. For
                // example, "Alarm" becomes 5 bytes followed by 15 zeros, which the NUL trimming in
                // onCreate reads back as "Alarm".
                byte[] nameArr = name.getBytes();
                byte[] bytes = new byte[20];
                if (nameArr.length > 20) {
                    System.arraycopy(nameArr, 0, bytes, 0, 20);
                } else {
                    System.arraycopy(nameArr, 0, bytes, 0, nameArr.length);
                }
                item.setName(bytes);
                intent.putExtra(FLAG_ITEM, item);
                intent.putExtra(FLAG_EDIT, isEdit);
                intent.putExtra(FLAG_POSITION, position);
                // Edits are flagged with FLAG_CHANGE 1. New alarms carry no FLAG_CHANGE and are
                // switched on instead.
                if (isEdit) {
                    intent.putExtra(FLAG_CHANGE, 1);
                } else {
                    item.setSwitchState((byte) 1);
                }

                setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.ll_remind_name:
                showRemindNameDialog();
                break;
            case R.id.ll_remind_repeat:
                showRemindRepeatDialog();
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
        }
    }


    private void showRemindNameDialog() {
        RemindNameDialog dialog = new RemindNameDialog(this);
        dialog.setName(name);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("qob", "name: " + name + "  len " + name.length() + dialog.getName());
                // Only the confirm button copies the dialog's text into both the label and name;
                // cancel leaves the earlier name in place.
                tvRemindName.setText(dialog.getName());
                name = dialog.getName();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Modes 0–2 only change the label text and leave the repeat mask untouched. Mode 3 opens the
     * weekday dialog, which does update repeat.
     */
    private void showRepeatMODEDialog() {
        RepeatMODEDialog dialog = new RepeatMODEDialog(this);
        dialog.setMODE(MODE);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MODE = dialog.getMODE();
                switch (MODE) {
                    case 0:
                        tvRemindRepeat.setText(getString(R.string.CE_NoRepeat));
                        break;
                    case 1:
                        tvRemindRepeat.setText(getString(R.string.CE_WorkingDay));
                        break;
                    case 2:
                        tvRemindRepeat.setText(getString(R.string.CE_EveryDay));
                        break;
                    case 3:
                        showRemindRepeatDialog();
                        break;

                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void showRemindRepeatDialog() {
        RemindRepeatDialog dialog = new RemindRepeatDialog(this, false);
        dialog.setRepeat(repeat);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // repeat changes only on confirm, so cancelling keeps the mask that is written on
                // save.
                repeat = dialog.getRepeat();
                L.e("YAN_ALARM_REPEAT:", "" + (repeat & 0xFF));
                // A mask of exactly 0x80, with none of the seven weekday bits set, is stored as
                // 0x7F and shown with the no-repeat label.
                if ((repeat & 0xFF) == 128) {
                    repeat = (byte) 127;
                }
                tvRemindRepeat.setText(byteToWeekString(repeat));
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .titleBar(R.id.rootLayout).init();
    }


    /**
     * 放弃修改弹框提示
     */
    private void showGiveUpDialog() {
        CustomDialog customDialog = new CustomDialog(ConfigAlarmActivity.this);
        customDialog.setText(getString(R.string.CE_Discard_changes), getString(R.string.CE_Discard_info),
                getString(R.string.select_picture_cancel), getString(R.string.Comment_sure));

        customDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        customDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                // Finishes without setResult, so the caller receives RESULT_CANCELED and none of
                // the working copy is returned.
                finish();
            }
        });
        customDialog.show();
    }


    /**
     * 二进制数据转成星期几字符串
     */
    public String  byteToWeekString(byte weekByte) {
        // Masks 127 and 255, as reported by ByteUtil, get fixed labels. Any other mask lists the
        // days for bits 0–6, each followed by a space. For example, 0x22 has bits 1 and 5 set and
        // yields the Monday and Friday strings.
        if (ByteUtil.byteToInt(new byte[]{weekByte})==127){
            return getString(R.string.CE_NoRepeat);
        }else  if (ByteUtil.byteToInt(weekByte)==255){
            return getString(R.string.CE_EveryDay);
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                if (((weekByte >> i) & 0x1) == 1) {
                    stringBuilder.append(days[i]);
                    stringBuilder.append(" ");
                }
            }
            return stringBuilder.toString();
        }
    }

}
