/*
 * Debug screen for tuning a SlideColumnChartView by hand. init runs after the layout is set. It
 * finds the chart and its controls, sets the chart's data type, then wires each control to one
 * chart setter. Text fields act on every change that leaves them non-empty, parsing the whole text
 * as an integer. Buttons switch the gravity. Checkboxes are first synced from the chart and then
 * toggle text display and auto-align.
 */
package cn.ralravik.debug;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import cn.evdarex.apexbit.R;
import cn.ralravik.view.SlideColumnChartView;

/**
 * A plain Activity, so none of the Bluetooth base-activity handling applies here.
 */
public class TestRulerViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_rulerview_activity);
        // Needs the layout from setContentView, since every lookup inside uses findViewById.
        init();
    }

    /**
     * Scrolls the chart back to position 0.
     */
    private void initView(){
        final SlideColumnChartView columnChartView = findViewById(R.id.ruler_view);
        // Position 0 is passed straight to the chart's smooth scroll.
        columnChartView.smoothScrollTo(0);

    }

    private void init() {
        final SlideColumnChartView slideColumnChartView = findViewById(R.id.ruler_view);
        EditText etPos = findViewById(R.id.et_pos);
        EditText etValue = findViewById(R.id.et_value);
        EditText etIndicateWidth = findViewById(R.id.et_indicate_width);
        EditText etIndicatePadding = findViewById(R.id.et_indicate_padding);
        CheckBox cbWithText = findViewById(R.id.cb_with_text);
        CheckBox cbAutoAlign = findViewById(R.id.cb_auto_align);
        Button btnTop = findViewById(R.id.btn_top);
        Button btnBottom = findViewById(R.id.btn_bottom);

        slideColumnChartView.setDataType(4);

        // Gravity changes take effect on each tap, and nothing else reads these buttons.
        btnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideColumnChartView.setGravity(Gravity.TOP);
            }
        });
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideColumnChartView.setGravity(Gravity.BOTTOM);
            }
        });

        slideColumnChartView.setOnScaleListener(new SlideColumnChartView.OnScaleListener() {
            @Override
            public void onScaleChanged(int value) {

            }
        });

        etPos.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field is skipped because Integer.valueOf would throw on empty text.
                // Typing "12" scrolls to 1 and then to 12.
                if (TextUtils.isEmpty(s)) return;
                slideColumnChartView.smoothScrollTo(Integer.valueOf(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Does the same smoothScrollTo as the position field, so the chart follows whichever field
        // was edited last.
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same empty-text guard as the position field, for the same reason.
                if (TextUtils.isEmpty(s)) return;
                slideColumnChartView.smoothScrollTo(Integer.valueOf(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etIndicateWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) return;
                // Applied on every keystroke, so typing "25" sets the width to 2 and then to 25.
                slideColumnChartView.setIndicateWidth(Integer.valueOf(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etIndicatePadding.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) return;
                // Padding follows the same per-keystroke parse as the width field.
                slideColumnChartView.setIndicatePadding(Integer.valueOf(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Syncing before the listeners are attached means these setChecked calls do not write back
        // into the chart.
        cbWithText.setChecked(slideColumnChartView.isWithText());
        cbAutoAlign.setChecked(slideColumnChartView.isAutoAlign());

        cbWithText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                slideColumnChartView.setWithText(isChecked);
            }
        });
        cbAutoAlign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                slideColumnChartView.setAutoAlign(isChecked);
            }
        });
    }

}
