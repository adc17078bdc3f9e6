// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (play-services-maps needs Google Play services, which
// the host lacks). It keeps the camera, markers and polylines, draws them on a plain background with a Web Mercator
// projection (no tiles), moves the camera when the map view is dragged and calls the app's camera listeners.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private static final float TILE_DP = 256f;

    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0d, 0d), 2f, 0f, 0f);
    private float maxZoom = 21f;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private int width, height;
    private Runnable invalidate = () -> { };
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraMoveListener moveListener;
    private OnCameraIdleListener idleListener;
    private OnMapClickListener clickListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update.change.apply(this, cameraPosition), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, this::redraw, () -> {
            markers.remove(holder[0]);
            redraw();
        });
        markers.add(holder[0]);
        redraw();
        return holder[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] holder = new Polyline[1];
        holder[0] = new Polyline(options, () -> {
            polylines.remove(holder[0]);
            redraw();
        });
        polylines.add(holder[0]);
        redraw();
        return holder[0];
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        redraw();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        redraw();
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** The stand-in has nothing to load: the callback comes on the main thread's next turn. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }

    // ---- used by the map view and CameraUpdateFactory ----

    int getWidth() {
        return width > 0 ? width : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    int getHeight() {
        return height > 0 ? height : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    void attach(Runnable invalidate) {
        this.invalidate = invalidate;
    }

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        double worldX = (x(bounds.northeast.longitude) - x(bounds.southwest.longitude));
        double worldY = (y(bounds.southwest.latitude) - y(bounds.northeast.latitude));
        double usableW = Math.max(1, width - 2 * padding);
        double usableH = Math.max(1, height - 2 * padding);
        double zoom = maxZoom;
        if (worldX > 0 || worldY > 0) {
            double scale = Math.min(worldX > 0 ? usableW / (worldX * TILE_DP * density) : Double.MAX_VALUE,
                                    worldY > 0 ? usableH / (worldY * TILE_DP * density) : Double.MAX_VALUE);
            zoom = Math.log(scale) / Math.log(2);
        }
        LatLng centre = new LatLng(lat((y(bounds.southwest.latitude) + y(bounds.northeast.latitude)) / 2),
                                   (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraPosition(centre, (float) zoom, 0f, 0f);
    }

    void gestureStarted() {
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
    }

    void dragBy(float dx, float dy) {
        double world = worldSize();
        double cx = x(cameraPosition.target.longitude) * world - dx;
        double cy = y(cameraPosition.target.latitude) * world - dy;
        cameraPosition = new CameraPosition(new LatLng(lat(cy / world), cx / world * 360d - 180d),
                                            cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
        redraw();
        if (moveListener != null) {
            moveListener.onCameraMove();
        }
    }

    void gestureEnded() {
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }

    void click(float px, float py) {
        if (clickListener == null) {
            return;
        }
        double world = worldSize();
        double wx = x(cameraPosition.target.longitude) * world + px - centreX();
        double wy = y(cameraPosition.target.latitude) * world + py - centreY();
        clickListener.onMapClick(new LatLng(lat(wy / world), wx / world * 360d - 180d));
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xE4, 0xDC));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        double world = worldSize();
        double originX = x(cameraPosition.target.longitude) * world - centreX();
        double originY = y(cameraPosition.target.latitude) * world - centreY();
        // a grid so moves of the camera show
        paint.setColor(Color.rgb(0xD0, 0xCB, 0xC0));
        paint.setStrokeWidth(2f);
        float step = TILE_DP * density;
        for (float gx = (float) (-(originX % step)); gx < canvas.getWidth(); gx += step) {
            canvas.drawLine(gx, 0, gx, canvas.getHeight(), paint);
        }
        for (float gy = (float) (-(originY % step)); gy < canvas.getHeight(); gy += step) {
            canvas.drawLine(0, gy, canvas.getWidth(), gy, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : polylines) {
            Path path = new Path();
            boolean first = true;
            for (LatLng point : polyline.getPoints()) {
                float px = (float) (x(point.longitude) * world - originX);
                float py = (float) (y(point.latitude) * world - originY);
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            float px = (float) (x(marker.getPosition().longitude) * world - originX);
            float py = (float) (y(marker.getPosition().latitude) * world - originY);
            Bitmap icon = marker.getIconBitmap();
            canvas.save();
            canvas.rotate(marker.getRotation(), px, py);
            if (icon != null) {
                canvas.drawBitmap(icon, px - icon.getWidth() * marker.getAnchorU(), py - icon.getHeight() * marker.getAnchorV(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(px, py, 8 * density, paint);
            }
            canvas.restore();
        }
    }

    private void changeCamera(CameraPosition position, int reason) {
        float zoom = Math.max(2f, Math.min(maxZoom, position.zoom));
        cameraPosition = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(reason);
        }
        redraw();
        if (moveListener != null) {
            moveListener.onCameraMove();
        }
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }

    private void redraw() {
        invalidate.run();
    }

    private double worldSize() {
        return TILE_DP * density * Math.pow(2, cameraPosition.zoom);
    }

    private float centreX() {
        return paddingLeft + (getWidth() - paddingLeft - paddingRight) / 2f;
    }

    private float centreY() {
        return paddingTop + (getHeight() - paddingTop - paddingBottom) / 2f;
    }

    private static double x(double longitude) {
        return (longitude + 180d) / 360d;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85d, Math.min(85d, latitude))));
        return 0.5d - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
