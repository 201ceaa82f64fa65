/*
 * Fills the timer layout's typed fields from the inflated view tree. mapBindings walks the tree
 * into a seventeen-slot array using the id-to-slot table. The private constructor casts slots 1 to
 * 16 for the superclass fields and keeps the FrameLayout root from slot 0 in its own field. A
 * dirty flag is the only binding state. The constructor sets it through invalidateAll,
 * hasPendingBindings reads it and executeBindings clears it, since no variables are held.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evdarex.apexbit.R;

public class V2FragmentGpsSportDetailTimerBindingImpl extends V2FragmentGpsSportDetailTimerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the root_view LinearLayout, which is an inner view, not the root. The root
        // takes slot 0, so the sixteen ids here need an array of 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.gps_sign_level, 2);
        sViewsWithIds.put(R.id.tv_gps_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.setting, 5);
        sViewsWithIds.put(R.id.gps_sport_top_view, 6);
        sViewsWithIds.put(R.id.view_center, 7);
        sViewsWithIds.put(R.id.ll_show_longpress_tip, 8);
        sViewsWithIds.put(R.id.tv_longpress_tip, 9);
        sViewsWithIds.put(R.id.map, 10);
        sViewsWithIds.put(R.id.restart, 11);
        sViewsWithIds.put(R.id.pause, 12);
        sViewsWithIds.put(R.id.unlocked, 13);
        sViewsWithIds.put(R.id.locked, 14);
        sViewsWithIds.put(R.id.stop, 15);
        sViewsWithIds.put(R.id.view, 16);
    }
    /**
     * -1 reads as dirty on every bit until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public V2FragmentGpsSportDetailTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must stay one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private V2FragmentGpsSportDetailTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 2
        // (gps_sign_level) comes first and slot 1 (root_view) is eighth, as the rootView field.
        // The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (cn.ralravik.view.GPSSignLevelView) bindings[2]
            , (cn.ralravik.view.GpsSportTestInterfaceView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (cn.ralravik.view.roundprogressbtn.RoundProgressBtn) bindings[14]
            , (com.xuexiang.xui.widget.alpha.XUIAlphaImageButton) bindings[10]
            , (com.xuexiang.xui.widget.alpha.XUIAlphaImageButton) bindings[12]
            , (com.xuexiang.xui.widget.alpha.XUIAlphaImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (cn.ralravik.view.roundprogressbtn.RoundProgressBtn) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.xuexiang.xui.widget.alpha.XUIAlphaImageButton) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[7]
            );
        // The outer FrameLayout has no superclass field, so it is held here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings read, then setRootTag ties this binding to root so later
        // lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is already set under the lock when the rebind is requested.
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
        // Returns true for any id or value without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, this never reports a change.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole rebind here, because no expressions
            // exist to evaluate.
            mDirtyFlags = 0;
        }
    }
}
