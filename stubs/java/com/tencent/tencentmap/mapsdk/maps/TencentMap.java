// Stand-in for the Tencent map SDK (tencent-map-vector-sdk, whose native map engine the host can't load): only the members this app and the served clustering utility (sdk-utilities) call.
package com.tencent.tencentmap.mapsdk.maps;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

/** The map a MapView holds (see there): its camera, markers and circles, and the listeners it calls back. */
public interface TencentMap {
    int MAP_TYPE_NORMAL = 1000;

    interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** The clustering utility implements this and the next one; this map calls neither back. */
    interface OnInfoWindowClickListener {
    }

    interface OnMarkerDragListener {
    }

    interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    int getMapType();

    void setMapType(int type);

    boolean isTrafficEnabled();

    void setTrafficEnabled(boolean enabled);

    UiSettings getUiSettings();

    Projection getProjection();

    CameraPosition getCameraPosition();

    void setCameraCenterProportion(float x, float y, boolean animate);

    void animateCamera(CameraUpdate update);

    void setOnCameraChangeListener(OnCameraChangeListener listener);

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener);

    void setInfoWindowAdapter(InfoWindowAdapter adapter);

    void addTencentMapGestureListener(TencentMapGestureListener listener);

    Marker addMarker(MarkerOptions options);

    Circle addCircle(CircleOptions options);

    void clearAllOverlays();
}
