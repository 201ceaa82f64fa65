package cn.dradanor.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around the cells of a grid: each cell keeps half a divider on every side, so two
 * neighbours are one divider apart.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int halfDivider;

    public GridDividerItemDecoration(Context context, int spanCount) {
        // 8 dp between cells.
        halfDivider = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfDivider, halfDivider, halfDivider, halfDivider);
    }
}
