// Stand-in for the Tencent map SDK (tencent-map-vector-sdk, whose native map engine the host can't load): only the members this app and the served clustering utility (sdk-utilities) call.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain view holding one map. The map keeps its camera (target and zoom, the target at the center proportion of the
 * view), markers and circles; it draws the circles and the markers' icons at their places, no map tiles, and a tap on
 * a marker's icon is that marker's click. The map is ready once the view is laid out: its gesture listeners then hear
 * onMapStable, and camera moves asked for before run. A camera move reports onCameraChange and
 * onCameraChangeFinished, then onMapStable.
 */
public class MapView extends View {
    private final MapOnView map = new MapOnView();
    private List<Runnable> beforeLayout = new ArrayList<>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (beforeLayout == null) return;
        List<Runnable> steps = beforeLayout;
        beforeLayout = null;
        post(map::stable);
        for (Runnable step : steps) post(step);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (CircleOnMap circle : map.circles) {
            PointF center = map.toScreen(circle.options.getCenter());
            paint.setColor(circle.options.getFillColor());
            canvas.drawCircle(center.x, center.y, (float) (circle.options.getRadius() / map.metersPerPixel(circle.options.getCenter().latitude)), paint);
        }
        for (MarkerOnMap marker : map.markers) {
            RectF bounds = map.iconBounds(marker);
            if (bounds != null) canvas.drawBitmap(marker.options.getIcon().getBitmap(getContext()), bounds.left, bounds.top, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            RectF bounds = map.iconBounds(map.markers.get(i));
            if (bounds != null && bounds.contains(event.getX(), event.getY())) {
                if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(map.markers.get(i));
                break;
            }
        }
        return true;
    }

    /**
     * These lifecycle calls do nothing in this stub, whereas the SDK's MapView hands them on to
     * its map engine.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    private final class MapOnView implements TencentMap, Projection {
        final List<MarkerOnMap> markers = new ArrayList<>();
        final List<CircleOnMap> circles = new ArrayList<>();
        private final UiSettings uiSettings = new UiSettings();
        private final List<TencentMapGestureListener> gestureListeners = new ArrayList<>();
        private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
        private float centerX = 0.5f;
        private float centerY = 0.5f;
        private int mapType = MAP_TYPE_NORMAL;
        private boolean trafficEnabled;
        private OnCameraChangeListener cameraListener;
        OnMarkerClickListener markerClickListener;

        @Override
        public int getMapType() {
            return mapType;
        }

        @Override
        public void setMapType(int type) {
            mapType = type;
        }

        @Override
        public boolean isTrafficEnabled() {
            return trafficEnabled;
        }

        @Override
        public void setTrafficEnabled(boolean enabled) {
            trafficEnabled = enabled;
        }

        @Override
        public UiSettings getUiSettings() {
            return uiSettings;
        }

        @Override
        public Projection getProjection() {
            return this;
        }

        @Override
        public CameraPosition getCameraPosition() {
            return camera;
        }

        @Override
        public void setCameraCenterProportion(float x, float y, boolean animate) {
            // The animate argument is ignored and the new center proportion takes effect at the
            // next draw.
            centerX = x;
            centerY = y;
        }

        @Override
        public void animateCamera(CameraUpdate update) {
            // The camera jumps straight to the new position with no animation, unlike the SDK,
            // which moves the camera over time.
            Runnable move = () -> {
                camera = update.position;
                if (cameraListener != null) {
                    cameraListener.onCameraChange(camera);
                    cameraListener.onCameraChangeFinished(camera);
                }
                stable();
            };
            if (beforeLayout != null) beforeLayout.add(move);
            else post(move);
        }

        void stable() {
            invalidate();
            for (TencentMapGestureListener listener : new ArrayList<>(gestureListeners)) listener.onMapStable();
        }

        @Override
        public void setOnCameraChangeListener(OnCameraChangeListener listener) {
            cameraListener = listener;
        }

        @Override
        public void setOnMarkerClickListener(OnMarkerClickListener listener) {
            markerClickListener = listener;
        }

        /**
         * The listener is dropped, so no info-window click is ever reported, whereas the SDK calls
         * it when a shown info window is tapped.
         */
        @Override
        public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        }

        /**
         * The adapter is ignored and no info window is built, whereas the SDK asks the adapter for
         * the window's view.
         */
        @Override
        public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        }

        @Override
        public void addTencentMapGestureListener(TencentMapGestureListener listener) {
            gestureListeners.add(listener);
        }

        @Override
        public Marker addMarker(MarkerOptions options) {
            MarkerOnMap marker = new MarkerOnMap(options);
            markers.add(marker);
            invalidate();
            return marker;
        }

        @Override
        public Circle addCircle(CircleOptions options) {
            CircleOnMap circle = new CircleOnMap(options);
            circles.add(circle);
            invalidate();
            return circle;
        }

        @Override
        public void clearAllOverlays() {
            markers.clear();
            circles.clear();
            invalidate();
        }

        /** Pixels per radian of longitude at the camera's zoom (256-pixel tiles). */
        private double scale() {
            return 128 * Math.pow(2, camera.zoom) / Math.PI;
        }

        @Override
        public double metersPerPixel(double latitude) {
            return 6378137 * Math.cos(Math.toRadians(latitude)) / scale();
        }

        @Override
        public VisibleRegion getVisibleRegion() {
            return new VisibleRegion(new LatLngBounds(fromScreen(0, getHeight()), fromScreen(getWidth(), 0)));
        }

        private double mercator(double latitude) {
            return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
        }

        PointF toScreen(LatLng point) {
            LatLng target = camera.target;
            return new PointF((float) (getWidth() * centerX + scale() * Math.toRadians(point.longitude - target.longitude)),
                    (float) (getHeight() * centerY - scale() * (mercator(point.latitude) - mercator(target.latitude))));
        }

        private LatLng fromScreen(float x, float y) {
            LatLng target = camera.target;
            double m = mercator(target.latitude) + (getHeight() * centerY - y) / scale();
            return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(m)) - Math.PI / 2),
                    target.longitude + Math.toDegrees((x - getWidth() * centerX) / scale()));
        }

        RectF iconBounds(MarkerOnMap marker) {
            MarkerOptions o = marker.options;
            if (o.getIcon() == null) return null;
            Bitmap icon = o.getIcon().getBitmap(getContext());
            PointF at = toScreen(o.getPosition());
            float left = at.x - o.getAnchorU() * icon.getWidth(), top = at.y - o.getAnchorV() * icon.getHeight();
            return new RectF(left, top, left + icon.getWidth(), top + icon.getHeight());
        }
    }

    private final class MarkerOnMap implements Marker {
        final MarkerOptions options;

        MarkerOnMap(MarkerOptions options) {
            this.options = options;
        }

        @Override
        public MarkerOptions getOptions() {
            return options;
        }

        @Override
        public String getSnippet() {
            return options.getSnippet();
        }

        @Override
        public LatLng getPosition() {
            return options.getPosition();
        }

        @Override
        public void setPosition(LatLng position) {
            options.position(position);
            invalidate();
        }

        @Override
        public void setIcon(BitmapDescriptor icon) {
            options.icon(icon);
            invalidate();
        }

        /**
         * Shows nothing in this stub, whereas the SDK opens the marker's info window.
         */
        @Override
        public void showInfoWindow() {
        }

        @Override
        public void remove() {
            map.markers.remove(this);
            invalidate();
        }
    }

    private final class CircleOnMap implements Circle {
        final CircleOptions options;

        CircleOnMap(CircleOptions options) {
            this.options = options;
        }

        @Override
        public void remove() {
            map.circles.remove(this);
            invalidate();
        }
    }
}
