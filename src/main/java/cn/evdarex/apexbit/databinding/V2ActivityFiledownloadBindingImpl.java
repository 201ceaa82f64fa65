/*
 * Binds the file-download layout. mapBindings walks the tree into six slots, and the private
 * constructor casts each slot into its base field in parameter order rather than slot order.
 * invalidateAll schedules a rebind whose executeBindings only clears mDirtyFlags.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evdarex.apexbit.R;

public class V2ActivityFiledownloadBindingImpl extends V2ActivityFiledownloadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and these ids take 1 to 5. editWatchView, the first field, therefore
        // reads slot 3.
        sViewsWithIds.put(R.id.ll_watch_face, 1);
        sViewsWithIds.put(R.id.watchface, 2);
        sViewsWithIds.put(R.id.edit_watch_view, 3);
        sViewsWithIds.put(R.id.ota_progressbar, 4);
        sViewsWithIds.put(R.id.ota_update_progress, 5);
    }
    /**
     * All bits set, so hasPendingBindings is true before any rebind.
     */
    private long mDirtyFlags = -1L;

    public V2ActivityFiledownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V2ActivityFiledownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.ralravik.view.MyWatchCustomView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.ralravik.view.ShapedImageView) bindings[2]
            );
        // rootView is slot 0, the root, so this clears the root's layout tag before setRootTag
        // links this binding to it.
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
        // No observable fields, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
