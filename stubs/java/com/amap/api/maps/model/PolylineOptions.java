// Stand-in for the AMap 3D map SDK's PolylineOptions (not runnable here).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private BitmapDescriptor customTexture;

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        this.customTexture = texture;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public BitmapDescriptor getCustomTexture() {
        return customTexture;
    }
}
