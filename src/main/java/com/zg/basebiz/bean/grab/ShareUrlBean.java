/*
 * Response holding one share link string, readable through its getter only.
 */
package com.zg.basebiz.bean.grab;

import com.zg.common.base.BaseResponse;

/**
 * 货源分享链接.
 */
public class ShareUrlBean extends BaseResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}
