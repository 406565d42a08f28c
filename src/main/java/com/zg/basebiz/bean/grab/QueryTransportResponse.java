/*
 * Returns a list of quotation beans plus user, company, business-flag and total strings as one
 * response on top of BaseResponse. The list starts as an empty ArrayList, so
 * getQuotationTransportationList gives an empty list rather than null until a setter replaces it.
 * quotationTotal is a separate string and is not computed from the list's size.
 */
package com.zg.basebiz.bean.grab;

import com.zg.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class QueryTransportResponse extends BaseResponse {
    private String businessFlag;
    private String companyId;
    private String quotationTotal;
    /**
     * Calling setQuotationTransportationList(null) drops this empty default, after which the
     * getter returns null.
     */
    private List<QuotationTransportationBean> quotationTransportationList = new ArrayList();
    private String userId;

    public String getBusinessFlag() {
        return this.businessFlag;
    }

    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = businessFlag;
    }

    /**
     * Returns the live list, so beans a caller adds to it become part of this response.
     */
    public List<QuotationTransportationBean> getQuotationTransportationList() {
        return this.quotationTransportationList;
    }

    public void setQuotationTransportationList(
            List<QuotationTransportationBean> quotationTransportationList) {
        this.quotationTransportationList = quotationTransportationList;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getQuotationTotal() {
        return this.quotationTotal;
    }

    public void setQuotationTotal(String quotationTotal) {
        this.quotationTotal = quotationTotal;
    }
}
