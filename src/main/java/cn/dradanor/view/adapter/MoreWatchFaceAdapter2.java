/*
 * Shows the same watch-face preview row as MoreWatchFaceAdapter, but built on CommonAdapter, with
 * the list taken in the constructor. The shape can change later through setFacetype: 0 gives
 * circles.
 */
package cn.dradanor.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evdarex.apexbit.R;
import cn.ralravik.view.ShapedImageView;
import cn.dradanor.entity.FaceMoreDetailBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

import java.util.List;

public class MoreWatchFaceAdapter2 extends CommonAdapter<FaceMoreDetailBean> {

    private int  facetype;

    /**
     * Only rows bound after this call take the new shape; rows already on screen keep theirs until
     * they are rebound.
     */
    public void setFacetype(int facetype) {
        this.facetype = facetype;
    }

    public MoreWatchFaceAdapter2(@Nullable List<FaceMoreDetailBean> dataList) {
        super(R.layout.adapter_item_dial_market, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FaceMoreDetailBean item) {
        ShapedImageView imageView = holder.getView(R.id.iv);
        imageView.setShowCircle(facetype == 0);
        // There is no null check, so every item in the list must be non-null.
        Glide.with(getContext()).load(item.getPreview()).apply(GlideMediaLoader.getRequestOptions()).into((ShapedImageView)holder.getView(R.id.iv));
    }
}
