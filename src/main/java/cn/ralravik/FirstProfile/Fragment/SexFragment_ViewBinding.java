/*
 * Binding for SexFragment's two buttons: each view is looked up once, cast to Button for the
 * fragment's field, and given a click listener that passes the clicked view to the fragment's
 * handler. unbind nulls the fields, detaches both listeners and clears the target, so the binding
 * cannot run twice.
 */
package cn.ralravik.FirstProfile.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class SexFragment_ViewBinding implements Unbinder {
  private SexFragment target;

  private View viewWoman;

  private View viewMan;

  public SexFragment_ViewBinding(final SexFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the handler, which is why the description names both;
    // it appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.pro_profilesex_woman, "field 'mSexWomanBt' and method 'onWomanButtonClick'");
    target.mSexWomanBt = Utils.castView(view, R.id.pro_profilesex_woman, "field 'mSexWomanBt'", Button.class);
    viewWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into the Button parameter the handler expects; p0 is
        // the same view the listener was set on.
        target.onWomanButtonClick(Utils.castParam(p0, "doClick", 0, "onWomanButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_profilesex_man, "field 'mSexManBt' and method 'onManButtonClick'");
    target.mSexManBt = Utils.castView(view, R.id.pro_profilesex_man, "field 'mSexManBt'", Button.class);
    viewMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManButtonClick(Utils.castParam(p0, "doClick", 0, "onManButtonClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    SexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSexWomanBt = null;
    target.mSexManBt = null;

    viewWoman.setOnClickListener(null);
    viewWoman = null;
    viewMan.setOnClickListener(null);
    viewMan = null;
  }
}
