/*
 * Binds the cycle-settings layout. mapBindings fills a five-slot array, with slot 0 for the root
 * and slots 1 to 4 from the id table. The constructor casts slots 1 to 4 into the switch and three
 * item rows. It then tags the root with this binding and requests a rebind. Because there are no
 * variables or observed fields, the rebind only clears the dirty flag.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evdarex.apexbit.R;

public class V2ActivityMenstrualCycleBindingImpl extends V2ActivityMenstrualCycleBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot its view is stored in. For example, R.id.item_period_days
        // maps to 3, and bindings[3] becomes itemPeriodDays.
        sViewsWithIds.put(R.id.sw_menstrual_remind, 1);
        sViewsWithIds.put(R.id.item_last_period, 2);
        sViewsWithIds.put(R.id.item_period_days, 3);
        sViewsWithIds.put(R.id.item_cycle_days, 4);
    }
    private long mDirtyFlags = -1L;

    public V2ActivityMenstrualCycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one more than the highest slot, 4, so slot 0 can hold the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private V2ActivityMenstrualCycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means onFieldChange is never needed. The casts throw
        // ClassCastException if a layout view's type does not match.
        super(bindingComponent, root, 0
            , (cn.ralravik.view.MySwitchButton) bindings[1]
            , (cn.ralravik.view.MyItemView) bindings[2]
            , (cn.ralravik.view.MyItemView) bindings[3]
            , (cn.ralravik.view.MyItemView) bindings[4]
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
