/*
 * Concrete binding for the GPS sport detail layout. A static table gives each view id a slot
 * number. mapBindings walks the inflated hierarchy and fills a 62-slot array, with slot 0 holding
 * the root. The private constructor then casts each slot to its view type and passes the slots to
 * the parent constructor in field order. The layout declares no variables or observables, so
 * mDirtyFlags only records whether a binding pass is still pending, and executeBindings just
 * clears it. Construction ends by clearing the root tag, tagging the root with this binding and
 * scheduling a rebind.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.evdarex.apexbit.R;

public class V2ActivityGpsSportDetailBindingImpl extends V2ActivityGpsSportDetailBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 is the root view. The array size of 62 passed to
        // mapBindings is the highest slot, 61, plus one. A new id needs an unused slot, a larger
        // size and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.base_right_imgBtn, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.fl_map, 5);
        sViewsWithIds.put(R.id.map_layout, 6);
        sViewsWithIds.put(R.id.map_view_bg, 7);
        sViewsWithIds.put(R.id.tv_start_time, 8);
        sViewsWithIds.put(R.id.rl_length, 9);
        sViewsWithIds.put(R.id.length, 10);
        sViewsWithIds.put(R.id.tv_distance_unit, 11);
        sViewsWithIds.put(R.id.gps_sign_level, 12);
        sViewsWithIds.put(R.id.iv_speed_line, 13);
        sViewsWithIds.put(R.id.gps_summary_view, 14);
        sViewsWithIds.put(R.id.rl_heart_view, 15);
        sViewsWithIds.put(R.id.tv_heart_rate_title, 16);
        sViewsWithIds.put(R.id.tv_heart_rate_unit, 17);
        sViewsWithIds.put(R.id.tv_avg_heart_num, 18);
        sViewsWithIds.put(R.id.tv_max_heart_num, 19);
        sViewsWithIds.put(R.id.fl_linechart, 20);
        sViewsWithIds.put(R.id.home_lineChart, 21);
        sViewsWithIds.put(R.id.tv_heart_no_data, 22);
        sViewsWithIds.put(R.id.heart_pieChart, 23);
        sViewsWithIds.put(R.id.iv_cicle_bg_level1, 24);
        sViewsWithIds.put(R.id.tv_title_level1, 25);
        sViewsWithIds.put(R.id.tv_result_level1, 26);
        sViewsWithIds.put(R.id.iv_cicle_bg_level2, 27);
        sViewsWithIds.put(R.id.tv_title_level2, 28);
        sViewsWithIds.put(R.id.tv_result_level2, 29);
        sViewsWithIds.put(R.id.iv_cicle_bg_level3, 30);
        sViewsWithIds.put(R.id.tv_title_level3, 31);
        sViewsWithIds.put(R.id.tv_result_level3, 32);
        sViewsWithIds.put(R.id.iv_cicle_bg_level4, 33);
        sViewsWithIds.put(R.id.tv_title_level4, 34);
        sViewsWithIds.put(R.id.tv_result_level4, 35);
        sViewsWithIds.put(R.id.iv_cicle_bg_level5, 36);
        sViewsWithIds.put(R.id.tv_title_level5, 37);
        sViewsWithIds.put(R.id.tv_result_level5, 38);
        sViewsWithIds.put(R.id.rl_pace_view, 39);
        sViewsWithIds.put(R.id.tv_pace_title, 40);
        sViewsWithIds.put(R.id.tv_pace_unit, 41);
        sViewsWithIds.put(R.id.tv_avg_pace_num, 42);
        sViewsWithIds.put(R.id.tv_max_pace_num, 43);
        sViewsWithIds.put(R.id.fl_pace, 44);
        sViewsWithIds.put(R.id.pace_lineChart, 45);
        sViewsWithIds.put(R.id.tv_pace_no_data, 46);
        sViewsWithIds.put(R.id.gps_pace_view, 47);
        sViewsWithIds.put(R.id.rl_cadence_view, 48);
        sViewsWithIds.put(R.id.tv_cadence_title, 49);
        sViewsWithIds.put(R.id.tv_cadence_unit, 50);
        sViewsWithIds.put(R.id.tv_avg_cadence_num, 51);
        sViewsWithIds.put(R.id.tv_max_cadence_num, 52);
        sViewsWithIds.put(R.id.cadence_lineChart, 53);
        sViewsWithIds.put(R.id.tv_cadence_no_data, 54);
        sViewsWithIds.put(R.id.rl_stride_view, 55);
        sViewsWithIds.put(R.id.tv_stride_title, 56);
        sViewsWithIds.put(R.id.tv_stride_unit, 57);
        sViewsWithIds.put(R.id.tv_avg_stride_num, 58);
        sViewsWithIds.put(R.id.tv_max_stride_num, 59);
        sViewsWithIds.put(R.id.stride_lineChart, 60);
        sViewsWithIds.put(R.id.tv_stride_no_data, 61);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with the
     * single bit 0x1 before any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public V2ActivityGpsSportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array first, then delegates to the private constructor. The count 62
        // must cover every slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private V2ActivityGpsSportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast reads the slot that
        // sViewsWithIds gave that id. For example, base_right_imgBtn is at slot 3, so bindings[3]
        // is cast to ImageButton for baseRightImgBtn. A wrong slot number fails with a
        // ClassCastException or silently binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.github.mikephil.charting.charts.LineChart) bindings[53]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[44]
            , (cn.ralravik.view.paceview.GpsPaceView) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (cn.ralravik.view.gpssportdetailview.GpsSportDetailSummaryView) bindings[14]
            , (com.github.mikephil.charting.charts.PieChart) bindings[23]
            , (com.github.mikephil.charting.charts.LineChart) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[13]
            , (cn.ralravik.view.DinFontTextView) bindings[10]
            , (com.yuedong.v2.gps.map.MapLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[45]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[60]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (cn.ralravik.view.DinFontTextView) bindings[8]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[2]
            );
        // Clears any tag on the root view. setRootTag then stores this binding on the root so that
        // a later lookup for the same view returns it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding as pending and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock. requestRebind is called outside
        // the lock.
        synchronized(this) {
                // A single bit is enough because there are no variables whose changes need
                // separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings has run and reset
        // the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing anything, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a binding pass only resets the flags. After
        // this, hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
