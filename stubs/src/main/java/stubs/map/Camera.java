// Shared by the AMap and Google Maps stand-ins, not rebuilt: a camera move, to a point at a zoom or around a box,
// the base of each one's CameraUpdate.
package stubs.map;

public class Camera {
    final GeoPoint target;
    final float zoom;
    final GeoPoint southwest;
    final GeoPoint northeast;
    final int padding;

    protected Camera(GeoPoint target, float zoom, GeoPoint southwest, GeoPoint northeast, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.southwest = southwest;
        this.northeast = northeast;
        this.padding = padding;
    }
}
