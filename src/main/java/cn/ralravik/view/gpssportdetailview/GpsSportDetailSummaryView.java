/*
 * Builds six value-over-label cells in a three-column grid, lets the caller fill each value and
 * hides cells on request. The arrays items and values share the index of TYPES, so index 0 is time
 * and 5 is heart rate. The setters write by those fixed indices and configSummaryDisplay hides by
 * them, so the order of TYPES, the label array and the setters must stay in step.
 */
package cn.ralravik.view.gpssportdetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evdarex.apexbit.R;
import cn.dradanor.entity.GpsSportTypeConfigItem;
import cn.ralravik.view.DinFontTextView;

/**
 * The figures of a finished workout, three to a row: time, pace, steps, cadence, calories and
 * heart rate, each a value over its label. The sport's history display config hides the ones it
 * does not list as shown, by the types "time", "pace", "step", "stepFrequency", "calorie",
 * "heart".
 */
public class GpsSportDetailSummaryView extends GridLayout {
    /**
     * Type keys asked of the display config; the position of a key here fixes the position of its
     * cell in the grid and in items and values.
     */
    private static final String[] TYPES = {"time", "pace", "step", "stepFrequency", "calorie", "heart"};
    private final LinearLayout[] items = new LinearLayout[TYPES.length];
    private final TextView[] values = new TextView[TYPES.length];

    public GpsSportDetailSummaryView(Context context) {
        this(context, null);
    }

    public GpsSportDetailSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        // Labels in the same order as TYPES, one per cell.
        String[] labels = {context.getString(R.string.gps_summary_time), context.getString(R.string.gps_summary_pace),
                context.getString(R.string.liu_steps), context.getString(R.string.gps_summary_cadence),
                context.getString(R.string.gps_summary_calorie), context.getString(R.string.Comment_Bpm)};
        for (int i = 0; i < TYPES.length; i++) {
            items[i] = new LinearLayout(context);
            items[i].setOrientation(LinearLayout.VERTICAL);
            items[i].setGravity(Gravity.CENTER);
            // 24 pixels above and below, not scaled by density.
            items[i].setPadding(0, 24, 0, 24);
            values[i] = new DinFontTextView(context);
            // Placeholder shown until the matching setter is called.
            values[i].setText("--");
            // Size in sp, the default unit of setTextSize.
            values[i].setTextSize(20);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            items[i].addView(values[i]);
            items[i].addView(label);
            // Weight 1 on both the row and column specs, with zero width, makes the three cells of
            // a row share its width equally.
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(items[i], params);
        }
    }

    public void configSummaryDisplay(GpsSportTypeConfigItem config) {
        if (config == null) return;
        for (int i = 0; i < TYPES.length; i++) {
            // This only hides: a cell the config lists is left as it is, so a cell hidden earlier
            // is not shown again here. A null config returns above and leaves every cell
            // unchanged.
            if (!config.isDisplayBeanByType(TYPES[i])) {
                items[i].setVisibility(GONE);
            }
        }
    }

    public void setTime(String time) {
        values[0].setText(time);
    }

    public void setPace(String pace) {
        values[1].setText(pace);
    }

    public void setStep(String step) {
        values[2].setText(step);
    }

    public void setStepFrequency(String stepFrequency) {
        values[3].setText(stepFrequency);
    }

    public void setCalorie(CharSequence calorie) {
        values[4].setText(calorie);
    }

    public void setHeart(String heart) {
        values[5].setText(heart);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; only pace, steps and cadence have such setters.
     */
    public void setPaceVisibility(int visibility) {
        items[1].setVisibility(visibility);
    }

    public void setStepVisibility(int visibility) {
        items[2].setVisibility(visibility);
    }

    public void setStepFrequencyVisibility(int visibility) {
        items[3].setVisibility(visibility);
    }
}
