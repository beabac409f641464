/*
 * Holds a supplier's public profile: the owning userId, shop and contact names, and a telephone
 * number. It also holds a verification flag kept as text, a four-part address, the business scope
 * and a picture list. The class is Serializable, so the whole profile can be passed between
 * screens in an Intent or Bundle. It only stores values and does not split pictures or join the
 * address parts.
 */
package com.evnolix.neg.bean;

import java.io.Serializable;

/**
 * 供应商（店铺）；pictures 为以 "|" 分隔的图片相对路径
 */
public class GongYingBean implements Serializable {

    private String userId;
    private String supplierName;
    private String realName;
    private String telephone;
    /**
     * A String rather than a boolean, so callers compare its text to decide the state.
     */
    private String companyChecked;
    /**
     * Province, city, district and street-level address are kept apart, so a caller must join them
     * in order to show a full address.
     */
    private String supplierProvince;
    private String supplierCity;
    private String supplierDistrict;
    private String supplierAddress;
    private String businessScope;
    /**
     * Stays a single string in this class, and any splitting into separate paths happens in
     * callers.
     */
    private String pictures;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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

    public String getCompanyChecked() {
        return companyChecked;
    }

    public void setCompanyChecked(String companyChecked) {
        this.companyChecked = companyChecked;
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

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }
}
