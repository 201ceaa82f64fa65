/*
 * Shows watch-face previews through the SmartRefresh adapter, loading each preview image with
 * Glide. The facetype given to the constructor stays fixed for the adapter's life. A value of 0
 * draws every preview as a circle and any other value does not.
 */
package cn.dradanor.view.adapter;

import androidx.annotation.NonNull;

import cn.evdarex.apexbit.R;
import cn.ralravik.view.ShapedImageView;
import cn.dradanor.entity.FaceMoreDetailBean;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

public class MoreWatchFaceAdapter extends SmartRecyclerAdapter<FaceMoreDetailBean> {


    int facetype;

    public MoreWatchFaceAdapter(int facetype) {
        super(R.layout.adapter_item_dial_market);
        this.facetype = facetype;
    }

    @Override
    protected void onBindViewHolder(@NonNull SmartViewHolder holder, FaceMoreDetailBean item, int position) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item != null) {
            ShapedImageView imageView = (ShapedImageView) holder.findViewById(R.id.iv);
            imageView.setShowCircle(facetype== 0);
            Glide.with(imageView.getContext()).load(item.getPreview()).apply(GlideMediaLoader.getRequestOptions()).into(imageView);
        }
    }
}
