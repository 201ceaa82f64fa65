/*
 * Binds the equipment fragment layout to typed view fields. A static table maps each view id to a
 * slot number, and the public constructor has mapBindings walk the inflated tree into a 36-slot
 * array. The private constructor casts each slot and passes it to the superclass as a typed field.
 * After that, one dirty-flag word is the only state. invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings only clears it, because this binding holds no variables or observed
 * fields.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evdarex.apexbit.R;

public class V2FragmentEquipmentBindingImpl extends V2FragmentEquipmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the CoordinatorLayout root, which is cast from
        // bindings[0] below. mapBindings stores each listed view at the index given here, so each
        // index from 1 to 35 must match one cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.fl_rootview, 2);
        sViewsWithIds.put(R.id.fl_device, 3);
        sViewsWithIds.put(R.id.device_icon_bg, 4);
        sViewsWithIds.put(R.id.device_icon, 5);
        sViewsWithIds.put(R.id.addDevice, 6);
        sViewsWithIds.put(R.id.ll_device_des, 7);
        sViewsWithIds.put(R.id.tv_binded_devicename, 8);
        sViewsWithIds.put(R.id.deviceState, 9);
        sViewsWithIds.put(R.id.tv_state, 10);
        sViewsWithIds.put(R.id.battery_pb, 11);
        sViewsWithIds.put(R.id.tv_battery, 12);
        sViewsWithIds.put(R.id.background_permission, 13);
        sViewsWithIds.put(R.id.watch_face, 14);
        sViewsWithIds.put(R.id.rightImage, 15);
        sViewsWithIds.put(R.id.application_settings, 16);
        sViewsWithIds.put(R.id.phone_call, 17);
        sViewsWithIds.put(R.id.app_notification, 18);
        sViewsWithIds.put(R.id.alarm_setting, 19);
        sViewsWithIds.put(R.id.setting_long, 20);
        sViewsWithIds.put(R.id.mark_remind, 21);
        sViewsWithIds.put(R.id.music_control, 22);
        sViewsWithIds.put(R.id.drink_remind, 23);
        sViewsWithIds.put(R.id.menstrualCycle, 24);
        sViewsWithIds.put(R.id.settingMark, 25);
        sViewsWithIds.put(R.id.time_format, 26);
        sViewsWithIds.put(R.id.find_bracelet, 27);
        sViewsWithIds.put(R.id.not_disturb, 28);
        sViewsWithIds.put(R.id.lift_wrist_bright, 29);
        sViewsWithIds.put(R.id.automatic_heart_monitoring, 30);
        sViewsWithIds.put(R.id.take_photo, 31);
        sViewsWithIds.put(R.id.frequent_contacts, 32);
        sViewsWithIds.put(R.id.weather_setting, 33);
        sViewsWithIds.put(R.id.device_update, 34);
        sViewsWithIds.put(R.id.btn_unbind, 35);
    }
    /**
     * Starting at -1 makes every bit read dirty until the constructor's invalidateAll narrows the
     * flag to 0x1. Zero means no rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public V2FragmentEquipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size: slot 0 for the root plus the 35 ids in sViewsWithIds. It must stay
        // one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private V2FragmentEquipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. So slot 6 (addDevice)
        // comes first and slot 0 sits near the end. The leading 0 is the count of observed local
        // fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (cn.ralravik.view.MyItemView) bindings[19]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (cn.ralravik.view.MyItemView) bindings[18]
            , (cn.ralravik.view.MyItemView) bindings[16]
            , (cn.ralravik.view.MyItemView) bindings[30]
            , (cn.ralravik.view.MyItemView) bindings[13]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Button) bindings[35]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (cn.ralravik.view.MyItemView) bindings[34]
            , (cn.ralravik.view.MyItemView) bindings[23]
            , (cn.ralravik.view.MyItemView) bindings[27]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.ralravik.view.MyItemView) bindings[32]
            , (cn.ralravik.view.MyItemView) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (cn.ralravik.view.MyItemView) bindings[21]
            , (cn.ralravik.view.MyItemView) bindings[24]
            , (cn.ralravik.view.MyItemView) bindings[22]
            , (cn.ralravik.view.MyItemView) bindings[28]
            , (cn.ralravik.view.MyItemView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (cn.ralravik.view.MyItemView) bindings[20]
            , (android.view.View) bindings[25]
            , (cn.ralravik.view.MyItemView) bindings[31]
            , (cn.ralravik.view.MyItemView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (cn.ralravik.view.MyItemView) bindings[14]
            , (cn.ralravik.view.MyItemView) bindings[33]
            );
        // Clears the tag mapBindings read from this view once the slots are filled. setRootTag
        // then attaches this binding to root, so a later lookup on that view finds it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set; hasPendingBindings treats any nonzero value as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // The flag is already set under the lock before the rebind is requested, so the scheduled
        // pass sees the binding as dirty.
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
        // Accepts any id and value without storing either, so callers always get true although
        // nothing in the views changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change is ever handled here.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the same lock used by invalidateAll keeps hasPendingBindings
            // consistent. With no expressions to evaluate, this reset is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
