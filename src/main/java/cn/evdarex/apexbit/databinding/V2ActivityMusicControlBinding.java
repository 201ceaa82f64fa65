/*
 * Exposes the views of the music-control layout as final fields: a MyItemView for background
 * permission, a RecyclerView, a TextView and the root LinearLayout. Each is assigned once in the
 * constructor.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralravik.view.MyItemView;

public abstract class V2ActivityMusicControlBinding extends ViewDataBinding {
  @NonNull
  public final MyItemView backgroundPermission;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the layout's root view, filled from slot 0 of the subclass's binding array.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMusicAppName;

  protected V2ActivityMusicControlBinding(Object _bindingComponent, View _root, int _localFieldCount, MyItemView backgroundPermission, RecyclerView recyclerView, LinearLayout rootView, TextView tvMusicAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundPermission = backgroundPermission;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvMusicAppName = tvMusicAppName;
  }
}
