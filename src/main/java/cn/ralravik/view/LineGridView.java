/*
 * Draws grey divider lines over a GridView's cells after the children have been drawn. Every cell
 * outside the last column gets a right edge, and every cell above the last row gets a bottom edge.
 * When the last row is partial, extra right edges continue across its empty slots. The column
 * count is the view width divided by the first child's width.
 */
package cn.ralravik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import cn.evdarex.apexbit.R;

public class LineGridView extends GridView {

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context) {
        super(context);
    }

    /**
     * 在dispatchDraw()时绘制网格分割线
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        //计算Grid view 的列数
        View localView = getChildAt(0);
        //没有数据的时候不绘图
        if (localView == null) {
            return;
        }
        // This assumes every cell is as wide as the first child, and that child's width must be
        // nonzero because it is the divisor.
        int columnNum = getWidth() / localView.getWidth();

        int count = getChildCount();
        int rowCount = getChildCount() / columnNum + (getChildCount() % columnNum == 0 ? 0 : 1);
        // emptyNum holds count % columnNum, the number of cells in a partial last row, or 0 when
        // that row is full. Example: width 300, cells 100 wide and 7 children give 3 columns,
        // rowCount 3 and emptyNum 1.
        int emptyNum = getChildCount() % columnNum;
        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getContext().getResources().getColor(R.color.gray_cc));

        for (int i = 0; i < count; i++) {
            View cellView = getChildAt(i);
            final int j = i + 1;
            // In that example, cells 2 and 5 (last column) get bottom lines, cells 0, 1, 3 and 4
            // get right and bottom lines, and cell 6 in the partial row gets only a right line.
            if (j % columnNum == 0) {
                //判断是否是最后一行，如果是不绘制底部边框
                if (i < (rowCount - 1) * columnNum) {
                    //绘制单条边框代码
                    canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(),
                            cellView.getBottom(), linePaint);
                }
                //除了最后一列绘制单条右边框，其他所有都绘制双边边框
            } else if (j > count - emptyNum) {
                //绘制边框代码
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(),
                        cellView.getBottom(), linePaint);
            } else {
                //绘制双边边框代码
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(),
                        cellView.getBottom(), linePaint);

                if (i < (rowCount - 1) * columnNum) {
                    //绘制单条边框代码
                    canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(),
                            cellView.getBottom(), linePaint);
                }
            }
        }

        if (emptyNum != 0) {
            // Continues right edges from the last cell across the row; in the example, i = 0 and 1
            // draw at that cell's right edge and one cell width further right.
            for (int i = 0; i < columnNum - emptyNum; i++) {
                View cellView = getChildAt(count - 1);
                //绘制单条右边框代码
                canvas.drawLine(cellView.getRight() + cellView.getWidth() * i, cellView.getTop(),
                        cellView.getRight() + cellView.getWidth() * i, cellView.getBottom(), linePaint);
            }
        }
    }


}
