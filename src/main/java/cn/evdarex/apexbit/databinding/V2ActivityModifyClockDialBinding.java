/*
 * Exposes the views of the clock-dial editing layout as final fields: a custom watch preview, a
 * colour RecyclerView, three MyItemView rows, two TextViews and the root LinearLayout. The
 * subclass constructor assigns each field once, in parameter order, from the slot array it builds.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralravik.view.MyItemView;
import cn.ralravik.view.MyWatchCustomView;

public abstract class V2ActivityModifyClockDialBinding extends ViewDataBinding {
  @NonNull
  public final MyItemView itemAboveTime;

  @NonNull
  public final MyItemView itemBelowTime;

  @NonNull
  public final MyItemView itemTimePosition;

  @NonNull
  public final MyWatchCustomView myWatchView;

  /**
   * Unlike the other fields, this one is the layout's root view itself, taken from slot 0 of the
   * binding array.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvColorChoice;

  @NonNull
  public final TextView selectPic;

  @NonNull
  public final TextView tvRestoreWatch;

  /**
   * The subclass passes its array slots in this parameter order, which differs from the slot
   * numbering.
   */
  protected V2ActivityModifyClockDialBinding(Object _bindingComponent, View _root, int _localFieldCount, MyItemView itemAboveTime, MyItemView itemBelowTime, MyItemView itemTimePosition, MyWatchCustomView myWatchView, LinearLayout rootView, RecyclerView rvColorChoice, TextView selectPic, TextView tvRestoreWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAboveTime = itemAboveTime;
    this.itemBelowTime = itemBelowTime;
    this.itemTimePosition = itemTimePosition;
    this.myWatchView = myWatchView;
    this.rootView = rootView;
    this.rvColorChoice = rvColorChoice;
    this.selectPic = selectPic;
    this.tvRestoreWatch = tvRestoreWatch;
  }
}
