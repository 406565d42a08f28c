/*
 * Pairs a company name with a choice flag. The flag starts false, so a new entry begins unchosen
 * until setChoice(true) is called.
 */
package com.zg.basebiz.bean.my;

public class CompanyBean {
    private String companyName;
    private boolean isChoice = false;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }
}
