/*
 * Response extending BaseResponse with a list of CaptainBillDto entries plus sumAmount and total
 * strings.
 */
package com.zg.basebiz.bean.accounts;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class CaptainBillListsResponseBean extends BaseResponse {

    /**
     * Has no default list, so getList returns null until setList is called.
     */
    private List<CaptainBillDto> list;
    private String sumAmount;
    private String total;


    public List<CaptainBillDto> getList() {
        return list;
    }

    public void setList(List<CaptainBillDto> list) {
        this.list = list;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
