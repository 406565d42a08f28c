package com.zg.basebiz.event;

/**
 * 合并资质图片: imageType is the certificate slot, imagePath the uploaded url ("" when removed).
 */
public class EventImageMerge {

    private final int imageType;
    private final String imagePath;

    public EventImageMerge(int imageType, String imagePath) {
        this.imageType = imageType;
        this.imagePath = imagePath;
    }

    public int getImageType() {
        return imageType;
    }

    public String getImagePath() {
        return imagePath;
    }
}
