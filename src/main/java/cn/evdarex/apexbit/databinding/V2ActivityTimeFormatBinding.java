/*
 * Exposes the time-format RadioGroup as a final field. It is set once by the subclass constructor
 * so callers can read or change the checked option directly.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;


public abstract class V2ActivityTimeFormatBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rgTimeFormat;

  protected V2ActivityTimeFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup rgTimeFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgTimeFormat = rgTimeFormat;
  }
}
