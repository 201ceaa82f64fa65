/*
 * A click passes unless it hits the same view as the last passed click within 500 ms; a click on
 * another view always passes.
 */
package cn.ralravik.baseActivity;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：同一个控件在 MIN_CLICK_INTERVAL 毫秒内的再次点击被忽略，其余点击交给 onSingleClick。
 */
public abstract class OnSingleClickHelper implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;
    private View mLastView;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // Ignored clicks leave the stored time as it is: clicks at 1000, 1400 and 1600 ms on one
        // view give 400 (dropped), then 600 (passes).
        if (v == mLastView && now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastView = v;
        mLastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
