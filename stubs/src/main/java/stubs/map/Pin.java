// Shared by the AMap and Google Maps stand-ins, not rebuilt: what PlainMapView draws of each one's Marker.
package stubs.map;

public interface Pin {
    GeoPoint getPosition();
}
