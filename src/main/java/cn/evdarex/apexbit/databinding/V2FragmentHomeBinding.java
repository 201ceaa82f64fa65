/*
 * Declares the typed view holder for the v2_fragment_home layout, with one public final field for
 * each view the binding exposes. Each field is set once by the protected constructor. Callers get
 * an instance through the static inflate or bind methods, which pass the layout resource to
 * ViewDataBinding and return the concrete subclass it builds. Views are therefore looked up once,
 * when the binding is created, not on each access. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly.
 */
package cn.evdarex.apexbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.evdarex.apexbit.R;
import cn.ralravik.view.CircularProgressView;
import cn.ralravik.view.DinFontTextView;
import cn.ralravik.view.HeartRateProgressView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract because ViewDataBinding creates the concrete class that fills the fields when the
 * layout is inflated or bound. Callers only need this type to reach the views.
 */
public abstract class V2FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView connectImage;

  @NonNull
  public final LinearLayout flRootview;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HeartRateProgressView heartRateProgress;

  @NonNull
  public final TextView homeTvToday;

  @NonNull
  public final ImageView ivDevStepsIcon;

  /**
   * Typed only as View, unlike the ImageView icon fields, so only View methods are reachable
   * without a cast. The same holds for ivHomeEcgIcon, ivHomeHeartrate, ivHomeMmhgIcon and
   * ivHomeSleepIcon.
   */
  @NonNull
  public final View ivHomeBloodOxygenIcon;

  @NonNull
  public final TextView ivHomeBloodOxygenTitle;

  @NonNull
  public final View ivHomeEcgIcon;

  @NonNull
  public final TextView ivHomeEcgTitle;

  @NonNull
  public final View ivHomeHeartrate;

  @NonNull
  public final View ivHomeMmhgIcon;

  @NonNull
  public final TextView ivHomeMmhgTitle;

  @NonNull
  public final View ivHomeSleepIcon;

  @NonNull
  public final ImageView ivLastWorkIcon;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final CircularProgressView progressBar;

  @NonNull
  public final RelativeLayout rlBloodOxygen;

  @NonNull
  public final RelativeLayout rlBloodPressure;

  @NonNull
  public final RelativeLayout rlEcg;

  @NonNull
  public final RelativeLayout rlHeart;

  @NonNull
  public final RelativeLayout rlLastWork;

  @NonNull
  public final RelativeLayout rlSleep;

  /**
   * A LinearLayout, although the other fields with the rl prefix are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout rlTopDetailInfo;

  /**
   * The root element of the layout. In the concrete class it is the same view that is handed to
   * the parent constructor as _root, so it matches what getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout topRelative;

  @NonNull
  public final DinFontTextView tvActivityTime;

  @NonNull
  public final TextView tvActivityTimeHourUtil;

  @NonNull
  public final DinFontTextView tvActivityTimeMin;

  @NonNull
  public final TextView tvActivityTimeMinUtil;

  @NonNull
  public final TextView tvBloodOxygenTime;

  @NonNull
  public final TextView tvBluetoothStatus;

  @NonNull
  public final DinFontTextView tvBurned;

  @NonNull
  public final DinFontTextView tvDevSteps;

  @NonNull
  public final TextView tvDevStepsTitle;

  @NonNull
  public final DinFontTextView tvDistance;

  @NonNull
  public final TextView tvDistanceUtil;

  @NonNull
  public final TextView tvEcgTime;

  @NonNull
  public final DinFontTextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateTime;

  @NonNull
  public final TextView tvHeartRateTitle;

  @NonNull
  public final DinFontTextView tvHomeBloodOxygen;

  @NonNull
  public final DinFontTextView tvHomeEcg;

  @NonNull
  public final DinFontTextView tvHomeMmhg;

  @NonNull
  public final DinFontTextView tvHomeSleep;

  @NonNull
  public final DinFontTextView tvHomeSleepMin;

  @NonNull
  public final TextView tvHomeSleepMinUtil;

  @NonNull
  public final TextView tvHomeSleepTitle;

  @NonNull
  public final TextView tvLastTimeHourUtil;

  @NonNull
  public final TextView tvLastWorkoutShowLastTime;

  @NonNull
  public final DinFontTextView tvLastworkoutBurned;

  @NonNull
  public final DinFontTextView tvLastworkoutDistanse;

  @NonNull
  public final DinFontTextView tvLastworkoutPace;

  @NonNull
  public final TextView tvLastworkoutPaceTitle;

  @NonNull
  public final DinFontTextView tvLastworkoutTime;

  @NonNull
  public final DinFontTextView tvLastworkoutTimeMinute;

  @NonNull
  public final TextView tvMmhgTime;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvSleepTimeHourUtil;

  @NonNull
  public final TextView tvTitleActivityTime;

  @NonNull
  public final TextView tvTitleBurned;

  @NonNull
  public final TextView tvTitleDistance;

  @NonNull
  public final TextView tvTitleLastworkout;

  @NonNull
  public final TextView tvTitleLastworkoutBurned;

  @NonNull
  public final TextView tvTitleLastworkoutTime;

  @NonNull
  public final DinFontTextView tvWeather;

  /**
   * Protected, so only a subclass can build an instance. The arguments must arrive in the same
   * order as the fields. Many of them share a type, such as TextView or DinFontTextView, so a
   * swapped pair would not fail any cast: it would silently attach the wrong view to a field.
   */
  protected V2FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView connectImage, LinearLayout flRootview, Guideline guideline,
      HeartRateProgressView heartRateProgress, TextView homeTvToday, ImageView ivDevStepsIcon,
      View ivHomeBloodOxygenIcon, TextView ivHomeBloodOxygenTitle, View ivHomeEcgIcon,
      TextView ivHomeEcgTitle, View ivHomeHeartrate, View ivHomeMmhgIcon, TextView ivHomeMmhgTitle,
      View ivHomeSleepIcon, ImageView ivLastWorkIcon, ImageView ivWeather,
      CircularProgressView progressBar, RelativeLayout rlBloodOxygen, RelativeLayout rlBloodPressure,
      RelativeLayout rlEcg, RelativeLayout rlHeart, RelativeLayout rlLastWork,
      RelativeLayout rlSleep, LinearLayout rlTopDetailInfo, CoordinatorLayout rootView,
      RelativeLayout topRelative, DinFontTextView tvActivityTime, TextView tvActivityTimeHourUtil,
      DinFontTextView tvActivityTimeMin, TextView tvActivityTimeMinUtil, TextView tvBloodOxygenTime,
      TextView tvBluetoothStatus, DinFontTextView tvBurned, DinFontTextView tvDevSteps,
      TextView tvDevStepsTitle, DinFontTextView tvDistance, TextView tvDistanceUtil,
      TextView tvEcgTime, DinFontTextView tvHeartRate, TextView tvHeartRateTime,
      TextView tvHeartRateTitle, DinFontTextView tvHomeBloodOxygen, DinFontTextView tvHomeEcg,
      DinFontTextView tvHomeMmhg, DinFontTextView tvHomeSleep, DinFontTextView tvHomeSleepMin,
      TextView tvHomeSleepMinUtil, TextView tvHomeSleepTitle, TextView tvLastTimeHourUtil,
      TextView tvLastWorkoutShowLastTime, DinFontTextView tvLastworkoutBurned,
      DinFontTextView tvLastworkoutDistanse, DinFontTextView tvLastworkoutPace,
      TextView tvLastworkoutPaceTitle, DinFontTextView tvLastworkoutTime,
      DinFontTextView tvLastworkoutTimeMinute, TextView tvMmhgTime, TextView tvSleepTime,
      TextView tvSleepTimeHourUtil, TextView tvTitleActivityTime, TextView tvTitleBurned,
      TextView tvTitleDistance, TextView tvTitleLastworkout, TextView tvTitleLastworkoutBurned,
      TextView tvTitleLastworkoutTime, DinFontTextView tvWeather) {
    // Hands the component, the root view and the number of observed local fields to
    // ViewDataBinding before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.connectImage = connectImage;
    this.flRootview = flRootview;
    this.guideline = guideline;
    this.heartRateProgress = heartRateProgress;
    this.homeTvToday = homeTvToday;
    this.ivDevStepsIcon = ivDevStepsIcon;
    this.ivHomeBloodOxygenIcon = ivHomeBloodOxygenIcon;
    this.ivHomeBloodOxygenTitle = ivHomeBloodOxygenTitle;
    this.ivHomeEcgIcon = ivHomeEcgIcon;
    this.ivHomeEcgTitle = ivHomeEcgTitle;
    this.ivHomeHeartrate = ivHomeHeartrate;
    this.ivHomeMmhgIcon = ivHomeMmhgIcon;
    this.ivHomeMmhgTitle = ivHomeMmhgTitle;
    this.ivHomeSleepIcon = ivHomeSleepIcon;
    this.ivLastWorkIcon = ivLastWorkIcon;
    this.ivWeather = ivWeather;
    this.progressBar = progressBar;
    this.rlBloodOxygen = rlBloodOxygen;
    this.rlBloodPressure = rlBloodPressure;
    this.rlEcg = rlEcg;
    this.rlHeart = rlHeart;
    this.rlLastWork = rlLastWork;
    this.rlSleep = rlSleep;
    this.rlTopDetailInfo = rlTopDetailInfo;
    this.rootView = rootView;
    this.topRelative = topRelative;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTimeHourUtil = tvActivityTimeHourUtil;
    this.tvActivityTimeMin = tvActivityTimeMin;
    this.tvActivityTimeMinUtil = tvActivityTimeMinUtil;
    this.tvBloodOxygenTime = tvBloodOxygenTime;
    this.tvBluetoothStatus = tvBluetoothStatus;
    this.tvBurned = tvBurned;
    this.tvDevSteps = tvDevSteps;
    this.tvDevStepsTitle = tvDevStepsTitle;
    this.tvDistance = tvDistance;
    this.tvDistanceUtil = tvDistanceUtil;
    this.tvEcgTime = tvEcgTime;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateTime = tvHeartRateTime;
    this.tvHeartRateTitle = tvHeartRateTitle;
    this.tvHomeBloodOxygen = tvHomeBloodOxygen;
    this.tvHomeEcg = tvHomeEcg;
    this.tvHomeMmhg = tvHomeMmhg;
    this.tvHomeSleep = tvHomeSleep;
    this.tvHomeSleepMin = tvHomeSleepMin;
    this.tvHomeSleepMinUtil = tvHomeSleepMinUtil;
    this.tvHomeSleepTitle = tvHomeSleepTitle;
    this.tvLastTimeHourUtil = tvLastTimeHourUtil;
    this.tvLastWorkoutShowLastTime = tvLastWorkoutShowLastTime;
    this.tvLastworkoutBurned = tvLastworkoutBurned;
    this.tvLastworkoutDistanse = tvLastworkoutDistanse;
    this.tvLastworkoutPace = tvLastworkoutPace;
    this.tvLastworkoutPaceTitle = tvLastworkoutPaceTitle;
    this.tvLastworkoutTime = tvLastworkoutTime;
    this.tvLastworkoutTimeMinute = tvLastworkoutTimeMinute;
    this.tvMmhgTime = tvMmhgTime;
    this.tvSleepTime = tvSleepTime;
    this.tvSleepTimeHourUtil = tvSleepTimeHourUtil;
    this.tvTitleActivityTime = tvTitleActivityTime;
    this.tvTitleBurned = tvTitleBurned;
    this.tvTitleDistance = tvTitleDistance;
    this.tvTitleLastworkout = tvTitleLastworkout;
    this.tvTitleLastworkoutBurned = tvTitleLastworkoutBurned;
    this.tvTitleLastworkoutTime = tvTitleLastworkoutTime;
    this.tvWeather = tvWeather;
  }

  /**
   * Inflates v2_fragment_home using the default component, which is null unless one was registered
   * with DataBindingUtil. With attachToRoot false, root only supplies layout parameters and the
   * inflated tree is not added to it.
   */
  @NonNull
  public static V2FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload so that there is a single inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which picks the binding class for this
    // layout id and returns it already typed as V2FragmentHomeBinding.
    return ViewDataBinding.<V2FragmentHomeBinding>inflateInternal(inflater, R.layout.v2_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static V2FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is detached and its root layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as calling the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<V2FragmentHomeBinding>inflateInternal(inflater, R.layout.v2_fragment_home, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from v2_fragment_home instead of inflating a new tree.
   */
  public static V2FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id and view. It returns
    // the general ViewDataBinding type, so the cast narrows the result.
    return (V2FragmentHomeBinding)bind(component, view, R.layout.v2_fragment_home);
  }
}
