/*
 * Response that adds a total, held as a String, and an ArrayList of GoodsSourceItem created empty,
 * so getQuoteList returns a non-null list unless setQuoteList is given null.
 */
package com.zg.basebiz.bean.goods;

import com.zg.common.base.BaseResponse;

import java.util.ArrayList;

public class GoodsSourceRecordResponseBean extends BaseResponse {
	
	private String total;
	
	private ArrayList<GoodsSourceItem> quoteList = new ArrayList<GoodsSourceItem>();
	
	public String getTotal() {
		return total;
	}

	public ArrayList<GoodsSourceItem> getQuoteList() {
		return quoteList;
	}

	public void setQuoteList(ArrayList<GoodsSourceItem> quoteList) {
		this.quoteList = quoteList;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
