/*
 * Builds and shows a dialog with a single-column picker, a top text line and a unit label, and
 * hands the picked entry to a left or right button listener. Callers chain the setters for title,
 * button texts, unit and content, then call buildDialog. buildDialog reads those fields once to
 * fill the views and pass them to DialogBuilder, so setters called afterwards change nothing on
 * screen. setSelectData, show and dismiss all depend on buildDialog having run, because the picker
 * and the dialog are only assigned there. Listeners are read at click time, so setOnBtnClick may
 * come before or after the build.
 */
package cn.dradanor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.evdarex.apexbit.R;
import cn.ralravik.activity.history_gps.PlanPickerView;
import cn.ralravik.listener.OnSingleDialogClickListener;

public class SelectSingleDialog {
    private String title,leftText,rightText,unit,content;
    private DialogBuilder builder;
    private Dialog dialog;
    private Context context;
    private View dialogView;
    private PlanPickerView planPickerView;
    private TextView topInfo,unitContent;//顶部显示数据 中间显示单位
    private OnSingleDialogClickListener onLeftClickListener;
    private OnSingleDialogClickListener onRightClickListener;
    private int showCount = 5;
    private int showNum = 2;

    public SelectSingleDialog(Context context) {
        this.context = context;
    }

    public SelectSingleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectSingleDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public SelectSingleDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public SelectSingleDialog setUnit(String unit) {
        this.unit = unit;
        return this;
    }
    public SelectSingleDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Does nothing until buildDialog has created the picker, so data given earlier is dropped
     * rather than kept for later; default_check is handed on as the picked index.
     */
    public void setSelectData(String[] data, int default_check) {
        if (planPickerView != null)
            planPickerView.setDisplayedValuesAndPickedIndex(data, default_check, true);
    }

    public void buildDialog() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_single,null);
        //显示文本
        topInfo = dialogView.findViewById(R.id.tv_top);
        topInfo.setText(content);
        unitContent = dialogView.findViewById(R.id.tv_right);
        unitContent.setText(unit);
        planPickerView = dialogView.findViewById(R.id.npv_select_single);
        planPickerView.setShowCount(showCount);
        // Normal and selected text use the same colour resource, so the picked row is not set
        // apart by colour here.
        planPickerView.setNormalTextColor(context.getResources().getColor(R.color.apx_icon_image));
        planPickerView.setSelectedTextColor(context.getResources().getColor(R.color.apx_icon_image));

        builder = new DialogBuilder(context);
        dialog = builder.setShowNum(showNum)
                .setContentView(dialogView)
                .setTip(title)
                .setLeftText(leftText)
                .setRightText(rightText)
                .addLeftClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes first; the callback then gets the picker's current
                        // content and the button's which code, and is skipped if no left listener
                        // was set.
                        dialog.dismiss();
                        if (onLeftClickListener != null)
                            onLeftClickListener.onDialogBtnClick(planPickerView.getContentByCurrValue(), which);
                    }
                })
                .addRightClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onRightClickListener != null)
                            onRightClickListener.onDialogBtnClick(planPickerView.getContentByCurrValue(), which);
                    }
                }).create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    //回调   参数：0-左    1-右
    public SelectSingleDialog setOnBtnClick(OnSingleDialogClickListener... listeners) {
        // Zero or more than two listeners are ignored and leave earlier ones in place. One
        // listener replaces only the left one, so a right listener from an earlier call is kept.
        // Two listeners set left, then right, in that order.
        if (listeners.length < 1 || listeners.length > 2) return this;
        if (listeners.length == 1) {
            this.onLeftClickListener = listeners[0];
        } else if (listeners.length == 2) {
            this.onLeftClickListener = listeners[0];
            this.onRightClickListener = listeners[1];
        }
        return this;
    }
}
