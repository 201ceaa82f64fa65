/*
 * Holds the Gps sport settings screen's screen-on switch as a final field.
 * V2ActivityGpsSportSettingBindingImpl reads it from slot 1, found by the switch_screen_on id.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MySwitchButton;

public abstract class V2ActivityGpsSportSettingBinding extends ViewDataBinding {
  @NonNull
  public final MySwitchButton switchScreenOn;

  protected V2ActivityGpsSportSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, MySwitchButton switchScreenOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchScreenOn = switchScreenOn;
  }
}
