/*
 * Holds one clause of a quotation: a transportation id, a current-clause value, begin and end
 * times, an accepted maximum weight and an accept type. All of these are Strings with plain
 * getters and setters, and each stays null until set.
 */
package com.zg.basebiz.bean.grab;

import java.io.Serializable;

public class QuotationTransportationClause implements Serializable {
    private String acceptMostWeight;
    private String acceptType;
    /**
     * Neither time is parsed, and nothing checks that clauseBeginTime comes before clauseEndTime,
     * so an end earlier than the begin is stored as given.
     */
    private String clauseBeginTime;
    private String clauseEndTime;
    /**
     * A String rather than a boolean, so readers must compare against the exact text they expect.
     */
    private String currentClause;
    private String transportationId;

    public String getTransportationId() {
        return this.transportationId;
    }

    public void setTransportationId(String transportationId) {
        this.transportationId = transportationId;
    }

    public String getCurrentClause() {
        return this.currentClause;
    }

    public void setCurrentClause(String currentClause) {
        this.currentClause = currentClause;
    }

    public String getClauseBeginTime() {
        return this.clauseBeginTime;
    }

    public void setClauseBeginTime(String clauseBeginTime) {
        this.clauseBeginTime = clauseBeginTime;
    }

    public String getClauseEndTime() {
        return this.clauseEndTime;
    }

    public void setClauseEndTime(String clauseEndTime) {
        this.clauseEndTime = clauseEndTime;
    }

    public String getAcceptMostWeight() {
        return this.acceptMostWeight;
    }

    public void setAcceptMostWeight(String acceptMostWeight) {
        this.acceptMostWeight = acceptMostWeight;
    }

    public String getAcceptType() {
        return this.acceptType;
    }

    public void setAcceptType(String acceptType) {
        this.acceptType = acceptType;
    }
}
