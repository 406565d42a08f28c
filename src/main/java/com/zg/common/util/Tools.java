/*
 * Static helpers for dp to pixel conversion, a shared fast-click check and decimal rounding.
 */
package com.zg.common.util;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Tools {

    private static final long DOUBLE_CLICK_MS = 500;
    /**
     * Shared by every caller, so a click anywhere is timed against the last click anywhere.
     */
    private static long lastClickTime;

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to nearest, e.g. 10dp at density 2.75 is 27.5 + 0.5,
        // giving 28px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * True for a second click within half a second of the last one.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    public static double round(double value, int scale) {
        // Going through Double.toString makes 2.675 round to 2.68 at scale 2, instead of 2.67 from
        // its binary value.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
