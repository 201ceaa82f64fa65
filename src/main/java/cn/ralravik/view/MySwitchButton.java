package cn.ralravik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.evdarex.apexbit.R;

/**
 * An on/off switch: a rounded track, coloured when on and grey when off, with the knob at the
 * right or left end. A tap flips it and reports the new state; setOpen only shows a state and
 * reports nothing.
 */
public class MySwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean open;
    private OnSwithButonChangedListener mOnSwithButonChangedListener;

    public interface OnSwithButonChangedListener {
        void onCheckedChanged(boolean isChecked);
    }

    public MySwitchButton(Context context) {
        this(context, null);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpen(!open);
                if (mOnSwithButonChangedListener != null) {
                    mOnSwithButonChangedListener.onCheckedChanged(open);
                }
            }
        });
    }

    public void setOpen(boolean open) {
        this.open = open;
        invalidate();
    }

    public void setmOnSwithButonChangedListener(OnSwithButonChangedListener listener) {
        this.mOnSwithButonChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(open ? getResources().getColor(R.color.apx_icon_image) : Color.LTGRAY);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(open ? getWidth() - r : r, r, r * 0.8f, paint);
    }
}
