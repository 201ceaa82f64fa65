// Stand-in for the xuexiang XUI library's StatefulLayout: its content, or a message over it for the empty and error states.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StatefulLayout extends FrameLayout {

    private TextView mStateView;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        if (mStateView != null) {
            mStateView.setVisibility(GONE);
        }
    }

    public void showEmpty() {
        showState("No data", null);
    }

    public void showError(OnClickListener clickListener) {
        showState("Failed to load, tap to retry", clickListener);
    }

    /**
     * Each state is one full-size text view laid over the content, whereas the library's state
     * screens also show an image.
     */
    private void showState(String text, OnClickListener clickListener) {
        if (mStateView == null) {
            mStateView = new TextView(getContext());
            mStateView.setGravity(Gravity.CENTER);
            mStateView.setBackgroundColor(Color.WHITE);
            mStateView.setTextColor(Color.DKGRAY);
            addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mStateView.setText(text);
        mStateView.setOnClickListener(clickListener);
        mStateView.setClickable(clickListener != null);
        mStateView.setVisibility(VISIBLE);
        mStateView.bringToFront();
    }
}
