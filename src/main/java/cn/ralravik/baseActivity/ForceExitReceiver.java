/*
 * Reacts to a broadcast by putting a blocking warning dialog over the current screen, whose only
 * visible button sends the user to the login screen. It gets that screen from ActivityController,
 * so it relies on activities having registered themselves there.
 */
package cn.ralravik.baseActivity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.evdarex.apexbit.R;
import cn.ralravik.activity.new_main_activity.UserSetFragment;
import cn.ralravik.util.L;
import cn.dradanor.dialog.CustomDialog;
import cn.dradanor.view.activity.V2LoginActivity;

public class ForceExitReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        L.d("activity", "ForceExitReceiver");
        Activity activity = ActivityController.getCurrentActivity();
        // The user is already on the login screen, or no screen is left, so no dialog is shown.
        if (activity == null || activity instanceof V2LoginActivity) {
            return;
        }
        L.d("activity", activity + "");
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setText("Warning",
                activity.getString(R.string.forceExit),
                activity.getString(R.string.select_picture_cancel),
                activity.getString(R.string.Comment_sure));
        // With the cancel button hidden and back and outside touches disabled, confirm is the only
        // way out of the dialog.
        dialog.hiddenLeftBtn();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not call dismiss itself; it only hands the activity to
                // toLoginActivity.
                UserSetFragment.toLoginActivity(activity);
            }
        });
        // Skips showing on a finishing activity, whose window may already be going away.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
