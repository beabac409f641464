/*
 * Describes one purchase demand as plain strings. It covers the buyer's contact details and what
 * is wanted: category, description, count and unit. It also records where the goods are wanted
 * (province and city), a deadline, a comment and a candidate count. The class only stores and
 * returns these values; it does no checking or conversion.
 */
package com.evnolix.neg.bean;

/**
 * 采购需求
 */
public class CaiGouBean {

    private String demandId;
    private String realName;
    private String companyName;
    /**
     * Together with realName and companyName, this forms the contact details of the demand.
     */
    private String telephone;
    private String categoryName;
    private String demandDisc;
    /**
     * The count is a String, not a number, so any comparison or arithmetic on it needs parsing
     * first. unit holds the measure the count is expressed in.
     */
    private String demandCount;
    private String unit;
    /**
     * Also a String, so a value such as "3" must be parsed before it can be compared with another
     * count.
     */
    private String candidateCount;
    private String demandProvince;
    private String demandCity;
    /**
     * Stored as text in whatever form it was set; this class neither parses nor checks it.
     */
    private String deadTime;
    private String demandComment;

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDemandDisc() {
        return demandDisc;
    }

    public void setDemandDisc(String demandDisc) {
        this.demandDisc = demandDisc;
    }

    public String getDemandCount() {
        return demandCount;
    }

    public void setDemandCount(String demandCount) {
        this.demandCount = demandCount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCandidateCount() {
        return candidateCount;
    }

    public void setCandidateCount(String candidateCount) {
        this.candidateCount = candidateCount;
    }

    public String getDemandProvince() {
        return demandProvince;
    }

    public void setDemandProvince(String demandProvince) {
        this.demandProvince = demandProvince;
    }

    public String getDemandCity() {
        return demandCity;
    }

    public void setDemandCity(String demandCity) {
        this.demandCity = demandCity;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(String deadTime) {
        this.deadTime = deadTime;
    }

    public String getDemandComment() {
        return demandComment;
    }

    public void setDemandComment(String demandComment) {
        this.demandComment = demandComment;
    }
}
