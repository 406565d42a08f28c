/*
 * Holds order counts for four receipt states as text: not returned, partly submitted, returned
 * with errors, and not required.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

/**
 * The four counts are independent fields; nothing here totals them or checks that they are
 * non-negative numbers, so callers must parse each string and handle null for any count that was
 * never set.
 */
public class ReceiptOrderSumDto implements Serializable {
    //未回单
    private String unReceiptOrderCount;
    //部分提交
    private String partReceiptOrderCount;
    //回单有误
    private String errorReceiptOrderCount;
    //无需回单
    private String noReceiptOrderCount;

    public String getUnReceiptOrderCount() {
        return unReceiptOrderCount;
    }

    public void setUnReceiptOrderCount(String unReceiptOrderCount) {
        this.unReceiptOrderCount = unReceiptOrderCount;
    }

    public String getPartReceiptOrderCount() {
        return partReceiptOrderCount;
    }

    public void setPartReceiptOrderCount(String partReceiptOrderCount) {
        this.partReceiptOrderCount = partReceiptOrderCount;
    }

    public String getErrorReceiptOrderCount() {
        return errorReceiptOrderCount;
    }

    public void setErrorReceiptOrderCount(String errorReceiptOrderCount) {
        this.errorReceiptOrderCount = errorReceiptOrderCount;
    }

    public String getNoReceiptOrderCount() {
        return noReceiptOrderCount;
    }

    public void setNoReceiptOrderCount(String noReceiptOrderCount) {
        this.noReceiptOrderCount = noReceiptOrderCount;
    }
}
