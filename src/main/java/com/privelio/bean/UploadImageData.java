/*
 * Holds one slot of an image list: type 0 marks the add-photo slot and type 1 a picked photo whose
 * local path is in url. The setters return this, so calls can chain.
 */
package com.privelio.bean;

public class UploadImageData {
    private int type;
    private String url;

    public UploadImageData() {
    }

    public UploadImageData(int type) {
        this.type = type;
    }

    public UploadImageData(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public UploadImageData setType(int type) {
        this.type = type;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public UploadImageData setUrl(String url) {
        this.url = url;
        return this;
    }
}
