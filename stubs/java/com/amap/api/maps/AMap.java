// Stand-in for the AMap 3D map SDK's AMap (not runnable here): stores the overlays and camera moves it is given
// so they can be inspected; the map counts as loaded as soon as a load listener is set.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<TileOverlayOptions> tileOverlays = new ArrayList<>();
    private CameraUpdate lastCameraUpdate;

    AMap() {
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onMapLoaded);
        }
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void addTileOverlay(TileOverlayOptions options) {
        tileOverlays.add(options);
    }

    public void animateCamera(CameraUpdate update) {
        lastCameraUpdate = update;
    }

    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public List<TileOverlayOptions> getTileOverlays() {
        return tileOverlays;
    }

    public CameraUpdate getLastCameraUpdate() {
        return lastCameraUpdate;
    }
}
