/*
 * Binds one row per reading, showing its time as hours and minutes and its value with a percent
 * sign. The list is held by reference. setBloodOxygenList swaps it and redraws every row, and a
 * null list shows no rows.
 */
package cn.dradanor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evdarex.apexbit.R;
import cn.ralravik.data.sql.entity.BloodOxygen;
import cn.ralravik.util.TimeUtil;

import java.util.List;

/**
 * Lists blood oxygen readings as time and value rows, in the order given.
 */
public class BloodOxygenAdatper extends RecyclerView.Adapter<BloodOxygenAdatper.BloodOxygenHolder> {
    List<BloodOxygen> bloodOxygenList;

    public BloodOxygenAdatper(List<BloodOxygen> bloodOxygenList) {
        this.bloodOxygenList = bloodOxygenList;
    }

    public void setBloodOxygenList(List<BloodOxygen> bloodOxygenList) {
        this.bloodOxygenList = bloodOxygenList;
        // The new list has no known relation to the old one, so every row is redrawn rather than
        // diffed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BloodOxygenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BloodOxygenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blood_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BloodOxygenHolder holder, int position) {
        BloodOxygen bloodOxygen = bloodOxygenList.get(position);
        // The reading's time is in seconds.
        holder.tv_time.setText(TimeUtil.long2String(bloodOxygen.getTime() * 1000L, "HH:mm"));
        holder.tv_value.setText(bloodOxygen.getOvalue() + "%");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return bloodOxygenList != null ? bloodOxygenList.size() : 0;
    }

    static class BloodOxygenHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_value;

        public BloodOxygenHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }
}
