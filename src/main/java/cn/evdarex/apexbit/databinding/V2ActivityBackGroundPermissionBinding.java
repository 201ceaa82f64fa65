/*
 * Abstract binding for the background permission screen, exposing its battery optimization item
 * and app details item as final fields that the subclass fills once through the constructor.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MyItemView;

public abstract class V2ActivityBackGroundPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MyItemView itemBatteryOptimization;

  @NonNull
  public final MyItemView itemAppDetails;

  protected V2ActivityBackGroundPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, MyItemView itemBatteryOptimization, MyItemView itemAppDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBatteryOptimization = itemBatteryOptimization;
    this.itemAppDetails = itemAppDetails;
  }
}
