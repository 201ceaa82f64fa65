package cn.ralravik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.evdarex.apexbit.R;

/**
 * One reading as a vertical bar on a fixed scale from min (bottom) to max (top): blood pressure
 * spans from the diastolic to the systolic value, blood oxygen from the bottom to the value.
 * Values outside the scale are drawn at its ends.
 */
public class V2BloodPressureItemView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 1, min, high, low;

    public V2BloodPressureItemView(Context context) {
        this(context, null);
    }

    public V2BloodPressureItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int max, int min, int systolic, int diastolic) {
        this.max = max;
        this.min = min;
        this.high = systolic;
        this.low = diastolic;
        invalidate();
    }

    public void setValueOxygen(int max, int min, int value) {
        setValue(max, min, value, min);
    }

    private float y(int value) {
        float f = (Math.max(min, Math.min(max, value)) - min) / (float) (max - min);
        return getPaddingTop() + (1 - f) * (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / 4f;
        float r = w / 2;
        rect.set(getWidth() / 2f - r, getPaddingTop(), getWidth() / 2f + r, getHeight() - getPaddingBottom());
        paint.setColor(getResources().getColor(R.color.homebg));
        canvas.drawRoundRect(rect, r, r, paint);
        rect.top = y(high);
        rect.bottom = y(low);
        paint.setColor(getResources().getColor(R.color.apx_icon_image));
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
