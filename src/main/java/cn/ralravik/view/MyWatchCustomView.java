package cn.ralravik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;
import cn.dradanor.entity.ClockDialOtherData;
import cn.dradanor.entity.ModifyWatchInfo;
import cn.dradanor.vm.V2ModifyClockdialVM;

/**
 * Preview of the custom watch face: the background picture, and over it the time with the chosen
 * items above and below it, in the chosen colour, at the chosen place. Places: 0 top, 1 bottom,
 * 2 top left, 3 top right, 4 bottom left, 5 bottom right.
 */
public class MyWatchCustomView extends FrameLayout {
    private final ShapedImageView watchFace;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int timePos, timeUp, timeDown;

    public MyWatchCustomView(Context context) {
        this(context, null);
    }

    public MyWatchCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        watchFace = new ShapedImageView(context);
        addView(watchFace, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        paint.setColor(0xFFFFFFFF);
        setWillNotDraw(false);
    }

    public ShapedImageView getWatchFace() {
        return watchFace;
    }

    /**
     * Shows what the editor holds, the picture from its file when that file exists.
     */
    public void display(ModifyWatchInfo info) {
        if (!TextUtils.isEmpty(info.getFilePath()) && new File(info.getFilePath()).exists()) {
            watchFace.setImageURI(Uri.fromFile(new File(info.getFilePath())));
        }
        show(info.getTime_pos(), info.getTime_up(), info.getTime_down(), info.getColor());
    }

    /**
     * Shows the settings the watch reported; its colour comes packed as BGR565.
     */
    public void cmd2WatchInfo(K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 info) {
        if (info == null) return;
        show(info.getTime_pos(), info.getTime_up(), info.getTime_down(),
                V2ModifyClockdialVM.colorWithBGR565Value(info.getColor()));
    }

    private void show(int pos, int up, int down, int color) {
        timePos = pos;
        timeUp = up;
        timeDown = down;
        paint.setColor(color);
        invalidate();
    }

    private static String sample(int value) {
        ClockDialOtherData data = V2ModifyClockdialVM.beanofDatas(value, V2ModifyClockdialVM.ABOVE_TIMES);
        return data == null ? "" : data.getContent();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float w = getWidth(), h = getHeight();
        float size = Math.min(w, h) / 6;
        // Left, centre or right; upper or lower half.
        Paint.Align align = timePos == 2 || timePos == 4 ? Paint.Align.LEFT
                : timePos == 3 || timePos == 5 ? Paint.Align.RIGHT : Paint.Align.CENTER;
        float x = align == Paint.Align.LEFT ? w / 5 : align == Paint.Align.RIGHT ? w * 4 / 5 : w / 2;
        float y = timePos == 0 || timePos == 2 || timePos == 3 ? h * 0.4f : h * 0.75f;
        paint.setTextAlign(align);
        paint.setTextSize(size);
        canvas.drawText("10:08", x, y, paint);
        paint.setTextSize(size / 2.5f);
        canvas.drawText(sample(timeUp), x, y - size * 1.1f, paint);
        canvas.drawText(sample(timeDown), x, y + size * 0.6f, paint);
    }
}
