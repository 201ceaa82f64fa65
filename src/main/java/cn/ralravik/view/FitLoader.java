/*
 * Holds one loader dialog and its owning activity in static fields. showLoading first closes any
 * loader left by the previous owner, then shows a dialog that holds only a progress bar and cannot
 * be cancelled. stopLoading acts only when it is passed that owning activity.
 */
package cn.ralravik.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinning loader over an activity, shown until stopLoading is called for the same activity.
 */
public class FitLoader {
    private static Dialog loader;
    private static Activity owner;

    public static void showLoading(Activity activity) {
        // Passing the stored owner makes the owner check succeed, so any earlier loader is closed
        // before it is replaced.
        stopLoading(owner);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
        loader = dialog;
        owner = activity;
    }

    public static void stopLoading(Activity activity) {
        if (loader != null && owner == activity) {
            if (loader.isShowing()) {
                loader.dismiss();
            }
            loader = null;
            owner = null;
        }
    }
}
