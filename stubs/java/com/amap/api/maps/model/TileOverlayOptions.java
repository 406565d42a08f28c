// Stand-in for the AMap 3D map SDK's TileOverlayOptions (not runnable here).
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    private HeatmapTileProvider tileProvider;

    public TileOverlayOptions tileProvider(HeatmapTileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public HeatmapTileProvider getTileProvider() {
        return tileProvider;
    }
}
