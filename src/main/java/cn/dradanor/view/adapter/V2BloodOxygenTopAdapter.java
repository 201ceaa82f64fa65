/*
 * Draws one blood-oxygen reading per row in a V2BloodPressureItemView, the view the blood-pressure
 * list also uses. Every reading is drawn against a fixed scale of 80 to 100, held in fields that
 * nothing here changes.
 */
package cn.dradanor.view.adapter;

import androidx.annotation.NonNull;

import cn.evdarex.apexbit.R;
import cn.ralravik.data.sql.entity.BloodOxygen;
import cn.ralravik.view.V2BloodPressureItemView;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

public class V2BloodOxygenTopAdapter extends SmartRecyclerAdapter<BloodOxygen> {

    private int maxOxygen=100;
    private int minOxygen=80;

    public V2BloodOxygenTopAdapter() {
        super(R.layout.item_v2_blood_pressure_top_view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SmartViewHolder holder, BloodOxygen item, int position) {
        if (item != null) {
            V2BloodPressureItemView item_view = (V2BloodPressureItemView) holder.findView(R.id.rl_blood_pressure);
            // Argument order is the scale's top, then its bottom, then the reading's value.
            item_view.setValueOxygen(maxOxygen,minOxygen,item.getOvalue());
        }
    }
}
