// Stand-in for the MPAndroidChart library's axis: its range, labels, grid and formatter, as LineChart draws them.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    int mAxisLineColor = Color.GRAY;
    float mAxisLineWidth = 1f;
    int mGridColor = Color.GRAY;
    boolean mDrawGridLines = true;
    float[] mGridDash;
    Float mAxisMinimum;
    Float mAxisMaximum;
    int mLabelCount = 6;
    float mGranularity;
    IAxisValueFormatter mValueFormatter;

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        // The width is stored as given, while the library converts it from dp to pixels.
        mAxisLineWidth = width;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public void setLabelCount(int count) {
        // Any count is kept as given, while the library clamps the label count to between 2 and
        // 25.
        mLabelCount = count;
    }

    /** The labels are always spread evenly over the range here, so force changes nothing. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public float[] getGridDash() {
        return mGridDash;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** The given minimum, or else the fallback (the data's). */
    public float getAxisMinimum(float fallback) {
        return mAxisMinimum != null ? mAxisMinimum : fallback;
    }

    public float getAxisMaximum(float fallback) {
        return mAxisMaximum != null ? mAxisMaximum : fallback;
    }

    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
