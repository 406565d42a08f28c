// Stand-in for the AMap 3D map SDK's BitmapDescriptor (not runnable here): names the drawable resource.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
