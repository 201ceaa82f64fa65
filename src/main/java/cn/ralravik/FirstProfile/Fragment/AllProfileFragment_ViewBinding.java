/*
 * Binding for AllProfileFragment: the constructor resolves the four label views into the
 * fragment's fields and wires a click listener on each icon to the matching fragment handler. Each
 * icon view is kept in its own field so unbind can detach its listener. unbind then clears the
 * labels, the icon references and the target, after which the binding cannot be reused.
 */
package cn.ralravik.FirstProfile.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class AllProfileFragment_ViewBinding implements Unbinder {
  private AllProfileFragment target;

  /**
   * Icon views are held only so unbind can remove their listeners; they are not written into the
   * fragment.
   */
  private View viewSexIcon;

  private View viewHeightIcon;

  private View viewWeightIcon;

  private View viewAgeIcon;

  public AllProfileFragment_ViewBinding(final AllProfileFragment target, View source) {
    this.target = target;

    View view;
    target.mSexNameTv = Utils.findRequiredViewAsType(source, R.id.tv_sex_name, "field 'mSexNameTv'", TextView.class);
    target.mHeightNameTv = Utils.findRequiredViewAsType(source, R.id.tv_height_name, "field 'mHeightNameTv'", TextView.class);
    target.mWeightNameTv = Utils.findRequiredViewAsType(source, R.id.tv_weight_name, "field 'mWeightNameTv'", TextView.class);
    target.mAgeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_age_name, "field 'mAgeNameTv'", TextView.class);
    // The description string goes into the error raised when the id is missing from the layout, so
    // a renamed id or handler must be changed here as well.
    view = Utils.findRequiredView(source, R.id.iv_sex_icon, "method 'onSexIconClick'");
    viewSexIcon = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_height_icon, "method 'onHeightIconClick'");
    viewHeightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeightIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weight_icon, "method 'onWeightIconClick'");
    viewWeightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeightIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_age_icon, "method 'onAgeIconClick'");
    viewAgeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgeIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    AllProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSexNameTv = null;
    target.mHeightNameTv = null;
    target.mWeightNameTv = null;
    target.mAgeNameTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that call into the fragment.
    viewSexIcon.setOnClickListener(null);
    viewSexIcon = null;
    viewHeightIcon.setOnClickListener(null);
    viewHeightIcon = null;
    viewWeightIcon.setOnClickListener(null);
    viewWeightIcon = null;
    viewAgeIcon.setOnClickListener(null);
    viewAgeIcon = null;
  }
}
