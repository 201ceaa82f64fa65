/*
 * Abstract binding for the base activity layout, exposing its FrameLayout container as a final
 * field set once by the subclass's constructor.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class V2ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected V2ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
