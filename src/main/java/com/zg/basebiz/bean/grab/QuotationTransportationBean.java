/*
 * Describes one quotation: weights as text, a list of transportation clauses, and two pieces of
 * primitive state, a modified flag that starts false and a selected position that starts 0.
 * Accessors read and replace fields without checks, and the clause list stays null until set.
 */
package com.zg.basebiz.bean.grab;

import java.io.Serializable;
import java.util.List;

public class QuotationTransportationBean implements Serializable {
    /**
     * acceptWeight and balanceWeight are independent text values; balanceWeight is not computed
     * here from acceptWeight.
     */
    private String acceptWeight;
    private String balanceWeight;
    /**
     * The pair isModifyed and setModifyed form a JavaBeans boolean property named modifyed,
     * because the "is" prefix of the getter is not part of the property name.
     */
    private boolean isModifyed = false;
    private String quotationId;
    private String quotationName;
    /**
     * An int with no range check, so any value, including a negative one, is stored as given; code
     * that indexes with it must bound it itself.
     */
    private int selectPostion = 0;
    private List<QuotationTransportationClause> transportationClauseList;

    public String getQuotationName() {
        return this.quotationName;
    }

    public void setQuotationName(String quotationName) {
        this.quotationName = quotationName;
    }

    public boolean isModifyed() {
        return this.isModifyed;
    }

    public void setModifyed(boolean modifyed) {
        this.isModifyed = modifyed;
    }

    public int getSelectPostion() {
        return this.selectPostion;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
    }

    public String getQuotationId() {
        return this.quotationId;
    }

    public void setQuotationId(String quotationId) {
        this.quotationId = quotationId;
    }

    public String getAcceptWeight() {
        return this.acceptWeight;
    }

    public void setAcceptWeight(String acceptWeight) {
        this.acceptWeight = acceptWeight;
    }

    /**
     * Returns the stored list reference, not a copy; null until setTransportationClauseList runs.
     */
    public List<QuotationTransportationClause> getTransportationClauseList() {
        return this.transportationClauseList;
    }

    public void setTransportationClauseList(List<QuotationTransportationClause> transportationClauseList) {
        this.transportationClauseList = transportationClauseList;
    }

    public String getBalanceWeight() {
        return this.balanceWeight;
    }

    public void setBalanceWeight(String balanceWeight) {
        this.balanceWeight = balanceWeight;
    }
}
