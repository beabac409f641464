/*
 * Serializable holder for one bid result: amount, income, deadline and progress, all kept as
 * strings exactly as set, with no parsing or checks.
 */
package com.evnolix.neg.bean;

import java.io.Serializable;

/**
 * 投标结果
 */
public class LicaiBidResult implements Serializable {

    /**
     * All four values are strings, so any number formatting or arithmetic on them is left to the
     * caller.
     */
    private String amount;
    private String income;
    private String invest_deadtime;
    private String invest_progress;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getInvest_deadtime() {
        return invest_deadtime;
    }

    public void setInvest_deadtime(String invest_deadtime) {
        this.invest_deadtime = invest_deadtime;
    }

    public String getInvest_progress() {
        return invest_progress;
    }

    public void setInvest_progress(String invest_progress) {
        this.invest_progress = invest_progress;
    }
}
