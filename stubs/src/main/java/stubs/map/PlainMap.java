// Shared by the AMap and Google Maps stand-ins, not rebuilt: keeps the map type, the camera and the lines and markers
// added, which PlainMapView draws; the base of AMap and GoogleMap.
package stubs.map;

import java.util.ArrayList;
import java.util.List;

public abstract class PlainMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    final List<Line> lines = new ArrayList<>();
    final List<Pin> pins = new ArrayList<>();
    Camera camera;
    int mapType = MAP_TYPE_NORMAL;
    protected final PlainMapView view;

    protected PlainMap(PlainMapView view) {
        this.view = view;
    }

    /** Called on the main thread once the view is laid out. */
    protected abstract void onLoaded();

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void moveCamera(Camera update) {
        camera = update;
        view.invalidate();
    }

    public void animateCamera(Camera update) {
        moveCamera(update);
    }

    public void addPolyline(Line line) {
        lines.add(line);
        view.invalidate();
    }

    protected <T extends Pin> T addPin(T pin) {
        pins.add(pin);
        view.invalidate();
        return pin;
    }

    public void clear() {
        lines.clear();
        pins.clear();
        view.invalidate();
    }
}
