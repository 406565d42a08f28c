/*
 * Carries the intention details of an order: budgeted and actual amounts, expected loading and
 * unloading times, a vehicle number, a remark and attached file paths. All are strings behind
 * getters and setters. The class is Serializable, so whatever list is stored in filePathList must
 * also be serializable when an instance is written.
 */
package com.zg.basebiz.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderIntentionDto implements Serializable {
    /**
     * Amounts are text, so no currency, scale or numeric check applies, and both stay null until
     * set.
     */
    private String budgetFreight;
    private String reallyTotalAmount;
    /**
     * Times are free text with no format check, and nothing here ensures that loading comes before
     * unloading.
     */
    private String expectedLoadingTime;
    private String expectedUnloadingTime;
    private String vehicleNum;
    private String remark;
    /**
     * A single filePath and a filePathList are kept side by side. Neither is derived from the
     * other, so updating one leaves the other as it was.
     */
    private String filePath;
    private List<String> filePathList;

    public String getBudgetFreight() {
        return budgetFreight;
    }

    public void setBudgetFreight(String budgetFreight) {
        this.budgetFreight = budgetFreight;
    }

    public String getReallyTotalAmount() {
        return reallyTotalAmount;
    }

    public void setReallyTotalAmount(String reallyTotalAmount) {
        this.reallyTotalAmount = reallyTotalAmount;
    }

    public String getExpectedLoadingTime() {
        return expectedLoadingTime;
    }

    public void setExpectedLoadingTime(String expectedLoadingTime) {
        this.expectedLoadingTime = expectedLoadingTime;
    }

    public String getExpectedUnloadingTime() {
        return expectedUnloadingTime;
    }

    public void setExpectedUnloadingTime(String expectedUnloadingTime) {
        this.expectedUnloadingTime = expectedUnloadingTime;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<String> getFilePathList() {
        return filePathList;
    }

    public void setFilePathList(List<String> filePathList) {
        this.filePathList = filePathList;
    }
}
