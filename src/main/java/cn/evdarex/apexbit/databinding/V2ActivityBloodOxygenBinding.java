/*
 * Abstract binding for the blood oxygen screen. It exposes eleven views as final fields: the app
 * bar and coordinator root, two linear layouts, the top and record lists, the previous and next
 * day arrows with the time title, the no-data image and the xtvStart text. The subclass passes
 * them through the constructor, whose parameters follow the fields' alphabetical order rather than
 * their place in the layout.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class V2ActivityBloodOxygenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout flRootview;

  @NonNull
  public final ImageView ivAnextDay;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivPreDay;

  @NonNull
  public final LinearLayout llTime;

  /**
   * The subclass fills this from slot 0, the one its id table leaves free.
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

  protected V2ActivityBloodOxygenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, LinearLayout flRootview, ImageView ivAnextDay, ImageView ivNodata, ImageView ivPreDay, LinearLayout llTime, CoordinatorLayout rootView, RecyclerView sportRecordRecyView, RecyclerView topRecycleview, TextView tvTimeTitle, TextView xtvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.flRootview = flRootview;
    this.ivAnextDay = ivAnextDay;
    this.ivNodata = ivNodata;
    this.ivPreDay = ivPreDay;
    this.llTime = llTime;
    this.rootView = rootView;
    this.sportRecordRecyView = sportRecordRecyView;
    this.topRecycleview = topRecycleview;
    this.tvTimeTitle = tvTimeTitle;
    this.xtvStart = xtvStart;
  }
}
