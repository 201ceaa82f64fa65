/*
 * Exposes the views of the photo-list layout as final fields: a retry Button, two LinearLayout
 * panels, a RecyclerView inside a SmartRefreshLayout, and the root LinearLayout. The constructor
 * assigns each field once. Callers switch between the data panel and the no-data panel through
 * these fields.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class V2ActivityPhoto1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  /**
   * This panel and llNoData are separate views, so showing one does not hide the other by itself.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is the layout's root, taken from slot 0 of the subclass's binding array.
   */
  @NonNull
  public final LinearLayout rootView;

  protected V2ActivityPhoto1Binding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRetry, LinearLayout llData, LinearLayout llNoData, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.llData = llData;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }
}
