/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks. A GestureDetector
 * built in the constructor reads each intercepted event. On a single tap up or a long press it
 * finds the child view under the touch point and passes that view and its layout position to the
 * OnItemClickListener. Events are intercepted only when the detector reports a handled tap, so
 * scrolls and other touches still reach the list and its children.
 */
package cn.ralravik.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * May be null; both gesture handlers check it first, so a null listener only turns the
     * callbacks off.
     */
    private OnItemClickListener mClickListener;//内部接口，用于自定义点击事件
    private GestureDetector mGestureDetector;//手势检测，判断长按和点击

    public RecycleViewClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mClickListener = listener;
        //实现单点和长按的类
        //用于识别触摸屏幕的手势
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            //单击
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());//获取点击点获取对应子View
                // A touch on empty space or padding finds no child view, so false is returned and
                // the event is not intercepted.
                if (childView != null && mClickListener != null) {//获取到子View时回调点击
                    //调用接口的点击方法，参数有子项view和所在位置
                    mClickListener.onItemClick(childView, recyclerView.getChildLayoutPosition(childView));
                    // Returning true makes onInterceptTouchEvent claim this up event instead of
                    // letting it go on to the child.
                    return true;
                }
                return false;
            }

            //长按
            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());//获取点击点获取对应子View
                // onLongPress returns nothing, so a long press never makes onInterceptTouchEvent
                // return true.
                if (childView != null && mClickListener != null) {//获取到子View时回调长按
                    //调用接口的长按方法，参数同单点
                    mClickListener.onItemLongClick(childView, recyclerView.getChildLayoutPosition(childView));
                }
            }
        });
    }

    //拦截触摸事件
    @Override//false传递到view的onTouch()和onClick(),true不会传递直接自己处理
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        //将事件交给GestureDetector解析，如果返回true，调用mGestureDetector的onSingleTapUp或者onLongTap()方法，
        //否则down,up,move等事件照常执行
        if (mGestureDetector.onTouchEvent(e)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empty, since the tap has already been handled inside the detector during interception.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    //子项点和长点接口
    public interface OnItemClickListener {
        /**
         * position comes from getChildLayoutPosition, which is the child's place in the current
         * layout, not its adapter position.
         */
        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }
}
