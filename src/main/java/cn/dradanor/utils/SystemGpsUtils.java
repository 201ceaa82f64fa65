/*
 * Reports whether the GPS location provider is on and offers a dialog that takes the user to the
 * system location settings. The dialog's right button opens the settings. Nothing reports back
 * whether the user turned GPS on, so isGpsOpen has to be asked again afterwards.
 */
package cn.dradanor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import cn.dradanor.dialog.CustomDialog;
import cn.evdarex.apexbit.R;

/**
 * 系统定位开关：是否打开，以及请用户去系统设置里打开
 */
public class SystemGpsUtils {

    public static boolean isGpsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is counted, so network-only location reads as off; a missing
        // LocationManager also gives false.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 说明为什么要打开定位（tipRes 是说明文字），确定后打开系统的定位设置
     */
    public static void showOpenLocDialog(final Activity activity, int tipRes) {
        // Kept final so both button listeners can dismiss this same dialog.
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setText(activity.getString(R.string.open_gps_dialog_title), activity.getString(tipRes),
                activity.getString(R.string.select_picture_cancel), activity.getString(R.string.Comment_sure));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before leaving so it is not still showing when the user comes back from
                // settings.
                dialog.dismiss();
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        dialog.show();
    }
}
