/*
 * Holds the Gps sport screen's FrameLayout content container. V2ActivityGpsSportBindingImpl takes
 * it from slot 0, so flContent is the layout root itself.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class V2ActivityGpsSportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  protected V2ActivityGpsSportBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }
}
