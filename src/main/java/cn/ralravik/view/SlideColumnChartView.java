package cn.ralravik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import cn.evdarex.apexbit.R;

/**
 * A row of columns that slides sideways under a fixed centre; the column at the centre is the
 * selected one, drawn in the accent colour and reported to the OnScaleListener whenever it
 * changes. The data type sets the columns: 1 the 24 hours of a day (0-23), 2 the 7 days of a
 * week, 3 the 31 days of a month, 4 the 12 months of a year (each counted from 1). Columns stand
 * on the bottom edge, or hang from the top with Gravity.TOP, each indicateWidth wide with
 * indicatePadding on both sides, numbered when withText is on. With autoAlign on, a released
 * drag settles on the nearest column.
 */
public class SlideColumnChartView extends View {
    private static final int[] COUNTS = {24, 7, 31, 12};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private int dataType = 1;
    private int gravity = Gravity.BOTTOM;
    private int indicateWidth, indicatePadding;
    private boolean withText = true;
    private boolean autoAlign = true;
    /** Distance in pixels of the centre from the middle of the first column. */
    private int offset;
    private int selected = -1;
    private float lastX;
    private OnScaleListener onScaleListener;

    public interface OnScaleListener {
        void onScaleChanged(int value);
    }

    public SlideColumnChartView(Context context) {
        this(context, null);
    }

    public SlideColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        indicateWidth = (int) (16 * density);
        indicatePadding = (int) (8 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        scroller = new Scroller(context);
    }

    private int count() {
        return COUNTS[Math.max(1, Math.min(4, dataType)) - 1];
    }

    private int step() {
        return indicateWidth + 2 * indicatePadding;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
        moveTo(offset);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setOnScaleListener(OnScaleListener onScaleListener) {
        this.onScaleListener = onScaleListener;
    }

    public void setIndicateWidth(int indicateWidth) {
        this.indicateWidth = indicateWidth;
        moveTo(selected * step());
    }

    public void setIndicatePadding(int indicatePadding) {
        this.indicatePadding = indicatePadding;
        moveTo(selected * step());
    }

    public boolean isWithText() {
        return withText;
    }

    public void setWithText(boolean withText) {
        this.withText = withText;
        invalidate();
    }

    public boolean isAutoAlign() {
        return autoAlign;
    }

    public void setAutoAlign(boolean autoAlign) {
        this.autoAlign = autoAlign;
    }

    /**
     * Slides the given column, counted from 0, to the centre.
     */
    public void smoothScrollTo(int position) {
        int target = Math.max(0, Math.min(count() - 1, position)) * step();
        scroller.forceFinished(true);
        scroller.startScroll(offset, 0, target - offset, 0);
        invalidate();
    }

    private void moveTo(int newOffset) {
        offset = Math.max(0, Math.min((count() - 1) * step(), newOffset));
        int index = Math.round(offset / (float) step());
        if (index != selected) {
            selected = index;
            if (onScaleListener != null) onScaleListener.onScaleChanged(index);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo((int) (offset + lastX - event.getX()));
                lastX = event.getX();
                break;
            default:
                if (autoAlign) smoothScrollTo(selected);
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = withText ? paint.getTextSize() * 1.5f : 0;
        float columnHeight = (getHeight() - textHeight) * 0.8f;
        boolean top = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        for (int i = 0; i < count(); i++) {
            float x = getWidth() / 2f + i * step() - offset;
            if (x < -step() || x > getWidth() + step()) continue;
            paint.setColor(i == selected ? getResources().getColor(R.color.apx_icon_image) : Color.LTGRAY);
            float y0 = top ? textHeight : getHeight() - textHeight - columnHeight;
            canvas.drawRect(x - indicateWidth / 2f, y0, x + indicateWidth / 2f, y0 + columnHeight, paint);
            if (withText) {
                paint.setColor(Color.GRAY);
                float y = top ? paint.getTextSize() : getHeight() - paint.descent();
                canvas.drawText(String.valueOf(dataType == 1 ? i : i + 1), x, y, paint);
            }
        }
    }
}
