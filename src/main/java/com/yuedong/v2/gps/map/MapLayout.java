/*
 * Reports finger drags over the map as deltas between events while still passing every touch on to
 * its children.
 */
package com.yuedong.v2.gps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 地图的容器：手指在地图上拖动时，把每次移动的距离告诉 OnTouchMoveListener，触摸照常交给地图
 */
public class MapLayout extends FrameLayout {

    public interface OnTouchMoveListener {
        void onMove(float distanceX, float distanceY);
    }

    private OnTouchMoveListener mOnTouchMoveListener;
    /**
     * Position of the previous touch event, updated for every action.
     */
    private float mLastX, mLastY;

    public MapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchMoveListener(OnTouchMoveListener listener) {
        mOnTouchMoveListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mOnTouchMoveListener != null) {
            // Delta since the previous event: a touch down at x=100 then a move to x=130 reports
            // 30. getX is the position of the first pointer.
            mOnTouchMoveListener.onMove(ev.getX() - mLastX, ev.getY() - mLastY);
        }
        mLastX = ev.getX();
        mLastY = ev.getY();
        // The map still gets every event; the listener only observes.
        return super.dispatchTouchEvent(ev);
    }
}
