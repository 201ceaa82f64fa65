/*
 * Holds final references to the lift-wrist screen's switch and its wear-hand and bright-time
 * items. V2ActivityLiftWristBrightBindingImpl fills them from slots 1 to 3 in the same order.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MyItemView;
import cn.ralravik.view.MySwitchButton;

public abstract class V2ActivityLiftWristBrightBinding extends ViewDataBinding {
  @NonNull
  public final MySwitchButton swLiftWrist;

  @NonNull
  public final MyItemView itemWearHand;

  @NonNull
  public final MyItemView itemBrightTime;

  /**
   * The two MyItemView parameters share a type, so a swapped order would still compile.
   */
  protected V2ActivityLiftWristBrightBinding(Object _bindingComponent, View _root, int _localFieldCount, MySwitchButton swLiftWrist, MyItemView itemWearHand, MyItemView itemBrightTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swLiftWrist = swLiftWrist;
    this.itemWearHand = itemWearHand;
    this.itemBrightTime = itemBrightTime;
  }
}
