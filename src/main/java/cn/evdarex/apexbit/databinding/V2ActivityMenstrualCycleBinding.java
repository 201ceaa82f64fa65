/*
 * Exposes four views of the cycle-settings layout as final fields: one MySwitchButton and three
 * MyItemView rows. The subclass constructor fills them in a fixed parameter order and they are
 * never reassigned. Callers use them after the binding is built.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MyItemView;
import cn.ralravik.view.MySwitchButton;

public abstract class V2ActivityMenstrualCycleBinding extends ViewDataBinding {
  @NonNull
  public final MySwitchButton swMenstrualRemind;

  @NonNull
  public final MyItemView itemLastPeriod;

  @NonNull
  public final MyItemView itemPeriodDays;

  @NonNull
  public final MyItemView itemCycleDays;

  /**
   * Parameter order must match the order of the casts in the subclass's super call, or the wrong
   * row lands in each field.
   */
  protected V2ActivityMenstrualCycleBinding(Object _bindingComponent, View _root, int _localFieldCount, MySwitchButton swMenstrualRemind, MyItemView itemLastPeriod, MyItemView itemPeriodDays, MyItemView itemCycleDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swMenstrualRemind = swMenstrualRemind;
    this.itemLastPeriod = itemLastPeriod;
    this.itemPeriodDays = itemPeriodDays;
    this.itemCycleDays = itemCycleDays;
  }
}
