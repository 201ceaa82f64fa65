/*
 * Concrete binding for v2_fragment_home. A static table maps each view id to a slot index.
 * mapBindings walks the inflated tree once and fills a 67-slot array according to that table. The
 * private constructor then casts each slot to its field type and hands the views to the abstract
 * parent. No variables or observable fields are bound, so the dirty flag only records that a
 * binding pass is owed: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set. The flag is read and written only inside
 * blocks synchronized on the binding.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.evdarex.apexbit.R;

public class V2FragmentHomeBindingImpl extends V2FragmentHomeBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view resource id, with the value being the slot index in the bindings array. Slot 0
     * is not listed here, and the constructor reads the root view from it.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices run from 1 to 66 with no gaps, which together with slot 0 gives the array size
        // of 67 passed to mapBindings. A new view therefore needs a new index here, a larger size
        // and a matching constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.fl_rootview, 2);
        sViewsWithIds.put(R.id.tv_weather, 3);
        sViewsWithIds.put(R.id.iv_weather, 4);
        sViewsWithIds.put(R.id.topRelative, 5);
        sViewsWithIds.put(R.id.connectImage, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.home_tv_today, 9);
        sViewsWithIds.put(R.id.tv_dev_steps, 10);
        sViewsWithIds.put(R.id.tv_dev_steps_title, 11);
        sViewsWithIds.put(R.id.iv_dev_steps_icon, 12);
        sViewsWithIds.put(R.id.rl_top_detail_info, 13);
        sViewsWithIds.put(R.id.tv_title_burned, 14);
        sViewsWithIds.put(R.id.tv_burned, 15);
        sViewsWithIds.put(R.id.tv_title_distance, 16);
        sViewsWithIds.put(R.id.tv_distance, 17);
        sViewsWithIds.put(R.id.tv_distance_util, 18);
        sViewsWithIds.put(R.id.tv_title_activity_time, 19);
        sViewsWithIds.put(R.id.tv_activity_time, 20);
        sViewsWithIds.put(R.id.tv_activity_time_hour_util, 21);
        sViewsWithIds.put(R.id.tv_activity_time_min, 22);
        sViewsWithIds.put(R.id.tv_activity_time_min_util, 23);
        sViewsWithIds.put(R.id.tv_bluetooth_status, 24);
        sViewsWithIds.put(R.id.rl_last_work, 25);
        sViewsWithIds.put(R.id.iv_last_work_icon, 26);
        sViewsWithIds.put(R.id.tv_title_lastworkout, 27);
        sViewsWithIds.put(R.id.tv_last_workout_show_last_time, 28);
        sViewsWithIds.put(R.id.tv_lastworkout_distanse, 29);
        sViewsWithIds.put(R.id.tv_lastworkout_pace_title, 30);
        sViewsWithIds.put(R.id.tv_lastworkout_pace, 31);
        sViewsWithIds.put(R.id.tv_title_lastworkout_time, 32);
        sViewsWithIds.put(R.id.tv_lastworkout_time, 33);
        sViewsWithIds.put(R.id.tv_last_time_hour_util, 34);
        sViewsWithIds.put(R.id.tv_lastworkout_time_minute, 35);
        sViewsWithIds.put(R.id.tv_title_lastworkout_burned, 36);
        sViewsWithIds.put(R.id.tv_lastworkout_burned, 37);
        sViewsWithIds.put(R.id.rl_heart, 38);
        sViewsWithIds.put(R.id.iv_home_heartrate, 39);
        sViewsWithIds.put(R.id.tv_heart_rate_title, 40);
        sViewsWithIds.put(R.id.tv_heart_rate_time, 41);
        // Example: R.id.tv_heart_rate maps to 42, so mapBindings stores that view in bindings[42],
        // and the constructor passes bindings[42] as the tvHeartRate argument.
        sViewsWithIds.put(R.id.tv_heart_rate, 42);
        sViewsWithIds.put(R.id.heart_rate_progress, 43);
        sViewsWithIds.put(R.id.rl_sleep, 44);
        sViewsWithIds.put(R.id.iv_home_sleep_icon, 45);
        sViewsWithIds.put(R.id.tv_home_sleep_title, 46);
        sViewsWithIds.put(R.id.tv_sleep_time, 47);
        sViewsWithIds.put(R.id.tv_home_sleep, 48);
        sViewsWithIds.put(R.id.tv_sleep_time_hour_util, 49);
        sViewsWithIds.put(R.id.tv_home_sleep_min, 50);
        sViewsWithIds.put(R.id.tv_home_sleep_min_util, 51);
        sViewsWithIds.put(R.id.rl_blood_pressure, 52);
        sViewsWithIds.put(R.id.iv_home_mmhg_icon, 53);
        sViewsWithIds.put(R.id.iv_home_mmhg_title, 54);
        sViewsWithIds.put(R.id.tv_mmhg_time, 55);
        sViewsWithIds.put(R.id.tv_home_mmhg, 56);
        sViewsWithIds.put(R.id.rl_blood_oxygen, 57);
        sViewsWithIds.put(R.id.iv_home_blood_oxygen_icon, 58);
        sViewsWithIds.put(R.id.iv_home_blood_oxygen_title, 59);
        sViewsWithIds.put(R.id.tv_blood_oxygen_time, 60);
        sViewsWithIds.put(R.id.tv_home_blood_oxygen, 61);
        sViewsWithIds.put(R.id.rl_ecg, 62);
        sViewsWithIds.put(R.id.iv_home_ecg_icon, 63);
        sViewsWithIds.put(R.id.iv_home_ecg_title, 64);
        sViewsWithIds.put(R.id.tv_ecg_time, 65);
        sViewsWithIds.put(R.id.tv_home_ecg, 66);
    }

    /**
     * mapBindings searches the tree under root and returns an array with one entry per slot. The
     * array is passed straight to the private constructor because it must exist before the super
     * call can receive the views.
     */
    public V2FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private V2FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so each cast must use the
        // slot that sViewsWithIds gives that field's id: appBar takes slot 1 and connectImage
        // takes slot 6. A wrong slot throws ClassCastException when the types differ, and goes
        // unnoticed when they match. The 0 is the local field count, since nothing observable is
        // tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (cn.ralravik.view.HeartRateProgressView) bindings[43]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.view.View) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[45]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (cn.ralravik.view.CircularProgressView) bindings[7]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (cn.ralravik.view.DinFontTextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (cn.ralravik.view.DinFontTextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[24]
            , (cn.ralravik.view.DinFontTextView) bindings[15]
            , (cn.ralravik.view.DinFontTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (cn.ralravik.view.DinFontTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[65]
            , (cn.ralravik.view.DinFontTextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (cn.ralravik.view.DinFontTextView) bindings[61]
            , (cn.ralravik.view.DinFontTextView) bindings[66]
            , (cn.ralravik.view.DinFontTextView) bindings[56]
            , (cn.ralravik.view.DinFontTextView) bindings[48]
            , (cn.ralravik.view.DinFontTextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (cn.ralravik.view.DinFontTextView) bindings[37]
            , (cn.ralravik.view.DinFontTextView) bindings[29]
            , (cn.ralravik.view.DinFontTextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (cn.ralravik.view.DinFontTextView) bindings[33]
            , (cn.ralravik.view.DinFontTextView) bindings[35]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (cn.ralravik.view.DinFontTextView) bindings[3]
            );
        // Clears whatever tag the root view carried from inflation. setRootTag then stores this
        // binding on the root, so the binding can later be found from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Narrows the dirty flag to a single bit and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Overwrites the all-ones starting value with bit 0, the only flag this class uses.
     * requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings next clears the flag. There are no
     * included bindings whose state would also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id and stores nothing, since the class has no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Returns false unconditionally. With a local field count of 0, no observable objects are
     * registered for changes to be reported from.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only resets the flag, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
