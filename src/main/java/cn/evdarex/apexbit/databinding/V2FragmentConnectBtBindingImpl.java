/*
 * Finds the views of the connect layout and hands them to V2FragmentConnectBtBinding.
 * sViewsWithIds gives each view id an index, mapBindings fills an array of 19 slots by those
 * indexes, and the private constructor casts each slot to its field. No variables are bound, so
 * the only state is a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evdarex.apexbit.R;

public class V2FragmentConnectBtBindingImpl extends V2FragmentConnectBtBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * the slots by these same numbers, so the two must change together. For example,
     * state_description is slot 1 and goes to stateDescription.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_description, 1);
        sViewsWithIds.put(R.id.scan_layout, 2);
        sViewsWithIds.put(R.id.radar_view, 3);
        sViewsWithIds.put(R.id.center_icon, 4);
        sViewsWithIds.put(R.id.device_icon1, 5);
        sViewsWithIds.put(R.id.device_name1, 6);
        sViewsWithIds.put(R.id.device_address1, 7);
        sViewsWithIds.put(R.id.device_icon2, 8);
        sViewsWithIds.put(R.id.device_name2, 9);
        sViewsWithIds.put(R.id.device_address2, 10);
        sViewsWithIds.put(R.id.device_icon3, 11);
        sViewsWithIds.put(R.id.device_name3, 12);
        sViewsWithIds.put(R.id.device_address3, 13);
        sViewsWithIds.put(R.id.device_icon4, 14);
        sViewsWithIds.put(R.id.device_name4, 15);
        sViewsWithIds.put(R.id.device_address4, 16);
        sViewsWithIds.put(R.id.pair_layout, 17);
        sViewsWithIds.put(R.id.cancel_button, 18);
    }
    /**
     * Starts at -1 (all bits set), and the constructor's invalidateAll then sets it to 1; 0 means
     * no rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public V2FragmentConnectBtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one more than the highest slot number, 18. Slot 0 is never read by
        // the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private V2FragmentConnectBtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (cn.ralravik.view.RadarView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag, then attaches this binding to the root view through setRootTag.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags lock on this binding.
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
        // There are no variables, so every id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is written here.
            mDirtyFlags = 0;
        }
    }
}
