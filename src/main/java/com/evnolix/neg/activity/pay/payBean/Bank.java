/*
 * Serializable value for one bank that can be bound, so it can be put into an Intent extra or a
 * Bundle. All four fields are strings with plain accessors, and the two limits are display text,
 * not numbers.
 */
package com.evnolix.neg.activity.pay.payBean;

import java.io.Serializable;

/**
 * 可绑定的银行；bankType 为支付编码，signPay/dayPay 为限额说明
 */
public class Bank implements Serializable {

    /**
     * BankListAdapter also uses this code to build the logo file name.
     */
    private String bankType;
    private String bankName;
    private String signPay;
    private String dayPay;

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSignPay() {
        return signPay;
    }

    public void setSignPay(String signPay) {
        this.signPay = signPay;
    }

    public String getDayPay() {
        return dayPay;
    }

    public void setDayPay(String dayPay) {
        this.dayPay = dayPay;
    }
}
