// Stand-in for the yalantis uCrop library: start opens UCropActivity, which crops the image to the aspect ratio and returns it under request code 69.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    public static final String EXTRA_MAX_BITMAP_SIZE = "com.yalantis.ucrop.MaxBitmapSize";
    public static final String EXTRA_TOOLBAR_TITLE = "com.yalantis.ucrop.UcropToolbarTitleText";

    private final Bundle mExtras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mExtras.putParcelable(EXTRA_INPUT_URI, source);
        mExtras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mExtras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        mExtras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        mExtras.putAll(options.mOptions);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(mExtras), REQUEST_CROP);
    }

    /**
     * The crop screen's settings. The bitmap size limit and the title are used here; this screen has no crop
     * frame, grid, gestures or toolbar, so their settings change nothing.
     */
    public static class Options {

        final Bundle mOptions = new Bundle();

        public void setMaxBitmapSize(int maxBitmapSize) {
            mOptions.putInt(EXTRA_MAX_BITMAP_SIZE, maxBitmapSize);
        }

        public void setToolbarTitle(String text) {
            mOptions.putString(EXTRA_TOOLBAR_TITLE, text);
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
        }

        public void setCropGridStrokeWidth(int width) {
        }

        public void setCropFrameStrokeWidth(int width) {
        }

        /**
         * Ignored here. The library uses this to cap how far the user can zoom into the image, and
         * this screen has no zoom.
         */
        public void setMaxScaleMultiplier(float multiplier) {
        }

        /**
         * Ignored here. The library uses this to hide its bottom bar of aspect ratio, rotate and
         * scale controls.
         */
        public void setHideBottomControls(boolean hide) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setToolbarWidgetColor(int color) {
        }

        /**
         * Ignored here. The library paints the area outside the crop frame in this colour.
         */
        public void setDimmedLayerColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        /**
         * Ignored here. The library colours the status bar with this while the crop screen is
         * open.
         */
        public void setStatusBarColor(int color) {
        }

        public void setCropGridColor(int color) {
        }

        public void setCropFrameColor(int color) {
        }
    }
}
