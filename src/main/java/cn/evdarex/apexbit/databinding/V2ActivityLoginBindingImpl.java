/*
 * Binds the login layout. mapBindings walks the inflated tree into seventeen slots, the private
 * constructor casts sixteen of them into the base fields, and invalidateAll marks the binding
 * dirty and asks for a rebind. The layout declares no variables or observables, so executeBindings
 * only clears mDirtyFlags.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evdarex.apexbit.R;

public class V2ActivityLoginBindingImpl extends V2ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices run from 1 to 16; slot 0 holds the root, which no field uses.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_exit, 1);
        sViewsWithIds.put(R.id.tv_skip, 2);
        sViewsWithIds.put(R.id.et_login_email, 3);
        sViewsWithIds.put(R.id.et_login_pwd, 4);
        sViewsWithIds.put(R.id.bt_openclosepwd, 5);
        sViewsWithIds.put(R.id.tv_forgetpwd, 6);
        sViewsWithIds.put(R.id.bt_login, 7);
        sViewsWithIds.put(R.id.tv_login_joinnow, 8);
        sViewsWithIds.put(R.id.view_orloginwith_left, 9);
        sViewsWithIds.put(R.id.tv_orloginwith, 10);
        sViewsWithIds.put(R.id.view_orloginwith_right, 11);
        sViewsWithIds.put(R.id.ll_login_three, 12);
        sViewsWithIds.put(R.id.bt_login_wechat, 13);
        sViewsWithIds.put(R.id.bt_login_facebook, 14);
        sViewsWithIds.put(R.id.bt_login_google, 15);
        sViewsWithIds.put(R.id.tv_regwelcome_policy, 16);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public V2ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private V2ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the indices jump around.
        // btLogin reads slot 7 because R.id.bt_login was put at 7, and the facebook, google and
        // wechat buttons read 14, 15 and 13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Clears the root's layout tag before setRootTag links this binding to the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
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
        // No variables exist, so any id is accepted and nothing is stored.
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
