/*
 * Shows sport types as icon-and-name rows and reports which one was tapped. onBindViewHolder fills
 * each row from sportTypeList and attaches a click handler. That handler stores the row's index
 * and entry in the shared position and sportType fields, then calls the listener given to
 * setOnItemClickListener. The adapter's own onClick passes on whatever those two fields last held.
 */
package cn.dradanor.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evdarex.apexbit.R;
import cn.dradanor.entity.SportType;

import java.util.List;

public class ChooseSportTypeAdatper extends RecyclerView.Adapter<ChooseSportTypeAdatper.SportTypeHolder> implements View.OnClickListener{
    OnItemClickListener onItemClickListener;
    /**
     * Shared with the row click handlers: each bind writes the bound index here, and a tap later
     * overwrites it with the tapped index.
     */
    int position;
    SportType sportType;

    public ChooseSportTypeAdatper(List<SportType> sportTypeList){
        this.sportTypeList = sportTypeList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener!=null){
            onItemClickListener.onItemClick(position,sportType);
        }
    }

    public interface OnItemClickListener{
        public void onItemClick(int position, SportType sportType);
    }

    List<SportType> sportTypeList;
    @NonNull
    @Override
    public SportTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout attributes in item_sport_type are not
        // resolved against the RecyclerView.
        return new SportTypeHolder(View.inflate(parent.getContext(), R.layout.item_sport_type,null));
    }

    @Override
    public void onBindViewHolder(@NonNull SportTypeHolder holder, final int position) {
        this.position = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseSportTypeAdatper.this.position = position;
                sportType = sportTypeList.get(position);
                // The listener is called without a check, so setOnItemClickListener must run
                // before any row is tapped or the tap throws a NullPointerException.
                ChooseSportTypeAdatper.this.onItemClickListener.onItemClick(position,sportType);
            }
        });
        SportType sportType = sportTypeList.get(position);
        holder.iv_icon.setImageResource(sportType.icon);
        holder.tv_text.setText(sportType.name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data is
        // supplied.
        if (sportTypeList!=null){
            return sportTypeList.size();
        }
        return 0;
    }

    static class SportTypeHolder extends RecyclerView.ViewHolder{
        ImageView iv_icon;
        TextView tv_text;

        public SportTypeHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_text = itemView.findViewById(R.id.tv_name);
        }
    }
}
