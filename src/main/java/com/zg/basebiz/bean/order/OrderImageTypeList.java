/*
 * Groups an order's images by type: one code, its label and the list of image urls. The list is
 * null if it was never set.
 */
package com.zg.basebiz.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * 运单图片的一类: type code, shown name and the image urls.
 */
public class OrderImageTypeList implements Serializable {

    private String type;
    private String typeName;
    private List<String> imagePathList;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<String> getImagePathList() {
        return imagePathList;
    }
}
