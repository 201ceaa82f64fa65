/*
 * Binding for YDFirstProfileActivity: it resolves the three progress icons into the activity's
 * fields and attaches debounced click listeners that call the next and back handlers. The two view
 * fields keep the clickable views so unbind can detach their listeners before it clears the icons,
 * the views and the target.
 */
package cn.ralravik.FirstProfile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class YDFirstProfileActivity_ViewBinding implements Unbinder {
  private YDFirstProfileActivity target;

  private View viewNavBack;

  private View viewProfileNext;

  /**
   * Without an explicit root, the activity's window decor view is the view searched for every id.
   */
  public YDFirstProfileActivity_ViewBinding(YDFirstProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YDFirstProfileActivity_ViewBinding(final YDFirstProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mProfileHeightIv = Utils.findRequiredViewAsType(source, R.id.iv_profile_down_height, "field 'mProfileHeightIv'", ImageView.class);
    target.mProfileWeightIv = Utils.findRequiredViewAsType(source, R.id.iv_profile_down_weight, "field 'mProfileWeightIv'", ImageView.class);
    target.mProfileAgeIv = Utils.findRequiredViewAsType(source, R.id.iv_profile_down_age, "field 'mProfileAgeIv'", ImageView.class);
    // The next and back views are not stored in the activity, only wired to its methods; a missing
    // id raises an error carrying the method description.
    view = Utils.findRequiredView(source, R.id.bt_profile_down_next, "method 'onProfileNextButtonClick'");
    viewProfileNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileNextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onNavBackClick'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    YDFirstProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileHeightIv = null;
    target.mProfileWeightIv = null;
    target.mProfileAgeIv = null;

    viewProfileNext.setOnClickListener(null);
    viewProfileNext = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
