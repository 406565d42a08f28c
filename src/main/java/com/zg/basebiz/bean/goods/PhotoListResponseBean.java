/*
 * Response holding the home banner photo list, exposed read-only through its getter.
 */
package com.zg.basebiz.bean.goods;

import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 首页轮播图.
 */
public class PhotoListResponseBean extends BaseResponse {

    private List<PhotoModel> photoList;

    public List<PhotoModel> getPhotoList() {
        return photoList;
    }
}
