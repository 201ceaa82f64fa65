/*
 * Exposes two MySwitchButton views from the phone-notification layout as final fields. They are
 * set once by the subclass constructor in the order it passes them.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MySwitchButton;

public abstract class V2ActivityPhoneSwitchBinding extends ViewDataBinding {
  @NonNull
  public final MySwitchButton swPhoneCall;

  @NonNull
  public final MySwitchButton swMissedCall;

  protected V2ActivityPhoneSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, MySwitchButton swPhoneCall, MySwitchButton swMissedCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swPhoneCall = swPhoneCall;
    this.swMissedCall = swMissedCall;
  }
}
