/*
 * Holds final references to the ForceOta update screen's progress bar, progress text, version text
 * and root layout. V2ActivityForceOtaUpdateBindingImpl fills them, taking rootView from slot 0,
 * the root itself.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class V2ActivityForceOtaUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar otaProgressbar;

  @NonNull
  public final TextView otaUpdateProgress;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  /**
   * The two TextView parameters share a type, so swapping otaUpdateProgress and tvVersion would
   * still compile.
   */
  protected V2ActivityForceOtaUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar otaProgressbar, TextView otaUpdateProgress, LinearLayout rootView, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otaProgressbar = otaProgressbar;
    this.otaUpdateProgress = otaUpdateProgress;
    this.rootView = rootView;
    this.tvVersion = tvVersion;
  }
}
