package com.elririx.pangpanggou.util.maputil;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹平滑: runs a simple one-dimensional Kalman filter over the latitudes and the longitudes of a
 * track, once per intensity step, then drops points that no longer move. The first and last
 * points are kept as they are, so start and end markers stay on the reported positions.
 */
public class PathSmoothTool {

    /**
     * Process noise: how far the vehicle may drift between two points.
     */
    private static final double PROCESS_NOISE = 1e-6;
    /**
     * Measurement noise of one GPS fix, in degrees squared.
     */
    private static final double MEASURE_NOISE = 1e-5;
    /**
     * Two points closer than this (degrees, about 0.1 m) count as the same place.
     */
    private static final double SAME_POINT = 1e-6;

    private int mIntensity = 3;

    public int getIntensity() {
        return mIntensity;
    }

    /**
     * Number of filter passes; values below 1 are taken as 1.
     */
    public void setIntensity(int intensity) {
        mIntensity = Math.max(1, intensity);
    }

    /**
     * Returns a new smoothed list; the given list is not changed. Tracks of two points or fewer
     * come back as a copy.
     */
    public List<LatLng> pathOptimize(List<LatLng> originList) {
        List<LatLng> result = new ArrayList<>();
        if (originList == null) {
            return result;
        }
        if (originList.size() <= 2) {
            result.addAll(originList);
            return result;
        }
        int size = originList.size();
        double[] lats = new double[size];
        double[] lons = new double[size];
        for (int i = 0; i < size; i++) {
            lats[i] = originList.get(i).latitude;
            lons[i] = originList.get(i).longitude;
        }
        for (int pass = 0; pass < mIntensity; pass++) {
            kalmanFilter(lats);
            kalmanFilter(lons);
        }
        // The ends keep their reported values.
        lats[size - 1] = originList.get(size - 1).latitude;
        lons[size - 1] = originList.get(size - 1).longitude;
        LatLng last = null;
        for (int i = 0; i < size; i++) {
            LatLng point = new LatLng(lats[i], lons[i]);
            if (last == null || i == size - 1
                    || Math.abs(point.latitude - last.latitude) > SAME_POINT
                    || Math.abs(point.longitude - last.longitude) > SAME_POINT) {
                result.add(point);
                last = point;
            }
        }
        return result;
    }

    /**
     * Filters the values in place, starting from the first one as the initial estimate.
     */
    private void kalmanFilter(double[] values) {
        double estimate = values[0];
        double error = 1.0;
        for (int i = 1; i < values.length; i++) {
            error += PROCESS_NOISE;
            double gain = error / (error + MEASURE_NOISE);
            estimate += gain * (values[i] - estimate);
            error *= (1 - gain);
            values[i] = estimate;
        }
    }
}
