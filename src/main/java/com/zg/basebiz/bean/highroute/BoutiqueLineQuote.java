/*
 * Holds one quote for a line: an id, a tonnage interval given by its begin and end, a quote type
 * and an amount. All of them are plain strings with getters and setters, and nothing here checks
 * them.
 */
package com.zg.basebiz.bean.highroute;

import java.io.Serializable;

public class BoutiqueLineQuote implements Serializable {
    private String boutiqueLineQuoteId;
    /**
     * Both interval bounds are text, so comparing a weight against them needs parsing first, and
     * nothing here checks that begin is below end.
     */
    private String tonnageIntervalBegin;
    private String tonnageIntervalEnd;
    private String quoteType;
    private String quoteAmount;

    public String getBoutiqueLineQuoteId() {
        return boutiqueLineQuoteId;
    }

    public void setBoutiqueLineQuoteId(String boutiqueLineQuoteId) {
        this.boutiqueLineQuoteId = boutiqueLineQuoteId;
    }

    public String getTonnageIntervalBegin() {
        return tonnageIntervalBegin;
    }

    public void setTonnageIntervalBegin(String tonnageIntervalBegin) {
        this.tonnageIntervalBegin = tonnageIntervalBegin;
    }

    public String getTonnageIntervalEnd() {
        return tonnageIntervalEnd;
    }

    public void setTonnageIntervalEnd(String tonnageIntervalEnd) {
        this.tonnageIntervalEnd = tonnageIntervalEnd;
    }

    public String getQuoteType() {
        return quoteType;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    public String getQuoteAmount() {
        return quoteAmount;
    }

    public void setQuoteAmount(String quoteAmount) {
        this.quoteAmount = quoteAmount;
    }
}
