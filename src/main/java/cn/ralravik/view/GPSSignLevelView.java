package cn.ralravik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three signal bars for the GPS fix, set from its accuracy in metres: up to 10 m lights three
 * bars (green), up to 30 m two (orange), any other fix one (red); 0 (no fix yet) lights none.
 */
public class GPSSignLevelView extends View {
    private static final int[] COLORS = {Color.RED, 0xFFFA8C16, 0xFF52C41A};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bars;

    public GPSSignLevelView(Context context) {
        this(context, null);
    }

    public GPSSignLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(int accuracy) {
        bars = accuracy <= 0 ? 0 : accuracy <= 10 ? 3 : accuracy <= 30 ? 2 : 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / 5f;
        for (int i = 0; i < 3; i++) {
            paint.setColor(i < bars ? COLORS[bars - 1] : Color.LTGRAY);
            float left = i * 2 * w;
            canvas.drawRect(left, getHeight() * (2 - i) / 3f, left + w, getHeight(), paint);
        }
    }
}
