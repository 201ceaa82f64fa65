// Shared by the AMap and Google Maps stand-ins, not rebuilt: what PlainMapView draws of each one's PolylineOptions.
package stubs.map;

import java.util.List;

public interface Line {
    List<? extends GeoPoint> getPoints();

    int getColor();

    float getWidth();
}
