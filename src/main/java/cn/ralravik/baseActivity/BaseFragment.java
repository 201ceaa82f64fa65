/*
 * Subclasses override onSingleClick and set the fragment as the listener on their views; one
 * helper per fragment tracks the last click across all of them.
 */
package cn.ralravik.baseActivity;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：点击经 OnSingleClickHelper 去重后交给 onSingleClick。
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    private final OnSingleClickHelper mSingleClickHelper = new OnSingleClickHelper() {
        @Override
        public void onSingleClick(View v) {
            // The qualified call is needed: a bare onSingleClick inside the anonymous helper would
            // call the helper's own method and recurse.
            BaseFragment.this.onSingleClick(v);
        }
    };

    @Override
    public void onClick(View v) {
        mSingleClickHelper.onClick(v);
    }

    /**
     * 实现这个方法处理点击按钮事件
     */
    public void onSingleClick(View v) {

    }
}
