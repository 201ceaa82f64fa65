/*
 * Keeps the scale position as offset, clamped to 0..maxOffset. setValue derives the range and the
 * offset, touch events and the Scroller move it through moveTo, and onDraw places ticks relative
 * to it. The picked value is always minValue plus a whole number of steps. setValue must be called
 * before the ruler shows any ticks, since totalLine starts at 0.
 */
package cn.ralravik.FirstProfile.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import cn.evdarex.apexbit.R;

/**
 * A horizontal ruler for picking a number: a tick for each step between the minimum and the
 * maximum, a longer one with its number every ten steps, and the picked value under the fixed
 * centre line. Dragging or flinging moves the scale; on release it settles on the nearest step.
 * Each new value, and the one set through setValue, is reported to the OnValueChangeListener.
 */
public class RulerView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so it is non-null only
     * during a gesture.
     */
    private VelocityTracker velocityTracker;
    /**
     * Distance between ticks: 10 dp, in pixels.
     */
    private final float lineSpace;
    private float minValue, maxValue, perValue = 1, selectorValue;
    private int totalLine;
    /** Distance in pixels of the centre line from the first tick. */
    private float offset, maxOffset;
    private float lastX;
    private OnValueChangeListener listener;

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineSpace = 10 * density;
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        scroller = new Scroller(context);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.perValue = perValue;
        // For example, min 30, max 200 and per 0.5 give 340 steps, so totalLine is 341.
        totalLine = Math.round((maxValue - minValue) / perValue) + 1;
        maxOffset = (totalLine - 1) * lineSpace;
        // Stops any running fling, so computeScroll does not carry the scale away from the new
        // value.
        scroller.forceFinished(true);
        // A value outside the range picks the nearest end. For example, 60 with min 30 and per 0.5
        // sits 60 ticks in, at 60 * lineSpace.
        offset = Math.max(0, Math.min(maxOffset, (selectorValue - minValue) / perValue * lineSpace));
        // Snaps to a tick, and the listener is called here even if the value did not change.
        this.selectorValue = minValue + Math.round(offset / lineSpace) * perValue;
        invalidate();
        if (listener != null) listener.onValueChange(this.selectorValue);
    }

    private void moveTo(float newOffset) {
        offset = Math.max(0, Math.min(maxOffset, newOffset));
        float value = minValue + Math.round(offset / lineSpace) * perValue;
        // Only a change is reported, so dragging within the same tick is silent.
        if (value != selectorValue) {
            selectorValue = value;
            if (listener != null) listener.onValueChange(value);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left (x falling) raises offset, toward higher values.
                moveTo(offset + lastX - event.getX());
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Faster than 1000 px/s counts as a fling. The velocity is negated because offset
                // grows as the finger moves left, and the Scroller keeps within 0..maxOffset.
                if (Math.abs(velocity) > 1000) {
                    scroller.fling((int) offset, 0, -velocity, 0, 0, (int) maxOffset, 0, 0);
                    invalidate();
                } else {
                    // A slow release snaps straight to the nearest tick.
                    moveTo(Math.round(offset / lineSpace) * lineSpace);
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // moveTo invalidates, and each redraw calls computeScroll again, so the fling runs frame
        // by frame. When it ends, the scale snaps to the nearest tick.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
            if (scroller.isFinished()) {
                moveTo(Math.round(offset / lineSpace) * lineSpace);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float height = getHeight();
        // Skips ticks left of the view. For example, offset 500, centre 200 and lineSpace 20 start
        // at tick 15, drawn at x 0.
        int first = Math.max(0, (int) ((offset - centre) / lineSpace));
        for (int i = first; i < totalLine; i++) {
            float x = centre + i * lineSpace - offset;
            if (x > getWidth()) break;
            // Every tenth step gets half the height, every fifth a third, and the rest a fifth.
            float length = i % 10 == 0 ? height / 2 : i % 5 == 0 ? height / 3 : height / 5;
            canvas.drawLine(x, 0, x, length, linePaint);
            if (i % 10 == 0) {
                // Labels are rounded to whole numbers, so fractional values show rounded.
                canvas.drawText(String.valueOf(Math.round(minValue + i * perValue)), x, height - textPaint.descent(), textPaint);
            }
        }
        // Borrows linePaint for the centre line with the accent colour at triple width, then
        // restores grey and the width so the next draw starts the same.
        linePaint.setColor(getResources().getColor(R.color.apx_icon_image));
        linePaint.setStrokeWidth(linePaint.getStrokeWidth() * 3);
        canvas.drawLine(centre, 0, centre, height * 2 / 3, linePaint);
        linePaint.setStrokeWidth(linePaint.getStrokeWidth() / 3);
        linePaint.setColor(Color.GRAY);
    }
}
