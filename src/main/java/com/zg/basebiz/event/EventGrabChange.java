/*
 * Carries a quote status filter string, whose allowed values are listed on the field; it is stored
 * as passed and can be changed later.
 */
package com.zg.basebiz.event;

public class EventGrabChange {
    /**
     * quoteStatus	报价状态 不传则查询全部（1：报价中，2： 报价成功，'3:报价被拒'）
     */
    private String quoteStatus;

    public EventGrabChange(String quoteStatus) {
        this.quoteStatus = quoteStatus;
    }

    public String getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(String quoteStatus) {
        this.quoteStatus = quoteStatus;
    }
}
