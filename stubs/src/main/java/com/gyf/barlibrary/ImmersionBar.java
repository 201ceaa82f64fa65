// Stand-in for the gyf ImmersionBar library: the bar settings are taken for chaining and change nothing on screen.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;

public class ImmersionBar {

    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar();
    }

    /** A device without a hardware menu key shows a navigation bar. */
    public static boolean hasNavigationBar(Activity activity) {
        return !ViewConfiguration.get(activity).hasPermanentMenuKey();
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return this;
    }

    public ImmersionBar titleBar(View view) {
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        return this;
    }

    public ImmersionBar titleBarMarginTop(int viewId) {
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        return this;
    }

    public void init() {
    }

    public void destroy() {
    }
}
