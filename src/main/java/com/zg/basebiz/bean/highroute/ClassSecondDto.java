/*
 * Groups the quotes for one vehicle class and records whether that class is selected.
 */
package com.zg.basebiz.bean.highroute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassSecondDto implements Serializable {
    private String classSecondLevel;//对应车型
    /**
     * Starts empty, and the getter returns this same list, so callers may add quotes to it in
     * place.
     */
    private List<BoutiqueLineQuote> boutiqueLineQuoteList = new ArrayList<>();//折扣信息
    /**
     * Defaults to false, so a new entry is unselected until setSelected(true) is called.
     */
    private boolean isSelected = false;

    public String getClassSecondLevel() {
        return classSecondLevel;
    }

    public void setClassSecondLevel(String classSecondLevel) {
        this.classSecondLevel = classSecondLevel;
    }

    public List<BoutiqueLineQuote> getBoutiqueLineQuoteList() {
        return boutiqueLineQuoteList;
    }

    public void setBoutiqueLineQuoteList(List<BoutiqueLineQuote> boutiqueLineQuoteList) {
        this.boutiqueLineQuoteList = boutiqueLineQuoteList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
