// Stand-in for the xuexiang XUI library's image button: a plain framework ImageButton.
package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class XUIAlphaImageButton extends ImageButton {

    public XUIAlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
