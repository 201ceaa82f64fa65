/*
 * Abstract binding for the blood pressure screen. It exposes eight views as final fields: the
 * coordinator root view, the top and record lists, the previous and next day arrows with the time
 * title, the no-data image and the xtvStart text. The subclass supplies them through the
 * constructor, whose parameters run in the fields' alphabetical order.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class V2ActivityBloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnextDay;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivPreDay;

  /**
   * The subclass fills this from slot 1, found by the root_view id.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView sportRecordRecyView;

  @NonNull
  public final RecyclerView topRecycleview;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView xtvStart;

  protected V2ActivityBloodPressureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAnextDay, ImageView ivNodata, ImageView ivPreDay, CoordinatorLayout rootView, RecyclerView sportRecordRecyView, RecyclerView topRecycleview, TextView tvTimeTitle, TextView xtvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnextDay = ivAnextDay;
    this.ivNodata = ivNodata;
    this.ivPreDay = ivPreDay;
    this.rootView = rootView;
    this.sportRecordRecyView = sportRecordRecyView;
    this.topRecycleview = topRecycleview;
    this.tvTimeTitle = tvTimeTitle;
    this.xtvStart = xtvStart;
  }
}
