/*
 * Shows the text colours offered for a clock dial as tinted swatches, one per
 * ClockDialTextColorBean. The entry whose choice flag is set gets a background marker. The colour
 * value also serves as each row's id.
 */
package cn.dradanor.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.evdarex.apexbit.R;
import cn.dradanor.entity.ClockDialTextColorBean;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

public class V2ModifyClockDialtextcolorAdapter extends SmartRecyclerAdapter<ClockDialTextColorBean> {

    private int MaxPressure=150;
    private int MinPressure=30;

    public V2ModifyClockDialtextcolorAdapter() {
        super(R.layout.item_modify_clock_dial_textcolor);
    }

    @Override
    public long getItemId(int position) {
        return getListData().get(position).getColor();
    }

    @Override
    protected void onBindViewHolder(@NonNull SmartViewHolder holder, ClockDialTextColorBean item, int position) {
        if (item != null) {
            ((ImageView) holder.findViewById(R.id.iv)).setColorFilter(item.getColor());
            // GONE on unchosen entries clears any marker a recycled row carried from an earlier
            // bind.
            holder.findViewById(R.id.view_choice_bg).setVisibility(item.isChoice() ? View.VISIBLE:View.GONE);
        }
    }
}
