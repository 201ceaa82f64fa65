/*
 * Holds final references to the file-download screen's views: a custom watch view, a shaped image,
 * the watch-face row, a progress bar with its text, and the root layout as rootView.
 * V2ActivityFiledownloadBindingImpl fills them from slots found by id, taking rootView from slot
 * 0.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.MyWatchCustomView;
import cn.ralravik.view.ShapedImageView;

public abstract class V2ActivityFiledownloadBinding extends ViewDataBinding {
  @NonNull
  public final MyWatchCustomView editWatchView;

  @NonNull
  public final LinearLayout llWatchFace;

  @NonNull
  public final ProgressBar otaProgressbar;

  @NonNull
  public final TextView otaUpdateProgress;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapedImageView watchface;

  /**
   * Both LinearLayout parameters share a type, so passing them in the wrong order would still
   * compile.
   */
  protected V2ActivityFiledownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, MyWatchCustomView editWatchView, LinearLayout llWatchFace, ProgressBar otaProgressbar, TextView otaUpdateProgress, LinearLayout rootView, ShapedImageView watchface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editWatchView = editWatchView;
    this.llWatchFace = llWatchFace;
    this.otaProgressbar = otaProgressbar;
    this.otaUpdateProgress = otaUpdateProgress;
    this.rootView = rootView;
    this.watchface = watchface;
  }
}
