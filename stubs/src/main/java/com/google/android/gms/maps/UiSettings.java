// Stand-in for the Google Maps SDK, not rebuilt: this map does not move by touch, so the gesture switch changes nothing.
package com.google.android.gms.maps;

public class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {
    }
}
