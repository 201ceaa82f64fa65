// Stand-in for the AMap SDK, not rebuilt: no tiles; a plain ground in the map type's colour with the lines and markers
// added, placed by the Mercator projection around the camera. The map counts as loaded once the view is laid out.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;

public class MapView extends View {
    private static final double MAX_ZOOM = 19;
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;
    private double centerX, centerY, scale;

    public MapView(Context context) {
        super(context);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && right > left) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (map.loadedListener != null) {
                        map.loadedListener.onMapLoaded();
                    }
                }
            });
        }
    }

    Bitmap snapshot() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) / (2 * Math.PI);
    }

    private float screenX(LatLng point) {
        return (float) ((x(point.longitude) - centerX) * scale + getWidth() / 2f);
    }

    private float screenY(LatLng point) {
        return (float) ((y(point.latitude) - centerY) * scale + getHeight() / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.mapType == AMap.MAP_TYPE_SATELLITE ? 0xff2f4f3a : 0xffeae6dc);
        CameraUpdate camera = map.camera;
        if (camera == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        double zoom;
        if (camera.bounds != null) {
            double x1 = x(camera.bounds.southwest.longitude), x2 = x(camera.bounds.northeast.longitude);
            double y1 = y(camera.bounds.northeast.latitude), y2 = y(camera.bounds.southwest.latitude);
            double fit = Math.min((getWidth() - 2 * camera.padding) / Math.max(x2 - x1, 1e-12),
                    (getHeight() - 2 * camera.padding) / Math.max(y2 - y1, 1e-12)) / (256 * density);
            zoom = Math.min(MAX_ZOOM, Math.log(Math.max(fit, 1)) / Math.log(2));
            centerX = (x1 + x2) / 2;
            centerY = (y1 + y2) / 2;
        } else {
            zoom = camera.zoom;
            centerX = x(camera.target.longitude);
            centerY = y(camera.target.latitude);
        }
        scale = 256 * density * Math.pow(2, zoom);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (PolylineOptions line : map.polylines) {
            Path path = new Path();
            for (int i = 0; i < line.getPoints().size(); i++) {
                LatLng point = line.getPoints().get(i);
                if (i == 0) {
                    path.moveTo(screenX(point), screenY(point));
                } else {
                    path.lineTo(screenX(point), screenY(point));
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffe53935);
        for (Marker marker : map.markers) {
            canvas.drawCircle(screenX(marker.getPosition()), screenY(marker.getPosition()), 6 * density, paint);
        }
    }
}
