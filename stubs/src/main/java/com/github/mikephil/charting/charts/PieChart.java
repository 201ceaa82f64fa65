// Stand-in for the MPAndroidChart library's pie chart: a ring of slices in the data set's colours, with the centre text in its hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSizeSp = 12f;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private float mRotationAngle = 270f;
    private boolean mUsePercentValues;
    private boolean mDrawSliceText = true;
    private float mTransparentCircleRadius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlicePaint.setStyle(Paint.Style.STROKE);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text.toString();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextSize(float sizeSp) {
        mCenterTextSizeSp = sizeSp;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    // No values or slice labels are drawn here, so these are only kept.

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - dp(4);
        float inner = radius * mHoleRadius / 100f;
        // Each slice is a stroke between the hole and the rim, so the hole shows what is behind.
        float ring = (radius + inner) / 2f;
        mSlicePaint.setStrokeWidth(radius - inner);
        RectF oval = new RectF(cx - ring, cy - ring, cx + ring, cy + ring);
        float total = 0;
        for (PieDataSet set : mData.getDataSets()) {
            for (PieEntry e : set.getEntries()) {
                total += e.getY();
            }
        }
        float angle = mRotationAngle;
        for (PieDataSet set : mData.getDataSets()) {
            int i = 0;
            for (PieEntry e : set.getEntries()) {
                float sweep = total > 0 ? 360f * e.getY() / total : 0;
                mSlicePaint.setColor(set.getColor(i++));
                canvas.drawArc(oval, angle, sweep, false, mSlicePaint);
                angle += sweep;
            }
        }
        Paint hole = new Paint(Paint.ANTI_ALIAS_FLAG);
        hole.setColor(mHoleColor);
        canvas.drawCircle(cx, cy, inner, hole);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(mCenterTextColor);
        text.setTextSize(sp(mCenterTextSizeSp));
        text.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mCenterText, cx, cy + text.getTextSize() / 3, text);
    }
}
