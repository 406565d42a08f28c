/*
 * Describes a route from a loading city and area to a recipient city and area, plus its entries
 * for each vehicle class. Each entry is a ClassSecondDto, which in turn holds a list of
 * BoutiqueLineQuote tonnage quotes, so the data nests route, then class, then quote. The isUpdate
 * and isValid flags are carried as text.
 */
package com.zg.basebiz.bean.highroute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarrierBoutiqueLinesDto implements Serializable {
    private String loadingCityName;
    private String loadingAreaName;
    private String recipientCityName;
    private String recipientAreaName;
    /**
     * Starts as an empty list, so the getter returns non-null until a caller sets null. The getter
     * hands back the live list, so adding to it changes this bean.
     */
    private List<ClassSecondDto> boutiqueLinelist = new ArrayList<>();
    private String isUpdate;
    private String isValid;

    public List<ClassSecondDto> getBoutiqueLinelist() {
        return boutiqueLinelist;
    }

    public void setBoutiqueLinelist(List<ClassSecondDto> boutiqueLinelist) {
        this.boutiqueLinelist = boutiqueLinelist;
    }

    public String getLoadingCityName() {
        return loadingCityName;
    }

    public void setLoadingCityName(String loadingCityName) {
        this.loadingCityName = loadingCityName;
    }

    public String getLoadingAreaName() {
        return loadingAreaName;
    }

    public void setLoadingAreaName(String loadingAreaName) {
        this.loadingAreaName = loadingAreaName;
    }

    public String getRecipientCityName() {
        return recipientCityName;
    }

    public void setRecipientCityName(String recipientCityName) {
        this.recipientCityName = recipientCityName;
    }

    public String getRecipientAreaName() {
        return recipientAreaName;
    }

    public void setRecipientAreaName(String recipientAreaName) {
        this.recipientAreaName = recipientAreaName;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }
}
