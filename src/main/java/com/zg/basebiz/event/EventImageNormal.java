package com.zg.basebiz.event;

/**
 * 普通资质图片: imageType is the certificate slot, imagePath the uploaded url ("" when removed).
 */
public class EventImageNormal {

    private final int imageType;
    private final String imagePath;

    public EventImageNormal(int imageType, String imagePath) {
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
