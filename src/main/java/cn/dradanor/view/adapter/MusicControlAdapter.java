/*
 * Shows music-control entries, each with an icon, a name and a selected state, and reports a tap
 * with the row view and its position. refresh replaces the contents of the adapter's own list and
 * redraws. getDataSet hands out that same list, so edits made through it appear only after the
 * caller notifies the adapter.
 */
package cn.dradanor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evdarex.apexbit.R;
import cn.dradanor.entity.MusicControlInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicControlAdapter extends RecyclerView.Adapter {
    /**
     * Never reassigned, only cleared and refilled, so a list obtained from getDataSet stays live
     * across refresh calls.
     */
    private List<MusicControlInfo> mDataSet = new ArrayList<>();

    private Context mContext;

    public MusicControlAdapter(Context context) {
        this.mContext = context;
    }

    public List<MusicControlInfo> getDataSet() {
        return mDataSet;
    }

    /**
     * Copies the entries into the internal list, so later edits to musicList do not reach the
     * adapter. A null musicList makes addAll throw.
     */
    public void refresh(List<MusicControlInfo> musicList) {
        mDataSet.clear();
        mDataSet.addAll(musicList);
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated against parent with attachToRoot false, so the row's own layout size attributes
        // apply.
        View view = inflater.inflate(R.layout.adapter_music_control, parent, false);
        return new MusicControlViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MusicControlViewHolder mViewHolder = (MusicControlViewHolder) holder;
        MusicControlInfo info = mDataSet.get(position);
        // A null entry keeps whatever the recycled holder showed last.
        if (info != null) {
            mViewHolder.iconImageView.setImageDrawable(info.getIcon());
            mViewHolder.textView.setText(info.getName());
            mViewHolder.selectImageView.setSelected(info.isChoice());
        }


        // 点击事件
        if (onItemClickListener != null) {
            // The listener is read at bind time, so one set later reaches only rows bound
            // afterwards. Rows bound while it was null get no handler here.
            mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the index captured when the row was bound, not one looked up at tap
                    // time.
                    onItemClickListener.onClick(mViewHolder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class MusicControlViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView selectImageView;
        ImageView iconImageView;

        public MusicControlViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textName);
            iconImageView = itemView.findViewById(R.id.iv_item);
            selectImageView = itemView.findViewById(R.id.rb_item2);
        }
    }

    /**
     * Receives the whole row view and its bind-time position.
     */
    public interface OnItemClickListener {
        void onClick(View view, int postion);
    }
}
