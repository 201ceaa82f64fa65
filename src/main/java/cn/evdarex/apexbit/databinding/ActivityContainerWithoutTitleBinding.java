/*
 * Abstract binding for the container layout without a title; it declares no view fields and only
 * forwards its constructor arguments.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityContainerWithoutTitleBinding extends ViewDataBinding {
  protected ActivityContainerWithoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
