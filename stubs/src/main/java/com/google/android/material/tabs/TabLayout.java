// Stand-in for com.google.android.material (an AAR): a row of tabs, each its icon and text or a custom view; a tap selects one and tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Material TabLayout, which is a HorizontalScrollView that reads tab attributes such as
 * tabMode and tabIndicatorColor from XML, this is a plain LinearLayout that ignores them. Every
 * tab gets an equal share of the width. The indicator is always 2 dp high in the theme's accent
 * colour, or blue when the theme sets none.
 */
public class TabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private TabLayout mParent;
        private int mPosition = -1;
        private CharSequence mText;
        private Drawable mIcon;
        private View mCustomView;
        private LinearLayout mView;

        public Tab setText(int resId) {
            mText = mParent.getResources().getText(resId);
            mParent.updateTab(this);
            return this;
        }

        public Tab setIcon(int resId) {
            mIcon = mParent.getContext().getDrawable(resId);
            mParent.updateTab(this);
            return this;
        }

        public Tab setCustomView(View view) {
            mCustomView = view;
            mParent.updateTab(this);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        public void select() {
            mParent.selectTab(this);
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;
    private final Paint mIndicatorPaint = new Paint();

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mIndicatorPaint.setColor(a.getColor(0, Color.BLUE));
        a.recycle();
    }

    /** A line under the selected tab. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected != null) {
            View v = mSelected.mView;
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(v.getLeft(), getHeight() - h, v.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.mParent = this;
        tab.mView = new LinearLayout(getContext());
        tab.mView.setOrientation(VERTICAL);
        tab.mView.setGravity(Gravity.CENTER);
        tab.mView.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    /** The first tab added is selected. */
    public void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        addView(tab.mView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (mSelected == null) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    void selectTab(Tab tab) {
        Tab old = mSelected;
        if (old == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        mSelected = tab;
        for (Tab t : mTabs) {
            t.mView.setSelected(t == tab);
        }
        invalidate();
        if (old != null) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            l.onTabSelected(tab);
        }
    }

    private void updateTab(Tab tab) {
        LinearLayout view = tab.mView;
        view.removeAllViews();
        if (tab.mCustomView != null) {
            if (tab.mCustomView.getParent() instanceof LinearLayout) {
                ((LinearLayout) tab.mCustomView.getParent()).removeView(tab.mCustomView);
            }
            view.addView(tab.mCustomView);
        } else {
            if (tab.mIcon != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(tab.mIcon);
                view.addView(icon);
            }
            if (tab.mText != null) {
                TextView text = new TextView(getContext());
                text.setText(tab.mText);
                text.setGravity(Gravity.CENTER);
                view.addView(text);
            }
        }
        view.setSelected(tab == mSelected);
    }
}
