/*
 * Assigns the activity's two view fields from a root view and routes the switch's check changes to
 * onGpsSwitchCheckChanged. unbind undoes this by nulling the fields and detaching the listener.
 * The one-argument constructor searches the window decor view, so the layout must already be set.
 * Each required lookup throws if its id is absent or has the wrong type. unbind works once, and a
 * second call throws.
 */
package cn.ralravik.debug.GPSTest;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class YDGPSTestActivity_ViewBinding implements Unbinder {
  private YDGPSTestActivity target;

  /**
   * Kept only so unbind can remove the listener after the activity's field has been cleared.
   */
  private View swGpsView;

  public YDGPSTestActivity_ViewBinding(YDGPSTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YDGPSTestActivity_ViewBinding(final YDGPSTestActivity target, View source) {
    this.target = target;

    View view;
    target.mGpsDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_gps_detail, "field 'mGpsDetailTv'", TextView.class);
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.sw_gps, "field 'mGpsSw' and method 'onGpsSwitchCheckChanged'");
    target.mGpsSw = Utils.castView(view, R.id.sw_gps, "field 'mGpsSw'", Switch.class);
    swGpsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGpsSwitchCheckChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    YDGPSTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the null check above.
    this.target = null;

    target.mGpsDetailTv = null;
    target.mGpsSw = null;

    ((CompoundButton) swGpsView).setOnCheckedChangeListener(null);
    swGpsView = null;
  }
}
