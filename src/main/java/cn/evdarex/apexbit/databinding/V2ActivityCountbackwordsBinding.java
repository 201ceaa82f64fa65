/*
 * Holds the countdown screen's one text view, tvCount, as a final field.
 * V2ActivityCountbackwordsBindingImpl fills it from its slot found by id.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;


public abstract class V2ActivityCountbackwordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  protected V2ActivityCountbackwordsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
  }
}
