// Stand-in for the NineGridView library's adapter (not served by any registry): holds the images and handles taps.
package com.lzy.ninegrid;

import android.content.Context;

import java.util.List;

public class NineGridViewAdapter {
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /** Called when the image at index is tapped. */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
