/*
 * Serializable record of a bank card the user has already bound, holding its identifiers,
 * cardholder details and the same limit strings as Bank. It has only getters and setters. Every
 * field is a String, so values such as the card number keep leading zeros.
 */
package com.evnolix.neg.activity.pay.payBean;

import java.io.Serializable;

/**
 * 已绑定的银行卡
 */
public class BankInfoBean implements Serializable {

    private String cardId;
    private String bankName;
    private String bankNumber;
    private String realName;
    private String telephone;
    /**
     * Like Bank, the limits are stored as display text and are not parsed here.
     */
    private String signPay;
    private String dayPay;
    /**
     * Unlike the other camel-case fields, this property keeps the underscore in its accessors:
     * getBind_id and setBind_id.
     */
    private String bind_id;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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

    public String getBind_id() {
        return bind_id;
    }

    public void setBind_id(String bind_id) {
        this.bind_id = bind_id;
    }
}
