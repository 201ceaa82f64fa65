/*
 * Draws one blood-pressure reading per row in a V2BloodPressureItemView. Systolic and diastolic
 * values are drawn against a fixed scale of 30 to 150, held in fields that nothing here changes.
 */
package cn.dradanor.view.adapter;

import androidx.annotation.NonNull;

import cn.evdarex.apexbit.R;
import cn.ralravik.data.sql.entity.BloodPressure;
import cn.ralravik.view.V2BloodPressureItemView;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

public class V2BloodPressureTopAdapter extends SmartRecyclerAdapter<BloodPressure> {

    private int MaxPressure=150;
    private int MinPressure=30;

    public V2BloodPressureTopAdapter() {
        super(R.layout.item_v2_blood_pressure_top_view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SmartViewHolder holder, BloodPressure item, int position) {
        if (item != null) {
            V2BloodPressureItemView item_view = (V2BloodPressureItemView) holder.findView(R.id.rl_blood_pressure);
            // Argument order is the scale's top, its bottom, then systolic and diastolic, so
            // swapping either pair changes the drawing.
            item_view.setValue(MaxPressure,MinPressure,item.getSystolicPressure(),item.getDiastolicPressure());
        }
    }
}
