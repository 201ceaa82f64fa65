/*
 * Declares the typed view holder for the v2_fragment_sport layout, with ten view fields set once
 * by the constructor. Among them are a MapLayout, a GPSSignLevelView and XUI alpha buttons.
 * Instances come from the static inflate and bind methods, which hand the layout resource to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated ones that take it.
 */
package cn.evdarex.apexbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.evdarex.apexbit.R;
import cn.ralravik.view.GPSSignLevelView;

import com.xuexiang.xui.widget.alpha.XUIAlphaImageButton;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.yuedong.v2.gps.map.MapLayout;

public abstract class V2FragmentSportBinding extends ViewDataBinding {
  @NonNull
  public final XUIAlphaImageButton btnChooseSport;

  @NonNull
  public final XUIAlphaTextView btnGoMap;

  @NonNull
  public final GPSSignLevelView gpsSignLevel;

  @NonNull
  public final MapLayout mapLayout;

  @NonNull
  public final TextView myTitle;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final XUIAlphaImageButton setting;

  @NonNull
  public final ImageView tvGpsImage;

  @NonNull
  public final TextView tvGpsTitle;

  @NonNull
  public final ImageView viewType;

  /**
   * Each argument is stored in the field of the same name. Because btnChooseSport and setting
   * share a type, as do the two TextViews and the two ImageViews, passing them in a different
   * order would not fail a cast: it would swap the views.
   */
  protected V2FragmentSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XUIAlphaImageButton btnChooseSport, XUIAlphaTextView btnGoMap, GPSSignLevelView gpsSignLevel,
      MapLayout mapLayout, TextView myTitle, LinearLayout rootView, XUIAlphaImageButton setting,
      ImageView tvGpsImage, TextView tvGpsTitle, ImageView viewType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseSport = btnChooseSport;
    this.btnGoMap = btnGoMap;
    this.gpsSignLevel = gpsSignLevel;
    this.mapLayout = mapLayout;
    this.myTitle = myTitle;
    this.rootView = rootView;
    this.setting = setting;
    this.tvGpsImage = tvGpsImage;
    this.tvGpsTitle = tvGpsTitle;
    this.viewType = viewType;
  }

  @NonNull
  public static V2FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates v2_fragment_sport. attachToRoot decides whether the new tree is added to root or
    // only takes layout parameters from it.
    return ViewDataBinding.<V2FragmentSportBinding>inflateInternal(inflater, R.layout.v2_fragment_sport, root, attachToRoot, component);
  }

  @NonNull
  public static V2FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the four-argument form with null
    // and false.
    return ViewDataBinding.<V2FragmentSportBinding>inflateInternal(inflater, R.layout.v2_fragment_sport, null, false, component);
  }

  public static V2FragmentSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2FragmentSportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from v2_fragment_sport. The cast narrows the general
    // ViewDataBinding result to this type.
    return (V2FragmentSportBinding)bind(component, view, R.layout.v2_fragment_sport);
  }
}
