/*
 * Counts activities that are started and not yet stopped. A change from zero to one counts as
 * entering the foreground, and from one to zero as going to the background. Each change is pushed
 * to the Bluetooth side when connected and stored in two preference stores.
 */
package cn.ralravik;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;
import cn.dradanor.utils.SystemGpsUtils;

/**
 * 判断前后台
 */
public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private int mVisibleActivityCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: activity A starts (0 to 1, foreground), B starts before A stops (1 to 2), then
        // A stops (2 to 1); only the first step changes the state. On entering the foreground with
        // GPS off, the show-open-GPS-dialog preference is set to true.
        if (mVisibleActivityCount == 0) {
            // app 切到前台，打开数据流水传输
            enableGsData(true);
            if (!SystemGpsUtils.isGpsOpen(App.getInstance())) {
                SharedPreferenceUtils.getInstance().setShowOpenGpsSwitchDialog(true);
            }
        }
        mVisibleActivityCount++;

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        mVisibleActivityCount--;
        if (mVisibleActivityCount == 0) {
            // app 退至后台，关闭数据流水传输
            enableGsData(false);
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void enableGsData(boolean enable) {
        Lg.e("qob", "发送前后台标志到 ble进程 enableGsData " + enable);
        // The flag is sent only while connected; otherwise it is just recorded in the preferences
        // below.
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.setEnableGsDataTrans(enable);
        }

        if (enable) {
            UriSharedPreferenceUtils.setAppFrontState("1");
        } else {
            UriSharedPreferenceUtils.setAppFrontState("0");
        }
        SharedPreferenceUtils.getInstance().setAppIsForeground(enable);
    }
}
