/*
 * Response that adds an ArrayList of GoodsType created empty at construction, so
 * getGoodsCategoryList yields an empty list, not null, until the setter replaces it.
 */
package com.zg.basebiz.bean.goods;

import com.zg.common.base.BaseResponse;

import java.util.ArrayList;

public class GoodsTypeResponseBean extends BaseResponse{

	private ArrayList<GoodsType> goodsCategoryList = new ArrayList<GoodsType>();

	public ArrayList<GoodsType> getGoodsCategoryList() {
		return goodsCategoryList;
	}

	public void setGoodsCategoryList(ArrayList<GoodsType> goodsCategoryList) {
		this.goodsCategoryList = goodsCategoryList;
	}

}
