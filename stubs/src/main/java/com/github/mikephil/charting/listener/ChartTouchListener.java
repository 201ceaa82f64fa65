// Stand-in for the MPAndroidChart library's touch handling; only its gesture names are used.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    public enum ChartGesture { NONE }
}
