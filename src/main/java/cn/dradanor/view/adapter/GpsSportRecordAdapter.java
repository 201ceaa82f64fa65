/*
 * Lists recorded workouts, one row per DevMixSport, with the sport's name, colour and icon, the
 * start time, the duration, the distance and the calories. Each bind finds the row's SportType
 * through getCurrentSportType, which picks the device or phone table from the record's reserve
 * flag. The matched name then decides whether distance is shown. Taps go through a row handler
 * that stores the position and the record in shared fields before calling the listener. setList
 * swaps in a new list and redraws every row.
 */
package cn.dradanor.view.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evdarex.apexbit.R;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.util.SpannableStringHelper;
import cn.ralravik.util.TimeUtil;
import cn.ralravik.util.UnitUtil;
import cn.dradanor.entity.SportType;

import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

public class GpsSportRecordAdapter extends RecyclerView.Adapter<GpsSportRecordAdapter.GpsSportRecordHolder> implements View.OnClickListener{
    OnItemClickListener onItemClickListener;
    int position;
    /**
     * Last tapped record. The row handler writes it and onClick reads it.
     */
    DevMixSport sport;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener!=null){
            onItemClickListener.onItemClick(position,sport);
        }
    }

    public interface OnItemClickListener{
        public void onItemClick(int position, DevMixSport sport);
    }

    List<DevMixSport> sportList;

    /**
     * Lookup tables for getCurrentSportType: source 1 reads this list and source 0 reads
     * sportTypesFromDev. Both must be non-null by the time rows are bound, since size() is called
     * on them.
     */
    List<SportType> sportTypesFromMobile;
    List<SportType> sportTypesFromDev;

    /**
     * Returns the entry whose type equals sportTypeIndex in the list chosen by source, or that
     * list's first entry when nothing matches. Example: source 0, index 7, device types 1 and 3
     * gives the type-1 entry. Null comes back only when source is neither 0 nor 1, or when the
     * chosen list is empty.
     */
    public SportType getCurrentSportType(int sportTypeIndex, int source){
        if (source == 0 && sportTypesFromDev.size() > 0){
            for (SportType sportType : sportTypesFromDev){
                int type = sportType.type;
                if (sportTypeIndex == type){
                    return sportType;
                }
            }
            return sportTypesFromDev.get(0);
        }else if(source == 1 && sportTypesFromMobile.size() > 0){
            for (SportType sportType : sportTypesFromMobile){
                int type = sportType.type;
                if (sportTypeIndex == type){
                    return sportType;
                }
            }
            return sportTypesFromMobile.get(0);
        }
        return null;
    }

    public GpsSportRecordAdapter(List<DevMixSport> sportList, List<SportType> sportTypesFromMobile, List<SportType> sportTypesFromDev){
        this.sportList = sportList;
        this.sportTypesFromMobile = sportTypesFromMobile;
        this.sportTypesFromDev = sportTypesFromDev;
    }

    public void setList(List<DevMixSport> list){
        this.sportList = list;
        // The adapter cannot tell which rows of the new list differ, so notifyDataSetChanged
        // rebinds them all.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GpsSportRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GpsSportRecordHolder(View.inflate(parent.getContext(), R.layout.item_gps_sport_record,null));
    }

    @Override
    public void onBindViewHolder(@NonNull GpsSportRecordHolder holder, final int position) {
        this.position = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GpsSportRecordAdapter.this.position = position;
                // Any exception from the lookup or the listener is caught and printed, so a tap
                // before a listener is set, or on a removed index, does not propagate.
                try {
                    sport = sportList.get(position);
                    onItemClickListener.onItemClick(position,sport);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        DevMixSport record = sportList.get(position);
        // getReserveInt_1 is used as the source, so only 0 or 1 can find a type.
        SportType sportType = getCurrentSportType(record.getSportType(), record.getReserveInt_1());
        Log.e("lcq","sportType===>>>"+String.valueOf(sportType));
        // With no match, the name, tint and icon go back to the row's empty ones, so a recycled
        // holder shows nothing of the record it showed before.
        if (sportType!=null){
            holder.tv_sport_type_name.setText(sportType.name);
            Log.d("zhou", "sport="+sportType.color+"");
            holder.iv_cicle_bg.setColorFilter(sportType.color);
            holder.iv.setImageResource(sportType.icon);
            // The icon is tinted red whatever the type; only the circle behind it takes
            // sportType.color.
            holder.iv.setColorFilter(Color.RED);
        }else {
            holder.tv_sport_type_name.setText("");
            holder.iv_cicle_bg.clearColorFilter();
            holder.iv.setImageDrawable(null);
        }

        // Matches on substrings of the localised name, so it follows the current language's
        // strings. INVISIBLE keeps the space of the hidden views, so the row does not shift. The
        // else branch restores visibility because holders are reused.
        if (sportType != null && (sportType.name.contains(ResUtils.getResources().getString(R.string.sport_type_cycling_outdoor)) || sportType.name.contains(ResUtils.getResources().getString(R.string.sport_yoga)) || sportType.name.contains(ResUtils.getResources().getString(R.string.sport_swim))
        || sportType.name.contains(ResUtils.getResources().getString(R.string.sport_type_skip)) || sportType.name.contains(ResUtils.getResources().getString(R.string.sport_basketball)) || sportType.name.contains(ResUtils.getResources().getString(R.string.sport_type_football)) || sportType.name.contains(ResUtils.getResources().getString(R.string.sport_badminton)))) {
            holder.tv_distance.setVisibility(View.INVISIBLE);
            holder.tv_distance_title.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_distance.setVisibility(View.VISIBLE);
            holder.tv_distance_title.setVisibility(View.VISIBLE);
        }

        // Times are in milliseconds. Example: start 0 and end 5,400,000 give 5400 s. This text
        // survives only when showTime hides tv_duration; for an hour or more showTime overwrites
        // it.
        holder.tv_duration.setText(TimeUtil.getSleepFromTime((int) (record.getEndTime()-record.getStartTime())/1000));
        holder.tv_distance.setText(new SpannableStringHelper.Builder().
                content(""+UnitUtil.getDistance(record.getDistance())).unit(UnitUtil.getDistanceUnit()).unitRelateSize(0.4f).create());
        this.showTime((int) ((record.getEndTime()-record.getStartTime())/1000),holder.tv_duration,holder.tv_duration_minute,0.4f);
        // Only hours and minutes of the start are shown, with no date.
        holder.tv_time.setText(TimeUtil.long2String(record.getStartTime(),"HH:mm"));
        holder.tv_burned.setText(new SpannableStringHelper.Builder().content(TimeUtil.tranK2(record.getCalorie()))
                .unit(ResUtils.getResources().getString(R.string.Comment_CalorieBig)).unitRelateSize(0.4f).create());

    }

    /**
     * Splits seconds into hour and minute views. 0 shows "0" minutes, 1 to 60 rounds up to 1
     * minute, and any negative total also lands in that branch. 61 to 3599 truncates, so 119 s
     * shows 1 minute. From 3600 up, 5400 s gives totalMin 90, then hour 1 and min 30.
     */
    private void showTime(int  totalTime,TextView tv_h,TextView tv_m,float relateSize){
        if(totalTime==0){
            tv_h.setVisibility(View.GONE);
            tv_m.setText(new SpannableStringHelper.Builder().content("0")
                    .unit(ResUtils.getResources().getString(R.string.Comment_Min)).unitRelateSize(relateSize).create());
        }else if(totalTime <= 60){
            tv_h.setVisibility(View.GONE);
            tv_m.setText(new SpannableStringHelper.Builder().content("1")
                    .unit(ResUtils.getResources().getString(R.string.Comment_Min)).unitRelateSize(relateSize).create());
        }else if(totalTime<3600){
            tv_h.setVisibility(View.GONE);
            tv_m.setText(new SpannableStringHelper.Builder().content(""+(totalTime/60))
                    .unit(ResUtils.getResources().getString(R.string.Comment_Min)).unitRelateSize(relateSize).create());
        }else{
            tv_h.setVisibility(View.VISIBLE);
            int totalMin = totalTime/60;
            int hour = totalMin/60;
            int min = totalMin%60;
            tv_h.setText(new SpannableStringHelper.Builder().content(""+hour)
                    .unit(ResUtils.getResources().getString(R.string.Comment_Hour)).unitRelateSize(relateSize).create());
            tv_m.setText(new SpannableStringHelper.Builder().content(""+min)
                    .unit(ResUtils.getResources().getString(R.string.Comment_Min)).unitRelateSize(relateSize).create());
        }
    }

    @Override
    public int getItemCount() {
        // sportList must be non-null whenever the adapter is counted.
        return sportList.size();
    }

    static class GpsSportRecordHolder extends RecyclerView.ViewHolder{
        TextView tv_sport_type_name;
        TextView tv_time;
        TextView tv_distance;
        ImageView iv_cicle_bg;
        ImageView iv;
        TextView tv_distance_title;
        TextView tv_duration;
        TextView tv_burned;
        TextView tv_duration_minute;

        public GpsSportRecordHolder(@NonNull View itemView) {
            super(itemView);
            tv_sport_type_name = itemView.findViewById(R.id.tv_sport_type_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_distance_title = itemView.findViewById(R.id.tv_distance_title);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_burned = itemView.findViewById(R.id.tv_burned);
            tv_duration_minute = itemView.findViewById(R.id.tv_duration_minute);
            iv_cicle_bg = itemView.findViewById(R.id.iv_cicle_bg);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
