// Shared by the AMap and Google Maps stand-ins, not rebuilt: no tiles; a plain ground in the map type's colour with
// the lines and markers added, placed by the Mercator projection around the camera. The map counts as loaded once the
// view is laid out. The base of each one's MapView.
package stubs.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.View;

public abstract class PlainMapView extends View {
    private static final double MAX_ZOOM = 19;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;
    private double centerX, centerY, scale;

    protected PlainMapView(Context context) {
        super(context);
    }

    /** The map this view draws. */
    protected abstract PlainMap map();

    /**
     * These lifecycle calls do nothing here, and the view draws whether or not they are made. The
     * real map views need them forwarded to start, pause and free the map.
     */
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
                    map().onLoaded();
                }
            });
        }
    }

    /** The view drawn into a bitmap. */
    public Bitmap snapshot() {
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

    private float screenX(GeoPoint point) {
        return (float) ((x(point.longitude) - centerX) * scale + getWidth() / 2f);
    }

    private float screenY(GeoPoint point) {
        return (float) ((y(point.latitude) - centerY) * scale + getHeight() / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PlainMap map = map();
        canvas.drawColor(map.mapType == PlainMap.MAP_TYPE_SATELLITE ? 0xff2f4f3a : 0xffeae6dc);
        Camera camera = map.camera;
        if (camera == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        double zoom;
        if (camera.southwest != null) {
            // Bounds that cross the 180th meridian are not wrapped here. x2 falls below x1, the
            // width is clamped to 1e-12 and the zoom goes to MAX_ZOOM, while the map libraries fit
            // such bounds across the meridian.
            double x1 = x(camera.southwest.longitude), x2 = x(camera.northeast.longitude);
            double y1 = y(camera.northeast.latitude), y2 = y(camera.southwest.latitude);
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
        for (Line line : map.lines) {
            Path path = new Path();
            for (int i = 0; i < line.getPoints().size(); i++) {
                GeoPoint point = line.getPoints().get(i);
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
        for (Pin pin : map.pins) {
            canvas.drawCircle(screenX(pin.getPosition()), screenY(pin.getPosition()), 6 * density, paint);
        }
    }
}
