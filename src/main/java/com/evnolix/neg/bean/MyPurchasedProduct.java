/*
 * Order record for something the user bought: it inherits every order, delivery and courier field
 * of MySelloutProduct and adds the supplier's id, name, phone and address. All values are strings
 * stored and returned unchanged; nothing is validated or combined here.
 */
package com.evnolix.neg.bean;

/**
 * 我买到的订单：卖出订单的字段加上卖家信息
 */
public class MyPurchasedProduct extends MySelloutProduct {

    private String supplierId;
    private String supplierRealName;
    private String supplierTelephone;
    /**
     * The supplier address is kept in four parts, province, city, district and remaining address,
     * like the delivery address in the parent class, and no combined form is built here.
     */
    private String supplierProvince;
    private String supplierCity;
    private String supplierDistrict;
    private String supplierAddress;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierRealName() {
        return supplierRealName;
    }

    public void setSupplierRealName(String supplierRealName) {
        this.supplierRealName = supplierRealName;
    }

    public String getSupplierTelephone() {
        return supplierTelephone;
    }

    public void setSupplierTelephone(String supplierTelephone) {
        this.supplierTelephone = supplierTelephone;
    }

    public String getSupplierProvince() {
        return supplierProvince;
    }

    public void setSupplierProvince(String supplierProvince) {
        this.supplierProvince = supplierProvince;
    }

    public String getSupplierCity() {
        return supplierCity;
    }

    public void setSupplierCity(String supplierCity) {
        this.supplierCity = supplierCity;
    }

    public String getSupplierDistrict() {
        return supplierDistrict;
    }

    public void setSupplierDistrict(String supplierDistrict) {
        this.supplierDistrict = supplierDistrict;
    }

    public String getSupplierAddress() {
        return supplierAddress;
    }

    public void setSupplierAddress(String supplierAddress) {
        this.supplierAddress = supplierAddress;
    }
}
