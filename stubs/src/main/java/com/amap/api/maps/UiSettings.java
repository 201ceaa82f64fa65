// Stand-in for the AMap SDK, not rebuilt: this map does not move by touch, so the gesture switch changes nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {
    }
}
