/*
 * Holds a page of loan-history data: two summary strings plus a list of ListEntity rows, each row
 * a flat set of project, loan, investment, borrower and repayment values. Neither the outer class
 * nor the nested row has logic beyond getters and setters, so any parsing, formatting or
 * arithmetic happens in the code that fills or reads them. Nearly every value is kept as a String,
 * so a reader who needs a number must parse it; repaid_interest is the only numeric field. The
 * outer summary fields start at "0" rather than null, but the list stays null until setList is
 * called.
 */
package com.evnolix.neg.bean;

import java.util.List;

public class LoanHistoryRecord {
    /**
     * Starts as the string "0", so a record whose count is never set reports zero instead of null;
     * calling setCount(null) still replaces that default with null.
     */
    private String count = "0";
    /**
     * Same "0" default as count, so a fresh record can be shown or parsed without a null check, as
     * long as no setter has stored null.
     */
    private String totalAmount = "0";
    /**
     * Null until setList runs, unlike the two summary fields, so code that iterates it must check
     * for null; a null list and an empty list are different states here.
     */
    private List<ListEntity> list;

    /**
     * Returns the stored string as is, for example "0" on a fresh instance; turning it into a
     * number is left to the caller.
     */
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

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One row of the history; being static, it can be created without an outer LoanHistoryRecord
     * and holds no reference back to one.
     */
    public static class ListEntity {
        private String projectId;
        private String projectTitle;
        private String projectProperty;
        private String projectPeriod;//借款期限

        /**
         * Underscored fields keep their exact names, and each accessor capitalises only the first
         * letter, so loan_amount pairs with getLoan_amount and setLoan_amount; renaming a field
         * without its accessors breaks that pairing for any code that relies on it.
         */
        private String loan_userId;
        private String loan_amount;
        private String loan_duration;
        private String loan_province;
        private String loan_city;
        private String loan_district;
        private String loan_address;
        private String loan_telephone;
        private String loan_time;
        private String invest_deadtime;
        private String loan_reason;
        private String invest_rate;
        private String invest_type;
        private String invest_guarantee;
        private String invest_amount;
        private String invest_progress;
        private String invest_peoples;
        private String user_name;
        private String user_gender;
        private String user_age;
        private String user_house;
        private String user_car;
        private String user_marry;
        private String user_evidences;
        /**
         * repayTime, repayAmount, repaidAmount and paidTime are independent strings; nothing here
         * checks that repaidAmount stays within repayAmount or that paidTime is set once money is
         * repaid.
         */
        private String repayTime;
        private String repayAmount;
        private String repaidAmount;
        private String paidTime;
        /**
         * A primitive double, so an unset row reports 0.0 instead of null and cannot express a
         * missing value, unlike every String field beside it.
         */
        private double repaid_interest;//待收利息

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectPeriod() {
            return projectPeriod;
        }

        public void setProjectPeriod(String projectPeriod) {
            this.projectPeriod = projectPeriod;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public void setProjectTitle(String projectTitle) {
            this.projectTitle = projectTitle;
        }

        public String getProjectProperty() {
            return projectProperty;
        }

        public void setProjectProperty(String projectProperty) {
            this.projectProperty = projectProperty;
        }

        public String getLoan_userId() {
            return loan_userId;
        }

        public void setLoan_userId(String loan_userId) {
            this.loan_userId = loan_userId;
        }

        /**
         * Returns the raw string; a sum over rows has to parse each value, and a row whose amount
         * was never set yields null here.
         */
        public String getLoan_amount() {
            return loan_amount;
        }

        public void setLoan_amount(String loan_amount) {
            this.loan_amount = loan_amount;
        }

        public String getLoan_duration() {
            return loan_duration;
        }

        public void setLoan_duration(String loan_duration) {
            this.loan_duration = loan_duration;
        }

        public String getLoan_province() {
            return loan_province;
        }

        public void setLoan_province(String loan_province) {
            this.loan_province = loan_province;
        }

        public String getLoan_city() {
            return loan_city;
        }

        public void setLoan_city(String loan_city) {
            this.loan_city = loan_city;
        }

        public String getLoan_district() {
            return loan_district;
        }

        public void setLoan_district(String loan_district) {
            this.loan_district = loan_district;
        }

        public String getLoan_address() {
            return loan_address;
        }

        public void setLoan_address(String loan_address) {
            this.loan_address = loan_address;
        }

        public String getLoan_telephone() {
            return loan_telephone;
        }

        public void setLoan_telephone(String loan_telephone) {
            this.loan_telephone = loan_telephone;
        }

        public String getLoan_time() {
            return loan_time;
        }

        public void setLoan_time(String loan_time) {
            this.loan_time = loan_time;
        }

        public String getInvest_deadtime() {
            return invest_deadtime;
        }

        public void setInvest_deadtime(String invest_deadtime) {
            this.invest_deadtime = invest_deadtime;
        }

        public String getLoan_reason() {
            return loan_reason;
        }

        public void setLoan_reason(String loan_reason) {
            this.loan_reason = loan_reason;
        }

        public String getInvest_rate() {
            return invest_rate;
        }

        public void setInvest_rate(String invest_rate) {
            this.invest_rate = invest_rate;
        }

        public String getInvest_type() {
            return invest_type;
        }

        public void setInvest_type(String invest_type) {
            this.invest_type = invest_type;
        }

        public String getInvest_guarantee() {
            return invest_guarantee;
        }

        public void setInvest_guarantee(String invest_guarantee) {
            this.invest_guarantee = invest_guarantee;
        }

        public String getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(String invest_amount) {
            this.invest_amount = invest_amount;
        }

        public String getInvest_progress() {
            return invest_progress;
        }

        public void setInvest_progress(String invest_progress) {
            this.invest_progress = invest_progress;
        }

        public String getInvest_peoples() {
            return invest_peoples;
        }

        public void setInvest_peoples(String invest_peoples) {
            this.invest_peoples = invest_peoples;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public String getUser_age() {
            return user_age;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public String getUser_house() {
            return user_house;
        }

        public void setUser_house(String user_house) {
            this.user_house = user_house;
        }

        public String getUser_car() {
            return user_car;
        }

        public void setUser_car(String user_car) {
            this.user_car = user_car;
        }

        public String getUser_marry() {
            return user_marry;
        }

        public void setUser_marry(String user_marry) {
            this.user_marry = user_marry;
        }

        public String getUser_evidences() {
            return user_evidences;
        }

        public void setUser_evidences(String user_evidences) {
            this.user_evidences = user_evidences;
        }

        public String getRepayTime() {
            return repayTime;
        }

        public void setRepayTime(String repayTime) {
            this.repayTime = repayTime;
        }

        public String getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(String repayAmount) {
            this.repayAmount = repayAmount;
        }

        public String getRepaidAmount() {
            return repaidAmount;
        }

        public void setRepaidAmount(String repaidAmount) {
            this.repaidAmount = repaidAmount;
        }

        public String getPaidTime() {
            return paidTime;
        }

        public void setPaidTime(String paidTime) {
            this.paidTime = paidTime;
        }

        /**
         * Never returns null, because the field is primitive; 0.0 means either zero interest or a
         * value that was never set.
         */
        public double getRepaid_interest() {
            return repaid_interest;
        }

        /**
         * Stores any double as given, including negative values or NaN, since no range is checked.
         */
        public void setRepaid_interest(double repaid_interest) {
            this.repaid_interest = repaid_interest;
        }
    }
}
