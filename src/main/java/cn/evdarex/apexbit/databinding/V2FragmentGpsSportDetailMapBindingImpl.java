/*
 * Fills the map layout's typed fields from the inflated view tree. mapBindings walks the tree into
 * a nine-slot array using the id-to-slot table. The private constructor casts slots 1 to 8 for the
 * superclass and keeps the FrameLayout root from slot 0 in its own field. Its only binding state
 * is a dirty flag: construction sets it and executeBindings clears it, because the class holds no
 * variables.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evdarex.apexbit.R;

public class V2FragmentGpsSportDetailMapBindingImpl extends V2FragmentGpsSportDetailMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are listed here. Slot 0 is reserved for the root FrameLayout, which is why
        // 9 is passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_layout, 1);
        sViewsWithIds.put(R.id.tv_gps_title, 2);
        sViewsWithIds.put(R.id.gps_sign_level, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.location, 6);
        sViewsWithIds.put(R.id.go_timer, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public V2FragmentGpsSportDetailMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 must stay one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V2FragmentGpsSportDetailMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, which are sorted by field name, so slot 7
        // (go_timer) comes first and slot 8 (view) last. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.alpha.XUIAlphaImageButton) bindings[7]
            , (cn.ralravik.view.GPSSignLevelView) bindings[3]
            , (com.xuexiang.xui.widget.alpha.XUIAlphaImageButton) bindings[6]
            , (com.xuexiang.xui.widget.alpha.XUIAlphaImageButton) bindings[5]
            , (com.yuedong.v2.gps.map.MapLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        // The superclass has no field for the root, so it is kept here. Clearing its tag removes
        // the marker mapBindings read, and setRootTag then ties this binding to root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Keeps hasPendingBindings true until the first executeBindings clears the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores every variable id and value, yet reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is handled.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expressions exist to evaluate.
            mDirtyFlags = 0;
        }
    }
}
