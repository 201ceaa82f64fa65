// Stand-in for androidx.coordinatorlayout (an AAR): a FrameLayout in which the views after an AppBarLayout sit below it, as the scrolling-view behaviour puts them.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every child after a visible AppBarLayout is pushed below it, whatever its layout_behavior;
     * the library offsets only views with a scrolling behaviour, and lets the app bar scroll away.
     */
    private int appBarBottom(int index) {
        for (int i = 0; i < index; i++) {
            View child = getChildAt(i);
            if (child instanceof AppBarLayout && child.getVisibility() != GONE) {
                return child.getMeasuredHeight() + ((MarginLayoutParams) child.getLayoutParams()).topMargin
                        + ((MarginLayoutParams) child.getLayoutParams()).bottomMargin;
            }
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int below = appBarBottom(i);
            if (below > 0 && child.getVisibility() != GONE) {
                int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - below);
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            int below = appBarBottom(i);
            if (below > 0) {
                getChildAt(i).offsetTopAndBottom(below);
            }
        }
    }
}
