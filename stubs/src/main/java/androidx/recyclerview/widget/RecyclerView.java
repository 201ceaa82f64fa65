// Stand-in for androidx.recyclerview (an AAR): creates and binds a row for each adapter item and lays the rows out in a list or grid, without recycling or scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final long NO_ID = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final List<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    private OnItemTouchListener mActiveOnItemTouchListener;
    /**
     * A fixed animator that animates nothing, unlike the library, whose default is
     * DefaultItemAnimator.
     */
    private final ItemAnimator mItemAnimator = new SimpleItemAnimator() {
    };
    private final State mState = new State();
    private final Rect mTmpRect = new Rect();
    private boolean mBinding;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        bindAll();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        mHolders.clear();
        removeAllViews();
        bindAll();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * The flag is ignored: every adapter change rebinds and relayouts all rows here, unlike the
     * library, which uses it to skip remeasuring this view.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        // Adds the scroll offset and ignores each child's translation, unlike the library, which
        // tests the child bounds shifted by translation and does not add scroll.
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x <= child.getRight() && y >= child.getTop() && y <= child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildLayoutPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return -1;
    }

    /** Makes a row for each item that has none of its view type, and binds every row. */
    void bindAll() {
        if (mBinding) {
            return;
        }
        mBinding = true;
        try {
            // Every item gets a bound child view at once, unlike the library, which creates and
            // binds only the rows in view and reuses them.
            int count = mAdapter == null || mLayout == null ? 0 : mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
                if (holder == null || holder.mItemViewType != type) {
                    holder = mAdapter.onCreateViewHolder(this, type);
                    holder.mItemViewType = type;
                    if (i < mHolders.size()) {
                        removeView(mHolders.get(i).itemView);
                        mHolders.set(i, holder);
                    } else {
                        mHolders.add(holder);
                    }
                    addView(holder.itemView, i);
                }
                holder.mPosition = i;
                bind(holder, i);
            }
            while (mHolders.size() > count) {
                removeView(mHolders.remove(mHolders.size() - 1).itemView);
            }
        } finally {
            mBinding = false;
        }
        requestLayout();
        invalidate();
    }

    void bindAt(int position) {
        if (!mBinding && position >= 0 && position < mHolders.size()) {
            bind(mHolders.get(position), position);
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
    }

    private Rect insets(View child) {
        Rect sum = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            mTmpRect.set(0, 0, 0, 0);
            decor.getItemOffsets(mTmpRect, child, this, mState);
            sum.left += mTmpRect.left;
            sum.top += mTmpRect.top;
            sum.right += mTmpRect.right;
            sum.bottom += mTmpRect.bottom;
        }
        return sum;
    }

    private boolean vertical() {
        return !(mLayout instanceof LinearLayoutManager) || ((LinearLayoutManager) mLayout).getOrientation() == VERTICAL;
    }

    private int spanCount() {
        return mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).mSpanCount : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int span = spanCount();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / span;
        int crossMode = MeasureSpec.getMode(crossSpec);
        int mainContent = 0, crossContent = 0, rowMain = 0;
        // Every child is measured and its rows summed, so an unbounded main axis makes the view
        // hold all items, unlike the library, which lays out only what fits and scrolls the rest.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect in = insets(child);
            int crossExtra = vertical ? in.left + in.right + lp.leftMargin + lp.rightMargin : in.top + in.bottom + lp.topMargin + lp.bottomMargin;
            int mainExtra = vertical ? in.top + in.bottom + lp.topMargin + lp.bottomMargin : in.left + in.right + lp.leftMargin + lp.rightMargin;
            int childCross = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, crossMode), crossExtra, vertical ? lp.width : lp.height);
            int childMain = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), mainExtra, vertical ? lp.height : lp.width);
            child.measure(vertical ? childCross : childMain, vertical ? childMain : childCross);
            rowMain = Math.max(rowMain, (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainExtra);
            int cross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossExtra;
            crossContent = Math.max(crossContent, span > 1 ? cell * span : cross);
            if (i % span == span - 1 || i == getChildCount() - 1) {
                mainContent += rowMain;
                rowMain = 0;
            }
        }
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int main = resolveSize(mainContent + mainPadding, vertical ? heightSpec : widthSpec);
        int cross = resolveSize(crossContent + crossPadding, crossSpec);
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int span = spanCount();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int cell = ((vertical ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom()) - crossStart) / span;
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int rowMain = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect in = insets(child);
            int cross = crossStart + (i % span) * cell;
            int left = (vertical ? cross : main) + in.left + lp.leftMargin;
            int top = (vertical ? main : cross) + in.top + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowMain = Math.max(rowMain, vertical
                    ? child.getMeasuredHeight() + in.top + in.bottom + lp.topMargin + lp.bottomMargin
                    : child.getMeasuredWidth() + in.left + in.right + lp.leftMargin + lp.rightMargin);
            if (i % span == span - 1) {
                main += rowMain;
                rowMain = 0;
            }
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return dispatchOnItemTouch(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        dispatchOnItemTouch(e);
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : mOnItemTouchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /** The listener that intercepts a gesture gets the rest of it. */
    private boolean dispatchOnItemTouch(MotionEvent e) {
        int action = e.getActionMasked();
        boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (mActiveOnItemTouchListener != null) {
            mActiveOnItemTouchListener.onTouchEvent(this, e);
            if (end) {
                mActiveOnItemTouchListener = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : new ArrayList<>(mOnItemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, e)) {
                mActiveOnItemTouchListener = end ? null : listener;
                return true;
            }
        }
        return false;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rows are made anew for each item here, so stable ids are kept but not needed. */
        public long getItemId(int position) {
            return NO_ID;
        }

        /**
         * The call is ignored here, unlike the library, which throws IllegalStateException when
         * the adapter already has observers.
         */
        public void setHasStableIds(boolean hasStableIds) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                // Rebinds during this call, unlike the library, which marks rows invalid and
                // rebinds them in its next layout pass.
                rv.bindAll();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.bindAt(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            // Gives the position of the last bind, unlike the library, which gives NO_POSITION
            // while adapter updates are pending or after the row is removed.
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public abstract static class ItemAnimator {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
