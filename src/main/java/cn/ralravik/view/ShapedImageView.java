/*
 * Rebuilds the clip path from the current size on every draw, so resizing or calling setShowCircle
 * needs no further call. ImageView then draws the picture inside that clip.
 */
package cn.ralravik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A watch-face picture cut to the face's shape: a circle for round faces (setShowCircle(true)),
 * else a rectangle with rounded corners.
 */
public class ShapedImageView extends ImageView {
    private final Path clip = new Path();
    private boolean showCircle;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre crop fills the whole shape and trims the picture's edges.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        clip.reset();
        if (showCircle) {
            // The diameter is the shorter side, so a 300x200 view gets a centred circle of radius
            // 100.
            clip.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        } else {
            // The corner radius is an eighth of the shorter side, so 200 gives 25.
            float r = Math.min(w, h) / 8;
            clip.addRoundRect(0, 0, w, h, r, r, Path.Direction.CW);
        }
        // save and restore limit the clip to this image's drawing and keep it off anything the
        // canvas draws afterwards.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
