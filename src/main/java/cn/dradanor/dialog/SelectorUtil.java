/*
 * Shows a date picker from the pickerview library, styled with the app's colour and cancel and
 * confirm texts, and reports the result through OnTimePickerListener. initDate sets the starting
 * selection, and startDate and endDate bound what can be picked. On confirm, the chosen Date is
 * passed along with its year, month and day, each formatted separately by DateUtils with the
 * "yyyy", "MM" and "dd" patterns. Closing the picker calls onDismiss. A null listener is allowed,
 * since both callbacks check for it.
 */
package cn.dradanor.dialog;

import android.content.Context;
import android.view.View;

import cn.evdarex.apexbit.R;
import cn.ralravik.listener.OnTimePickerListener;
import cn.dradanor.utils.DateUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class SelectorUtil {
    public static void showTimePicker(Context context,Calendar initDate,Calendar startDate,Calendar endDate, final OnTimePickerListener onTimePickerListener){
        TimePickerView timePickerView;
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //格式化输出
                if(null!=onTimePickerListener)
                    onTimePickerListener.onTimeSelect(date, DateUtils.formatDataTime(date.getTime(), "yyyy"), DateUtils.formatDataTime(date.getTime(), "MM"), DateUtils.formatDataTime(date.getTime(), "dd"));
            }
        })
                .setCancelColor(context.getResources().getColor(R.color.apx_icon_image))
                .setContentTextSize(23)
                .setSubmitColor(context.getResources().getColor(R.color.apx_icon_image))
                .setCancelText(context.getResources().getString(R.string.select_picture_cancel))
                .setSubmitText(context.getResources().getString(R.string.Comment_sure))
                .setLabel(context.getResources().getString(R.string.Comment_Year), context.getResources().getString(R.string.Month), context.getResources().getString(R.string.Day), "时", "分", "秒")
                .setDate(initDate)
                .setRangDate(startDate,endDate)
                .build();
        timePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (null!=onTimePickerListener)
                    onTimePickerListener.onDismiss();
            }
        });
        timePickerView.show();
    }
}
