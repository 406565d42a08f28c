/*
 * Holds a vehicle's outer length, width and height as text with getters and no setters; each reads
 * null when absent.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 行驶证上的外廓尺寸 (mm, as text).
 */
public class OverallDimension implements Serializable {

    private String length;
    private String width;
    private String height;

    public String getLength() {
        return length;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
