/*
 * Groups a count, a total amount and a list of LicaiRecord rows, each describing one investment
 * with its project, amount, times, rate, earning and repayment values. Unlike LoanHistoryRecord,
 * its summary fields have no default and start as null, as does the list. Every row value is a
 * String, and nothing here converts, validates or relates one value to another.
 */
package com.evnolix.neg.bean;

import java.util.List;

public class MyLicaiList {
    /**
     * Null until setCount, so callers should guard before parsing; LoanHistoryRecord, by contrast,
     * starts its count at "0".
     */
    private String count;
    private String totalAmount;
    /**
     * Null until setList runs, so a caller that iterates it needs a null check.
     */
    private List<LicaiRecord> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<LicaiRecord> getList() {
        return list;
    }

    public void setList(List<LicaiRecord> list) {
        this.list = list;
    }

    /**
     * Static nested row with no link back to the enclosing list object, so rows can be built on
     * their own.
     */
    public static class LicaiRecord {
        private String investId;
        private String projectId;
        private String projectTitle;
        private String userId;
        private String amount;
        private String time;
        private String projectPeriod;
        private String repayTime;
        private String repayAmount;
        /**
         * invest_rate and invest_earning are separate strings; no earning is computed from rate,
         * amount or period here, so whoever fills the row must keep them consistent.
         */
        private String invest_rate;
        private String invest_earning;
        private String invest_deadtime;

        /**
         * Declared apart from the other fields, with its accessors placed first, but it is an
         * ordinary String that starts as null like the rest.
         */
        private String repay;

        public String getRepay() {
            return repay;
        }

        public void setRepay(String repay) {
            this.repay = repay;
        }

        public String getInvestId() {
            return investId;
        }

        public void setInvestId(String investId) {
            this.investId = investId;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(String repayAmount) {
            this.repayAmount = repayAmount;
        }

        public String getInvest_rate() {
            return invest_rate;
        }

        public void setInvest_rate(String invest_rate) {
            this.invest_rate = invest_rate;
        }

        public String getProjectPeriod() {
            return projectPeriod;
        }

        public void setProjectPeriod(String projectPeriod) {
            this.projectPeriod = projectPeriod;
        }

        public String getInvest_deadtime() {
            return invest_deadtime;
        }

        public void setInvest_deadtime(String invest_deadtime) {
            this.invest_deadtime = invest_deadtime;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public void setProjectTitle(String projectTitle) {
            this.projectTitle = projectTitle;
        }

        public String getRepayTime() {
            return repayTime;
        }

        public void setRepayTime(String repayTime) {
            this.repayTime = repayTime;
        }

        public String getInvest_earning() {
            return invest_earning;
        }

        public void setInvest_earning(String invest_earning) {
            this.invest_earning = invest_earning;
        }
    }
}
