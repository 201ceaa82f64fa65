// Shared by the AMap and Google Maps stand-ins, not rebuilt: a latitude and longitude in degrees, the base of each one's LatLng.
package stubs.map;

public class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
