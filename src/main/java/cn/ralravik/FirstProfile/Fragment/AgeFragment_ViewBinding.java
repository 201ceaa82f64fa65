/*
 * Binding for AgeFragment: the constructor finds the date picker in the source view and assigns it
 * to the fragment's field, and unbind clears that field and the stored target.
 */
package cn.ralravik.FirstProfile.Fragment;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class AgeFragment_ViewBinding implements Unbinder {
  private AgeFragment target;

  public AgeFragment_ViewBinding(AgeFragment target, View source) {
    this.target = target;

    target.mAgeDateDp = Utils.findRequiredViewAsType(source, R.id.pro_profileage_date, "field 'mAgeDateDp'", DatePicker.class);
  }

  @Override
  public void unbind() {
    AgeFragment target = this.target;
    // A null target marks a spent binding, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgeDateDp = null;
  }
}
