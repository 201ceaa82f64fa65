// Stand-in for the MPAndroidChart library's viewport; these charts always show the whole range, so it only keeps the zoom limit.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    private float mMaxScaleX = Float.MAX_VALUE;

    public void setMaximumScaleX(float xScale) {
        mMaxScaleX = xScale;
    }
}
