/*
 * show and hide only set a flag and ask for a redraw. onDraw checks the flag each time, so a
 * hidden radar leaves a blank area that keeps its size.
 */
package cn.ralravik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.evdarex.apexbit.R;

/**
 * 扫描雷达：show() 后在视图中央画出雷达圈，hide() 后不再画。
 */
public class RadarView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowing;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // 2 dp converted to pixels, so 6 px at density 3.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(getResources().getColor(R.color.apx_icon_image));
    }

    public void show() {
        mShowing = true;
        invalidate();
    }

    public void hide() {
        mShowing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowing) {
            return;
        }
        // The radius is cut by a full stroke width so the outer ring stays inside the view. A 300
        // px side with a 6 px stroke gives radius 144 and circles of 48, 96 and 144.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth();
        // 三个同心圈
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * i / 3, mPaint);
        }
    }
}
