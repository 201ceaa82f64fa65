/*
 * Exposes the MySwitchButton from the mark-reminder layout as a final field. It is set once by the
 * subclass constructor and never reassigned.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MySwitchButton;

public abstract class V2ActivityMarkRemindBinding extends ViewDataBinding {
  @NonNull
  public final MySwitchButton swMarkRemind;

  protected V2ActivityMarkRemindBinding(Object _bindingComponent, View _root, int _localFieldCount, MySwitchButton swMarkRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swMarkRemind = swMarkRemind;
  }
}
