/*
 * Holds final references to the Ecg screen's MPAndroidChart line chart and two text views.
 * V2ActivityEcgBindingImpl takes the chart from slot 2 and the text views from slots 1 and 3.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class V2ActivityEcgBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView xtvStart;

  protected V2ActivityEcgBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart lineChart, TextView tvHeart, TextView xtvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.tvHeart = tvHeart;
    this.xtvStart = xtvStart;
  }
}
