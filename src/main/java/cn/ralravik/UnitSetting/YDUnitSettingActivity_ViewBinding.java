/*
 * Connects YDUnitSettingActivity to its layout. For each of the eight views it finds the view by
 * id, stores it in the activity's field, keeps its own reference and attaches a debounced click
 * listener. Each listener forwards the clicked view to the matching handler. unbind reverses this
 * by clearing the activity fields and detaching every listener, and it succeeds only once per
 * binder.
 */
package cn.ralravik.UnitSetting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class YDUnitSettingActivity_ViewBinding implements Unbinder {
  private YDUnitSettingActivity target;

  /**
   * Kept so unbind can still detach the listeners after the activity's fields have been nulled.
   */
  private View viewKm;
  private View viewMiles;
  private View viewKg;
  private View viewPounds;
  private View viewStones;
  private View viewCentigrade;
  private View viewFahrenheit;
  private View viewComplete;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public YDUnitSettingActivity_ViewBinding(YDUnitSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YDUnitSettingActivity_ViewBinding(final YDUnitSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_km, "field 'mKmTv' and method 'onLengthSettingClick'");
    target.mKmTv = Utils.castView(view, R.id.tv_km, "field 'mKmTv'", TextView.class);
    viewKm = view;
    // The debouncing listener ignores clicks that arrive before its reset runs on the main thread,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLengthSettingClick(clicked);
      }
    });
    // Both length views call onLengthSettingClick, which tells them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.tv_miles, "field 'mMilesTv' and method 'onLengthSettingClick'");
    target.mMilesTv = Utils.castView(view, R.id.tv_miles, "field 'mMilesTv'", TextView.class);
    viewMiles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLengthSettingClick(clicked);
      }
    });
    // The three weight views share onWeightSettingClick in the same way.
    view = Utils.findRequiredView(source, R.id.tv_kg, "field 'mKgTv' and method 'onWeightSettingClick'");
    target.mKgTv = Utils.castView(view, R.id.tv_kg, "field 'mKgTv'", TextView.class);
    viewKg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWeightSettingClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pounds, "field 'mPoundsTv' and method 'onWeightSettingClick'");
    target.mPoundsTv = Utils.castView(view, R.id.tv_pounds, "field 'mPoundsTv'", TextView.class);
    viewPounds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWeightSettingClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stones, "field 'mStTv' and method 'onWeightSettingClick'");
    target.mStTv = Utils.castView(view, R.id.tv_stones, "field 'mStTv'", TextView.class);
    viewStones = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWeightSettingClick(clicked);
      }
    });
    // Both temperature views share onTemperatureSettingClick.
    view = Utils.findRequiredView(source, R.id.tv_Centigrade, "field 'mCenTv' and method 'onTemperatureSettingClick'");
    target.mCenTv = Utils.castView(view, R.id.tv_Centigrade, "field 'mCenTv'", TextView.class);
    viewCentigrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTemperatureSettingClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Fahrenheit, "field 'mFaTv' and method 'onTemperatureSettingClick'");
    target.mFaTv = Utils.castView(view, R.id.tv_Fahrenheit, "field 'mFaTv'", TextView.class);
    viewFahrenheit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTemperatureSettingClick(clicked);
      }
    });
    // The completion row is bound regardless of whether onCreate later makes it visible.
    view = Utils.findRequiredView(source, R.id.ll_complete, "field 'll_complete' and method 'oncompleteClick'");
    target.ll_complete = Utils.castView(view, R.id.ll_complete, "field 'll_complete'", RelativeLayout.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.oncompleteClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YDUnitSettingActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of working on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the views.
    target.mKmTv = null;
    target.mMilesTv = null;
    target.mKgTv = null;
    target.mPoundsTv = null;
    target.mStTv = null;
    target.mCenTv = null;
    target.mFaTv = null;
    target.ll_complete = null;

    // Each anonymous listener refers to target, so removing the listeners drops the views' path
    // back to the activity.
    viewKm.setOnClickListener(null);
    viewKm = null;
    viewMiles.setOnClickListener(null);
    viewMiles = null;
    viewKg.setOnClickListener(null);
    viewKg = null;
    viewPounds.setOnClickListener(null);
    viewPounds = null;
    viewStones.setOnClickListener(null);
    viewStones = null;
    viewCentigrade.setOnClickListener(null);
    viewCentigrade = null;
    viewFahrenheit.setOnClickListener(null);
    viewFahrenheit = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
