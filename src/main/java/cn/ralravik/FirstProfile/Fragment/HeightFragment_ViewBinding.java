/*
 * Binding for HeightFragment: the constructor finds the ruler and the value label in the source
 * view and stores them in the fragment, and unbind nulls both fields along with its own target.
 */
package cn.ralravik.FirstProfile.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;
import cn.ralravik.FirstProfile.View.RulerView;

public class HeightFragment_ViewBinding implements Unbinder {
  private HeightFragment target;

  public HeightFragment_ViewBinding(HeightFragment target, View source) {
    this.target = target;

    target.mHeightRv = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'mHeightRv'", RulerView.class);
    target.mHeightValueTv = Utils.findRequiredViewAsType(source, R.id.pro_profileheight_value, "field 'mHeightValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HeightFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeightRv = null;
    target.mHeightValueTv = null;
  }
}
