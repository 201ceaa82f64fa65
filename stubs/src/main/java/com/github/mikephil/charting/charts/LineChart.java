// Stand-in for the MPAndroidChart library's line chart: each data set drawn as a line over the left and bottom axes, with their labels and grid.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends Chart<LineData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * Never drawn, whatever its settings, whereas the library draws a right axis unless it is
     * disabled.
     */
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    // The chart always shows its whole range and takes no gestures, so these settings change nothing.

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setBorderColor(int color) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void moveViewToX(float xValue) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float space = yMax - yMin;
        yMin = mAxisLeft.getAxisMinimum(yMin - space * mAxisLeft.getSpaceBottom() / 100f);
        yMax = mAxisLeft.getAxisMaximum(yMax + space * mAxisLeft.getSpaceTop() / 100f);
        xMin = mXAxis.getAxisMinimum(xMin);
        xMax = mXAxis.getAxisMaximum(xMax);
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        // The margins are fixed here, whereas the library measures the axis labels to size them.
        float left = mAxisLeft.isEnabled() ? dp(36) : dp(8);
        float top = dp(8), right = getWidth() - dp(12);
        float bottom = getHeight() - (mXAxis.isEnabled() ? dp(20) : dp(8));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        if (mAxisLeft.isEnabled()) {
            int count = Math.max(2, mAxisLeft.getLabelCount());
            mTextPaint.setColor(mAxisLeft.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(mAxisLeft.getGridColor());
            if (mAxisLeft.getGridDash() != null) {
                float[] dash = mAxisLeft.getGridDash();
                paint.setPathEffect(new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            }
            // The labels split the padded range into equal steps from bottom to top, whereas the
            // library rounds the step to a round number unless the label count is forced.
            for (int i = 0; i < count; i++) {
                float value = yMin + i * (yMax - yMin) / (count - 1);
                float y = bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(left, y, right, y, paint);
                }
                canvas.drawText(mAxisLeft.getFormattedLabel(value), left - dp(4), y + mTextPaint.getTextSize() / 3, mTextPaint);
            }
            paint.setPathEffect(null);
        }
        // The x axis is always drawn along the bottom, without vertical grid lines, whereas the
        // library places it at the top by default and draws its grid lines unless they are turned
        // off.
        if (mXAxis.isEnabled()) {
            paint.setColor(mXAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            canvas.drawLine(left, bottom, right, bottom, paint);
            int count = Math.max(2, mXAxis.getLabelCount());
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                float value = xMin + i * (xMax - xMin) / (count - 1);
                String label = mXAxis.getFormattedLabel(value);
                float half = mTextPaint.measureText(label) / 2;
                float x = Math.min(getWidth() - half, left + (value - xMin) / (xMax - xMin) * (right - left));
                canvas.drawText(label, x, bottom + mTextPaint.getTextSize() + dp(4), mTextPaint);
            }
        }
        mLinePaint.setStrokeWidth(dp(1.5f));
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            int i = 0;
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - xMin) / (xMax - xMin) * (right - left);
                float y = bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top);
                if (i++ == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // Only the line is drawn, in the set's first colour and at a fixed 1.5 dp width,
            // whereas the library also draws a circle and a value label at each entry by default.
            mLinePaint.setColor(set.getColor(0));
            canvas.drawPath(path, mLinePaint);
        }
    }
}
