/*
 * Exposes the root LinearLayout and one MySwitchButton from the third-party access layout as final
 * fields. Both are assigned once by the subclass constructor, root first and then the switch.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MySwitchButton;

public abstract class V2ActivityThreePartAccessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MySwitchButton switchGoogleFit;

  protected V2ActivityThreePartAccessBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootView, MySwitchButton switchGoogleFit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.switchGoogleFit = switchGoogleFit;
  }
}
