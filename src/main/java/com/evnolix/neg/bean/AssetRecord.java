/*
 * Carries the investment-account data: an account value and its list of ledger entries.
 * MeZhangHuAdapter takes the logs list and shows each LogsEntity's type, amount, time and remark
 * in a row.
 */
package com.evnolix.neg.bean;

import java.util.List;

/**
 * 理财账户流水
 */
public class AssetRecord {

    private String investAccount;
    /**
     * May be null when no entries were set, and MeZhangHuAdapter then shows no rows.
     */
    private List<LogsEntity> logs;

    public String getInvestAccount() {
        return investAccount;
    }

    public void setInvestAccount(String investAccount) {
        this.investAccount = investAccount;
    }

    public List<LogsEntity> getLogs() {
        return logs;
    }

    public void setLogs(List<LogsEntity> logs) {
        this.logs = logs;
    }

    /**
     * 一条流水：type 类型名称（如 充值、提现），amount 带符号金额，time 时间，remark 备注
     */
    public static class LogsEntity {

        private String type;
        /**
         * Kept as text with its sign and shown exactly as stored, so anything that needs the
         * number must parse it first.
         */
        private String amount;
        private String time;
        private String remark;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
