/*
 * Butter Knife binding: the constructor fills the activity's two view fields and hooks up its
 * button, and unbind clears them so the activity holds no views afterwards.
 */
package cn.ralravik.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

/**
 * Looks up FindPSDActivity's views and wires its send button. unbind reverses both.
 */
public class FindPSDActivity_ViewBinding implements Unbinder {
  private FindPSDActivity target;

  private View loginButtonView;

  public FindPSDActivity_ViewBinding(FindPSDActivity target) {
    // Uses the window's decor view as the root of the search, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  public FindPSDActivity_ViewBinding(final FindPSDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.etemailnumber = Utils.findRequiredViewAsType(source, R.id.et_emailnumber, "field 'etemailnumber'", EditText.class);
    target.mLoadingPB = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoadingPB'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onForgetPwdButtonClick'");
    loginButtonView = view;
    // The debouncing listener drops taps that come too close together, so a quick double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwdButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindPSDActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etemailnumber = null;
    target.mLoadingPB = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
