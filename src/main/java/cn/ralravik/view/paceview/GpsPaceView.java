/*
 * Draws a bar chart of pace values with a time label at each end. setDatas copies the points into
 * the view's own list, formats the start and end times once and asks for a redraw. onDraw then
 * scales every bar against the largest pace in that list.
 */
package cn.ralravik.view.paceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.evdarex.apexbit.R;
import cn.ralravik.data.sql.entity.GpsStepInfoPoint;

/**
 * The pace of a workout as bars in the order of its points, each as high as its value against the
 * highest one, with the start and end times of the workout below the first and the last bar.
 */
public class GpsPaceView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<GpsStepInfoPoint> points = new ArrayList<>();
    /**
     * Formatted HH:mm labels, empty until setDatas runs.
     */
    private String start = "", end = "";

    public GpsPaceView(Context context) {
        this(context, null);
    }

    public GpsPaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDatas(List<GpsStepInfoPoint> datas, long startTime, long endTime) {
        points.clear();
        // Later adds or removals on the caller's list do not change what is drawn.
        points.addAll(datas);
        // Uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        start = format.format(new Date(startTime));
        end = format.format(new Date(endTime));
        // Makes the view visible even if a caller hid it earlier.
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 160 dp of height; resolveSize keeps it unless the parent's spec is exact or
        // allows less.
        int height = (int) (160 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A band at the bottom, 1.5 times the text size, is kept free for the time labels; the
        // bars stand on its top edge.
        float textHeight = paint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - textHeight;
        float max = 0;
        for (GpsStepInfoPoint point : points) max = Math.max(max, point.getPace());
        // With no points, or no positive pace, nothing is drawn, not even the time labels, and the
        // division by max below never sees zero.
        if (points.isEmpty() || max <= 0) return;
        // Each point gets an equal slot, and a bar leaves 15% of its slot empty on each side: with
        // width 300 and 10 points a slot is 30 and the first bar spans 4.5 to 25.5.
        float slot = getWidth() / (float) points.size();
        paint.setColor(getResources().getColor(R.color.apx_icon_image));
        for (int i = 0; i < points.size(); i++) {
            // Negative paces count as zero height. With chartHeight 100 and max 10, a pace of 5
            // gives top 50, a bar half as tall as the highest.
            float top = chartHeight * (1 - Math.max(0, points.get(i).getPace()) / max);
            canvas.drawRect(i * slot + slot * 0.15f, top, (i + 1) * slot - slot * 0.15f, chartHeight, paint);
        }
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.LEFT);
        // The baseline is lifted by the descent so the lowest pixels of the text sit on the bottom
        // edge.
        canvas.drawText(start, 0, getHeight() - paint.descent(), paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(end, getWidth(), getHeight() - paint.descent(), paint);
    }
}
