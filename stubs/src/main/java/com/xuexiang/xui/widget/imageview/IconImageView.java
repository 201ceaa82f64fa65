// Stand-in for the xuexiang XUI library's IconImageView: an ImageView that can mark itself with a play sign.
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IconImageView extends ImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mIsShowIcon;

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsShowIcon(boolean isShowIcon) {
        mIsShowIcon = isShowIcon;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mIsShowIcon) {
            return;
        }
        // A dark disc with a white triangle in the middle of the image.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) / 3f;
        mPaint.setColor(0x99000000);
        canvas.drawCircle(cx, cy, r, mPaint);
        Path play = new Path();
        play.moveTo(cx - r / 3f, cy - r / 2f);
        play.lineTo(cx + r / 2f, cy);
        play.lineTo(cx - r / 3f, cy + r / 2f);
        play.close();
        mPaint.setColor(Color.WHITE);
        canvas.drawPath(play, mPaint);
    }
}
