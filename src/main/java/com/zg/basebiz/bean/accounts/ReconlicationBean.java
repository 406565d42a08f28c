/*
 * Holds one reconciliation row: a year-month key plus freight and incidental amounts and counts.
 * Every value is a string that plain getters and setters pass through untouched. Rows of this type
 * are collected in ReconlicationResponseBean's settlementMonthList.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

/**
 * 对账记录对象
 */

public class ReconlicationBean implements Serializable{
    /**
     * Kept as text with no format enforced, so whatever the producer supplies is returned
     * unchanged, null included.
     */
    private String yearMonth;
    private String freightAmount;
    private String incidentalAmount;
    private String freightCount;
    private String incidentalCount;

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getIncidentalAmount() {
        return incidentalAmount;
    }

    public void setIncidentalAmount(String incidentalAmount) {
        this.incidentalAmount = incidentalAmount;
    }

    public String getFreightCount() {
        return freightCount;
    }

    public void setFreightCount(String freightCount) {
        this.freightCount = freightCount;
    }

    public String getIncidentalCount() {
        return incidentalCount;
    }

    public void setIncidentalCount(String incidentalCount) {
        this.incidentalCount = incidentalCount;
    }
}
