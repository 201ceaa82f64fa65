/*
 * Binds YDOtaActivity's annotated fields and its click handler to views in the layout, and clears
 * them again. The constructor looks up each id in the source view and fails, quoting the field
 * description, when a view is missing or has the wrong type. It also attaches a debouncing click
 * listener to the update button that calls onOtaUpdateClick. unbind nulls every field and removes
 * that listener, and it may run only once.
 */
package cn.ralravik.ota;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class YDOtaActivity_ViewBinding implements Unbinder {
    private YDOtaActivity target;

    private View otaUpdateButtonView;

    public YDOtaActivity_ViewBinding(YDOtaActivity target) {
        // Uses the window's decor view as the source, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public YDOtaActivity_ViewBinding(final YDOtaActivity target, View source) {
        this.target = target;

        target.otaCurVersionTv = Utils.findRequiredViewAsType(source, R.id.ota_curVersion_value, "field 'otaCurVersionTv'", TextView.class);
        target.otaUpdateLogTv = Utils.findRequiredViewAsType(source, R.id.ota_updateLog_value, "field 'otaUpdateLogTv'", TextView.class);
        target.otaUpdateTipTv = Utils.findRequiredViewAsType(source, R.id.ota_update_tip, "field 'otaUpdateTipTv'", TextView.class);
        View view;
        // Looked up as a plain View first, so the same view can receive the click listener and
        // then be cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.ota_update_bt, "field 'otaUpdateTv' and method 'onOtaUpdateClick'");
        target.otaUpdateTv = Utils.castView(view, R.id.ota_update_bt, "field 'otaUpdateTv'", TextView.class);
        // Kept so unbind can remove the listener after the target's fields are cleared.
        otaUpdateButtonView = view;
        // Filters out rapid repeated clicks, so a quick double tap does not start the update
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOtaUpdateClick();
            }
        });
        target.otaProgressBar = Utils.findRequiredViewAsType(source, R.id.ota_progressbar, "field 'otaProgressBar'", ProgressBar.class);
        target.otaProgressTv = Utils.findRequiredViewAsType(source, R.id.ota_progress_tv, "field 'otaProgressTv'", TextView.class);
        target.otaDeviceName = Utils.findRequiredViewAsType(source, R.id.ota_devicename, "field 'otaDeviceName'", TextView.class);
        target.base_titleView_top = Utils.findRequiredView(source, R.id.base_titleView_top, "field 'base_titleView_top'");
    }

    @Override
    public void unbind() {
        YDOtaActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otaCurVersionTv = null;
        target.otaUpdateLogTv = null;
        target.otaUpdateTipTv = null;
        target.otaUpdateTv = null;
        target.otaProgressBar = null;
        target.otaProgressTv = null;
        target.otaDeviceName = null;
        target.base_titleView_top = null;

        otaUpdateButtonView.setOnClickListener(null);
        otaUpdateButtonView = null;
    }
}
