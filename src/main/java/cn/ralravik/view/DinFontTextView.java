package cn.ralravik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the app's figures. No caller names a font, so it keeps the default one.
 */
public class DinFontTextView extends TextView {
    public DinFontTextView(Context context) {
        this(context, null);
    }

    public DinFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
