// Stand-in for the AMap 3D map SDK's HeatmapTileProvider (not runnable here): holds the points and gradient.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HeatmapTileProvider {
    private final List<LatLng> data;
    private final Gradient gradient;

    private HeatmapTileProvider(List<LatLng> data, Gradient gradient) {
        this.data = data;
        this.gradient = gradient;
    }

    public List<LatLng> getData() {
        return data;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public static final class Builder {
        private final List<LatLng> data = new ArrayList<>();
        private Gradient gradient;

        public Builder data(Collection<LatLng> points) {
            data.clear();
            data.addAll(points);
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        /** Throws IllegalStateException without data. */
        public HeatmapTileProvider build() {
            if (data.isEmpty()) {
                throw new IllegalStateException("no heat map data");
            }
            // When gradient(...) was never called the provider gets a null gradient here, whereas
            // the SDK's builder falls back to its default gradient.
            return new HeatmapTileProvider(new ArrayList<>(data), gradient);
        }
    }
}
