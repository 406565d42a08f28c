/*
 * Extends BaseResponse with a list of LineDtoList entries and a total string; the setter keeps the
 * given list itself, and total is never derived from its size.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

import java.util.ArrayList;

public class SearchLineBean extends BaseResponse {

    private String total;
    private ArrayList<LineDtoList> lineDtoList;

    public ArrayList<LineDtoList> getLineDtoList() {
        return lineDtoList;
    }

    public void setLineDtoList(ArrayList<LineDtoList> lineDtoList) {
        this.lineDtoList = lineDtoList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
