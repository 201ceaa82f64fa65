package cn.ralravik.view;

import android.app.Activity;

/**
 * The log-out confirmation of the user tab: the same dialog as LogOutDialog, under the name its
 * caller uses.
 */
public class UnLoginDialog extends LogOutDialog {
    public UnLoginDialog(Activity context) {
        super(context);
    }
}
