/*
 * Holds four bidding counts for one set of conditions as strings. It only stores them and does no
 * arithmetic.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

public class BiddingCountByConditionsDto implements Serializable{
    /**
     * totalCount is set on its own. Nothing here checks that it matches the other counts, and no
     * count is ever parsed, so empty or non-numeric strings pass through unchanged.
     */
    private String totalCount;
    private String waitAssignCounttotalCount;
    private String waitChooseCount;
    private String waitBiddingCount;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getWaitAssignCounttotalCount() {
        return waitAssignCounttotalCount;
    }

    public void setWaitAssignCounttotalCount(String waitAssignCounttotalCount) {
        this.waitAssignCounttotalCount = waitAssignCounttotalCount;
    }

    public String getWaitChooseCount() {
        return waitChooseCount;
    }

    public void setWaitChooseCount(String waitChooseCount) {
        this.waitChooseCount = waitChooseCount;
    }

    public String getWaitBiddingCount() {
        return waitBiddingCount;
    }

    public void setWaitBiddingCount(String waitBiddingCount) {
        this.waitBiddingCount = waitBiddingCount;
    }
}
