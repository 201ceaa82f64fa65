// Stand-in for the MPAndroidChart library's chart data: the data sets a chart shows.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<T> mDataSets;
    private IAxisValueFormatter mValueFormatter;
    private int mValueTextColor = Color.BLACK;

    @SafeVarargs
    public ChartData(T... dataSets) {
        // A fixed-size list over the array, with no bounds worked out; the library copies the sets
        // and computes their minimum and maximum.
        mDataSets = Arrays.asList(dataSets);
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
