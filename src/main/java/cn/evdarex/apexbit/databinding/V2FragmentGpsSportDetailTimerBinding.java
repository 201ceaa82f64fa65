/*
 * Holds typed references to the sixteen identified views of the GPS sport timer layout and
 * provides static inflate and bind entry points for layout v2_fragment_gps_sport_detail_timer.
 * Each entry point ends in ViewDataBinding's inflateInternal or bind with that layout id, using
 * the default DataBindingComponent when none is given. The concrete subclass casts each view and
 * fills the final fields through the protected constructor.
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

import cn.ralravik.view.GPSSignLevelView;
import cn.ralravik.view.GpsSportTestInterfaceView;
import cn.ralravik.view.roundprogressbtn.RoundProgressBtn;

import com.xuexiang.xui.widget.alpha.XUIAlphaImageButton;

public abstract class V2FragmentGpsSportDetailTimerBinding extends ViewDataBinding {

    @NonNull
    public final GPSSignLevelView gpsSignLevel;
    @NonNull
    public final GpsSportTestInterfaceView gpsSportTopView;
    @NonNull
    public final LinearLayout llShowLongpressTip;
    @NonNull
    public final RoundProgressBtn locked;
    @NonNull
    public final XUIAlphaImageButton map;
    @NonNull
    public final XUIAlphaImageButton pause;
    @NonNull
    public final XUIAlphaImageButton restart;
    /**
     * This is the LinearLayout with id root_view, not the binding's root view. The subclass keeps
     * the outer FrameLayout separately.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Typed only as a plain View, so it offers nothing beyond View's methods.
     */
    @NonNull
    public final View setting;
    @NonNull
    public final RoundProgressBtn stop;
    @NonNull
    public final TextView tvGpsTitle;
    @NonNull
    public final TextView tvLongpressTip;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final XUIAlphaImageButton unlocked;
    @NonNull
    public final ImageView view;
    /**
     * Also a plain View.
     */
    @NonNull
    public final View viewCenter;

    /**
     * Parameters are sorted by field name, and the subclass must pass the views in exactly this
     * order. _localFieldCount is the number of observable fields the base class tracks.
     */
    protected V2FragmentGpsSportDetailTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GPSSignLevelView gpsSignLevel, GpsSportTestInterfaceView gpsSportTopView,
        LinearLayout llShowLongpressTip, RoundProgressBtn locked, XUIAlphaImageButton map,
        XUIAlphaImageButton pause, XUIAlphaImageButton restart, LinearLayout rootView, View setting,
        RoundProgressBtn stop, TextView tvGpsTitle, TextView tvLongpressTip, TextView tvTitle,
        XUIAlphaImageButton unlocked, ImageView view, View viewCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gpsSignLevel = gpsSignLevel;
        this.gpsSportTopView = gpsSportTopView;
        this.llShowLongpressTip = llShowLongpressTip;
        this.locked = locked;
        this.map = map;
        this.pause = pause;
        this.restart = restart;
        this.rootView = rootView;
        this.setting = setting;
        this.stop = stop;
        this.tvGpsTitle = tvGpsTitle;
        this.tvLongpressTip = tvLongpressTip;
        this.tvTitle = tvTitle;
        this.unlocked = unlocked;
        this.view = view;
        this.viewCenter = viewCenter;
    }

    @NonNull
    public static V2FragmentGpsSportDetailTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params. With true, the inflated view
        // is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V2FragmentGpsSportDetailTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library chooses the binding class registered for this layout id, and the type
        // argument fixes the return type.
        return ViewDataBinding.<V2FragmentGpsSportDetailTimerBinding>inflateInternal(inflater,
                cn.evdarex.apexbit.R.layout.v2_fragment_gps_sport_detail_timer, root, attachToRoot, component);
    }

    @NonNull
    public static V2FragmentGpsSportDetailTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V2FragmentGpsSportDetailTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the inflated root is never attached and gets no container
        // layout params.
        return ViewDataBinding.<V2FragmentGpsSportDetailTimerBinding>inflateInternal(inflater,
                cn.evdarex.apexbit.R.layout.v2_fragment_gps_sport_detail_timer, null, false, component);
    }

    /**
     * Expects a view inflated from this same layout, because the lookup is keyed by its layout id.
     */
    public static V2FragmentGpsSportDetailTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2FragmentGpsSportDetailTimerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is narrowed to this type.
        return (V2FragmentGpsSportDetailTimerBinding) bind(component, view, cn.evdarex.apexbit.R.layout.v2_fragment_gps_sport_detail_timer);
    }
}
