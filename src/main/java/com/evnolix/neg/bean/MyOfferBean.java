/*
 * Plain holder for one purchase demand the user published: its id, category, quantity with unit,
 * candidate count and publish time. Every value, counts included, is a string stored and returned
 * unchanged, so any numeric use needs parsing by the caller.
 */
package com.evnolix.neg.bean;

/**
 * 我发布的采购需求（询价）
 */
public class MyOfferBean {

    private String demandId;
    private String categoryName;
    /**
     * Quantity text only; its unit is kept separately in unit.
     */
    private String demandCount;
    private String unit;
    private String candidateCount;
    private String publishTime;

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
