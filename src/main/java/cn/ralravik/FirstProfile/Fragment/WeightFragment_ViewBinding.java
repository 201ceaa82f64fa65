/*
 * Binding for WeightFragment: the constructor finds the ruler and the weight label in the source
 * view and assigns them to the fragment's fields, and unbind nulls both and drops its target.
 */
package cn.ralravik.FirstProfile.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;
import cn.ralravik.FirstProfile.View.RulerView;

public class WeightFragment_ViewBinding implements Unbinder {
  private WeightFragment target;

  public WeightFragment_ViewBinding(WeightFragment target, View source) {
    this.target = target;

    target.mWeightRv = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'mWeightRv'", RulerView.class);
    target.mWeightValueTv = Utils.findRequiredViewAsType(source, R.id.pro_profileweight_value, "field 'mWeightValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WeightFragment target = this.target;
    // With the target already null, a repeated unbind throws, which catches a fragment releasing
    // the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeightRv = null;
    target.mWeightValueTv = null;
  }
}
