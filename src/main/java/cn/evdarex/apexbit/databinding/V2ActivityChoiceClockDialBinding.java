/*
 * Holds final references to the clock-dial screen's list, its root linear layout and a more-text
 * view, so callers reach them without lookups. V2ActivityChoiceClockDialBindingImpl supplies them
 * from slots found by view id.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class V2ActivityChoiceClockDialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  /**
   * Takes views the subclass has already resolved and cast.
   */
  protected V2ActivityChoiceClockDialBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout rootView, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvMore = tvMore;
  }
}
