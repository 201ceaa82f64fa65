/*
 * Binds each watch-face entry to a list row and switches between a plain image and a custom watch
 * view based on the entry's type. The round-or-square shape comes from the entry at adapter
 * position 0, or from setFacetype. It is kept in one field, so every row bound afterwards uses
 * that same shape. Each bind first clears the selection marker and then sets it again from the
 * entry, so a recycled row never keeps an old selection.
 */
package cn.dradanor.view.adapter;

import cn.evdarex.apexbit.R;
import cn.ralravik.view.MyWatchCustomView;
import cn.ralravik.view.ShapedImageView;
import cn.dradanor.entity.ChoiceWatchInfoShowBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

import java.util.List;

public class WatchMarketAdapter extends CommonAdapter<ChoiceWatchInfoShowBean> {

    /**
     * 0 makes the image and the watch face draw as circles and 1 turns circles off. Any other
     * value leaves whatever circle flag the recycled views already had.
     */
    private int facetype;

    public void setFacetype(int facetype) {
        this.facetype = facetype;
    }

    public WatchMarketAdapter(List<ChoiceWatchInfoShowBean> data) {
        super(R.layout.adapter_choice_watch_face,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceWatchInfoShowBean item) {
        // A null entry returns before any view is touched, so the row keeps whatever the recycled
        // holder last showed.
        if (item == null) {
            return;
        }
       // Only the row at position 0 updates the shape, and rows at other positions use the value
       // it left in the field.
       if (helper.getAdapterPosition() == 0) {
            setFacetype(item.getWatchType());
       }
        if (facetype == 0){
            ShapedImageView ivItem = helper.getView(R.id.iv_item);
            ivItem.setShowCircle(true);
            MyWatchCustomView watchCustomView = helper.getView(R.id.my_watch_view);
            watchCustomView.getWatchFace().setShowCircle(true);
        }else if (facetype == 1){
            ShapedImageView ivItem = helper.getView(R.id.iv_item);
            ivItem.setShowCircle(false);
            MyWatchCustomView watchCustomView = helper.getView(R.id.my_watch_view);
            watchCustomView.getWatchFace().setShowCircle(false);
        }
        // Cleared first because the default branch never sets it, so unknown types end up
        // unselected.
        helper.getView(R.id.rb_item2).setSelected(false);
        switch (item.getType()) {
            // Types 0 and 2 show the same views. The only difference is that type 0 loads its
            // image with GlideMediaLoader's request options and type 2 loads with Glide defaults.
            case 0:
                helper.setVisible(R.id.iv_item, true);
                helper.setGone(R.id.my_watch_view, true);
                helper.setGone(R.id.btn_edit, true);
                helper.getView(R.id.rb_item2).setSelected(item.isSelected());
                Glide.with(getContext()).load(item.getImgPath()).apply(GlideMediaLoader.getRequestOptions()).into(((ShapedImageView) helper.getView(R.id.iv_item)));
                break;
            // Type 1 hides the plain image and shows the custom watch view with its edit button.
            // The entry's watch data goes into that view, and the image loads into its inner watch
            // face.
            case 1:
                helper.setGone(R.id.iv_item, true);
                helper.setVisible(R.id.my_watch_view, true);
                helper.setVisible(R.id.btn_edit, true);
                MyWatchCustomView watchCustomView = helper.getView(R.id.my_watch_view);
                watchCustomView.cmd2WatchInfo(item.getK6_data_type_watch_face_info_cmd2());
                helper.getView(R.id.rb_item2).setSelected(item.isSelected());
                Glide.with(getContext()).load(item.getImgPath()).apply(GlideMediaLoader.getRequestOptions()).into(((MyWatchCustomView) helper.getView(R.id.my_watch_view)).getWatchFace());
                break;
            case 2:
                helper.setVisible(R.id.iv_item, true);
                helper.setGone(R.id.my_watch_view, true);
                helper.setGone(R.id.btn_edit, true);
                helper.getView(R.id.rb_item2).setSelected(item.isSelected());
                Glide.with(getContext()).load(item.getImgPath()).into(((ShapedImageView) helper.getView(R.id.iv_item)));
                break;
            default:
                break;
        }
    }
}
