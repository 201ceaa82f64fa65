/*
 * Holds the TabLayout from the main screen layout as a typed, final field, so callers reach it
 * directly instead of looking it up by id.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class V2ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  protected V2ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
  }
}
