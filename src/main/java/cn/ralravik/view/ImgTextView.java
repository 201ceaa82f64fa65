/*
 * Resizes a TextView's compound drawables to the imgWidth by imgHeight given as XML attributes.
 */
package cn.ralravik.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.evdarex.apexbit.R;

public class ImgTextView extends TextView {
    public ImgTextView(Context context) {
        this(context, null);
    }

    public ImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImgTextView);
        int imgWidth = ta.getDimensionPixelSize(R.styleable.ImgTextView_imgWidth, -1);
        int imgHeight = ta.getDimensionPixelSize(R.styleable.ImgTextView_imgHeight, -1);

        ta.recycle();
        // Both sizes must be present; -1 marks a missing one, and in that case the drawables keep
        // their bounds.
        if (imgWidth != -1 && imgHeight != -1) {

            Drawable[] drawables = getCompoundDrawables();


            // The array holds the left, top, right and bottom drawables, with null for absent
            // ones; setCompoundDrawables draws each at its own bounds, so the bounds set here
            // decide the drawn size.
            for (Drawable drawable: drawables){
                if (drawable != null){
                    drawable.setBounds(0, 0, imgWidth, imgHeight);
                }
            }
            //要注意自定义View的所有属性均为必填项
            this.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

}
