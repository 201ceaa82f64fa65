/*
 * Binds the clock-dial layout. mapBindings collects views into an eight-slot array, with the root
 * in slot 0 and seven id-mapped views in slots 1 to 7. The constructor casts each slot to its view
 * type and passes them in the base class's parameter order. It then clears the root's tag, stores
 * this binding there and requests a rebind. No variables exist, so each rebind only resets the
 * lock-guarded dirty flag.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evdarex.apexbit.R;

public class V2ActivityModifyClockDialBindingImpl extends V2ActivityModifyClockDialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here decide which bindings[] entry feeds each field. For example,
        // R.id.item_above_time maps to 4, and bindings[4] becomes itemAboveTime.
        sViewsWithIds.put(R.id.my_watch_view, 1);
        sViewsWithIds.put(R.id.rv_color_choice, 2);
        sViewsWithIds.put(R.id.item_time_position, 3);
        sViewsWithIds.put(R.id.item_above_time, 4);
        sViewsWithIds.put(R.id.item_below_time, 5);
        sViewsWithIds.put(R.id.select_pic, 6);
        sViewsWithIds.put(R.id.tv_restore_watch, 7);
    }
    private long mDirtyFlags = -1L;

    public V2ActivityModifyClockDialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 for the root plus the seven id-mapped slots, numbered 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private V2ActivityModifyClockDialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order. For
        // example, the first argument is bindings[4] (itemAboveTime) and the fifth is bindings[0]
        // (the root LinearLayout).
        super(bindingComponent, root, 0
            , (cn.ralravik.view.MyItemView) bindings[4]
            , (cn.ralravik.view.MyItemView) bindings[5]
            , (cn.ralravik.view.MyItemView) bindings[3]
            , (cn.ralravik.view.MyWatchCustomView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // rootView is the same view as root because it came from slot 0, so clearing its tag here
        // is what makes room for setRootTag on the next line.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
