/*
 * Binding for the automatic heart monitoring layout. A static table gives each of the three views
 * a slot; the public constructor has mapBindings fill an array from the root by that table, and
 * the private one casts the slots into the base fields before marking the binding dirty. No
 * variables or observed fields exist, so a rebind only clears mDirtyFlags.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evdarex.apexbit.R;

public class V2ActivityAutomaticHeartMonitoringBindingImpl extends V2ActivityAutomaticHeartMonitoringBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View id to slot: the auto switch gets 1, the 24h switch 2, and the interval item 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sw_auto_heart, 1);
        sViewsWithIds.put(R.id.sw_heart_24h, 2);
        sViewsWithIds.put(R.id.item_heart_interval, 3);
    }
    private long mDirtyFlags = -1L;

    public V2ActivityAutomaticHeartMonitoringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, so the highest index, 3, fits; there are no included layouts, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private V2ActivityAutomaticHeartMonitoringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.ralravik.view.MySwitchButton) bindings[1]
            , (cn.ralravik.view.MySwitchButton) bindings[2]
            , (cn.ralravik.view.MyItemView) bindings[3]
            );
        root.setTag(null);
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
