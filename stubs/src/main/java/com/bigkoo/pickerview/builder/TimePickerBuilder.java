// Stand-in for the bigkoo Android-PickerView library's time picker builder: a bottom dialog with year, month and day wheels inside a date range.
package com.bigkoo.pickerview.builder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private int cancelColor = Color.GRAY;
    private int submitColor = Color.BLUE;
    private String cancelText = "Cancel";
    private String submitText = "OK";
    private int contentTextSize = 18;
    private String[] labels = {"", "", ""};
    private Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sizeSp) {
        contentTextSize = sizeSp;
        return this;
    }

    /** Year, month, day, hours, minutes, seconds; only the first three have wheels here. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day};
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        final Calendar start = startDate != null ? startDate : new GregorianCalendar(1900, 0, 1);
        final Calendar end = endDate != null ? endDate : new GregorianCalendar(2100, 11, 31);
        // The picker is shown in a Dialog at the bottom of the screen, whereas the library by
        // default adds its picker to the activity's decor view.
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(cancelText, cancelColor);
        TextView submit = button(submitText, submitColor);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit.setGravity(Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(wheels, labels[0]);
        final NumberPicker month = wheel(wheels, labels[1]);
        final NumberPicker day = wheel(wheels, labels[2]);
        root.addView(wheels);

        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        Calendar initial = date.before(start) ? start : date.after(end) ? end : date;
        year.setValue(initial.get(Calendar.YEAR));
        final Runnable bound = new Runnable() {
            @Override
            public void run() {
                // The month and day wheels keep to the range at its first and last year and month.
                int y = year.getValue();
                month.setMinValue(y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1);
                month.setMaxValue(y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
                int m = month.getValue();
                boolean first = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1;
                boolean last = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1;
                day.setMinValue(first ? start.get(Calendar.DAY_OF_MONTH) : 1);
                day.setMaxValue(last ? end.get(Calendar.DAY_OF_MONTH)
                        : new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        month.setMaxValue(12);
        month.setMinValue(1);
        month.setValue(initial.get(Calendar.MONTH) + 1);
        day.setMaxValue(31);
        day.setMinValue(1);
        day.setValue(initial.get(Calendar.DAY_OF_MONTH));
        bound.run();
        NumberPicker.OnValueChangeListener rebound = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                bound.run();
            }
        };
        year.setOnValueChangedListener(rebound);
        month.setOnValueChangedListener(rebound);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTimeSelect(new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue()).getTime(), v);
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return new TimePickerView(dialog);
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private NumberPicker wheel(LinearLayout wheels, String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize, context.getResources().getDisplayMetrics()));
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.BLACK);
        wheels.addView(text);
        return picker;
    }
}
