/*
 * Connects FindPSDActivity2's annotated view fields and click handlers to views found under a
 * given root, and undoes that connection. The one-argument constructor uses the activity window's
 * decor view as the root. Each required lookup throws if its id is missing, so a layout without
 * one of these views fails at bind time rather than later. ll_yzm is bound both as a field and as
 * a click target, while btn_next is only a click target. unbind clears the fields and listeners
 * once; a second call throws IllegalStateException.
 */
package cn.ralravik.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class FindPSDActivity2_ViewBinding implements Unbinder {
  private FindPSDActivity2 target;

  /**
   * Kept so unbind can detach the listener; the same view is also assigned to target.llyzm.
   */
  private View yzmClickView;

  private View nextButtonView;

  public FindPSDActivity2_ViewBinding(FindPSDActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPSDActivity2_ViewBinding(final FindPSDActivity2 target, View source) {
    this.target = target;

    View view;
    target.etsmsverify = Utils.findRequiredViewAsType(source, R.id.et_smsverify, "field 'etsmsverify'", EditText.class);
    target.tvsmsverify = Utils.findRequiredViewAsType(source, R.id.tv_smsverify, "field 'tvsmsverify'", TextView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_yzm, "field 'llyzm' and method 'onYzmLLClick'");
    target.llyzm = Utils.castView(view, R.id.ll_yzm, "field 'llyzm'", LinearLayout.class);
    yzmClickView = view;
    // The debouncing listener drops further clicks until its pending click has been processed, so
    // a fast double tap does not fire onYzmLLClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYzmLLClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextButtonClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindPSDActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above instead of a second
    // cleanup.
    this.target = null;

    target.etsmsverify = null;
    target.tvsmsverify = null;
    target.mPbLoading = null;
    target.llyzm = null;

    yzmClickView.setOnClickListener(null);
    yzmClickView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
