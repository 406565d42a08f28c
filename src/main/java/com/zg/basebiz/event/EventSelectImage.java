/*
 * Mutable holder for one chosen image, filled through setters before it is posted; fields stay
 * null or 0 until set.
 */
package com.zg.basebiz.event;

/**
 * 选好/拍好的一张图片: path, file name, the slot it is for (imageType) and the certificate type.
 */
public class EventSelectImage {

    private String imagePath;
    private String imageName;
    private int imageType;
    private int certificateType;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    /**
     * certificateType is only written here; this class offers no getter for it.
     */
    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }
}
