/*
 * Paints the background ring behind the step progress bar as evenly spaced short dashes. It uses
 * the same size formulas as the foreground bar, so views of equal size produce coinciding rings.
 * showWhiteStatus chooses the dash colour: either the color field, which the animator fills, or
 * the color_251E39 resource. startAnimation builds a single 0-to-1 animator on the first call and
 * restarts it on later calls; each update recomputes color and redraws only when the fraction has
 * moved.
 */
package cn.ralravik.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import cn.evdarex.apexbit.R;

public class HomeStepProgressBarBg extends View {

    // 控制每个块间隔的参数
    private int strokeWidth = 60; // 画笔宽度
    private static final int blockLineWidth = 2;// 每个块线的宽度
    private int blockLineHeight;// 每个块线的高度
    private int blockMargin;// 每个块的四边的间距
    private int blockLineMargin;// 每个块线的四边的间距
    private int blockWidth;// 每个块的宽度

    private int currentDegree = 0; // 当前进度
    private int circleWidth;// 圆的直径,所占的宽度
    private int width, height;// 宽,高


    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();//颜色估值器，主要是用来计算渐变过程中的每个过渡色
    float fraction;
    float var;
    private boolean isGradual = true;

    ValueAnimator anim;
    /**
     * When true, drawBackground uses the animated color field.
     */
    boolean showWhite = true;
    int color;


    public HomeStepProgressBarBg(Context context) {
        this(context, null);
    }

    public HomeStepProgressBarBg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStepProgressBarBg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bgpaint = new Paint();
        bgpaint.setAntiAlias(true);
        bgpaint.setColor(context.getResources().getColor(R.color.color_251E39));
        oval = new RectF();
        bgpaint.setStyle(Paint.Style.STROKE);
        blockRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        circleWidth = (width >= height) ? height : width;

        setMeasuredDimension(circleWidth, circleWidth);

        // Same formulas as HomeStepProgressBar.onMeasure: a 500 px square gives strokeWidth 100
        // and an arc rectangle spanning 50..450.
        strokeWidth = circleWidth / 5;

        oval.left = strokeWidth / 2; // 左上角x
        oval.top = strokeWidth / 2; // 左上角y
        oval.right = circleWidth - strokeWidth / 2; // 右下角x
        oval.bottom = circleWidth - strokeWidth / 2; // 右下角y

        // 设置块的大小
        blockWidth = strokeWidth / 3;// 每个块的块宽/高为画笔宽度的1/3
        blockMargin = (strokeWidth - blockWidth) / 2;
        blockLineHeight = blockWidth / 2;// 每个块的斜线的长度为块宽/高的1/2
        blockLineMargin = (blockLineHeight / 2);// 每个块的斜线距离四边的间距为斜线长度的1/2

        // 设置块的位置
        blockRect.left = (circleWidth / 2) - (blockWidth / 2);// 左上角x
        blockRect.top = blockMargin;// 左上角y
        blockRect.right = (circleWidth / 2) + (blockWidth / 2);// 右下角x
        blockRect.bottom = blockMargin + blockWidth;// 右下角y

        // 设置背景画笔的宽度
        bgpaint.setStrokeWidth(strokeWidth);
    }

    /**
     * 圆弧所在的区域
     */
    private RectF oval;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画背景
        drawBackground(canvas);
    }

    private Paint bgpaint;// 画背景
    private RectF blockRect;// 画块的矩形


    //画背景
    private void drawBackground(Canvas canvas) {

        int start, end;
        start = 0;
        end = 360;
        // i runs 0, 3, ..., 357, giving 120 arcs of 2.5 degrees separated by 0.5-degree gaps, the
        // first starting at 12 o'clock (i - 90).
        for (int i = start; i < end; i += 3) {
            // With showWhite off, the paint has its own colour, color_251E39. With it on, color
            // is 0 (fully transparent) until the animator first updates it.
            if (showWhite) {
                bgpaint.setColor(color);
            } else {
                bgpaint.setColor(getContext().getResources().getColor(R.color.color_251E39));
            }
            canvas.drawArc(oval, i - 90, 2.5f, false, bgpaint);
        }
    }

    public void showWhiteStatus(boolean show) {
        this.showWhite = show;
        invalidate();
    }

    /**
     * startAnimation must have been called first, because anim is created only there.
     */
    public void cancleAnimation() {
        anim.cancel();
    }

    public void startAnimation() {

        // The animator and its listener are created once; later calls restart the same instance.
        if (anim == null) {
            anim = ValueAnimator.ofFloat(0, 1);
            anim.setDuration(2500);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Keeping the previous fraction lets repeated identical values skip the
                    // redraw.
                    lastFraction = fraction;
                    fraction = (float) animation.getAnimatedValue();
                    // Both evaluator ends are the same resource colour, so color equals
                    // circle_home_bg for every fraction.
                    color = (Integer) argbEvaluator.evaluate(fraction  , getContext().getResources().getColor(R.color.circle_home_bg), getContext().getResources().getColor(R.color.circle_home_bg));
                    if (fraction != lastFraction)
                        postInvalidate();
                }
            });
        }
        anim.start();
    }

    float lastFraction;
}
