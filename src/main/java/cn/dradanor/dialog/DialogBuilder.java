/*
 * Collects a title, button texts, an optional content view and two listeners through chained
 * setters; create then builds a new CustomDialog from them each time it is called. The button
 * lambdas read leftClick and rightClick when a button is clicked, not when create runs. So a
 * listener added after create still takes effect, and one builder's later changes reach the
 * dialogs it has already made.
 */
package cn.dradanor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds a CustomDialog around a content view. The left button calls its listener with which 0,
 * the right one with which 1. With a show number of 1 only the right button is shown.
 */
public class DialogBuilder {
    private final Context context;
    /**
     * 2 shows both buttons; any value below 2, such as 1 or 0, hides the left one.
     */
    private int showNum = 2;
    private View contentView;
    private String tip, leftText, rightText;
    private DialogInterface.OnClickListener leftClick, rightClick;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setShowNum(int showNum) {
        this.showNum = showNum;
        return this;
    }

    public DialogBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public DialogBuilder setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public DialogBuilder setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public DialogBuilder setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public DialogBuilder addLeftClick(DialogInterface.OnClickListener leftClick) {
        this.leftClick = leftClick;
        return this;
    }

    public DialogBuilder addRightClick(DialogInterface.OnClickListener rightClick) {
        this.rightClick = rightClick;
        return this;
    }

    public Dialog create() {
        final CustomDialog dialog = new CustomDialog(context);
        // The tip becomes the title; the message is passed as null, so its view is hidden.
        dialog.setText(tip, null, leftText, rightText);
        if (contentView != null) {
            // The same view cannot go into a second dialog, because addView refuses a view that
            // already has a parent.
            dialog.flContent.addView(contentView);
        }
        if (showNum < 2) {
            dialog.hiddenLeftBtn();
        }
        // With no listener set, a click does nothing; neither button dismisses the dialog by
        // itself.
        dialog.setOnLeftBtnListener(v -> {
            if (leftClick != null) leftClick.onClick(dialog, 0);
        });
        dialog.setOnRightBtnListener(v -> {
            if (rightClick != null) rightClick.onClick(dialog, 1);
        });
        return dialog;
    }
}
