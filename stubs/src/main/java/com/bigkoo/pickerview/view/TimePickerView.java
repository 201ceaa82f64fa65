// Stand-in for the bigkoo Android-PickerView library's time picker: the dialog that TimePickerBuilder builds.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * Wraps a given dialog that it only shows, dismisses and reports dismissal of; unlike the
 * library's picker, it has no time wheels.
 */
public class TimePickerView {

    private final Dialog mDialog;

    public TimePickerView(Dialog dialog) {
        mDialog = dialog;
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(TimePickerView.this);
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
