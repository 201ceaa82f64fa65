/*
 * Abstract binding for the automatic heart monitoring screen. It holds the two switch buttons and
 * the interval item as final fields, which the subclass supplies once through the constructor.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MyItemView;
import cn.ralravik.view.MySwitchButton;

public abstract class V2ActivityAutomaticHeartMonitoringBinding extends ViewDataBinding {
  @NonNull
  public final MySwitchButton swAutoHeart;

  @NonNull
  public final MySwitchButton swHeart24h;

  @NonNull
  public final MyItemView itemHeartInterval;

  /**
   * The views must come in field order: auto switch, 24h switch, then interval item.
   */
  protected V2ActivityAutomaticHeartMonitoringBinding(Object _bindingComponent, View _root, int _localFieldCount, MySwitchButton swAutoHeart, MySwitchButton swHeart24h, MyItemView itemHeartInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swAutoHeart = swAutoHeart;
    this.swHeart24h = swHeart24h;
    this.itemHeartInterval = itemHeartInterval;
  }
}
