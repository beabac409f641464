/*
 * Holds one sold order: id, purchase time, status text, amount, contents and comment, then the
 * recipient's name, phone and four-part address, then the courier name and code. All fields are
 * strings with plain getters and setters and no checks. MyPurchasedProduct extends this class to
 * add supplier details, so renaming or removing a field here also changes that subclass. Getter
 * and setter names repeat the underscore field names, for example getExpress_userName.
 */
package com.evnolix.neg.bean;

/**
 * 我卖出的订单；code 为订单状态文字
 */
public class MySelloutProduct {

    private String orderId;
    private String buyTime;
    private String code;
    /**
     * Amount is a string; no currency or decimal format is enforced here.
     */
    private String amount;
    private String contents;
    private String comment;
    /**
     * Recipient name and phone, followed by the address split into province, city,
     * express_distinct and remaining address text; each part is set on its own.
     */
    private String express_userName;
    private String express_telephone;
    private String express_province;
    private String express_city;
    private String express_distinct;
    private String express_address;
    /**
     * Courier name and code are separate strings set independently; nothing here ties one to the
     * other, and both stay null until set.
     */
    private String courierName;
    private String courierCode;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExpress_userName() {
        return express_userName;
    }

    public void setExpress_userName(String express_userName) {
        this.express_userName = express_userName;
    }

    public String getExpress_telephone() {
        return express_telephone;
    }

    public void setExpress_telephone(String express_telephone) {
        this.express_telephone = express_telephone;
    }

    public String getExpress_province() {
        return express_province;
    }

    public void setExpress_province(String express_province) {
        this.express_province = express_province;
    }

    public String getExpress_city() {
        return express_city;
    }

    public void setExpress_city(String express_city) {
        this.express_city = express_city;
    }

    public String getExpress_distinct() {
        return express_distinct;
    }

    public void setExpress_distinct(String express_distinct) {
        this.express_distinct = express_distinct;
    }

    public String getExpress_address() {
        return express_address;
    }

    public void setExpress_address(String express_address) {
        this.express_address = express_address;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }
}
