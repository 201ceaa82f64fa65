package cn.ralravik.activity.history_gps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of texts: showCount rows, the picked one in the middle in the selected colour, the
 * others above and below it in the normal colour. Dragging moves the wheel; on release it settles
 * on the nearest text. A picked index outside the texts is taken as the nearest end.
 */
public class PlanPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] values = new String[0];
    private int showCount = 3;
    private int normalTextColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    /** The wheel's position in rows; the picked text is the nearest whole row. */
    private float position;
    private float lastY;

    public PlanPickerView(Context context) {
        this(context, null);
    }

    public PlanPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDisplayedValuesAndPickedIndex(String[] values, int pickedIndex, boolean needRefresh) {
        this.values = values;
        position = Math.max(0, Math.min(values.length - 1, pickedIndex));
        if (needRefresh) invalidate();
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
        invalidate();
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        invalidate();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    private int picked() {
        return Math.round(position);
    }

    public String getContentByCurrValue() {
        return values.length == 0 ? null : values[picked()];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = getHeight() / (float) showCount;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                position = Math.max(0, Math.min(values.length - 1, position + (lastY - event.getY()) / rowHeight));
                lastY = event.getY();
                break;
            default:
                position = picked();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getHeight() / (float) showCount;
        paint.setTextSize(rowHeight * 0.5f);
        float centre = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        for (int i = picked() - showCount / 2 - 1; i <= picked() + showCount / 2 + 1; i++) {
            if (i < 0 || i >= values.length) continue;
            paint.setColor(i == picked() ? selectedTextColor : normalTextColor);
            paint.setAlpha(i == picked() ? 255 : 128);
            canvas.drawText(values[i], getWidth() / 2f, centre + (i - position) * rowHeight, paint);
        }
    }
}
