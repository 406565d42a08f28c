/*
 * Holds one company's wallet figures: a total, a financial and a credit balance, plus the linked
 * bank name and account and a wallet status. All are strings behind plain getters and setters.
 * Nothing here parses the balances or checks that the total matches the other two, so each value
 * is returned exactly as set and is null until set.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

public class WalletBalanceBean extends BaseResponse {
    private String companyId;
    /**
     * The balances are text, so a caller doing arithmetic must parse them and handle null first.
     */
    private String totalBalance;
    private String financialBalance;
    private String creditBalance;
    private String bankName;
    private String bankAccount;
    private String walletStatus;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getFinancialBalance() {
        return financialBalance;
    }

    public void setFinancialBalance(String financialBalance) {
        this.financialBalance = financialBalance;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(String creditBalance) {
        this.creditBalance = creditBalance;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }
}
