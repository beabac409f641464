/*
 * Bundles one of the user's demands with the quotes received for it. DemandEntity inherits every
 * field of MyOfferBean and adds the description, deadline and comment, so it can be used wherever
 * a MyOfferBean is expected. The offers list goes to OfferUserAdapter, which shows the supplier
 * name, price and valid days of each quote.
 */
package com.evnolix.neg.bean;

import java.util.List;

/**
 * 我的采购需求详情及收到的报价
 */
public class DemandDetailBean {

    private DemandEntity demand;
    /**
     * May be null when no quotes were set, and OfferUserAdapter then shows no rows.
     */
    private List<OffersEntity> offers;

    public DemandEntity getDemand() {
        return demand;
    }

    public void setDemand(DemandEntity demand) {
        this.demand = demand;
    }

    public List<OffersEntity> getOffers() {
        return offers;
    }

    public void setOffers(List<OffersEntity> offers) {
        this.offers = offers;
    }

    /**
     * 需求：我的询价列表中的字段，加上描述、截止时间和备注
     */
    public static class DemandEntity extends MyOfferBean {

        private String demandDisc;
        private String deadTime;
        private String demandComment;

        public String getDemandDisc() {
            return demandDisc;
        }

        public void setDemandDisc(String demandDisc) {
            this.demandDisc = demandDisc;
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

    /**
     * 一条报价：userId 为报价供应商，validDays 为有效天数
     */
    public static class OffersEntity {

        /**
         * OfferUserAdapter does not show this value; its rows show only the supplier name, price
         * and valid days.
         */
        private String userId;
        private String supplierName;
        private String price;
        /**
         * Kept as text. OfferUserAdapter passes it unchanged into a format string, so a value such
         * as "7" appears inside that string's wording.
         */
        private String validDays;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getValidDays() {
            return validDays;
        }

        public void setValidDays(String validDays) {
            this.validDays = validDays;
        }
    }
}
