/*
 * Extends BaseResponse with a list of GrabItem entries and a total string; the setter keeps the
 * caller's list itself, and total is never computed from that list's size.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

import java.util.ArrayList;

public class GrabResponseBean extends BaseResponse {
    private ArrayList<GrabItem> newBiddingDtoList;
    private String total;

    public ArrayList<GrabItem> getNewBiddingDtoList() {
        return newBiddingDtoList;
    }

    public void setNewBiddingDtoList(ArrayList<GrabItem> newBiddingDtoList) {
        this.newBiddingDtoList = newBiddingDtoList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
