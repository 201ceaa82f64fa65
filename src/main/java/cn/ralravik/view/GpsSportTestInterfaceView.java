/*
 * values holds each figure's display text by type index, and shown lists type indexes in display
 * order; the first entry is the large figure. Every setter updates values or shown and then calls
 * render, which rebuilds the grid of small figures from scratch. A tap moves an index to the front
 * of shown, so the new order persists through later data updates.
 */
package cn.ralravik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.evdarex.apexbit.R;
import cn.dradanor.entity.GpsSportTypeConfigItem;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.util.TimeUtil;
import cn.ralravik.util.UnitUtil;

/**
 * The live figures of a running workout: one large figure and the others small below it, three to
 * a row. The sport's test-interface config picks the figures by the types "length", "time",
 * "pace", "calorie", "heart", "step" (all of them when the sport has no config). Tapping a small
 * figure makes it the large one and asks the callback for the data again.
 */
public class GpsSportTestInterfaceView extends LinearLayout {
    /**
     * Index i here matches values[i] and case i in label, so the three must stay in the same
     * order.
     */
    private static final String[] TYPES = {"length", "time", "pace", "calorie", "heart", "step"};
    /**
     * Placeholder text shown until the first data arrives.
     */
    private final String[] values = {"0.00", "00:00:00", "00'00''", "0", "--", "0"};
    private final List<Integer> shown = new ArrayList<>();
    private final DinFontTextView mainValue;
    private final TextView mainLabel;
    private final GridLayout others;
    private GpsSportTestOnclickCallBack callBack;

    public interface GpsSportTestOnclickCallBack {
        void onCallBack();
    }

    public GpsSportTestInterfaceView(Context context) {
        this(context, null);
    }

    public GpsSportTestInterfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mainValue = new DinFontTextView(context);
        mainValue.setTextSize(64);
        mainLabel = new TextView(context);
        others = new GridLayout(context);
        others.setColumnCount(3);
        addView(mainValue);
        addView(mainLabel);
        addView(others, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts with all six types in order, so distance is the large figure.
        for (int i = 0; i < TYPES.length; i++) shown.add(i);
        render();
    }

    public void setCallBack(GpsSportTestOnclickCallBack callBack) {
        this.callBack = callBack;
    }

    public void configSummaryDisplay(GpsSportTypeConfigItem config) {
        List<GpsSportTypeConfigItem.HistorySummaryDisplayBean> display = config.getTestInterfaceDisplay();
        // A null list keeps the current order. An empty list empties shown, and render then leaves
        // the old large figure with no small ones.
        if (display == null) return;
        shown.clear();
        for (int i = 0; i < TYPES.length; i++) {
            // The order follows TYPES, not the config list, and any order set by taps is lost.
            if (GpsSportTypeConfigItem.hasConfig(TYPES[i], display)) shown.add(i);
        }
        render();
    }

    public void setDevMixSport(DevMixSport sport) {
        if (sport == null) return;
        values[0] = String.format("%.2f", UnitUtil.getDistance(sport.getDistance()));
        // Speed is multiplied by 3.6 before the pace conversion; with speed in m/s this gives
        // km/h, so 2.5 becomes 9.
        values[2] = UnitUtil.km_h2Avgpace(sport.getSpeed() * 3.6f);
        values[3] = TimeUtil.tranK2(sport.getCalorie());
        // A zero or negative average heart rate shows "--".
        values[4] = sport.getAvgHeart() > 0 ? "" + sport.getAvgHeart() : "--";
        values[5] = "" + sport.getCount();
        render();
    }

    public void setTime(String time) {
        // The time is stored as the caller's text, with no formatting.
        values[1] = time;
        render();
    }

    private String label(int type) {
        switch (type) {
            case 0: return UnitUtil.getDistanceUnit();
            case 1: return getContext().getString(R.string.gps_summary_time);
            case 2: return getContext().getString(R.string.gps_summary_pace);
            case 3: return getContext().getString(R.string.Comment_CalorieBig);
            case 4: return getContext().getString(R.string.Comment_Bpm);
            default: return getContext().getString(R.string.liu_steps);
        }
    }

    private void render() {
        // Old items are dropped on each call, so each click listener holds positions that match
        // the current shown list.
        others.removeAllViews();
        if (shown.isEmpty()) return;
        mainValue.setText(values[shown.get(0)]);
        mainLabel.setText(label(shown.get(0)));
        for (int n = 1; n < shown.size(); n++) {
            // n is copied because the listener needs a final value; it stays correct because every
            // change to shown is followed by a rebuild.
            final int index = n;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            TextView value = new DinFontTextView(getContext());
            value.setTextSize(24);
            value.setText(values[shown.get(n)]);
            TextView label = new TextView(getContext());
            label.setText(label(shown.get(n)));
            item.addView(value);
            item.addView(label);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With shown [0,1,2,3,4,5], tapping n=2 removes type 2 (pace) and inserts it
                    // at the front, giving [2,0,1,3,4,5]; pace becomes large and distance joins
                    // the grid.
                    shown.add(0, shown.remove(index));
                    render();
                    // The callback runs after the rebuild, so data it pushes lands in the new
                    // layout.
                    if (callBack != null) callBack.onCallBack();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Width 0 with column weight 1 makes the three columns share the width equally.
            params.width = 0;
            others.addView(item, params);
        }
    }
}
