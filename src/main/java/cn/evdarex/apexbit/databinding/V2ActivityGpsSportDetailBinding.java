/*
 * Holds final references to the id-bearing views of the GPS sport detail layout so callers can
 * reach them without looking each one up, and offers static factories that inflate that layout or
 * bind an existing view of it. The overloads without a component fetch DataBindingUtil's default
 * component and pass it to the overloads that take one. Those overloads hand
 * R.layout.v2_activity_gps_sport_detail to ViewDataBinding, which returns an instance of a
 * concrete subclass. Every field is set exactly once, in the protected constructor, so a subclass
 * has to supply every view in the constructor's parameter order.
 */
package cn.evdarex.apexbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.evdarex.apexbit.R;
import cn.ralravik.view.DinFontTextView;
import cn.ralravik.view.gpssportdetailview.GpsSportDetailSummaryView;
import cn.ralravik.view.paceview.GpsPaceView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.yuedong.v2.gps.map.MapLayout;

/**
 * Abstract because the views are located and supplied by a subclass such as
 * V2ActivityGpsSportDetailBindingImpl. The layout declares no variables, so only view references
 * are exposed here.
 */
public abstract class V2ActivityGpsSportDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton baseRightImgBtn;

  @NonNull
  public final LineChart cadenceLineChart;

  @NonNull
  public final FrameLayout flLinechart;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final FrameLayout flPace;

  @NonNull
  public final GpsPaceView gpsPaceView;

  @NonNull
  public final TextView gpsSignLevel;

  @NonNull
  public final GpsSportDetailSummaryView gpsSummaryView;

  @NonNull
  public final PieChart heartPieChart;

  @NonNull
  public final LineChart homeLineChart;

  @NonNull
  public final ImageView ibBack;

  /**
   * The five ivCicleBgLevel views, the five tvTitleLevel views and the five tvResultLevel views
   * form five parallel level rows. A change to one row's view usually needs the same change in the
   * matching title and result views.
   */
  @NonNull
  public final ImageView ivCicleBgLevel1;

  @NonNull
  public final ImageView ivCicleBgLevel2;

  @NonNull
  public final ImageView ivCicleBgLevel3;

  @NonNull
  public final ImageView ivCicleBgLevel4;

  @NonNull
  public final ImageView ivCicleBgLevel5;

  @NonNull
  public final ImageView ivSpeedLine;

  /**
   * Despite its name, this field holds a DinFontTextView, not a number. The impl fills it from the
   * view with id length.
   */
  @NonNull
  public final DinFontTextView length;

  @NonNull
  public final MapLayout mapLayout;

  @NonNull
  public final View mapViewBg;

  @NonNull
  public final LineChart paceLineChart;

  @NonNull
  public final RelativeLayout rlCadenceView;

  @NonNull
  public final RelativeLayout rlHeartView;

  @NonNull
  public final RelativeLayout rlLength;

  @NonNull
  public final RelativeLayout rlPaceView;

  @NonNull
  public final RelativeLayout rlStrideView;

  /**
   * The layout's root LinearLayout, which the impl takes from bindings slot 0 rather than from an
   * id entry.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LineChart strideLineChart;

  /**
   * The heart, pace, cadence and stride sections each have their own title, unit, average, maximum
   * and no-data text views. Keep the four sets in step when adding a metric field.
   */
  @NonNull
  public final TextView tvAvgCadenceNum;

  @NonNull
  public final TextView tvAvgHeartNum;

  @NonNull
  public final TextView tvAvgPaceNum;

  @NonNull
  public final TextView tvAvgStrideNum;

  @NonNull
  public final TextView tvCadenceNoData;

  @NonNull
  public final TextView tvCadenceTitle;

  @NonNull
  public final TextView tvCadenceUnit;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvHeartNoData;

  @NonNull
  public final TextView tvHeartRateTitle;

  @NonNull
  public final TextView tvHeartRateUnit;

  @NonNull
  public final TextView tvMaxCadenceNum;

  @NonNull
  public final TextView tvMaxHeartNum;

  @NonNull
  public final TextView tvMaxPaceNum;

  @NonNull
  public final TextView tvMaxStrideNum;

  @NonNull
  public final TextView tvPaceNoData;

  @NonNull
  public final TextView tvPaceTitle;

  @NonNull
  public final TextView tvPaceUnit;

  @NonNull
  public final TextView tvResultLevel1;

  @NonNull
  public final TextView tvResultLevel2;

  @NonNull
  public final TextView tvResultLevel3;

  @NonNull
  public final TextView tvResultLevel4;

  @NonNull
  public final TextView tvResultLevel5;

  @NonNull
  public final DinFontTextView tvStartTime;

  @NonNull
  public final TextView tvStrideNoData;

  @NonNull
  public final TextView tvStrideTitle;

  @NonNull
  public final TextView tvStrideUnit;

  @NonNull
  public final TextView tvTitleLevel1;

  @NonNull
  public final TextView tvTitleLevel2;

  @NonNull
  public final TextView tvTitleLevel3;

  @NonNull
  public final TextView tvTitleLevel4;

  @NonNull
  public final TextView tvTitleLevel5;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order. Many of them are
   * TextViews, so swapping two arguments still compiles but assigns the wrong view to a field.
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the impl passes 0.
   */
  protected V2ActivityGpsSportDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton baseRightImgBtn, LineChart cadenceLineChart,
      FrameLayout flLinechart, FrameLayout flMap, FrameLayout flPace, GpsPaceView gpsPaceView,
      TextView gpsSignLevel, GpsSportDetailSummaryView gpsSummaryView, PieChart heartPieChart,
      LineChart homeLineChart, ImageView ibBack, ImageView ivCicleBgLevel1,
      ImageView ivCicleBgLevel2, ImageView ivCicleBgLevel3, ImageView ivCicleBgLevel4,
      ImageView ivCicleBgLevel5, ImageView ivSpeedLine, DinFontTextView length, MapLayout mapLayout,
      View mapViewBg, LineChart paceLineChart, RelativeLayout rlCadenceView,
      RelativeLayout rlHeartView, RelativeLayout rlLength, RelativeLayout rlPaceView,
      RelativeLayout rlStrideView, LinearLayout rootView, ScrollView scrollView,
      LineChart strideLineChart, TextView tvAvgCadenceNum, TextView tvAvgHeartNum,
      TextView tvAvgPaceNum, TextView tvAvgStrideNum, TextView tvCadenceNoData,
      TextView tvCadenceTitle, TextView tvCadenceUnit, TextView tvDistanceUnit,
      TextView tvHeartNoData, TextView tvHeartRateTitle, TextView tvHeartRateUnit,
      TextView tvMaxCadenceNum, TextView tvMaxHeartNum, TextView tvMaxPaceNum,
      TextView tvMaxStrideNum, TextView tvPaceNoData, TextView tvPaceTitle, TextView tvPaceUnit,
      TextView tvResultLevel1, TextView tvResultLevel2, TextView tvResultLevel3,
      TextView tvResultLevel4, TextView tvResultLevel5, DinFontTextView tvStartTime,
      TextView tvStrideNoData, TextView tvStrideTitle, TextView tvStrideUnit,
      TextView tvTitleLevel1, TextView tvTitleLevel2, TextView tvTitleLevel3,
      TextView tvTitleLevel4, TextView tvTitleLevel5, TextView tvType) {
    // The superclass call has to come first so that the base binding state, including the root
    // view, exists before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRightImgBtn = baseRightImgBtn;
    this.cadenceLineChart = cadenceLineChart;
    this.flLinechart = flLinechart;
    this.flMap = flMap;
    this.flPace = flPace;
    this.gpsPaceView = gpsPaceView;
    this.gpsSignLevel = gpsSignLevel;
    this.gpsSummaryView = gpsSummaryView;
    this.heartPieChart = heartPieChart;
    this.homeLineChart = homeLineChart;
    this.ibBack = ibBack;
    this.ivCicleBgLevel1 = ivCicleBgLevel1;
    this.ivCicleBgLevel2 = ivCicleBgLevel2;
    this.ivCicleBgLevel3 = ivCicleBgLevel3;
    this.ivCicleBgLevel4 = ivCicleBgLevel4;
    this.ivCicleBgLevel5 = ivCicleBgLevel5;
    this.ivSpeedLine = ivSpeedLine;
    this.length = length;
    this.mapLayout = mapLayout;
    this.mapViewBg = mapViewBg;
    this.paceLineChart = paceLineChart;
    this.rlCadenceView = rlCadenceView;
    this.rlHeartView = rlHeartView;
    this.rlLength = rlLength;
    this.rlPaceView = rlPaceView;
    this.rlStrideView = rlStrideView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.strideLineChart = strideLineChart;
    this.tvAvgCadenceNum = tvAvgCadenceNum;
    this.tvAvgHeartNum = tvAvgHeartNum;
    this.tvAvgPaceNum = tvAvgPaceNum;
    this.tvAvgStrideNum = tvAvgStrideNum;
    this.tvCadenceNoData = tvCadenceNoData;
    this.tvCadenceTitle = tvCadenceTitle;
    this.tvCadenceUnit = tvCadenceUnit;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvHeartNoData = tvHeartNoData;
    this.tvHeartRateTitle = tvHeartRateTitle;
    this.tvHeartRateUnit = tvHeartRateUnit;
    this.tvMaxCadenceNum = tvMaxCadenceNum;
    this.tvMaxHeartNum = tvMaxHeartNum;
    this.tvMaxPaceNum = tvMaxPaceNum;
    this.tvMaxStrideNum = tvMaxStrideNum;
    this.tvPaceNoData = tvPaceNoData;
    this.tvPaceTitle = tvPaceTitle;
    this.tvPaceUnit = tvPaceUnit;
    this.tvResultLevel1 = tvResultLevel1;
    this.tvResultLevel2 = tvResultLevel2;
    this.tvResultLevel3 = tvResultLevel3;
    this.tvResultLevel4 = tvResultLevel4;
    this.tvResultLevel5 = tvResultLevel5;
    this.tvStartTime = tvStartTime;
    this.tvStrideNoData = tvStrideNoData;
    this.tvStrideTitle = tvStrideTitle;
    this.tvStrideUnit = tvStrideUnit;
    this.tvTitleLevel1 = tvTitleLevel1;
    this.tvTitleLevel2 = tvTitleLevel2;
    this.tvTitleLevel3 = tvTitleLevel3;
    this.tvTitleLevel4 = tvTitleLevel4;
    this.tvTitleLevel5 = tvTitleLevel5;
    this.tvType = tvType;
  }

  /**
   * With attachToRoot false and a non-null root, the parent is used only to resolve the layout
   * parameters of the root element, and the returned views stay detached.
   */
  @NonNull
  public static V2ActivityGpsSportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, or
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static V2ActivityGpsSportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and wraps the result in this binding type. The
    // type argument only fixes the static return type.
    return ViewDataBinding.<V2ActivityGpsSportDetailBinding>inflateInternal(inflater, R.layout.v2_activity_gps_sport_detail, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityGpsSportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater passes a null root and attachToRoot false. As a result, layout_
    // attributes on the layout's root element are not applied until the caller adds the view
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static V2ActivityGpsSportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2ActivityGpsSportDetailBinding>inflateInternal(inflater, R.layout.v2_activity_gps_sport_detail, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout. No new views are created; the existing
   * hierarchy is wrapped.
   */
  public static V2ActivityGpsSportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static V2ActivityGpsSportDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type for the
    // given layout id.
    return (V2ActivityGpsSportDetailBinding)bind(component, view, R.layout.v2_activity_gps_sport_detail);
  }
}
