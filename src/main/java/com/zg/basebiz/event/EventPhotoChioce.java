package com.zg.basebiz.event;

import java.util.List;

/**
 * 选好的图片路径 and the request code they were picked for.
 */
public class EventPhotoChioce {

    private final List<String> path;
    private final int requestCode;

    public EventPhotoChioce(List<String> path, int requestCode) {
        this.path = path;
        this.requestCode = requestCode;
    }

    public List<String> getPath() {
        return path;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
