/*
 * Holds typed references to the views of the GPS sport detail map layout and provides the static
 * inflate and bind entry points for layout v2_fragment_gps_sport_detail_map. Each entry point ends
 * in ViewDataBinding's inflateInternal or bind with that layout id. When no component is passed,
 * the default DataBindingComponent is used. The library supplies the concrete subclass, which
 * fills the eight final fields in its constructor.
 */
package cn.evdarex.apexbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralravik.view.GPSSignLevelView;

import com.xuexiang.xui.widget.alpha.XUIAlphaImageButton;
import com.yuedong.v2.gps.map.MapLayout;

public abstract class V2FragmentGpsSportDetailMapBinding extends ViewDataBinding {

    @NonNull
    public final XUIAlphaImageButton goTimer;
    @NonNull
    public final GPSSignLevelView gpsSignLevel;
    @NonNull
    public final XUIAlphaImageButton location;
    @NonNull
    public final XUIAlphaImageButton map;
    @NonNull
    public final MapLayout mapLayout;
    @NonNull
    public final TextView tvGpsTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView view;

    /**
     * The subclass passes each view already cast to its type. _localFieldCount tells the base
     * class how many observable fields to track.
     */
    protected V2FragmentGpsSportDetailMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        XUIAlphaImageButton goTimer, GPSSignLevelView gpsSignLevel, XUIAlphaImageButton location,
        XUIAlphaImageButton map, MapLayout mapLayout, TextView tvGpsTitle, TextView tvTitle, ImageView view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goTimer = goTimer;
        this.gpsSignLevel = gpsSignLevel;
        this.location = location;
        this.map = map;
        this.mapLayout = mapLayout;
        this.tvGpsTitle = tvGpsTitle;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @NonNull
    public static V2FragmentGpsSportDetailMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params to the inflated view. With
        // true, the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V2FragmentGpsSportDetailMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type. The library picks the binding class registered
        // for this layout id.
        return ViewDataBinding.<V2FragmentGpsSportDetailMapBinding>inflateInternal(inflater,
                cn.evdarex.apexbit.R.layout.v2_fragment_gps_sport_detail_map, root, attachToRoot, component);
    }

    @NonNull
    public static V2FragmentGpsSportDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V2FragmentGpsSportDetailMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means the inflated root gets no layout params from a container
        // and is never attached.
        return ViewDataBinding.<V2FragmentGpsSportDetailMapBinding>inflateInternal(inflater,
                cn.evdarex.apexbit.R.layout.v2_fragment_gps_sport_detail_map, null, false, component);
    }

    /**
     * Expects a view inflated from this same layout, because the lookup below is keyed by this
     * layout id.
     */
    public static V2FragmentGpsSportDetailMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2FragmentGpsSportDetailMapBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is narrowed to this type.
        return (V2FragmentGpsSportDetailMapBinding) bind(component, view, cn.evdarex.apexbit.R.layout.v2_fragment_gps_sport_detail_map);
    }
}
