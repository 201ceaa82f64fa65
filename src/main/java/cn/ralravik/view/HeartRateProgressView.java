/*
 * Lays out the scale from the view's height each time it draws. The bar is a third of the height
 * and centred vertically. The scale is inset by half the height at both ends, so the full-height
 * marker fits at either extreme. The marker is drawn only for a rate above 0.
 */
package cn.ralravik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home tab's heart-rate scale: five coloured zones from 40 to 200 bpm side by side, and a
 * round marker at the last rate set. Rates outside the scale sit at its ends.
 */
public class HeartRateProgressView extends View {
    private static final int MIN = 40, MAX = 200;
    private static final int[] ZONES = {0xFF8FD3FE, 0xFF52C41A, 0xFFFADB14, 0xFFFA8C16, 0xFFFF4D4F};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int heartRate;

    public HeartRateProgressView(Context context) {
        this(context, null);
    }

    public HeartRateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int heartRate) {
        this.heartRate = heartRate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float bar = h / 3;
        float radius = h / 2;
        float width = getWidth() - 2 * radius;
        float zone = width / ZONES.length;
        float top = (h - bar) / 2;
        for (int i = 0; i < ZONES.length; i++) {
            paint.setColor(ZONES[i]);
            canvas.drawRect(radius + i * zone, top, radius + (i + 1) * zone, top + bar, paint);
        }
        if (heartRate > 0) {
            // For a 200x20 view: radius 10 and width 180. A rate of 120 gives 10 + 180*80/160 =
            // 100.
            float x = radius + width * (Math.max(MIN, Math.min(MAX, heartRate)) - MIN) / (MAX - MIN);
            paint.setColor(Color.WHITE);
            // A white disc under a smaller coloured disc makes the marker look like a ring.
            canvas.drawCircle(x, h / 2, radius, paint);
            // The zone is taken from the marker position: (100-10)/36 = 2.5, which truncates to 2
            // (yellow). At 200 bpm the result is 5, which is capped at 4.
            paint.setColor(ZONES[Math.min(ZONES.length - 1, (int) ((x - radius) / zone))]);
            canvas.drawCircle(x, h / 2, radius * 0.6f, paint);
        }
    }
}
