/*
 * Holds final references to the drink-reminder screen's switch and its start, end and interval
 * items, all custom views. V2ActivityDrinkRemindBindingImpl fills them in that order from slots 1
 * to 4.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MyItemView;
import cn.ralravik.view.MySwitchButton;

public abstract class V2ActivityDrinkRemindBinding extends ViewDataBinding {
  @NonNull
  public final MySwitchButton swDrinkRemind;

  @NonNull
  public final MyItemView itemDrinkStart;

  @NonNull
  public final MyItemView itemDrinkEnd;

  @NonNull
  public final MyItemView itemDrinkInterval;

  /**
   * Argument order matters: the three item views share one type, so a swap would still compile.
   */
  protected V2ActivityDrinkRemindBinding(Object _bindingComponent, View _root, int _localFieldCount, MySwitchButton swDrinkRemind, MyItemView itemDrinkStart, MyItemView itemDrinkEnd, MyItemView itemDrinkInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swDrinkRemind = swDrinkRemind;
    this.itemDrinkStart = itemDrinkStart;
    this.itemDrinkEnd = itemDrinkEnd;
    this.itemDrinkInterval = itemDrinkInterval;
  }
}
