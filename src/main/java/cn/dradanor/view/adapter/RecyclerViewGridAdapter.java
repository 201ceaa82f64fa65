/*
 * Shows image previews through the SmartRefresh adapter, loading each url with Glide and
 * stretching it to fill the view. An icon overlay marks items that carry a video url. Each image
 * view stores its url as a tag keyed by the iv id.
 */
package cn.dradanor.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.evdarex.apexbit.R;
import cn.dradanor.entity.ImageViewInfo;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.IconImageView;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

public class RecyclerViewGridAdapter extends SmartRecyclerAdapter<ImageViewInfo> {
    public RecyclerViewGridAdapter() {
        super(R.layout.adapter_item_image_preview);
    }

    @Override
    protected void onBindViewHolder(@NonNull SmartViewHolder holder, ImageViewInfo item, int position) {
        if (item != null) {
            IconImageView imageView = (IconImageView) holder.findViewById(R.id.iv);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The icon shows whenever getVideoUrl is non-null.
            imageView.setIsShowIcon(item.getVideoUrl() != null);
            Glide.with(imageView.getContext()).load(item.getUrl()).apply(GlideMediaLoader.getRequestOptions()).into(imageView);
            // Keyed by the view id so it cannot clash with the view's plain tag. It can be read
            // back with getTag(R.id.iv).
            imageView.setTag(R.id.iv, item.getUrl());
        }
    }
}
