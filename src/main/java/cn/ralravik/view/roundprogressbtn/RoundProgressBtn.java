/*
 * Turns a press-and-hold into a progress ring drawn over the image. ACTION_DOWN starts a 0-to-360
 * animator whose updates set sweep and redraw. The animator's end listener reports onFinish only
 * when the run was not cancelled, and sets the finished flag that tells the release handler
 * whether the hold was completed.
 */
package cn.ralravik.view.roundprogressbtn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.evdarex.apexbit.R;

/**
 * A round button that must be held: pressing starts a ring that fills in one and a half seconds.
 * The listener hears onStart on the press, onFinish when the ring is full, and onCancle when the
 * button is let go before that; a short tap is also a click.
 */
public class RoundProgressBtn extends ImageView {
    private static final long HOLD_MS = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 360);
    /**
     * Degrees of ring to draw, 0 to 360; 0 draws nothing.
     */
    private float sweep;
    /**
     * True once the ring completed during the current press; cleared on each ACTION_DOWN.
     */
    private boolean finished;
    private OnProgressTouchListener onProgressTouchListener;

    public interface OnProgressTouchListener {
        void onStart(RoundProgressBtn roundProgressBtn);

        void onCancle(RoundProgressBtn roundProgressBtn);

        void onFinish(RoundProgressBtn roundProgressBtn);
    }

    public RoundProgressBtn(Context context) {
        this(context, null);
    }

    public RoundProgressBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(context.getResources().getColor(R.color.apx_icon_image));
        animator.setDuration(HOLD_MS);
        animator.addUpdateListener(animation -> {
            sweep = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Needed because ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd;
            // without this flag an early release would also report onFinish.
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                // Reset on each start so that a cancelled press does not block onFinish of the
                // next one.
                canceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    finished = true;
                    if (onProgressTouchListener != null) onProgressTouchListener.onFinish(RoundProgressBtn.this);
                }
            }
        });
    }

    public void setOnProgressTouchListener(OnProgressTouchListener listener) {
        this.onProgressTouchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                finished = false;
                // A fresh start runs from 0 again.
                animator.start();
                if (onProgressTouchListener != null) onProgressTouchListener.onStart(this);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a completed hold, release only clears the ring: no onCancle and no click.
                if (!finished) {
                    animator.cancel();
                    if (onProgressTouchListener != null) onProgressTouchListener.onCancle(this);
                    // Only a release counts as a click; ACTION_CANCEL from the parent does not.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                }
                // The ring is cleared on release whether or not it completed, so a full ring shows
                // only while the finger is still down.
                sweep = 0;
                invalidate();
                return true;
        }
        // Every other action, such as moves, is consumed so this view keeps getting the rest of
        // the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sweep <= 0) return;
        // The stroke is a twelfth of the smaller side, and the oval is inset by half of it so the
        // stroke stays inside the view: a 120 px view gives stroke 10 and an oval from 5 to 115.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        // Starts at -90 degrees, the top, and grows clockwise.
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}
