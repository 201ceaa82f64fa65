/*
 * Draws a ring sized to the shorter side of the view and centred in it. setProgress stores a
 * clamped percentage and asks for a redraw. onDraw works out the stroke and bounds again on every
 * pass, so a change of view size needs no extra call.
 */
package cn.ralravik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.evdarex.apexbit.R;

/**
 * The home tab's step ring: a full background ring and, from twelve o'clock clockwise, an arc for
 * the progress in percent. Values above 100 draw a full ring.
 */
public class CircularProgressView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(context.getResources().getColor(R.color.homebg));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(context.getResources().getColor(R.color.apx_icon_image));
    }

    public void setProgress(int progress) {
        // Input is clamped to 0..100, so -5 becomes 0 and 150 becomes 100, and the sweep stays
        // between 0 and 360 degrees.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the shorter side, so a 200 px side gives a 20 px ring.
        float stroke = size / 10f;
        bgPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke because a stroke is centred on the oval's edge. For
        // a 300x200 view: size 200, stroke 20, left 50+10=60, top 0+10=10, and the oval runs
        // 60..240 by 10..190.
        float left = (getWidth() - size) / 2f + stroke / 2;
        float top = (getHeight() - size) / 2f + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        if (progress > 0) {
            // -90 degrees is twelve o'clock in Canvas angles, and each percent is 3.6 degrees, so
            // 25 sweeps 90 degrees to three o'clock.
            canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
        }
    }
}
