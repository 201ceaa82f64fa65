/*
 * Draws a circular step-progress ring and animates it toward a requested fraction.
 * setCurrentDegree turns a 0..1 fraction into whole degrees. It then either starts a ValueAnimator
 * from the current angle or, while one is running, keeps the largest new target in cacheAimDegree
 * for the end listener to chain. Each animation frame writes currentDegree and invalidates. onDraw
 * then paints dashes up to that angle and, once the target passes 36 degrees, a small block
 * rotated to the ring's leading end. onMeasure must run before drawing, since it sizes the square
 * view, the arc rectangle, the stroke and the block from the smaller side.
 */
package cn.ralravik.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

public class HomeStepProgressBar extends View {

    // 控制每个块间隔的参数
    private int strokeWidth = 60; // 画笔宽度
    private static final int blockLineWidth = 2;// 每个块线的宽度
    private int blockLineHeight;// 每个块线的高度
    private int blockMargin;// 每个块的四边的间距
    private int blockLineMargin;// 每个块线的四边的间距
    private int blockWidth;// 每个块的宽度

    /**
     * Angle in whole degrees measured clockwise from 12 o'clock; the animator writes it and both
     * draw helpers read it.
     */
    private int currentDegree = 0; // 当前进度
    private int circleWidth;// 圆的直径,所占的宽度
    private int width, height;// 宽,高


    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();//颜色估值器，主要是用来计算渐变过程中的每个过渡色
    private boolean isGradual = true;

    private Paint blockPaint;

    private RectF blockRect;// 画块的矩形
    private Paint blockLinePaint;// 画块上的斜线

    private Paint textPaint;// 画文字
    private Paint progressPaint;// 画进度
    /**
     * Target angle of the current animation; onDraw also uses it to decide whether the block is
     * drawn.
     */
    int aimDegree;
    /**
     * Start angle of the next animation: currentDegree for a fresh run, or the previous target
     * when chaining.
     */
    int beforeDegree;
    ValueAnimator anim;
    /**
     * Largest target requested while an animation runs; 0 means nothing is pending.
     */
    int cacheAimDegree;



    public HomeStepProgressBar(Context context) {
        this(context, null);
    }

    public HomeStepProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStepProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 设置圆弧的属性
        progressPaint = new  Paint();
        progressPaint.setAntiAlias(true);// 设置画笔抗锯齿
        progressPaint.setColor(Color.RED);// 圆弧颜色
        progressPaint.setStyle(Paint.Style.STROKE);// 空心
        progressPaint.setStrokeCap(Paint.Cap.ROUND);// 设置圆弧为圆角


        // 设置块的画笔属性
        blockPaint = new Paint();
        blockPaint.setAntiAlias(true);// 设置画笔抗锯齿
        blockPaint.setColor(Color.WHITE);// 圆弧颜色
        blockPaint.setStyle(Paint.Style.FILL);//
        progressPaint.setStrokeCap(Paint.Cap.ROUND);// 设置圆弧为圆角
        blockRect = new RectF();

        // 每个块斜杠的画笔属性
        blockLinePaint = new Paint();
        blockLinePaint.setAntiAlias(true);// 设置画笔抗锯齿
        blockLinePaint.setColor(Color.BLACK);// 圆弧颜色
        blockLinePaint.setStrokeWidth(blockLineWidth);
        blockLinePaint.setStyle(Paint.Style.STROKE);//
        blockLinePaint.setStrokeCap(Paint.Cap.ROUND);// 设置圆弧为圆角

        textPaint = new Paint();
        textPaint.setAntiAlias(true);// 设置画笔抗锯齿
        textPaint.setColor(Color.WHITE);// 圆弧颜色
        textPaint.setStrokeWidth(blockLineWidth);
        textPaint.setStyle(Paint.Style.FILL);//
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 取宽高中较小的作为圆的直径
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // Only the size part of each MeasureSpec is used, so a 500 x 600 spec gives circleWidth
        // 500 and strokeWidth 100.
        circleWidth = (width >= height) ? height : width;

        // 设置圆圈大小
        setMeasuredDimension(circleWidth, circleWidth);

        // 设置画笔的粗细
        strokeWidth = circleWidth / 5;

        // 设置圆弧的位置
        oval.left = strokeWidth / 2; // 左上角x
        oval.top = strokeWidth / 2; // 左上角y
        oval.right = circleWidth - strokeWidth / 2; // 右下角x
        oval.bottom = circleWidth - strokeWidth / 2; // 右下角y

        // Worked example for circleWidth 500: blockWidth 33, blockMargin (100-33)/2 = 33,
        // blockLineHeight 16 and blockLineMargin 8, which centres the block across the stroke's
        // thickness.
        blockWidth = strokeWidth / 3;// 每个块的块宽/高为画笔宽度的1/3
        blockMargin = (strokeWidth - blockWidth) / 2;
        blockLineHeight = blockWidth / 2;// 每个块的斜线的长度为块宽/高的1/2
        blockLineMargin = (blockLineHeight / 2);// 每个块的斜线距离四边的间距为斜线长度的1/2

        // 设置块的位置
        blockRect.left = (circleWidth / 2) - (blockWidth / 2);// 左上角x
        blockRect.top = blockMargin;// 左上角y
        blockRect.right = (circleWidth / 2) + (blockWidth / 2);// 右下角x
        blockRect.bottom = blockMargin + blockWidth;// 右下角y

        // 设置进度画笔的宽度
        progressPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * 圆弧所在的区域
     */
    private RectF oval = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画进度条
        drawProgressbar(canvas);
        // The decision uses the target angle, not the drawn angle, so the block appears from the
        // first frame of any run whose target exceeds 36 degrees, a tenth of the ring.
        if(aimDegree > 36)
            drawBlockAndLine(canvas);// 画块
    }


    /**
     * 画块和块上的斜线
     *
     * @param canvas
     */
    private void drawBlockAndLine(Canvas canvas) {
        canvas.save(); // 保存画布
        // 旋转画布，然后在画布指定位置画画
        // 平移+旋转+平移 组成了绕圆心旋转
        //画布旋转当前角度值
        canvas.rotate(currentDegree, circleWidth / 2, circleWidth / 2);
        // 画块
        canvas.drawRoundRect(blockRect, blockWidth / 3, blockWidth / 4, blockPaint);

        // drawLine takes (startX, startY, stopX, stopY), so with these values each stroke's start
        // and stop x are equal and all three are vertical. For circleWidth 500 they sit at x 242,
        // 250 and 258 and run down from y 41 to 57, 58 and 57, inside the block's 33..66.
        int top1 = circleWidth/2 - blockLineHeight/2;
        int bottom1 = blockMargin + blockLineMargin;
        int left1 = circleWidth/2 - blockLineHeight/2;
        int right1 = blockMargin + blockLineMargin + blockLineHeight;

        int top2 = circleWidth/2;
        int bottom2 = bottom1;
        int left2 = circleWidth/2;
        int right2 = (strokeWidth *7) / 12;

        int top3 = circleWidth/2 + blockLineHeight/2;
        int bottom3 = bottom1;
        int left3 = circleWidth/2 + blockLineHeight/2;
        int right3 = right1;


        // 画块斜线
        canvas.drawLine(left1, bottom1, top1,  right1,blockLinePaint);
        canvas.drawLine(left2, bottom2, top2,  right2,blockLinePaint);
        canvas.drawLine(left3, bottom3, top3,  right3,blockLinePaint);
        canvas.restore(); // 回滚画布
    }


    /**
     * 画百分比文字
     *
     * @param canvas
     */
    private void drawPercentText(Canvas canvas) {
        canvas.save(); // 保存画布

        // The text trails the block by 30 degrees along the ring; its size is a third of the
        // stroke width.
        canvas.rotate(currentDegree - 30, circleWidth / 2, circleWidth / 2);
        textPaint.setTextSize(strokeWidth/3);
        // 测量文字的宽高->方便绘制到画面中间


        String text = "58%";
        float textWidth = textPaint.measureText(text);
        // ascent is negative and descent positive, so half the absolute value of their sum moves
        // the baseline down far enough to centre the glyphs on y = strokeWidth/2, the middle of
        // the stroke at 12 o'clock.
        float textHeight = Math.abs(textPaint.ascent() + textPaint.descent()) / 2;// 文字高度的一半，用于垂直居中
        canvas.drawText(text, circleWidth / 2 - textWidth / 2.f, textHeight + strokeWidth / 2, textPaint);
        canvas.restore(); //
    }

    int drawDegree;
    float fraction;
    //画进度条
    private void drawProgressbar(Canvas canvas) {

        //最多画到359度
        if (currentDegree<359){
            // The cap at 359 keeps angles above 360 from getDegree or the runnable to a single
            // ring.
            drawDegree = currentDegree;
        }else {
            drawDegree = 359;
        }
        // Only even i draws, each as a 2-degree arc starting at i - 90 because Canvas angles start
        // at 3 o'clock, so dashes begin at 12 o'clock; for example, currentDegree 90 draws 45 arcs
        // at i = 0, 2, ..., 88.
        for(int i = 0; i < drawDegree; i++) {

            // fraction rises from 0 to 1 up to 180 degrees and falls back after it: i = 90 and i =
            // 270 both give 0.5. Both evaluator end colours are the same value, so every dash gets
            // that colour.
            if (i <= 180){
                fraction = i / 180f;
            }else {
                fraction = (360 -i)/ 180f;
            }
            Integer color = (Integer) argbEvaluator.evaluate(fraction                    , Color.parseColor("#ff0000"), Color.parseColor("#ff0000"));
            progressPaint.setColor(color);

            if (i % 2 == 0){
                canvas.drawArc(oval, i - 90, 2, false, progressPaint);
            }

        }
    }



    boolean animIsRunning = false;
    /**
     * While a run is active, only a request above the pending cache is kept. For example, running
     * to 180, then 0.6 (216) and 0.55 (198) leave cacheAimDegree at 216 for the end listener. A
     * request that isn't above the running target is discarded when that run ends.
     */
    public void setCurrentDegree(float pDegree) {
        Log.d("HomeStepProgressBar","pDegree ="+pDegree);
        if (animIsRunning){
            int degree = getDegree(pDegree);
            if (degree > cacheAimDegree)
                cacheAimDegree = degree;
        }else {
            // The flag is set before starting, so calls that arrive during the 500 ms start delay
            // are cached instead of starting a second animator.
            animIsRunning = true;
            beforeDegree = currentDegree;
            aimDegree = getDegree(pDegree);
            startAnimator();
        }

    }

    /**
     * Builds a new animator on every run and overwrites anim; the end listener calls this again to
     * chain to a cached target.
     */
    public void startAnimator(){
        Log.d("HomeStepProgressBar","beforeDegree =" + beforeDegree+ " aimDegree=" + aimDegree);

        // The animation waits 500 ms, then runs for 500 ms from beforeDegree to aimDegree.
        anim = ValueAnimator.ofInt(beforeDegree,aimDegree);
        anim.setDuration(500);
        anim.setStartDelay(500);
        anim.setRepeatCount(0);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When it ends, it chains straight on to a larger cached target. Otherwise it
                // clears the cache and animIsRunning, so the next setCurrentDegree starts a new run.
                if (aimDegree < cacheAimDegree){
                    beforeDegree = aimDegree;
                    aimDegree = cacheAimDegree;
                    cacheAimDegree = 0;
                    startAnimator();
                }else {
                    cacheAimDegree = 0;
                    animIsRunning = false;
                }
            }
        });
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated int becomes the drawn angle, and invalidate schedules onDraw to
                // paint it.
                currentDegree = (int)animation.getAnimatedValue();
                invalidate();
            }
        });
        anim.start();
    }

    /**
     * A Handler built without arguments binds to the Looper of the thread that constructs the
     * view.
     */
    Handler handler = new Handler();
    /**
     * Once posted, this advances currentDegree by one degree roughly every 6 ms, resets it to 0
     * after it passes 360 and redraws each tick; it re-posts itself, so it repeats until removed
     * from handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
//线程执行代码
            if(currentDegree >360){
                currentDegree = 0;
            }
            invalidate();

//重新把线程加入队列
            handler.postDelayed(runnable,6);
            currentDegree++;

        }
    };

    public void setGradual(boolean gradual) {
        isGradual = gradual;
    }

    /**
     * Maps a 0..1 fraction to whole degrees by truncation. Zero or negative input gives 0, and any
     * value above 1e-7 that truncates to 0 becomes 1 so tiny progress still shows: 0.5 gives 180,
     * and 0.001 gives 0.36, which becomes 1.
     */
    private int getDegree(float pDegree){
        int degree = 0;
        if (pDegree > 0)
            degree = (int)(pDegree * 360);
        if (degree == 0 && pDegree > (float) Math.pow(10, -7))
            degree = 1;
        return degree;
    }
}
