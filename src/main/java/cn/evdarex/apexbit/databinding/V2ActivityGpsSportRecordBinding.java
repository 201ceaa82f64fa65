/*
 * Holds final references to the eight id-bearing views of the GPS sport record layout: a button, a
 * date text view, a calendar container and calendar view, a content frame, a list, a no-data image
 * and the root. The static factories inflate that layout or bind an already inflated view of it.
 * The overloads without a component forward DataBindingUtil's default component to the overloads
 * that take one. Those overloads hand R.layout.v2_activity_gps_sport_record to ViewDataBinding,
 * which returns a concrete subclass instance.
 */
package cn.evdarex.apexbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.evdarex.apexbit.R;

import com.haibin.calendarview.CalendarView;

public abstract class V2ActivityGpsSportRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root LinearLayout, which the impl fills from bindings slot 0.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  /**
   * Parameters follow the fields' alphabetical order. The impl's casts must line up with this
   * order; the compiler catches a mismatch only when the two view types differ.
   */
  protected V2ActivityGpsSportRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn, LinearLayout calendarLayout, CalendarView calendarView,
      FrameLayout flContent, ImageView ivNodata, RecyclerView recyclerView, LinearLayout rootView,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.flContent = flContent;
    this.ivNodata = ivNodata;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @NonNull
  public static V2ActivityGpsSportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static V2ActivityGpsSportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the record layout into a new view hierarchy and wraps it in a binding of this type.
    return ViewDataBinding.<V2ActivityGpsSportRecordBinding>inflateInternal(inflater, R.layout.v2_activity_gps_sport_record, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityGpsSportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static V2ActivityGpsSportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root element's layout_ attributes are
    // left for whichever container the caller adds it to.
    return ViewDataBinding.<V2ActivityGpsSportRecordBinding>inflateInternal(inflater, R.layout.v2_activity_gps_sport_record, null, false, component);
  }

  public static V2ActivityGpsSportRecordBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static V2ActivityGpsSportRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's general return type to this binding.
    return (V2ActivityGpsSportRecordBinding)bind(component, view, R.layout.v2_activity_gps_sport_record);
  }
}
