/*
 * Holds typed references to the views of a layout with a radar view, a centre icon, four device
 * slots (icon, name and address each), a scan section, a pair section, a status text and a cancel
 * button. The subclass finds the views and passes them to the constructor, which stores each one
 * in a final field. There are no binding variables, so these fields are all the class offers to
 * the code that uses it.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.RadarView;

public abstract class V2FragmentConnectBtBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView centerIcon;

  /**
   * The four slots are numbered 1 to 4, and each slot's icon, name and address fields share its
   * number.
   */
  @NonNull
  public final TextView deviceAddress1;

  @NonNull
  public final TextView deviceAddress2;

  @NonNull
  public final TextView deviceAddress3;

  @NonNull
  public final TextView deviceAddress4;

  @NonNull
  public final ImageView deviceIcon1;

  @NonNull
  public final ImageView deviceIcon2;

  @NonNull
  public final ImageView deviceIcon3;

  @NonNull
  public final ImageView deviceIcon4;

  @NonNull
  public final TextView deviceName1;

  @NonNull
  public final TextView deviceName2;

  @NonNull
  public final TextView deviceName3;

  @NonNull
  public final TextView deviceName4;

  @NonNull
  public final LinearLayout pairLayout;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final TextView stateDescription;

  protected V2FragmentConnectBtBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, ImageView centerIcon, TextView deviceAddress1, TextView deviceAddress2, TextView deviceAddress3, TextView deviceAddress4, ImageView deviceIcon1, ImageView deviceIcon2, ImageView deviceIcon3, ImageView deviceIcon4, TextView deviceName1, TextView deviceName2, TextView deviceName3, TextView deviceName4, LinearLayout pairLayout, RadarView radarView, LinearLayout scanLayout, TextView stateDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.centerIcon = centerIcon;
    this.deviceAddress1 = deviceAddress1;
    this.deviceAddress2 = deviceAddress2;
    this.deviceAddress3 = deviceAddress3;
    this.deviceAddress4 = deviceAddress4;
    this.deviceIcon1 = deviceIcon1;
    this.deviceIcon2 = deviceIcon2;
    this.deviceIcon3 = deviceIcon3;
    this.deviceIcon4 = deviceIcon4;
    this.deviceName1 = deviceName1;
    this.deviceName2 = deviceName2;
    this.deviceName3 = deviceName3;
    this.deviceName4 = deviceName4;
    this.pairLayout = pairLayout;
    this.radarView = radarView;
    this.scanLayout = scanLayout;
    this.stateDescription = stateDescription;
  }
}
