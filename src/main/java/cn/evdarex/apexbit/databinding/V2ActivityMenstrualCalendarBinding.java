/*
 * Base type for a layout with no id-bearing views to expose, so it only forwards its arguments to
 * ViewDataBinding.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class V2ActivityMenstrualCalendarBinding extends ViewDataBinding {
  protected V2ActivityMenstrualCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
