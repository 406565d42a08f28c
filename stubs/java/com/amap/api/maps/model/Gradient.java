// Stand-in for the AMap 3D map SDK's heat map Gradient (not runnable here).
package com.amap.api.maps.model;

public final class Gradient {
    private final int[] colors;
    private final float[] startPoints;

    /** colors[i] starts at startPoints[i]; both arrays have the same length and the points rise from 0 to 1. */
    public Gradient(int[] colors, float[] startPoints) {
        if (colors.length != startPoints.length || colors.length == 0) {
            throw new IllegalArgumentException("colors and startPoints must have the same, non-zero length");
        }
        this.colors = colors.clone();
        this.startPoints = startPoints.clone();
    }

    public int[] getColors() {
        return colors.clone();
    }

    public float[] getStartPoints() {
        return startPoints.clone();
    }
}
