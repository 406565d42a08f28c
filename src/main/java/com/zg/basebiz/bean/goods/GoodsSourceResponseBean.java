/*
 * Response holding the goods-source list; the getter returns the stored ArrayList itself, not a
 * copy.
 */
package com.zg.basebiz.bean.goods;

import com.zg.common.base.BaseResponse;

import java.util.ArrayList;

/**
 * 货源列表.
 */
public class GoodsSourceResponseBean extends BaseResponse {

    private ArrayList<GoodsSourceItem> goodsSourceList;

    public ArrayList<GoodsSourceItem> getGoodsSourceList() {
        return goodsSourceList;
    }
}
