/*
 * Write-only holder for one quote: it has setters but no getters, so its values are read only by
 * code that accesses fields directly, such as a JSON serializer.
 */
package com.zg.basebiz.bean.highroute;

import java.io.Serializable;

/**
 * 精品线路的一条报价 (sent to the server as JSON).
 */
public class CarrierBoutiqueLineQuoteDto implements Serializable {

    private String boutiqueLineQuoteId;
    /**
     * The amount is held as text, so the caller formats it before setting.
     */
    private String quoteAmount;
    private String quoteType;

    public void setBoutiqueLineQuoteId(String boutiqueLineQuoteId) {
        this.boutiqueLineQuoteId = boutiqueLineQuoteId;
    }

    public void setQuoteAmount(String quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }
}
