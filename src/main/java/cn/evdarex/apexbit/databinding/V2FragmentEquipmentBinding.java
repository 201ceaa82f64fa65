/*
 * Holds the views of a layout as typed final fields: an app bar with a device icon and its
 * background, name and state texts, a battery progress bar with its text, an unbind button, and
 * twenty MyItemView rows. A subclass finds the views and passes them to the constructor in the
 * same order as the field declarations, and the constructor stores each one. No binding variables
 * exist, so the binding writes no text, images or listeners; all of that is done by the code that
 * uses it.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MyItemView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class V2FragmentEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addDevice;

  /**
   * One of the twenty MyItemView fields. The binding only holds them, and any click or text
   * handling is set by the code that uses the binding.
   */
  @NonNull
  public final MyItemView alarmSetting;

  /**
   * Held as the Material AppBarLayout type, so callers can use its own methods without a cast.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MyItemView appNotification;

  @NonNull
  public final MyItemView applicationSettings;

  @NonNull
  public final MyItemView automaticHeartMonitoring;

  @NonNull
  public final MyItemView backgroundPermission;

  /**
   * batteryPb and tvBattery are separate views, and keeping them in step is up to whoever writes
   * battery values.
   */
  @NonNull
  public final ProgressBar batteryPb;

  /**
   * The binding attaches no listener to it; its click handling comes from the code using the
   * binding.
   */
  @NonNull
  public final Button btnUnbind;

  /**
   * deviceIcon and deviceIconBg are two independent ImageViews; the binding sets the image of
   * neither.
   */
  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ImageView deviceIconBg;

  @NonNull
  public final LinearLayout deviceState;

  @NonNull
  public final MyItemView deviceUpdate;

  @NonNull
  public final MyItemView drinkRemind;

  @NonNull
  public final MyItemView findBracelet;

  @NonNull
  public final FrameLayout flDevice;

  @NonNull
  public final LinearLayout flRootview;

  @NonNull
  public final MyItemView frequentContacts;

  @NonNull
  public final MyItemView liftWristBright;

  @NonNull
  public final LinearLayout llDeviceDes;

  @NonNull
  public final MyItemView markRemind;

  @NonNull
  public final MyItemView menstrualCycle;

  @NonNull
  public final MyItemView musicControl;

  @NonNull
  public final MyItemView notDisturb;

  @NonNull
  public final MyItemView phoneCall;

  @NonNull
  public final ImageView rightImage;

  /**
   * A field of this class, distinct from ViewDataBinding's getRoot(); which view each one refers
   * to depends on the layout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MyItemView settingLong;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View settingMark;

  @NonNull
  public final MyItemView takePhoto;

  @NonNull
  public final MyItemView timeFormat;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBindedDevicename;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final MyItemView watchFace;

  @NonNull
  public final MyItemView weatherSetting;

  protected V2FragmentEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addDevice, MyItemView alarmSetting, AppBarLayout appBar, MyItemView appNotification, MyItemView applicationSettings, MyItemView automaticHeartMonitoring, MyItemView backgroundPermission, ProgressBar batteryPb, Button btnUnbind, ImageView deviceIcon, ImageView deviceIconBg, LinearLayout deviceState, MyItemView deviceUpdate, MyItemView drinkRemind, MyItemView findBracelet, FrameLayout flDevice, LinearLayout flRootview, MyItemView frequentContacts, MyItemView liftWristBright, LinearLayout llDeviceDes, MyItemView markRemind, MyItemView menstrualCycle, MyItemView musicControl, MyItemView notDisturb, MyItemView phoneCall, ImageView rightImage, CoordinatorLayout rootView, MyItemView settingLong, View settingMark, MyItemView takePhoto, MyItemView timeFormat, TextView tvBattery, TextView tvBindedDevicename, TextView tvState, MyItemView watchFace, MyItemView weatherSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.alarmSetting = alarmSetting;
    this.appBar = appBar;
    this.appNotification = appNotification;
    this.applicationSettings = applicationSettings;
    this.automaticHeartMonitoring = automaticHeartMonitoring;
    this.backgroundPermission = backgroundPermission;
    this.batteryPb = batteryPb;
    this.btnUnbind = btnUnbind;
    this.deviceIcon = deviceIcon;
    this.deviceIconBg = deviceIconBg;
    this.deviceState = deviceState;
    this.deviceUpdate = deviceUpdate;
    this.drinkRemind = drinkRemind;
    this.findBracelet = findBracelet;
    this.flDevice = flDevice;
    this.flRootview = flRootview;
    this.frequentContacts = frequentContacts;
    this.liftWristBright = liftWristBright;
    this.llDeviceDes = llDeviceDes;
    this.markRemind = markRemind;
    this.menstrualCycle = menstrualCycle;
    this.musicControl = musicControl;
    this.notDisturb = notDisturb;
    this.phoneCall = phoneCall;
    this.rightImage = rightImage;
    this.rootView = rootView;
    this.settingLong = settingLong;
    this.settingMark = settingMark;
    this.takePhoto = takePhoto;
    this.timeFormat = timeFormat;
    this.tvBattery = tvBattery;
    this.tvBindedDevicename = tvBindedDevicename;
    this.tvState = tvState;
    this.watchFace = watchFace;
    this.weatherSetting = weatherSetting;
  }
}
