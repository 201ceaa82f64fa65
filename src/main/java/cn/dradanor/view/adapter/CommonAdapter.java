/*
 * Gives BaseQuickAdapter subclasses a base with the holder type fixed to BaseViewHolder. The item
 * layout and the first list go straight to the library, so a subclass only writes convert to fill
 * one row.
 */
package cn.dradanor.view.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 封装BaseQuickAdapter
 */
@SuppressWarnings("unchecked")
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonAdapter(@LayoutRes int layoutResId, @Nullable List<T> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected abstract void convert(@NonNull BaseViewHolder holder, T item);
}
