/*
 * Generated data-binding implementation for the sport fragment layout: it resolves the layout's
 * views into the typed fields of V2FragmentSportBinding and declares no binding variables. The
 * static table maps view ids to slots of a 10-element array that mapBindings fills. The private
 * constructor casts each slot into the superclass. mDirtyFlags only records whether a rebind is
 * pending, because executeBindings has no expressions to evaluate.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.evdarex.apexbit.R;

public class V2FragmentSportBindingImpl extends V2FragmentSportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the bindings array. Slot 0 has no entry because
        // mapBindings puts the root view there, and that root becomes the LinearLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_layout, 1);
        sViewsWithIds.put(R.id.gps_sign_level, 2);
        sViewsWithIds.put(R.id.tv_gps_title, 3);
        sViewsWithIds.put(R.id.tv_gps_image, 4);
        sViewsWithIds.put(R.id.my_title, 5);
        sViewsWithIds.put(R.id.setting, 6);
        sViewsWithIds.put(R.id.btn_go_map, 7);
        sViewsWithIds.put(R.id.btn_choose_sport, 8);
        sViewsWithIds.put(R.id.view_type, 9);
    }

    public V2FragmentSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slot 0 plus the nine ids registered above. Adding a view id needs
        // both a new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private V2FragmentSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.alpha.XUIAlphaImageButton) bindings[8]
            , (com.xuexiang.xui.widget.alpha.XUIAlphaTextView) bindings[7]
            , (cn.ralravik.view.GPSSignLevelView) bindings[2]
            , (com.yuedong.v2.gps.map.MapLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.xuexiang.xui.widget.alpha.XUIAlphaImageButton) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the root's layout tag and stores this binding as the root's tag, then marks
        // everything dirty so the first frame runs executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and discards the value, since the layout has no variables to
        // store.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
